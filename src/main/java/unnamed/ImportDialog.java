/*
 * A bottom-sheet dialog for picking an import source. Tapping a source records its number in
 * selectedValue and opens a document picker for CSV files. An ImportListener is added to the
 * activity's plugins when the dialog is built and removed when it is dismissed, so each dialog
 * adds exactly one listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;

public final class ImportDialog implements OnItemClickListener {
    public final BaseActivity context;
    public final BottomSheetDialog dialog;
    public final View dialogContent;
    /**
     * Holds the last source number tapped; it stays unchanged if a tapped item is not an Integer.
     */
    public int selectedValue;
    public final ImportSourceAdapter adapter;

    public ImportDialog(BaseActivity context) {
        this.context = context;
        this.dialog = new BottomSheetDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        BottomSheetDialog dialog = this.dialog;
        // Inflates with a null root, because the view is handed to setContentView rather than
        // attached to a parent here.
        dialog.setContentView(inflater.inflate(R.layout.dialog_import_data, null, false));

        View.OnClickListener listener = this::openImportHelp;
        View helpButton = dialog.findViewById(R.id.btn_help);
        helpButton.setOnClickListener(listener);

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        int width = KeyboardUtils.dpToPx(320.0f);
        Point displaySize = KeyboardUtils.getScreenSize();
        int w = displaySize.x;
        int h = displaySize.y;
        int columns;
        // Column count depends on orientation and whether the screen is wider than 320dp
        if (w < h) {
            // Example: if 320dp is 960px, a 1080-wide portrait screen gets 3 columns, and a
            // portrait screen 960px wide or less gets 2. A 2160-wide landscape screen gets 5
            // columns, and one 960px wide or less gets 3.
            columns = width >= w ? 2 : 3;
        } else {
            columns = width < w ? 5 : 3;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columns);
        recyclerView.setLayoutManager(gridLayoutManager);

        this.adapter = new ImportSourceAdapter(context, null);
        // The twelve source numbers are fixed; the adapter shows them in this order.
        this.adapter.items = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
        ImportSourceAdapter adapter = this.adapter;
        // Taps on the grid come back to onItemClick.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        this.dialogContent = dialog.findViewById(R.id.dialog_content);

        ImportListener observer = new ImportListener(this, dialog);
        context.plugins.addListener(observer);

        DialogInterface.OnDismissListener dismissListener = d -> removeImportListener(observer);
        // Dismissing the dialog undoes the addListener call just above.
        dialog.setOnDismissListener(dismissListener);
    }

    @Override
    public final void onItemClick(View view, int position) {
        ImportSourceAdapter adapter = this.adapter;
        Object item = (adapter == null ? null : adapter).getItem(position);
        // A non-Integer item leaves selectedValue as it was, but the picker still opens.
        if (item instanceof Integer) {
            this.selectedValue = ((Number) item).intValue();
        }
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("text/comma-separated-values");
        // Request code 101 tags the picker result when it comes back to the activity.
        this.context.startActivityForResult(intent, 101);
    }

    /**
     * DismissHandler case 0: the dialog is gone, so its result listener leaves the activity.
     */
    public final void removeImportListener(ImportListener listener) {
        context.plugins.removeListener(listener);
    }

    /**
     * ClickDispatcher case 7: the help button opens the import guide.
     */
    public final void openImportHelp(View view) {
        Uri uri =
                Uri.parse(
                        "https://app.example/support/docs/#/import?auto_language=1");

        BrowserUtils.openUrl(context, uri, true);
    }
}
