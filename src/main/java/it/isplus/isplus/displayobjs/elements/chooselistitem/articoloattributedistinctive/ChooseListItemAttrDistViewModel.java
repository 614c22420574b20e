/*
 * Builds a table named lista_attributi from the section value, which it casts to a map, and wraps
 * that table as AttributiDistintivi. It exposes the result, a has-rows flag, the context and an
 * attribute listener as bindable properties. setAdapterAttributiDistintivi takes the same four
 * kinds of values and fills a RecyclerView with a vertical list backed by
 * AttributiDistintiviAdapter. If the value cannot be read as a map, the exception is printed and
 * every property keeps its default of false or null.
 */
package it.isplus.isplus.displayobjs.elements.chooselistitem.articoloattributedistinctive;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.BR;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.ecommerce.product.model.AttributiDistintivi;
import it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviAdapter;
import it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviViewModel;

import java.util.HashMap;

public class ChooseListItemAttrDistViewModel extends DisplayObjsItemViewModel
{
    private static final String TAG = ChooseListItemAttrDistViewModel.class.getCanonicalName();

    private AttributiDistintivi mAttributesDistintivi;
    private AttributiDistintiviViewModel.OnAttributeSelectedListener mAttributeListener;

    /**
     * True only when the parsed table has at least one row.
     */
    private boolean hasAttributesDistintivi;

    ChooseListItemAttrDistViewModel(@NonNull Context context, DisplayObjsVMCallback v, CGSectionData data, AttributiDistintiviViewModel.OnAttributeSelectedListener listener)
    {
        super(context, v, data);

        if(mSectionData != null)
        {
            try
            {
                // The raw cast expects the section value to be a HashMap; anything else throws and
                // is caught below.
                CXRDataTable attributi = new CXRDataTable("lista_attributi", (HashMap) mSectionData.getValueObject());
                setHasAttributesDistintivi(attributi.getNumRows() > 0);
                setAttributiDistintivi(new AttributiDistintivi(attributi));

                // This is set last, so a failure while parsing also leaves the listener null.
                mAttributeListener = listener;
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exposed as a bindable property next to the listener and the attributes, matching the
     * parameters of setAdapterAttributiDistintivi.
     */
    @Bindable
    public Context getContext()
    {
        return mContext;
    }

    @Bindable
    public AttributiDistintiviViewModel.OnAttributeSelectedListener getAttributeListener()
    {
        return mAttributeListener;
    }

    @Bindable
    public boolean getHasAttributesDistintivi()
    {
        return hasAttributesDistintivi;
    }

    private void setHasAttributesDistintivi(boolean hasAttributesDistintivi)
    {
        this.hasAttributesDistintivi = hasAttributesDistintivi;
        notifyPropertyChanged(BR.hasAttributesDistintivi);
    }

    @Bindable
    public AttributiDistintivi getAttributiDistintivi()
    {
        return mAttributesDistintivi;
    }

    public void setAttributiDistintivi(AttributiDistintivi attributiDistintivi)
    {
        mAttributesDistintivi = attributiDistintivi;
        notifyPropertyChanged(BR.attributiDistintivi);
    }

    /**
     * Each call replaces the layout manager and creates a new adapter. The list is vertical and
     * not reversed, and its fixed size means adapter changes do not resize the RecyclerView
     * itself.
     */
    public static void setAdapterAttributiDistintivi(RecyclerView view, AttributiDistintivi attributiDistintivi, Context context, AttributiDistintiviViewModel.OnAttributeSelectedListener listener)
    {
        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        view.setHasFixedSize(true);
        view.setAdapter(new AttributiDistintiviAdapter(listener, context, attributiDistintivi));
    }

}
