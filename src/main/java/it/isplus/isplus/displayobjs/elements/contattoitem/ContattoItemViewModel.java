/*
 * Builds the display state of one contact row. The constructor wraps the section's value map in a
 * CGContatto and copies its denominazione, insegna and attivita into observable fields. It then
 * picks an icon from the contact's tipo and its cliente and fornitore flags. The layout reads all
 * four fields through the bindable getters, and this class sets them only during construction.
 */
package it.isplus.isplus.displayobjs.elements.contattoitem;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.HashMap;

public class ContattoItemViewModel extends DisplayObjsItemViewModel {


    private static final String TAG = ContattoItemViewModel.class.getName();

    private final ObservableField<String> mName = new ObservableField<>();
    /**
     * Stays null when no icon is chosen, such as for a tipo outside 0 to 2 or after a failure
     * before the icon step.
     */
    private final ObservableField<Drawable> mIcon = new ObservableField<>();
    private final ObservableField<String> mInsegna = new ObservableField<>();
    private final ObservableField<String> mAttivita = new ObservableField<>();


    ContattoItemViewModel(final Context context, final DisplayObjsVMCallback cb, final CGSectionData sectionData) {
        super(context, cb, sectionData);

        // With null section data every field stays null.
        if (mSectionData != null) {
            try {
                // The value object must be a HashMap; otherwise the cast throws and the catch
                // below leaves every field null.
                CXRDataBlock contattoData = new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject());
                CGContatto contattoObj = new CGContatto(contattoData);

                // The name is copied as is, without the empty check used for insegna and attivita,
                // so an empty string reaches the layout unchanged.
                mName.set(contattoObj.getDenominazione());

                // An empty insegna or attivita is stored as null rather than as an empty string.
                if (!SM.isEmpty(contattoObj.getInsegna()))
                    mInsegna.set(contattoObj.getInsegna());
                else mInsegna.set(null);

                if (!SM.isEmpty(contattoObj.getAttivita()))
                    mAttivita.set(contattoObj.getAttivita());
                else mAttivita.set(null);

                // Runs last, so an exception in any earlier step leaves the icon unset.
                setIconFromTipoContatto(contattoObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Bindable
    public ObservableField<String> getName() {
        return mName;
    }


    @Bindable
    public ObservableField<Drawable> getIcon() {
        return mIcon;
    }


    @Bindable
    public ObservableField<String> getInsegna() {
        return mInsegna;
    }


    @Bindable
    public ObservableField<String> getAttivita() {
        return mAttivita;
    }


    // tipo: 0 = azienda, 1 = ditta, 2 = privato; the colour depends on cliente/fornitore
    private void setIconFromTipoContatto(CGContatto contattoObj) {
        // Returns without touching mIcon when given null.
        if (contattoObj == null) return;

        // The two flags choose the colour set: cliente only gives the _verde drawables, fornitore
        // only _blu, both _bicolor, and neither _giallo. Tipo then picks azienda, ditta or
        // privato. For example cliente true, fornitore false and tipo 1 load
        // isplus_ic_ditta_verde.
        if (contattoObj.isCliente() && !contattoObj.isFornitore()) {
            // A tipo other than 0, 1 or 2 matches no case here or in the branches below, so mIcon
            // keeps its current value, which is null on a new view model.
            switch (contattoObj.getTipo()) {
                case 0:
                    mIcon.set(AppCompatResources.getDrawable(mContext, R.drawable.isplus_ic_azienda_verde));
                    break;
                case 1:
                    mIcon.set(AppCompatResources.getDrawable(mContext, R.drawable.isplus_ic_ditta_verde));
                    break;
                case 2:
                    mIcon.set(AppCompatResources.getDrawable(mContext, R.drawable.isplus_ic_privato_verde));
                    break;
            }
        } else if (contattoObj.isFornitore() && !contattoObj.isCliente()) {
            switch (contattoObj.getTipo()) {
                case 0:
                    mIcon.set(AppCompatResources.getDrawable(mContext, R.drawable.isplus_ic_azienda_blu));
                    break;
                case 1:
                    mIcon.set(AppCompatResources.getDrawable(mContext, R.drawable.isplus_ic_ditta_blu));
                    break;
                case 2:
                    mIcon.set(AppCompatResources.getDrawable(mContext, R.drawable.isplus_ic_privato_blu));
                    break;
            }
        } else if (contattoObj.isFornitore() && contattoObj.isCliente()) {
            switch (contattoObj.getTipo()) {
                case 0:
                    mIcon.set(AppCompatResources.getDrawable(mContext, R.drawable.isplus_ic_azienda_bicolor));
                    break;
                case 1:
                    mIcon.set(AppCompatResources.getDrawable(mContext, R.drawable.isplus_ic_ditta_bicolor));
                    break;
                case 2:
                    mIcon.set(AppCompatResources.getDrawable(mContext, R.drawable.isplus_ic_privato_bicolor));
                    break;
            }
        } else {
            switch (contattoObj.getTipo()) {
                case 0:
                    mIcon.set(AppCompatResources.getDrawable(mContext, R.drawable.isplus_ic_azienda_giallo));
                    break;
                case 1:
                    mIcon.set(AppCompatResources.getDrawable(mContext, R.drawable.isplus_ic_ditta_giallo));
                    break;
                case 2:
                    mIcon.set(AppCompatResources.getDrawable(mContext, R.drawable.isplus_ic_privato_giallo));
                    break;
            }
        }
    }

}
