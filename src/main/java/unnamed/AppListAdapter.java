/*
 * Supplies view holders for a sectioned app list. App rows get the item_app layout in a
 * PackageViewHolder; section headers get the letter title layout in a TextItemViewHolder, with its
 * text view looked up.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

public final class AppListAdapter extends SectionedListAdapter {

	public AppListAdapter(Context context) {
		super(context);
	}

	@Override
	public final BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
		return new PackageViewHolder(inflate(R.layout.item_app, parent));
	}

	@Override
	public final BaseViewHolder onCreateSectionViewHolder(ViewGroup parent) {
		var view = inflate(R.layout.item_letter_title, parent);
		var holder = new TextItemViewHolder(view, 1);
		holder.textView = view.findViewById(R.id.tv_text);
		// apply theme background
		ThemeManager theme = ThemeManager.ThemeHolder.getState();
		// Uses the custom color in the transparent state and the base color otherwise, read from
		// the current theme state.
		if (theme.isTransparentState) {
			view.setBackgroundColor(theme.customBackgroundColor);
		} else {
			view.setBackgroundColor(theme.baseBackgroundColor);
		}
		return holder;
	}

}
