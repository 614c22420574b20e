/*
 * Lists cart lines as DeliveryOptionViewHolder rows. For lines that allow both pickup and
 * delivery, a tap opens a dialog to pick one mode. The chosen mode is written onto the line object
 * held in the list, and then every row is rebound. The list is kept by reference from the
 * constructor.
 */
package it.isplus.isplus.ecommerce.delivery_options.options_list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGMovimento;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOptionsAdapter extends RecyclerView.Adapter<DeliveryOptionViewHolder> {

    private List<CGMovimento> movements;
    private Activity activity;

    public DeliveryOptionsAdapter(Activity activity, List<CGMovimento> movements) {
        this.activity = activity;
        this.movements = movements;
    }

    @Override
    public DeliveryOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeliveryOptionViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DeliveryOptionViewHolder holder, final int position) {
        final CGMovimento movement = movements.get(position);
        holder.bind(movement);
        // This is computed on every bind because holders are recycled. Passing null below clears a
        // listener left over from an earlier, choosable row.
        boolean allowsChoice = movement.isFlagConsegna() && movement.isFlagRitiro();

        holder.itemView.setOnClickListener(allowsChoice ? view -> {
            // The order of entries matters: index 0 is withdrawal and index 1 is delivery,
            // matching the mapping in onClick.
            final List<String> alertList = new ArrayList<>();
            alertList.add(activity.getString(R.string.ecommerce_delivery_options_type_withdrawal));
            alertList.add(activity.getString(R.string.ecommerce_delivery_options_type_delivery));

            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle(R.string.ecommerce_delivery_options_title)
                    .setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, alertList), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // i is the position of the tapped entry; for example, tapping the
                            // second entry gives i == 1 and sets CONSEGNA.
                            movement.setEcommerceTipoConsegna(i == 0 ? DeliveryOptionViewHolder.DELIVERY_RITIRO : DeliveryOptionViewHolder.DELIVERY_CONSEGNA);
                            // Rebinds every row so the tapped line's label switches to the
                            // matching choice_ text.
                            notifyDataSetChanged();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } : null);
    }

    @Override
    public int getItemCount() {
        return movements.size();
    }
}
