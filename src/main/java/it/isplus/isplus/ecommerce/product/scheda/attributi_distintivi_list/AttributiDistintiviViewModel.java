/*
 * Builds a single-choice dialog from the attribute's values and writes the pick back to the
 * AttributoDistintivo. It then tells data binding the value text changed and calls the listener.
 * The current value lives on the attribute, not here, so the view model can be rebuilt at any time
 * without losing it.
 */
package it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;
import java.util.Map;

import it.isplus.isplus.BR;
import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.product.model.AttributoDistintivo;

/**
 * One distinctive attribute row: its description and the chosen value. A tap opens the list of
 * values; the choice is stored on the attribute and reported to the listener.
 */
public class AttributiDistintiviViewModel extends BaseObservable {

    /**
     * Called after the choice is stored, so the attribute's getCurrentValue already returns the
     * new value.
     */
    public interface OnAttributeSelectedListener {
        void onAttributeSelected(AttributoDistintivo attributoDistintivo);
    }

    private Context mContext;
    private AttributoDistintivo mAttributo;
    private OnAttributeSelectedListener mListener;

    AttributiDistintiviViewModel(Context context, AttributoDistintivo attributo, OnAttributeSelectedListener listener) {
        mContext = context;
        mAttributo = attributo;
        mListener = listener;
    }

    @Bindable
    public String getName() {
        return mAttributo.getDescrizione();
    }

    /**
     * The chosen value's text, or the "select" prompt while none is chosen.
     */
    @Bindable
    public String getValue() {
        return mAttributo.getCurrentValue() != null ? mAttributo.getCurrentValue().getValue()
                : mContext.getString(R.string.ecommerce_product_select_attribute_value);
    }

    public void onClickAttribute() {
        final List<Map.Entry<String, String>> values = mAttributo.getValues();
        String[] labels = new String[values.size()];
        // -1 means no item is pre-checked in the dialog. It stays -1 when nothing has been chosen
        // or the current value matches no entry.
        int checked = -1;
        for (int i = 0; i < values.size(); i++) {
            labels[i] = values.get(i).getValue();
            // Entries compare by key and value through equals. Example: a current value ("R",
            // "Red") checks the item whose entry is ("R", "Red").
            if (values.get(i).equals(mAttributo.getCurrentValue())) {
                checked = i;
            }
        }
        new AlertDialog.Builder(mContext)
                .setTitle(mAttributo.getDescrizione())
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // The dialog closes on the first tap; notifying BR.value makes the row re-read
                    // getValue and show the chosen text.
                    dialog.dismiss();
                    mAttributo.setCurrentValue(values.get(which));
                    notifyPropertyChanged(BR.value);
                    if (mListener != null) {
                        mListener.onAttributeSelected(mAttributo);
                    }
                })
                .show();
    }
}
