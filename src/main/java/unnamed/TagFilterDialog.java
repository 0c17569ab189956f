/*
 * Bottom-sheet dialog that lists tags in a grid, with an all-tags entry first. setupViews runs in
 * the constructor: it inflates the layout, sizes the grid to the screen and routes item taps back
 * to this dialog. A tap stores the position, marks the selection changed and dismisses. dismiss
 * then passes the adapter item at that position to onSelected once. refreshItems rebuilds the list
 * from the account's cached tags, and showAtContentSize measures the content before showing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.TagItem;
import app.dalsatix.passstore.model.database.table.EncEntity;
import app.dalsatix.passstore.model.database.table.TagEntity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public class TagFilterDialog extends BottomSheetDialog implements OnItemClickListener {
    /**
     * Shared entity for the all-tags choice; buildTagList always puts it first, so position 0
     * means all tags.
     */
    public static final TagEntity ALL_TAG;
    public FrameLayout frameRoot;
    public LinearLayout contentLayout;
    public RecyclerView recyclerView;
    public SortDelegate adapter;
    public MaterialButton editButton;
    public int selectedIndex;
    /**
     * Set by onItemClick and cleared by dismiss, so onSelected fires only after a tap and at most
     * once per dismissal.
     */
    public boolean changed;
    public Function1 onSelected;
    public long selectedId;
    /**
     * A tapped tag selects it and closes the dialog (see onItemClick).
     */
    public final OnItemClickListener dismissHandler = this;

    static {
        TagEntity entity = new TagEntity();
        String name = ResourceHelper.getString(R.string.label_tag_all);
        entity.getBean().name = name;
        ALL_TAG = entity;
    }

    public TagFilterDialog(Context context) {
        super(context);
        setupViews(context);
    }

    public void setupViews(Context context) {
        FrameLayout root = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.dialog_tag_filter, null, false);
        this.frameRoot = root;
        setContentView(root);
        this.contentLayout = (LinearLayout) findViewById(R.id.dialog_content);
        this.contentLayout.setOrientation(1);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.label_tag_select);
        this.editButton = (MaterialButton) findViewById(R.id.btn_edit);
        MaterialButton editButton = this.editButton;
        editButton.setText(R.string.label_tag_manage);
        SortDelegate delegate = new SortDelegate(2, context, this);
        this.adapter = delegate;
        int minWidth = KeyboardUtils.dpToPx(320.0f);
        Point screenSize = KeyboardUtils.getScreenSize();
        int x = screenSize.x;
        int y = screenSize.y;
        // Span count depends on orientation and on whether 320dp fits the screen width
        int spanCount = 3;
        // If minWidth comes to 960 px on a 1080x2340 portrait screen, 960 < 1080 keeps 3 spans,
        // while a width of 900 would give 2. A landscape screen wider than minWidth gets 5, and a
        // narrower one keeps 3.
        if (x < y) {
            if (minWidth >= x) {
                spanCount = 2;
            }
        } else if (minWidth < x) {
            spanCount = 5;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView2 = this.recyclerView;
        SortDelegate adapter = this.adapter;
        recyclerView2.setAdapter(adapter);
        RecyclerView recyclerView3 = this.recyclerView;
        recyclerView3.setOverScrollMode(2);
        SortDelegate adapter2 = this.adapter;
        // Points the adapter's change handler at this dialog, so item taps reach onItemClick.
        adapter2.changeHandler = this.dismissHandler;
        this.editButton.setOnClickListener(new ClickLambda(10, context, this));
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        if (this.changed) {
            // The flag is cleared before the callback, so a dismiss triggered again inside it
            // reports nothing. With no onSelected the flag is still cleared.
            this.changed = false;
            Function1 onSelected = this.onSelected;
            if (onSelected != null) {
                SortDelegate adapter = this.adapter;
                // When the items came from buildTagList, position 0 delivers ALL_TAG and position
                // n delivers the cached tag at n - 1.
                Object selected = adapter.getItem(this.selectedIndex);
                onSelected.invoke(selected);
            }
        }
    }

    public final void refreshItems() {
        this.adapter.setItems(buildTagList());
    }

    public final void showAtContentSize() {
        LinearLayout linearLayout = this.contentLayout;
        // Width is given as unspecified and height as at most the screen height, so the content
        // gets its size before show.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(KeyboardUtils.getScreenWidth(getContext()), 0), View.MeasureSpec.makeMeasureSpec(KeyboardUtils.getScreenHeight(getContext()), Integer.MIN_VALUE));
        show();
    }

    public ArrayList buildTagList() {
        CopyOnWriteArrayList tags = AccountStateHolder.accountState.settings.cache.tags;
        // Copies the cached tags into a new list, so inserting ALL_TAG never touches the shared
        // cache; ALL_TAG's name is reread from resources on each build.
        ArrayList list = new ArrayList<>(tags);
        EncEntity allTag = ALL_TAG;
        String name = ResourceHelper.getString(R.string.label_tag_all);
        ((TagItem) allTag.getBean()).name = name;
        list.add(0, allTag);
        return list;
    }

    /**
     * The tag at the position becomes the selection, which dismiss reports.
     */
    @Override
    public void onItemClick(View view, int position) {
        this.selectedIndex = position;
        this.changed = true;
        dismiss();
    }
}
