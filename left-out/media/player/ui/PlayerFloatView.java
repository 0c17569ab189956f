/*
 * A card container for the floating player, built with the elevated Material card style; its
 * key-event setter takes a listener and stores nothing.
 */
package media.player.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.dalsatix.passstore.R;

import toolkit.ui.widget.card.CommonCardView;

import unnamed.DispatchKeyEventListener;

public class PlayerFloatView extends CommonCardView {

    public PlayerFloatView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialCardViewElevatedStyle);
    }

    public void setDispatchKeyEvent(DispatchKeyEventListener l) {
    }

}
