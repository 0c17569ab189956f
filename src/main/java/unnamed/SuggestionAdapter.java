/*
 * Binds each fill suggestion to a row showing its text and an optional subtitle, and passes a
 * tapped row's item to the accessibility service's fill. The list is kept as given, not copied,
 * and is read on every bind and tap, so changes to it must be followed by a notify call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.filling.accessibility.FillingAccessibilityService;

import java.util.ArrayList;

/**
 * The keys the accessibility filling suggests over another app's form; a tap fills the form with
 * the key (after unlocking, when the vault is locked).
 */
public final class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.Holder> {
    public final FillingAccessibilityService service;
    public final ArrayList<FillItem> items;

    public SuggestionAdapter(FillingAccessibilityService service, ArrayList<FillItem> items) {
        this.service = service;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fill_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FillItem item = items.get(position);
        holder.titleView.setText(item.text);
        holder.subtitleView.setText(item.subtitle);
        // Only a null subtitle hides the view, with GONE so no blank line remains; an empty string
        // still leaves it visible.
        holder.subtitleView.setVisibility(item.subtitle == null ? View.GONE : View.VISIBLE);
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final TextView subtitleView;

        public Holder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, not kept from binding, so it matches the row's
            // current item; NO_POSITION, reported while the row has no bound position, is ignored.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                service.fill(items.get(position));
            }
        }
    }
}
