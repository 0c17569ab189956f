package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

public final class ImportDialog implements ItemClickListener {
    public final BaseActivity context;
    public final AppDialog dialog;
    public final View dialogContent;
    public int selectedValue;
    public final ImportSourceAdapter adapter;

    public ImportDialog(BaseActivity context) {
        this.context = context;
        this.dialog = new AppDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        AppDialog dialog = this.dialog;
        dialog.setContentView(inflater.inflate(R.layout.dialog_import_data, null, false));

        // One click listener is shared by the dialog's buttons; the help button is its only user
        // here.
        View.OnClickListener listener = new ClickDispatcher(7, this);
        View helpButton = dialog.findViewById(R.id.btn_help);
        helpButton.setOnClickListener(listener);

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        Object obj = GridLayoutManager.oO0o0o00;
        int i = ThemeAttrs.themeAttr;
        int width = DisplayUtils.dpToPx(320.0f);
        Point displaySize = DisplayUtils.getScreenSize();
        int w = displaySize.x;
        int h = displaySize.y;
        int columns;
        // Column count depends on orientation and whether the screen is wider than 320dp
        if (w < h) {
            columns = width >= w ? 2 : 3;
        } else {
            columns = width < w ? 5 : 3;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(columns);
        recyclerView.setLayoutManager(gridLayoutManager);

        this.adapter = new ImportSourceAdapter(context, null);
        // Each grid cell holds an Integer from 1 to 12, which becomes selectedValue when clicked.
        this.adapter.items = ListFactory.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
        ImportSourceAdapter adapter = this.adapter;
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        this.dialogContent = dialog.findViewById(R.id.dialog_content);

        DialogLifecycleObserver observer = new DialogLifecycleObserver(this, dialog);
        // The observer is attached to the activity and handed to the dismiss handler.
        context.lifecycleListeners.add(observer);

        DialogInterface.OnDismissListener dismissListener = new DismissHandler(this, observer, 0);
        dialog.setOnDismissListener(dismissListener);
    }

    @Override
    public final void onItemClick(View view, int position) {
        ItemListAdapter adapter = this.adapter;
        Object item = (adapter == null ? null : adapter).getItem(position);
        // A non-Integer item leaves the previous selectedValue but still opens the picker.
        if (item instanceof Integer) {
            this.selectedValue = ((Number) item).intValue();
        }
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("text/comma-separated-values");
        // The chosen file returns through the activity's onActivityResult with request code 101.
        // selectedValue is set beforehand so it is available there.
        this.context.startActivityForResult(intent, 101);
    }
}
