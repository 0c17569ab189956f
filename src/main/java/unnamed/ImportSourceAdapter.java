package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import toolkit.ui.theme.ThemeManager;

/**
 * The grid of import sources in ImportDialog: items are the source ids 1 to 12, each shown with
 * its icon and name (ItemHolder2's import-source row). A tap goes to listener.
 */
public final class ImportSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List items;
    public OnItemClickListener listener;

    public ImportSourceAdapter(Context context, List items) {
        this.context = context;
        this.items = items == null ? new ArrayList() : items;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_import_source, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.findViewById(R.id.layout_item).setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        bindSource((ImageView) view.findViewById(R.id.ic_type), (TextView) view.findViewById(R.id.tv_title), ((Number) getItem(position)).intValue());
    }

    /**
     * Shows an import source: its icon and its name.
     */
    public static void bindSource(ImageView imageView, TextView titleView, int typeId) {
        Context context = imageView.getContext();
        int iconRes;
        // Id 1 and any unknown id both get the Chrome icon, but the name switch below
        // gives unknown ids an empty title.
        switch (typeId) {
            case 2:
                iconRes = R.drawable.ic_platform_edge;
                break;
            case 3:
                iconRes = R.drawable.ic_platform_firefox;
                break;
            case 4:
                iconRes = R.drawable.ic_platform_safari;
                break;
            case 5:
                iconRes = R.drawable.ic_platform_1password;
                break;
            case 6:
                iconRes = R.drawable.ic_platform_dashlane;
                break;
            case 7:
                iconRes = R.drawable.ic_platform_lastpass;
                break;
            case 8:
                iconRes = R.drawable.ic_platform_keeper;
                break;
            case 9:
                iconRes = R.drawable.ic_platform_bitwarden;
                break;
            case 10:
                iconRes = R.drawable.ic_platform_keepass;
                break;
            case 11:
                iconRes = R.drawable.ic_platform_roboform;
                break;
            case 12:
                iconRes = R.drawable.ic_platform_csv;
                break;
            default:
                iconRes = R.drawable.ic_platform_chrome;
                break;
        }
        // Glide keys a resource by the app version and the night mode, so a theme change loads
        // the icon again.
        Glide.with(context).load(iconRes).into(imageView);
        // Only the generic entry (12) is tinted. Holders are recycled, so every other id
        // must clear the tint or a previous tint would stay on the icon.
        if (typeId == 12) {
            imageView.setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().accentColor));
        } else {
            imageView.setImageTintList(null);
        }
        String name;
        switch (typeId) {
            case 1:
                name = "Chrome";
                break;
            case 2:
                name = "Edge";
                break;
            case 3:
                name = "Firefox";
                break;
            case 4:
                name = "Safari";
                break;
            case 5:
                name = "1Password";
                break;
            case 6:
                name = "Dashlane";
                break;
            case 7:
                name = "LastPass";
                break;
            case 8:
                name = "Keeper";
                break;
            case 9:
                name = "Bitwarden";
                break;
            case 10:
                name = "KeePass";
                break;
            case 11:
                name = "RoboForm";
                break;
            case 12:
                name = ResourceHelper.getString(R.string.import_from_other);
                break;
            default:
                name = "";
                break;
        }
        titleView.setText(name);
    }
}
