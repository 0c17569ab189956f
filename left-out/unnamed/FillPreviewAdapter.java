/*
 * Inflates the fill preview item layout for each row and wraps it in an ItemViewHolder tied to
 * this adapter. The context and list go to ItemListAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import app.dalsatix.passstore.R;

import java.util.ArrayList;

// 自动填充预览 RecyclerView Adapter
public final class FillPreviewAdapter extends ItemListAdapter {

	public boolean selectable;

	public FillPreviewAdapter(Context context, ArrayList list) {
		super(context, list);
	}

	@Override
    public final androidx.recyclerview.widget.oOooo onCreateViewHolder(int viewType, ViewGroup parent) {
		return new ItemViewHolder(this, inflate(R.layout.view_fill_preview_item, parent));
	}

}
