/*
 * Holds the data-bound state for one cart-movement row. The constructor reads the section's value
 * object into a CGMovimento and fills the bindable name, image, attribute description, price,
 * quantity and unit. It also keeps copies of any "button_remove", "quantity" and "price"
 * subfields. When the user clicks quantity or remove, a matching subfield sends the row's data to
 * the display-object callback through mDso; without one, the OnCartMovementListener gets the row's
 * combined code. Both click handlers return early unless the section's field style is editable,
 * and they expect the constructor to have set movimento.
 */
package it.isplus.isplus.displayobjs.elements.movimentoitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.BR;
import it.isplus.isplus.R;
import it.isplus.isplus.data.CGMovimento;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MovimentoItemViewModel extends DisplayObjsItemViewModel {

    /**
     * Used only when the section has no matching subfield. Each call passes
     * movimento.getCodeCombinato(), and the quantity call also passes the value confirmed in the
     * dialog.
     */
    public interface OnCartMovementListener {
        void onRemoveCartMovement(String codeCombinato);
        void onQuantityChangedCartMovement(String codeCombinato, Double quantity);
    }

    private static final String TAG = MovimentoItemViewModel.class.getName();

    private OnCartMovementListener listener;

    private String mName;
    /**
     * Every bindable property pairs a public getter, read by the layout, with a private setter
     * that fires the property's BR id. Values change only inside this class, and each set
     * refreshes the bound views.
     */
    @Bindable
    public String getName(){
        return mName;
    }
    private void setName(String value){
        mName = value;
        notifyPropertyChanged(BR.name);
    }

    private String mImageUrl;
    @Bindable
    public String getImageUrl(){
        return mImageUrl;
    }
    private void setImageUrl(String value){
        mImageUrl = value;
        notifyPropertyChanged(BR.imageUrl);
    }
    /**
     * Picasso shows the empty_image placeholder while the URL loads. When SM.isEmpty reports the
     * URL empty, the same drawable is set directly and no request is made.
     */
    public static void loadImage(ImageView view, String imageUrl) {
        if (!SM.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl)
                    .placeholder(R.drawable.empty_image)
                    .into(view);
        } else {
            view.setImageDrawable(AppCompatResources.getDrawable(view.getContext(), R.drawable.empty_image));
        }
    }

    private String mPrice;
    @Bindable
    public String getPrice(){
        return mPrice;
    }
    private void setPrice(String value){
        mPrice = value;
        notifyPropertyChanged(BR.price);
    }

    private String mPriceListino;
    @Bindable
    public String getPriceListino(){
        return mPriceListino;
    }
    private void setPriceListino(String value){
        mPriceListino = value;
        notifyPropertyChanged(BR.priceListino);
    }

    private boolean mShowPrice;
    @Bindable
    public boolean getShowPrice(){
        return mShowPrice;
    }
    private void setShowPrice(boolean value){
        mShowPrice = value;
        notifyPropertyChanged(BR.showPrice);
    }

    private boolean mShowPriceListino;
    @Bindable
    public boolean getShowPriceListino(){
        return mShowPriceListino;
    }
    private void setShowPriceListino(boolean value){
        mShowPriceListino = value;
        notifyPropertyChanged(BR.showPriceListino);
    }

    private boolean mShowDescription;
    @Bindable
    public boolean getShowDescription(){
        return mShowDescription;
    }
    private void setShowDescription(boolean value){
        mShowDescription = value;
        notifyPropertyChanged(BR.showDescription);
    }

    private String mDescription;
    @Bindable
    public String getDescription(){
        return mDescription;
    }
    private void setDescription(String value){
        mDescription = value;
        notifyPropertyChanged(BR.description);
    }


    private boolean mShowQuantity;
    @Bindable
    public boolean getShowQuantity() {
        return mShowQuantity;
    }

    private void setShowQuantity(boolean value) {
        mShowQuantity = value;
        notifyPropertyChanged(BR.showQuantity);
    }

    private String mQuantity;
    @Bindable
    public String getQuantity() {
        return mQuantity;
    }

    private void setQuantity(String value) {
        mQuantity = value;
        notifyPropertyChanged(BR.quantity);
    }

    private boolean mShowUnit;
    @Bindable
    public boolean getShowUnit() {
        return mShowUnit;
    }

    private void setShowUnit(boolean value) {
        mShowUnit = value;
        notifyPropertyChanged(BR.showUnit);
    }

    private String mUnit;
    @Bindable
    public String getUnit() {
        return mUnit;
    }

    private void setUnit(String value) {
        mUnit = value;
        notifyPropertyChanged(BR.unit);
    }


    private CGMovimento movimento;

    /**
     * These stay null when the section lacks the named subfield. A non-null one sends its click to
     * the display-object callback instead of the listener.
     */
    private CGSectionData subfieldButtonRemove = null;
    private CGSectionData subfieldPrice = null;
    private CGSectionData subfieldQuantity = null;


    /**
     * decimalIn is the number of decimals the quantity dialog accepts, and decimalOut is the
     * number used to show quantities. Both are private and nothing here sets them away from 0, so
     * a quantity of 2.4 shows as "2".
     */
    private int decimalIn = 0;
    private int decimalOut = 0;


    /**
     * Any exception in the try block, including a value object that is not a HashMap, is printed
     * and swallowed. The properties set before the failure keep their values and the rest keep
     * their defaults. A null section leaves movimento and every property unset.
     */
    MovimentoItemViewModel(Context context, DisplayObjsVMCallback callback, CGSectionData sectionData, OnCartMovementListener listener) {
        super(context, callback, sectionData);
        this.listener = listener;

        if (mSectionData != null) {
            try {
                movimento = new CGMovimento(new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject()));

                setName(movimento.getDescrizione());
                setImageUrl(movimento.getImageUrl());

                CXRDataTable dt = movimento.getTabCombiVal();
                // The description line is shown only when the movement has at least one
                // combination-value row. An empty or null table yields an empty description.
                boolean showCombValue = dt != null && dt.size() > 0;
                setShowDescription(showCombValue);

                String descr = "";
                if (showCombValue) {
                    List<CXRDataBlock> rows = dt.getRows();
                    // Each row adds "descrizione_attributo=valore", with a newline between rows
                    // but none after the last. For example, rows (colore, rosso) and (taglia, M)
                    // give "colore=rosso\ntaglia=M".
                    for (int i = 0; i < rows.size(); i++) {
                        CXRDataBlock row = rows.get(i);
                        descr += (row.getString("descrizione_attributo") + "=" + row.getString("valore"));
                        if (i < rows.size() -1) descr += "\n";
                    }
                }
                setDescription(descr);



                Double tot_ivato = movimento.getPrezzoIvato();
                Double tot_no_ivato = movimento.getPrezzo();

                Log.d(TAG, "Prezzo Calc = " + movimento.getPrezzoAcqCalcolatoIvato());
                Log.d(TAG, "Prezzo Calc Ivato = " + movimento.getPrezzoAcqCalcolato());

                String strPrezzo = "";
                // getPrezzoIvato is shown when getFlUsaPrezziIvatiPurchaseorder is true, otherwise
                // getPrezzo. Both go through the same format from getPriceFormat.
                if (movimento.getFlUsaPrezziIvatiPurchaseorder()) { // tot_ivato
                    strPrezzo = String.format(Locale.getDefault(),
                            getPriceFormat(mContext, movimento),
                            tot_ivato);
                } else { // tot_iva_esclusa
                    strPrezzo = String.format(Locale.getDefault(),
                            getPriceFormat(mContext, movimento),
                            tot_no_ivato);
                }
                setPrice(strPrezzo);
                setShowPrice(!TextUtils.isEmpty(strPrezzo));

                // The list-price line is always hidden here, and mPriceListino is never set in
                // this class.
                setShowPriceListino(false);




                // Each subfield is copied into its own CGSectionData, so a value object can later
                // be attached to it without touching mSectionData. Which copies exist decides the
                // path the click handlers take.
                if (mSectionData.getSubFields("button_remove") != null) {
                    subfieldButtonRemove = new CGSectionData();
                    subfieldButtonRemove.setField(mSectionData.getSubFields("button_remove"));
                }


                // Quantità ---------------------
                if (mSectionData.getSubFields("quantity") != null) {
                    subfieldQuantity = new CGSectionData();
                    subfieldQuantity.setField(mSectionData.getSubFields("quantity"));
                }

                // prezzo --------------------
                // Il prezzo usa il subfield solo se presente...
                if (mSectionData.getSubFields("price") != null) {
                    subfieldPrice = new CGSectionData();
                    subfieldPrice.setField(mSectionData.getSubFields("price"));
                }

                // Quantità
                if (movimento.getVisuaQuant()){
                    setShowQuantity(true);
                    setShowUnit(true);
                    String qtyFormat = "%." + decimalOut + "f";
                    // A non-empty orderable unit selects the ordered quantity, otherwise the plain
                    // quantity. A null result becomes 0, so the text is never "null".
                    Double qty = !TextUtils.isEmpty(movimento.getUnitaOrdinabile()) ? movimento.getQuantitaOrdinata() : movimento.getQuantita();
                    qty = qty != null?qty:0;
                    setQuantity(String.format(qtyFormat, qty));

                    String unit = "";
                    // The orderable unit wins when SM.isEmpty reports it non-empty. Otherwise the
                    // movement's own unit is used, and if that is empty too, the
                    // ecommerce_product_components_quantity string is used.
                    if(!SM.isEmpty(movimento.getUnitaOrdinabile())) {
                        unit = movimento.getUnitaOrdinabile();
                    }else {
                        unit = TextUtils.isEmpty(movimento.getUnita()) ?
                                mContext.getString(R.string.ecommerce_product_components_quantity) : movimento.getUnita();
                    }

                    setUnit(unit);

                } else {
                    setShowQuantity(false);
                    setShowUnit(false);
                }



            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Builds the format string: the pre-currency resource followed by a space (omitted if the
     * resource is empty), then a float specifier with the article's decimals, then "/unit" if the
     * movement has a unit. With pre-currency "EUR", decimals "3" and unit "pz", the format is "EUR
     * %.3f/pz", and 1.5 prints as "EUR 1.500/pz". An empty decimals value falls back to 2.
     */
    private String getPriceFormat(Context context, CGMovimento movimento) {
        String _pre_currency = context.getString(R.string.ecommerce_defaults_pre_currency);
        if (!TextUtils.isEmpty(_pre_currency)) _pre_currency = _pre_currency + " ";
        String postCurrency = !TextUtils.isEmpty(movimento.getUnita())
                ? "/" + movimento.getUnita()
                : "";
        String qDecimal = movimento.getDecimalPriceArticolo();
        String priceFormat = _pre_currency + "%." + (TextUtils.isEmpty(qDecimal) ? "2" : qDecimal) + "f" + postCurrency;
        return priceFormat;
    }



    /**
     * Opens a decimal input dialog. When the user confirms, the dialog updates the shown quantity
     * and then reports it through exactly one path.
     */
    public void onClickQuantity(){

        if(!mSectionData.isFieldStyleEditable()) return;

        BaseEcommerceFragment.OnDecimalInputDialogListener dialogListener = new BaseEcommerceFragment.OnDecimalInputDialogListener(
                mContext.getString(R.string.ecommerce_cart_quantity_confirm),
                mContext.getString(R.string.cancel))
        {
            @Override
            public void onValueConfirmed(double result) {
                // The shown text is updated before the value is sent, using decimalOut. For
                // example, a confirmed 3.7 displays as "4" while the full 3.7 is what gets sent.
                String qtyFormat = "%." + decimalOut + "f";
                setQuantity(String.format(qtyFormat, result));

                // The subfield takes precedence over the listener. Only that path writes the new
                // quantity into movimento: the ordered quantity with an orderable unit, else the
                // plain one.
                if(subfieldQuantity != null){
                    if (!TextUtils.isEmpty(movimento.getUnitaOrdinabile())) {
                        movimento.setQuantitaOrdinata(result);
                    } else {
                        movimento.setQuantita(result);
                    }
                    // The updated data block becomes the subfield's value object, so the callback
                    // receives the whole row with its new quantity.
                    subfieldQuantity.setValueObject(movimento.getDati());
                    mDso.actionCallback(subfieldQuantity);
                } else if(MovimentoItemViewModel.this.listener != null){
                    MovimentoItemViewModel.this.listener.onQuantityChangedCartMovement(movimento.getCodeCombinato(), result);
                }

            }

        };

        // The dialog accepts decimalIn decimals and opens on the quantity the row shows.
        showDecimalInputDialog(
                mContext.getString(R.string.select_quantity),
                decimalIn,
                dialogListener,
                !TextUtils.isEmpty(movimento.getUnitaOrdinabile()) ? movimento.getQuantitaOrdinata() : movimento.getQuantita()
        );
    }

    /**
     * Removal works like the quantity change: the subfield path sends the row's data block to the
     * callback, and the listener path sends only the combined code. If neither is present, the
     * click does nothing.
     */
    public void onClickRemove(){

        if(!mSectionData.isFieldStyleEditable()) return;

        if(subfieldButtonRemove != null){
            subfieldButtonRemove.setValueObject(movimento.getDati());
            mDso.actionCallback(subfieldButtonRemove);
        } else if(listener != null){
            listener.onRemoveCartMovement(movimento.getCodeCombinato());
        }

    }


}
