/*
 * Binds each row of a slot-type table to a holder. When the row's selection area is tapped, it
 * opens a dialog listing that row's "lista_slot" entries by their "text" column. The current
 * choice is stored in the row itself under "code_slot_selected". The dialog preselects it by
 * "code". A pick writes the new code back and rebinds, so the holder shows the chosen text.
 */
package it.isplus.isplus.ecommerce.datetime_slot.slot_list;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.CXRTableSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class SlotAdapter extends RecyclerView.Adapter<SlotViewHolder> {

    private Activity activity;

    private CXRDataTable slots;

    public SlotAdapter(Activity activity, CXRDataTable slots) {
        this.activity = activity;
        this.slots = slots;
    }

    @NonNull
    @Override
    public SlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlotViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SlotViewHolder holder, int position) {
        // Adapter positions map directly to table row indexes.
        CXRDataBlock slot = slots.getRow(position);

        holder.bind(slot);

        holder.setOnSlotSelectionClickListener(view -> {
            ArrayList<HashMap<String, String>> slotsList = new ArrayList<>();

            CXRTableSelectDialog dialog = new CXRTableSelectDialog(activity, activity.getString(R.string.ecommerce_datetime_slot_title), slot.getCXRDataTable("lista_slot"), "text") {
                @Override
                public String getRowText(CXRDataBlock row, String... format) {
                    // Starts from the base dialog's text for the row, then may append the price
                    // variation in bold.
                    String rowText = super.getRowText(row, format);

                    String variazionePrezzo = row.getString("variazione_prezzo");

                    // Example: "5" appends " <b>5%</b>" and "0" appends nothing. If getDouble
                    // throws, the value stays 0 and nothing is appended. The raw string is shown,
                    // not the parsed number.
                    if (!TextUtils.isEmpty(variazionePrezzo)) {
                        double intVariazionePrezzo = 0;

                        try {
                            intVariazionePrezzo = row.getDouble("variazione_prezzo");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (intVariazionePrezzo != 0)
                            rowText += " <b>" + variazionePrezzo + "%</b>";
                    }

                    return rowText;
                }
            };

            // Compares the stored code with each entry's "code" column to mark the current choice.
            dialog.setSelection(slot.getString("code_slot_selected"), "code");

            dialog.setListener(row -> {
                // Only the code is stored; SlotViewHolder looks the text up again in "lista_slot"
                // when the row is rebound.
                slot.set("code_slot_selected", row.getString("code"));

                notifyDataSetChanged();
            });

            dialog.show();
        });
    }

    @Override
    public int getItemCount() {
        // A null table gives an empty list.
        return slots != null ? slots.getRows().size() : 0;
    }
}
