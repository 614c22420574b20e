/*
 * Renders one slot type: its "descrizione" as the name, "movs_text" as the description, and a
 * selection line. The selection line shows the prompt string until "code_slot_selected" is set.
 * After that it shows the "text" of the matching "lista_slot" entry, with any nonzero price
 * variation in bold, rendered as HTML. Tap handling on the selection area is supplied by the
 * adapter.
 */
package it.isplus.isplus.ecommerce.datetime_slot.slot_list;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;

public class SlotViewHolder extends RecyclerView.ViewHolder {

    private TextView slotName;

    private TextView slotDescription;

    private View slotSelectionLayout;

    private TextView slotSelection;

    public SlotViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_item_datetime_slot, parent, false));

        slotName = itemView.findViewById(R.id.ecommerce_item_datetime_slot_name);
        slotDescription = itemView.findViewById(R.id.ecommerce_item_datetime_slot_description);

        slotSelectionLayout = itemView.findViewById(R.id.ecommerce_item_datetime_slot_selection_layout);
        slotSelection = itemView.findViewById(R.id.ecommerce_item_datetime_slot_selection);
    }

    public void bind(CXRDataBlock slot) {
        slotName.setText(slot.getString("descrizione"));

        slotDescription.setText(slot.getString("movs_text"));

        // Stays in place when nothing is chosen, or when the stored code matches no entry in
        // "lista_slot".
        String selectedText = itemView.getContext().getString(R.string.ecommerce_datetime_slot_action);

        String codeSlotSelected = slot.getString("code_slot_selected");

        if (!TextUtils.isEmpty(codeSlotSelected)) {
            // This table must be present whenever a code is set.
            CXRDataTable slotTable = slot.getTable("lista_slot");

            // The loop does not stop at a match, so with duplicate codes the last matching entry
            // wins.
            for (CXRDataBlock t : slotTable.getRows())
                if (codeSlotSelected.equals(t.getString("code"))) {
                    selectedText = t.getString("text");

                    String variazionePrezzo = t.getString("variazione_prezzo");

                    // Same rule as the dialog rows, so the chosen line matches what the dialog
                    // showed. "-10" appends " <b>-10%</b>", while a zero or unreadable value
                    // appends nothing.
                    if (!TextUtils.isEmpty(variazionePrezzo)) {
                        double intVariazionePrezzo = 0;

                        try {
                            intVariazionePrezzo = t.getDouble("variazione_prezzo");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (intVariazionePrezzo != 0)
                            selectedText += " <b>" + variazionePrezzo + "%</b>";
                    }
                }
        }

        // Html.fromHtml turns the <b> tags into bold spans. The prompt and the entry text are
        // parsed as HTML too, so any markup in them is interpreted.
        slotSelection.setText(Html.fromHtml(selectedText));
    }


    public void setOnSlotSelectionClickListener(View.OnClickListener listener) {
        slotSelectionLayout.setOnClickListener(listener);
    }
}
