/*
 * Builds a product detail model from one server data block. The constructor reads every field
 * once, turns prices and stock into display strings, and turns nested tables into sub-models with
 * has-flags that are true only when the table exists and has rows. All prices share one euro
 * format pattern built from decimal_price, so later updates through setPriceCalcolato use the same
 * number of digits. setObjCombinato replaces the combined code and distinta data in both the model
 * and the stored block. fetchImages loads images on a background thread and returns them on the
 * main thread.
 */
package it.isplus.isplus.ecommerce.product.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.ecommerce.ecommerce_global_models.ImageFetcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Classe modello scheda prodotto, contiene tutte
 * le info prodotto.
 */
public class ProductScheda {

    /**
     * Raw block the model was built from; setObjCombinato writes into it, while setProduct
     * replaces it without recomputing any derived field.
     */
    private CXRDataBlock mProduct;

    /**
     * Used only when images are fetched.
     */
    private Context mContext;

    /**
     * The four price strings and the stock string are never null, because missing values are
     * formatted as zero; the other strings hold whatever the block returned.
     */
    private String
            mId,
            mCodice,
            mBrand,
            mName,
            mUnit,
            mGiacenzaFormatted,
            mPriceCalcolato,
            mPriceCalcolatoIvato,
            mPriceListino,
            mPriceListinoIvato,
            mDescription,
            mDettaglio,
            mDescrizioneEcommerceRitiro,
            mDescrizioneEcommerceConsegna,
            mDecimalPrice,
            mDecimalFormat,
            mArticleSheet,
            mCodCombinato;
    /**
     * Available stock as a number, 0.0 when the block has none; setGiacenza changes it without
     * touching mGiacenzaFormatted.
     */
    private Double mGiacenza;
    /**
     * Kept as an Integer, so it stays null when the block has no flag_tipo.
     */
    private Integer mFlagTipo;
    /**
     * Read from decimal_in and decimal_out, 0 when absent; price formatting does not use them, it
     * uses decimal_price.
     */
    private int mDecimalIn, mDecimalOut;
    /**
     * The has-flags are set only by the constructor, setPriceCalcolato and setObjCombinato, and
     * they are the checks to make before using a sub-model or price, because a sub-model can exist
     * for an empty table.
     */
    private boolean mFlInibisciOrdini, mMovmag, fittizio,
            mHasAttributes,
            mMaster,
            mHasUrls,
            mHasAttachments,
            mEsplodiMov,
            mHasDescrition,
            mHasDistinta,
            mHasAttributesDistintivi,
            mHasPriceCalcolato,
            mHasPriceCalcolatoIvato,
            mHasPriceListino,
            mHasPriceListinoIvato;

    /**
     * Each sub-model is built only when its table is present, so it is null when the table is
     * absent but exists, possibly empty, when the table has no rows.
     */
    private Attributes mAttributes;
    private ArticleUrls mArticleUrls;
    private ArticleAttachments mArticleAttachments;
    private DistintaBase mDistintaBase;
    private AttributiDistintivi mAttributiDistintivi;
    private CXRDataBlock mArticleSheetBlock;
    private List<String> mImageUrls;

    public ProductScheda(Context context, CXRDataBlock product) {

        Log.d("PDSCHEDA", "PROD= " + product);
        Log.d("PDSCHEDA", "Allegati= " + product.getCXRDataTable("lista_allegati"));

        this.mContext = context;
        this.mProduct = product;
        // GENERAL FIELDS
        mDecimalIn = product.getInteger("decimal_in") != null ? mProduct.getInteger("decimal_in") : 0;
        // Like decimal_in just above, falls back to 0 when the block has no integer under the key.
        mDecimalOut = product.getInteger("decimal_out") != null ? mProduct.getInteger("decimal_out") : 0;
        mDecimalPrice = product.getString("decimal_price");
        // Builds a pattern such as "€ %.3f" for decimal_price "3", or "€ %.2f" when decimal_price
        // is empty or missing; with three digits 12.5 prints as "€ 12.500" in an English locale
        // and "€ 12,500" in an Italian one.
        mDecimalFormat = new StringBuilder()
                .append("\u20ac %.")
                .append(TextUtils.isEmpty(mDecimalPrice) ? "2" : mDecimalPrice)
                .append("f")
                .toString();
        mId = product.getString("id");
        mCodice = product.getString("codice");
        mBrand = product.getString("marca");
        mName = product.getString("nome");
        mUnit = product.getString("unita");
        // Stock always gets two decimals, whatever decimal_out says, plus the unit after a space
        // when one is set: 4.0 with unit kg gives "4.00 kg", and missing stock gives "0.00".
        mGiacenzaFormatted = new StringBuilder()
                .append(product.getDouble("giacenza_disponibile") == null
                        ? String.format(Locale.getDefault(),"%.2f",0.0) : String.format(Locale.getDefault(), "%.2f", product.getDouble("giacenza_disponibile")))
                .append(!SM.isEmpty(mUnit) ? " " + mUnit : "")
                .toString();
        mGiacenza = product.getDouble("giacenza_disponibile") != null ? product.getDouble("giacenza_disponibile") : 0.0;
        mFlagTipo = product.getInteger("flag_tipo");
        // movmag and fl_inibisci_ordini default to false when the key is absent; fittizio defaults
        // to false when getBoolean returns null.
        mMovmag = product.get("movmag") == null ? false : product.getBoolean("movmag");
        mFlInibisciOrdini = product.get("fl_inibisci_ordini") == null ? false : product.getBoolean("fl_inibisci_ordini") ;
        fittizio = product.getBoolean("fittizio") == null ? false : product.getBoolean("fittizio");
        // PREZZO CALCOLATO
        mPriceCalcolato = product.getDouble("prezzo_calcolato") == null
                ? String.format(Locale.getDefault(), mDecimalFormat, 0.0) : String.format(Locale.getDefault(), mDecimalFormat, product.getDouble("prezzo_calcolato"));
        // The flag, not the string, shows whether the server sent this price: a missing price was
        // formatted above as a zero string such as "€ 0.00" so that the getter never returns null.
        // The three prices below follow the same pattern.
        mHasPriceCalcolato = product.getDouble("prezzo_calcolato") != null;
        // PREZZO CALCOLATO IVATO
        mPriceCalcolatoIvato = product.getDouble("prezzo_calcolato_ivato") == null
                ? String.format(Locale.getDefault(), mDecimalFormat, 0.0 ) : String.format(Locale.getDefault(), mDecimalFormat, product.getDouble("prezzo_calcolato_ivato"));
        mHasPriceCalcolatoIvato = product.getDouble("prezzo_calcolato_ivato") != null;
        // PREZZO LISTINO
        mPriceListino = product.getDouble("prezzo_listino") == null
                ? String.format(Locale.getDefault(), mDecimalFormat, 0.0 ) : String.format(Locale.getDefault(), mDecimalFormat, product.getDouble("prezzo_listino") );
        mHasPriceListino = product.getDouble("prezzo_listino") != null;
        // PREZZO LISTINO IVATO
        mPriceListinoIvato = product.getDouble("prezzo_listino_ivato") == null
                ? String.format(Locale.getDefault(), mDecimalFormat, 0.0) : String.format(Locale.getDefault(), mDecimalFormat, product.getDouble("prezzo_listino_ivato"));
        mHasPriceListinoIvato = product.getDouble("prezzo_listino_ivato") != null;

        // DETTAGLI
        mDescription = product.getString("dettaglio_html");
        // The HTML value above feeds getDescription and hasDescrition, which follows SM.isEmpty on
        // it; the plain dettaglio is kept separately.
        mDettaglio = product.getString("dettaglio");
        mDescrizioneEcommerceRitiro = product.getString("descrizione_ecommerce_ritiro");
        mDescrizioneEcommerceConsegna = product.getString("descrizione_ecommerce_consegna");
        mHasDescrition = !SM.isEmpty(mDescription);
        // ARTICOLO SCHEDA
        mArticleSheet = product.getString("article_sheet");
        // The article sheet is kept in two forms: article_sheet as a string and cxr_article_sheet
        // as a nested block.
        mArticleSheetBlock = product.getCXRDataBlock("cxr_article_sheet");
        // ATTRIBUTI
        if (product.getCXRDataTable("lista_attributi") != null) {
            mAttributes = new Attributes(product.getTable("lista_attributi"));
        }
        // Needs at least one row, so an empty table gives a non-null but empty Attributes with the
        // flag false; the URL, attachment and distintivi tables below follow the same rule.
        mHasAttributes = product.getCXRDataTable("lista_attributi") != null
                && product.getCXRDataTable("lista_attributi").getNumRows() > 0;
        // URLS
        if (product.getCXRDataTable("url_list") != null) {
            mArticleUrls = new ArticleUrls(product.getTable("url_list"));
        }
        mHasUrls = product.getCXRDataTable("url_list") != null
                && product.getCXRDataTable("url_list").getNumRows() > 0;

        // IMAGE URLS
        mImageUrls = new ArrayList<>();
        // Only url values are collected, and null rows or rows without a url are skipped, so the
        // list can be shorter than the table; it is empty, not null, when image_list is absent.
        if (product.getCXRDataTable("image_list") != null) {
            CXRDataBlock rowImage = new CXRDataBlock();
            CXRDataTable tableImage = new CXRDataTable();
            tableImage = product.getCXRDataTable("image_list");
            for (int i = 0; i < tableImage.getNumRows(); i++) {
                rowImage = tableImage.getRow(i);
                if (rowImage != null && rowImage.getString("url") != null) {
                    mImageUrls.add(rowImage.getString("url"));
                }
            }
        }

        // ALLEGATI
        mHasAttachments = product.getCXRDataTable("lista_allegati") != null
                && product.getCXRDataTable("lista_allegati").getNumRows() > 0;
        if (product.getCXRDataTable("lista_allegati") != null) {
            mArticleAttachments = new ArticleAttachments(product.getTable("lista_allegati"));
            Log.d("PDSCHEDA ", "tabella allegati : " + product.getTable("lista_allegati"));
        }
        // ATTRIBUTI DISTINTIVI ---
        mHasAttributesDistintivi = product.getCXRDataTable("lista_attributi_distintivi") != null
                && product.getCXRDataTable("lista_attributi_distintivi").getNumRows() > 0;
        if(product.getCXRDataTable("lista_attributi_distintivi") != null) {
            mAttributiDistintivi = new AttributiDistintivi(product.getTable("lista_attributi_distintivi"));
        }
        // ESPLODI E MASTER
        mEsplodiMov = product.getBoolean("esplodi_mov");
        // esplodi_mov and master are unboxed directly, so the block must contain both, unlike
        // movmag and fittizio, which have defaults.
        mMaster = product.getBoolean("master");
        // CODICE COMBINATO
        CXRDataBlock objCombinato = product.getCXRDataBlock("obj_combinato");
        // obj_combinato must be present, because its code is read with no null check; its distinta
        // table is handled the same way setObjCombinato handles it later.
        mCodCombinato = objCombinato.getString("code");
        // DISTINTA BASE
        mHasDistinta =
                objCombinato.getCXRDataTable("obj_tab_distintabase") != null
                && objCombinato.getCXRDataTable("obj_tab_distintabase").getNumRows() > 0;
        if (objCombinato.getCXRDataTable("obj_tab_distintabase") != null) {
            mDistintaBase = new DistintaBase(objCombinato.getTable("obj_tab_distintabase"));
            Log.d("PDSCHEDA ", "tabella distinta : " + objCombinato.getTable("obj_tab_distintabase"));
        }
    }

    /**
     * Utilizzato per aggiornare il price di
     * questo oggetto con il price calcolato dal server.
     * @param price oggetto contenente i dati Prezzo prodotto
     */
    public void setPriceCalcolato(CXRResponse price) {

        // Reuses mDecimalFormat from construction, so the response's prices keep the product's
        // number of digits. A price missing from the response resets its string to zero and its
        // flag to false instead of keeping the old value. mProduct is not updated.
        mPriceCalcolato = price.getDouble("prezzo_calcolato") == null
                ? String.format(Locale.getDefault(), mDecimalFormat, 0.0) : String.format(Locale.getDefault(), mDecimalFormat, price.getDouble("prezzo_calcolato"));
        mHasPriceCalcolato = price.getDouble("prezzo_calcolato") != null;
        // PREZZO CALCOLATO IVATO
        mPriceCalcolatoIvato = price.getDouble("prezzo_calcolato_ivato") == null
                ? String.format(Locale.getDefault(), mDecimalFormat, 0.0 ) : String.format(Locale.getDefault(), mDecimalFormat, price.getDouble("prezzo_calcolato_ivato"));
        mHasPriceCalcolatoIvato = price.getDouble("prezzo_calcolato_ivato") != null;

        // PREZZO LISTINO
        mPriceListino = price.getDouble("prezzo_listino") == null
                ? String.format(Locale.getDefault(), mDecimalFormat, 0.0 ) : String.format(Locale.getDefault(), mDecimalFormat, price.getDouble("prezzo_listino") );
        mHasPriceListino = price.getDouble("prezzo_listino") != null;

        // PREZZO LISTINO IVATO
        mPriceListinoIvato = price.getDouble("prezzo_listino_ivato") == null
                ? String.format(Locale.getDefault(), mDecimalFormat, 0.0) : String.format(Locale.getDefault(), mDecimalFormat, price.getDouble("prezzo_listino_ivato"));
        mHasPriceListinoIvato = price.getDouble("prezzo_listino_ivato") != null;

    }

    /**
     * @param objCombinato oggetto combinato
     */
    public void setObjCombinato(CXRDataBlock objCombinato) {
        // OBJ COMBINATO
        mProduct.set("obj_combinato", objCombinato);
        // CODICE COMBINATO
        mCodCombinato = objCombinato.getString("code");
        // DISTINTA BASE
        mHasDistinta = objCombinato.getCXRDataTable("obj_tab_distintabase") != null
                && objCombinato.getCXRDataTable("obj_tab_distintabase").getNumRows() > 0;
        // When the new block has no distinta table, mDistintaBase keeps the previous object while
        // mHasDistinta becomes false, so callers must check hasDistinta first.
        if(objCombinato.getCXRDataTable("obj_tab_distintabase") != null) {
            mDistintaBase = new DistintaBase(objCombinato.getTable("obj_tab_distintabase"));
            Log.d("PDSCHEDA ", "tabella distinta : " + objCombinato.getTable("obj_tab_distintabase"));
        }
    }

    public String getId() {
        return mId;
    }

    public String getCodice() {
        return mCodice;
    }

    public String getCodiceCombinato() {
        return mCodCombinato;
    }

    public String getBrand() {
        return mBrand;
    }

    public String getName() {
        return mName;
    }

    public Integer getFlagTipo() {
        return mFlagTipo;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDettaglio() {
        return mDettaglio;
    }

    public String getDescrizioneEcommerceRitiro() {
        return mDescrizioneEcommerceRitiro;
    }

    public String getDescrizioneEcommerceConsegna() {
        return mDescrizioneEcommerceConsegna;
    }

    public boolean hasAttributes() {
        return mHasAttributes;
    }

    public boolean hasUrls() {
        return mHasUrls;
    }

    public boolean hasAttachments() {
        return mHasAttachments;
    }

    public boolean hasDescrition() {
        return mHasDescrition;
    }

    public Attributes getAttributes() {
        return mAttributes;
    }

    public ArticleUrls getArticleUrls() {
        return mArticleUrls;
    }

    public ArticleAttachments getArticleAttachments() {
        return mArticleAttachments;
    }

    public List<String> getImageUrls() {
        return mImageUrls;
    }

    public CXRDataBlock getProduct() {
        return mProduct;
    }

    public void setProduct(CXRDataBlock product) {
        // Replaces only the stored block; every field read from the old block, such as prices and
        // codes, stays unchanged.
        this.mProduct = product;
    }

    public String getGiacenzaFormatted() {
        return mGiacenzaFormatted;
    }

    public void setGiacenzaFormatted(String giacenzaFormatted) {
        // Stored as given and not kept in step with mGiacenza.
        this.mGiacenzaFormatted = giacenzaFormatted;
    }

    public Double getGiacenza() {
        return mGiacenza;
    }

    public void setGiacenza(Double daProdotto) {
        this.mGiacenza = daProdotto;
    }

    public boolean hasPriceCalcolato() {
        return mHasPriceCalcolato;
    }

    public boolean hasPriceCalcolatoIvato() {
        return mHasPriceCalcolatoIvato;
    }

    public String getPriceCalcolato() {
        return mPriceCalcolato;
    }

    public String getPriceCalcolatoIvato() {
        return mPriceCalcolatoIvato;
    }

    public boolean hasPriceListino() {
        return mHasPriceListino;
    }

    public boolean hasPriceListinoIvato() {
        return mHasPriceListinoIvato;
    }

    public String getPriceListino() {
        return mPriceListino;
    }

    public String getPriceListinoIvato() {
        return mPriceListinoIvato;
    }

    public boolean isPriceListinoDifferentFromCalcolato() {
        // Compares the formatted strings, so prices that round to the same text count as equal:
        // with two decimals, 10.004 and 10.001 both become "€ 10.00" and this returns false. A
        // missing price on either side returns true.
        return !hasPriceListino() || !hasPriceCalcolato() || !mPriceListino.equals(mPriceCalcolato);
    }

    public boolean isPriceListinoIvatoDifferentFromCalcolatoIvato() {
        // Same rule as above for the ivato pair, comparing their formatted strings.
        return !hasPriceListinoIvato() || !hasPriceCalcolatoIvato() || !mPriceListinoIvato.equals(mPriceCalcolatoIvato);
    }

    public boolean hasAttributesDistintivi() {
        return mHasAttributesDistintivi;
    }

    public AttributiDistintivi getAttributiDistintivi() {
        return mAttributiDistintivi;
    }

    public boolean isEsplodiMov() {
        return mEsplodiMov;
    }

    public boolean isMaster() {
        return mMaster;
    }

    public boolean hasDistinta() {
        return mHasDistinta;
    }

    public DistintaBase getDistintaBase() {
        return mDistintaBase;
    }

    public String getArticleSheet() {
        return mArticleSheet;
    }

    public int getDecimalIn() {
        return mDecimalIn;
    }

    public int getDecimalOut() {
        return mDecimalOut;
    }

    public CXRDataBlock getArticleSheetBlock() {
        return mArticleSheetBlock;
    }

    public void fetchImages(Action1<List<Drawable>> subscriber, String userAgent) {
        // Runs ImageFetcher.getImages on the io scheduler and passes the result to subscriber on
        // the Android main thread; the fetch uses only the context and user agent, not mImageUrls.
        Observable.fromCallable(() -> ImageFetcher.getImages(mContext, userAgent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public String getUnit() {
        return mUnit;
    }

    public boolean isFittizio() {
        return fittizio;
    }

    public boolean getFlMovmag() {
        return mMovmag;
    }

    public boolean getFlInibisciOrdini() {
        return mFlInibisciOrdini;
    }
}
