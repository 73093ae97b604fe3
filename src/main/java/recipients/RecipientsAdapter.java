/*
 * RecyclerView adapter over the public recipients list, which callers fill and then notify. Rows
 * use the platform's simple_list_item_activated_2 layout, with the name in text1 and the IBAN in
 * text2. One shared onClickListener is set on every row. It learns which row was tapped from the
 * Integer position stored as the row's tag.
 */
package recipients;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.valmerio.api.valmerio.models.transfers.TransferRecipient;

import java.util.ArrayList;

/**
 * Rows of the recipient picker: name and IBAN. Each row is tagged with its position for
 * onClickListener. In selection mode the selected rows are marked activated.
 */
public final class RecipientsAdapter extends RecyclerView.Adapter<RecipientsAdapter.RecipientViewHolder> {
    public View.OnClickListener onClickListener;
    /**
     * This is a raw list, and onBindViewHolder casts each element to TransferRecipient, so any
     * other type put here fails at bind time.
     */
    public final ArrayList recipients = new ArrayList();
    public boolean selectionMode = false;
    /**
     * Holds Integer positions; removing one must pass an Integer object, because remove(int)
     * removes by index instead.
     */
    public final ArrayList<Integer> selectedPositions = new ArrayList<>();

    @Override
    public RecipientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_activated_2, parent, false);
        return new RecipientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecipientViewHolder holder, int position) {
        TransferRecipient recipient = (TransferRecipient) recipients.get(position);
        holder.nameView.setText(recipient.getName());
        holder.ibanView.setText(recipient.getIban());
        // Positions stay listed while selectionMode is off but draw as not activated; turning the
        // mode back on shows them again after a rebind.
        holder.itemView.setActivated(selectionMode && selectedPositions.contains(position));
        // The tag is set on every bind because rows are recycled: a reused view would otherwise
        // carry the position of the row it showed before.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return recipients.size();
    }

    public static final class RecipientViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView ibanView;

        public RecipientViewHolder(View view) {
            super(view);
            nameView = view.findViewById(android.R.id.text1);
            ibanView = view.findViewById(android.R.id.text2);
        }
    }
}
