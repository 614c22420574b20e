/*
 * Backs a choose-list row whose shown value depends on the section's field type. Contacts and
 * suppliers show a name, articles and products show a product name, hashtags show a full name,
 * label or name, news shows a title, and comments show a shortened label or text. The constructor
 * resolves the title, picks a placeholder through loadLabelBase, then reads the stored value
 * object for the matching type. The placeholder stays in italics unless a non-empty text is found.
 * onSelectItem clears the choice, calls back with the section and restores the placeholder kept in
 * labelBase.
 */
package it.isplus.isplus.displayobjs.elements.chooselistitem.object;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGArticolo;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.data.CGFNWCommento;
import it.isplus.isplus.data.CGHashtag;
import it.isplus.isplus.data.CGNews;
import it.isplus.isplus.data.CGPORProduct;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.HashMap;

public class ChooseListObjectItemViewModel extends DisplayObjsItemViewModel {
    private static final String TAG = ChooseListObjectItemViewModel.class.getCanonicalName();

    private final ObservableField<String> mLabel = new ObservableField<>();
    private final ObservableField<String> mValue = new ObservableField<>();

    /**
     * Placeholder shown when nothing is chosen, and reused by onSelectItem. It stays null when the
     * field type is unmatched and there is no selection label.
     */
    private String labelBase;

    private Drawable mDrawableEnd;

    private boolean mTextStileItalic;

    ChooseListObjectItemViewModel(Context context, DisplayObjsVMCallback dso, CGSectionData sectionData) {
        super(context, dso, sectionData);
        if(mSectionData != null){
            try {
                String lblTmp = mSectionData.getFieldTitle();
                // The title falls back to the selection label, and the label is set to null when
                // both are empty. Example: an empty title with selection label "Customer" gives
                // the label "Customer". Because that selection label also replaces the placeholder
                // below, the value reads "Customer" too.
                if(SM.isEmpty(lblTmp)) lblTmp = mSectionData.getFieldSelectionLabel();
                if(!SM.isEmpty(lblTmp)){
                    mLabel.set(lblTmp);
                }else{
                    mLabel.set(null);
                }

                // Order matters here: the type-based prompt is computed first, so that a non-empty
                // selection label can override it.
                loadLabelBase();

                if(!SM.isEmpty(mSectionData.getFieldSelectionLabel())){
                    labelBase = mSectionData.getFieldSelectionLabel();
                }

                mValue.set(labelBase);
                setTextStileItalic(true);

                // Type names are compared ignoring case, and only the matching branch runs. An
                // unmatched type leaves the placeholder. Each branch casts the value object to a
                // HashMap, so a value of another shape throws into the catch below and the
                // placeholder stays.
                if(mSectionData.getValueObject() != null){
                    if("chooselist_CXRContatto".equalsIgnoreCase(mSectionData.getFieldType())){
                        // contatto
                        CGContatto contatto = new CGContatto(new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject()));
                        if(!SM.isEmpty(contatto.getDenominazione())){
                            mValue.set(contatto.getDenominazione());
                            setTextStileItalic(false);
                        }

                    }else if("chooselist_PORSupplier".equalsIgnoreCase(mSectionData.getFieldType())){
                        // fornitore

                        CGContatto contatto = new CGContatto(new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject()));
                        if(!SM.isEmpty(contatto.getDenominazione())){
                            mValue.set(contatto.getDenominazione());
                            setTextStileItalic(false);
                        }

                    }else if("chooselist_ARTArticolo".equalsIgnoreCase(mSectionData.getFieldType())){
                        // articolo

                        CGArticolo articolo = new CGArticolo(new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject()));
                        if(!SM.isEmpty(articolo.getNome())){
                            mValue.set(articolo.getNome());
                            setTextStileItalic(false);
                        }

                    }else if("chooselist_PORProduct".equalsIgnoreCase(mSectionData.getFieldType())){
                        // prodotto

                        CGPORProduct prodotto = new CGPORProduct(new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject()));
                        if(!SM.isEmpty(prodotto.getNome())){
                            mValue.set(prodotto.getNome());
                            setTextStileItalic(false);
                        }

                    }else if("chooselist_FNWHashtag".equalsIgnoreCase(mSectionData.getFieldType())){
                        // Hashtag, news and comment values are wrapped by storing the raw block
                        // under a key in an empty object rather than through a constructor. For
                        // hashtags, the shown text falls back from the full name to the label and
                        // then to the name.
                        CGHashtag HashTag = new CGHashtag();
                        HashTag.set("hashtag", new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject()));
                        String valueToShow = HashTag.getFullname();
                        if(SM.isEmpty(valueToShow)) valueToShow = HashTag.getLabel();
                        if(SM.isEmpty(valueToShow)) valueToShow = HashTag.getName();
                        if (!SM.isEmpty(valueToShow)){
                            mValue.set(valueToShow);
                            setTextStileItalic(false);
                        }

                    }else if("chooselist_FNWNews".equalsIgnoreCase(mSectionData.getFieldType())){
                        // News shows only its title. An empty title leaves the italic placeholder.
                        CGNews Object = new CGNews();
                        Object.set("news", new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject()));
                        String valueToShow = Object.getTitle();
                        if(!SM.isEmpty(valueToShow)){
                            mValue.set(valueToShow);
                            setTextStileItalic(false);
                        }

                    }else if("chooselist_FNWComment".equalsIgnoreCase(mSectionData.getFieldType())){
                        CGFNWCommento Object = new CGFNWCommento();
                        Object.set("commento", new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject()));
                        String valueToShow = Object.getLabel();
                        if(SM.isEmpty(valueToShow)) valueToShow = Object.getText();
                        if (!SM.isEmpty(valueToShow)){
                            // Texts longer than 20 characters are cut to their first 19
                            // characters, trimmed, and given a " ..." suffix, so a 25-character
                            // comment shows at most 23 characters. A text of exactly 20 characters
                            // stays whole.
                            if(valueToShow.length() > 20){
                                valueToShow = valueToShow.substring(0, 19).trim();
                                valueToShow += " ...";
                            }
                            mValue.set(valueToShow);
                            setTextStileItalic(false);
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set outside the try, so the chevron shows even if reading the value object failed.
            mDrawableEnd = AppCompatResources.getDrawable(context, R.drawable.android_ic_chevron_right_black);
        }
    }
    /**
     * Maps the field type, ignoring case, to a localized prompt. Contacts share a prompt with
     * suppliers, and articles share one with products. Unmatched types leave labelBase unchanged,
     * and it is still null when the constructor calls this.
     */
    private void loadLabelBase(){
        if(
                "chooselist_CXRContatto".equalsIgnoreCase(mSectionData.getFieldType()) ||
                        "chooselist_PORSupplier".equalsIgnoreCase(mSectionData.getFieldType())
        ){
            labelBase = mContext.getString(R.string.select_contact);
        }else if(
                "chooselist_ARTArticolo".equalsIgnoreCase(mSectionData.getFieldType()) ||
                        "chooselist_PORProduct".equalsIgnoreCase(mSectionData.getFieldType())

        ){
            labelBase = mContext.getString(R.string.select_article);
        }else if("chooselist_FNWHashtag".equalsIgnoreCase(mSectionData.getFieldType())){
            labelBase = mContext.getString(R.string.select_hashtag);
        }else if("chooselist_FNWNews".equalsIgnoreCase(mSectionData.getFieldType())){
            labelBase = mContext.getString(R.string.select_news);
        }else if("chooselist_FNWComment".equalsIgnoreCase(mSectionData.getFieldType())){
            labelBase = mContext.getString(R.string.select_comment);
        }
    }

    @Bindable
    public Drawable getDrawableEnd() {
        return mDrawableEnd;
    }

    @Bindable
    public ObservableField<String> getLabel() {
        return mLabel;
    }

    @Bindable
    public ObservableField<String> getValue() {
        return mValue;
    }

    @Bindable
    public boolean isTextStileItalic() {
        return mTextStileItalic;
    }

    /**
     * Adapter for textStileBold in this row's layouts. True gives bold italic and false gives
     * normal weight, whereas the contact row's adapter gives plain bold for false.
     */
    @BindingAdapter("textStileBold")
    public static void setBold(TextView textView, boolean bold) {
        if (bold) {
            textView.setTypeface(null, Typeface.BOLD_ITALIC);
        }
        else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    public void setTextStileItalic(boolean mTextStileItalic) {
        this.mTextStileItalic = mTextStileItalic;

        // The plain field is not observable, so this call with a fixed generated property id makes
        // data binding re-read the italic flag.
        notifyPropertyChanged(194);
    }

    /**
     * Linear scan of the field's list rows that returns the "label" of the first row whose
     * non-empty "key" equals the given key. It returns null when the list is missing, nothing
     * matches, or key is null.
     */
    public String getLabelFromKey(String key) {
        String toReturn = null;

        CXRDataTable dataTable = mSectionData.getFieldListValue();

        if(dataTable != null){
            for(CXRDataBlock dbItem : dataTable.getRows()){
                if(dbItem != null){
                    if(!SM.isEmpty(dbItem.getString("key")) && dbItem.getString("key").equals(key)){
                        toReturn = dbItem.getString("label");
                        break;
                    }
                }
            }
        }

        return toReturn;
    }


    @Override
    public void onSelectItem() {
        // A noFollow style makes the row ignore taps entirely, with no reset and no callback.
        if(
                (mSectionData.getFieldStyleProps() != null) &&
                        (mSectionData.getFieldStyleProps().getNoFollow())
        ){
            return;
        }

        if(mDso == null) return;
        // The value object is cleared before the callback, so the receiver sees the section with
        // no choice.
        mSectionData.setValueObject(null);
        mDso.actionCallback(mSectionData);
        // Restores the computed placeholder instead of a fixed string, so a null labelBase leaves
        // the value empty.
        mValue.set(labelBase);
        setTextStileItalic(true);
    }
}
