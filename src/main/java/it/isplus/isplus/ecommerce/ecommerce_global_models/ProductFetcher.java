/*
 * ProductFetcher wraps the ecommerce XML-RPC article calls: a paged home list with caller filters,
 * a paged category list, a single-article detail and a price calculation for chosen attribute
 * values. Private static builders assemble each CXRRequest. Each public method checks that the
 * server offers the function, executes it on the shared client from IsApplication, turns problems
 * into toasts and returns data, an empty table or null. The calls block on the network, so callers
 * run them off the main thread, as Products does. mContext must be set before any call, and
 * newInstance sets it.
 */
package it.isplus.isplus.ecommerce.ecommerce_global_models;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFiltro;
import it.isplus.isplus.ecommerce.product.model.AttributoDistintivo;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.Util;

import java.util.List;

public class ProductFetcher {

    private Context mContext;

    /**
     * Rows per page: page n asks for offset n*15 and 15 rows, so page 2 covers rows 30 to 44.
     */
    private static final int ART_PAGE_SIZE = 15;

    public static ProductFetcher newInstance(Context context) {
        ProductFetcher fetcher = new ProductFetcher();
        fetcher.setContext(context);
        return fetcher;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Starts from the caller's filter block when one is given, then adds a price condition (only
     * when ecommerce prices are shown) and an image-url condition. The containsCondition guards
     * skip any condition the filter already holds, so reusing the same filters for later pages
     * does not add it again.
     */
    private static CXRRequest requestForHome(ArticoloGetDefault articoloGetDefault, CXRDataBlock mFilters, int page){
        CXRRequest cxrRequest = new CXRRequest();

        CGFiltro f = new CGFiltro();
        if(mFilters!=null)
            f.setDataBlock(mFilters);
        // Without this a filter lacking "conditions" gets its rows added to a detached table.
        if (f.get("conditions") == null)
            f.setTableConditions(new CXRDataTable());

        // Paging goes on the request for the lista_articoli table, not into the filter.
        cxrRequest.setTablePaging("lista_articoli", page * ART_PAGE_SIZE, ART_PAGE_SIZE);

        if(articoloGetDefault.getVisuaPrezziEcommerce() && !f.containsCondition("field_prezzo")) {
            CXRDataBlock price = new CXRDataBlock();
            price.set("type", "field_prezzo");
            price.set("operator", "get_prezzo");

            f.getTableConditions().addRow(price);
        }

        if(!f.containsCondition("field_img_url")) {
            CXRDataBlock image = new CXRDataBlock();
            image.set("type", "field_img_url");
            image.set("operator", "get_first_url");

            f.getTableConditions().addRow(image);
        }

        // Set after setDataBlock, so these override any formulas that came in with mFilters.
        f.setFormulaConditions("AND_ALL");
        f.setFormulaStatics("AND_ALL");

        cxrRequest.set("filter", f);

        // Takes MyApplication.getCGFattura().getIdCli2String() unless SM.isEmpty returns true for
        // it, otherwise the default contact from articoloGetDefault; every request builder and
        // calcolaPrezzo repeat this choice.
        cxrRequest.set("id_contatto_prezzo", !SM.isEmpty(MyApplication.getCGFattura().getIdCli2String()) ? MyApplication.getCGFattura().getIdCli2String() :
                articoloGetDefault.getIdContattoPrezzo());

        cxrRequest.set("enabled", 1);
        cxrRequest.set("fl_visua_ven", 1);
        cxrRequest.set("fl_visua_cor", 1);
        cxrRequest.set("fl_visua_acq", 1);

        cxrRequest.set("code_language", Util.getDeviceLanguage());

        return cxrRequest;
    }

    /**
     * Builds the conditions from fresh tables, so no caller filters apply. It adds a category
     * equality condition only when categoryId is non-null and a price condition when prices are
     * shown. The subart_subcat and image-url conditions are always added, and the statics table
     * stays empty.
     */
    private static CXRRequest requestForCategory(ArticoloGetDefault articoloGetDefault, String categoryId, int page) {
        CXRRequest cxrRequest = new CXRRequest();
        CGFiltro f = new CGFiltro();
        CXRDataTable tb_condition = new CXRDataTable();
        CXRDataTable tb_statics = new CXRDataTable();

        cxrRequest.setTablePaging("lista_articoli", page * ART_PAGE_SIZE, ART_PAGE_SIZE);

        if(categoryId != null) {
            CXRDataBlock catIdFilter = new CXRDataBlock();
            catIdFilter.set("type", "field_id_categoria_articolo");
            catIdFilter.set("operator", "equal");
            catIdFilter.set("field", categoryId);

            tb_condition.addRow(catIdFilter);
        }

        if(articoloGetDefault.getVisuaPrezziEcommerce()) {
            CXRDataBlock filter = new CXRDataBlock();
            filter.set("type", "field_prezzo");
            filter.set("operator", "get_prezzo");

            tb_condition.addRow(filter);
        }

        // Added whatever categoryId and the price setting are.
        CXRDataBlock filter = new CXRDataBlock();
        filter.set("type", "field_subart_subcat");
        filter.set("operator", "has");

        tb_condition.addRow(filter);

        filter = new CXRDataBlock();
        filter.set("type", "field_img_url");
        filter.set("operator", "get_first_url");

        tb_condition.addRow(filter);

        f.setTableConditions(tb_condition);
        f.setTableStatics(tb_statics);
        f.setFormulaConditions("AND_ALL");
        f.setFormulaStatics("AND_ALL");

        cxrRequest.set("filter", f);

        cxrRequest.set("id_contatto_prezzo", !SM.isEmpty(MyApplication.getCGFattura().getIdCli2String()) ? MyApplication.getCGFattura().getIdCli2String() :
                articoloGetDefault.getIdContattoPrezzo());

        cxrRequest.set("enabled", 1);
        cxrRequest.set("fl_visua_ven", 1);
        cxrRequest.set("fl_visua_cor", 1);
        cxrRequest.set("fl_visua_acq", 1);

        cxrRequest.set("code_language", Util.getDeviceLanguage());

        return cxrRequest;
    }

    /**
     * Requests one article by id. Unlike the list builders it has no paging or filter, and
     * fl_prezzo carries the price setting itself, true or false.
     */
    private static CXRRequest requestForScheda(ArticoloGetDefault articoloGetDefault, String id) {
        CXRRequest cxrRequest = new CXRRequest();

        cxrRequest.set("id", id);
        cxrRequest.set("code_language", Util.getDeviceLanguage());
        cxrRequest.set("image_type", "ALL");
        cxrRequest.set("fl_img_dimensions", true);

        cxrRequest.set("fl_prezzo", articoloGetDefault.getVisuaPrezziEcommerce());

        cxrRequest.set("id_contatto_prezzo", !SM.isEmpty(MyApplication.getCGFattura().getIdCli2String()) ? MyApplication.getCGFattura().getIdCli2String() :
                articoloGetDefault.getIdContattoPrezzo());

        cxrRequest.set("fl_load_url_list", true);

        cxrRequest.set("attachments_list_type", "FILE");

        return cxrRequest;
    }

    /**
     * Returns a locally created empty table when the function is unavailable, the session is
     * missing or expired, or the server reports an error. An exception thrown before the response
     * table is assigned also leaves that empty table, so callers get no null from these paths.
     */
    public CXRDataTable getListFromHome(ArticoloGetDefault aggd, CXRDataBlock mFilters, int page) {
        CXRDataTable lista_articoli = new CXRDataTable();

        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

            if (!cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.lista")) {
                showToast(mContext.getString(R.string.method_not_allowed));
                return lista_articoli;
            }

            CXRResponse cxrResponse = cxr.execute("com.britevo.clacgest.ecommerce.articolo.lista", requestForHome(aggd, mFilters, page));

            // All four public methods share this check: a session problem or an error aborts with
            // the server's message, while a warning is only shown and the data is still returned.
            if (cxrResponse.isSessionNotFoundOrExpired() || cxrResponse.isError()) {
                showToast(cxrResponse.getResultMessage());
                return lista_articoli;
            }

            if (cxrResponse.isWarning())
                showToast(cxrResponse.getResultMessage());

            lista_articoli = cxrResponse.getCXRDataTable("lista_articoli");
            Log.d("getListFromHome =  ", "ESEGUO CHIAMATA "+ lista_articoli);
        } catch (Exception e) {
            showToast("Exception");
            e.printStackTrace();
        }
        return lista_articoli;
    }

    /**
     * Follows the same flow as getListFromHome but uses the category request, so an empty table
     * again stands for every failure before the final assignment.
     */
    public CXRDataTable getListFromCategory(ArticoloGetDefault articoloGetDefault, String categoryId, int page) {
        CXRDataTable lista_articoli = new CXRDataTable();

        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

            if (!cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.lista")) {
                showToast(mContext.getString(R.string.method_not_allowed));
                return lista_articoli;
            }

            CXRResponse cxrResponse = cxr.execute("com.britevo.clacgest.ecommerce.articolo.lista", requestForCategory(articoloGetDefault, categoryId, page));

            if (cxrResponse.isSessionNotFoundOrExpired() || cxrResponse.isError()) {
                showToast(cxrResponse.getResultMessage());
                return lista_articoli;
            }

            if (cxrResponse.isWarning())
                showToast(cxrResponse.getResultMessage());

            lista_articoli = cxrResponse.getTable("lista_articoli");
        } catch (Exception e) {
            showToast("Exception");
            e.printStackTrace();
        }
        return lista_articoli;
    }

    /**
     * Returns the obj_articolo block, or null when the function is unavailable, the session is
     * missing or expired, the server reports an error, or an exception is thrown; callers must
     * check for null.
     */
    public CXRDataBlock getScheda(ArticoloGetDefault articoloGetDefault, String id) {
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

            if (!cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.getscheda")) {
                showToast(mContext.getString(R.string.method_not_allowed));
                return null;
            }

            CXRResponse cxrResponse = cxr.execute("com.britevo.clacgest.ecommerce.articolo.getscheda", requestForScheda(articoloGetDefault, id));

            if (cxrResponse.isSessionNotFoundOrExpired() || cxrResponse.isError()) {
                showToast(cxrResponse.getResultMessage());
                return null;
            }

            if (cxrResponse.isWarning())
                showToast(cxrResponse.getResultMessage());

            return cxrResponse.getCXRDataBlock("obj_articolo");
        } catch (Exception e) {
            showToast("Exception");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prices article id for one chosen value per distinctive attribute. Each attribute becomes a
     * row in obj_combival holding code_attributo and the key of its current value. If any
     * attribute has no current value, the user sees a toast and null returns before any call is
     * made. An empty list sends an empty table. A null list throws inside the try and ends in the
     * generic Exception toast and null. The whole response is returned.
     */
    public CXRResponse calcolaPrezzo(ArticoloGetDefault articoloGetDefault, String id,
                                     List<AttributoDistintivo> attributi) {
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

            if (!cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.calcolaprezzo")) {
                showToast(mContext.getString(R.string.method_not_allowed));
                return null;
            }

            CXRRequest cxrRequest = new CXRRequest();
            cxrRequest.set("id", id);

            cxrRequest.set("id_contatto_prezzo", !SM.isEmpty(MyApplication.getCGFattura().getIdCli2String()) ? MyApplication.getCGFattura().getIdCli2String() :
                    articoloGetDefault.getIdContattoPrezzo());

            CXRDataTable combinazioniDiValori = new CXRDataTable();

            for (AttributoDistintivo attributo : attributi) {
                if (attributo.getCurrentValue() == null) {
                    showToast(mContext.getString(R.string.error_select_all_attributes));
                    return null;
                }
                CXRDataBlock combinazioneDiValore = new CXRDataBlock();
                combinazioneDiValore.set("code_attributo", attributo.getCode());
                combinazioneDiValore.set("valore", attributo.getCurrentValue().getKey());
                combinazioniDiValori.addRow(combinazioneDiValore);
            }

            cxrRequest.set("obj_combival", combinazioniDiValori);

            CXRResponse cxrResponse = cxr.execute("com.britevo.clacgest.ecommerce.articolo.calcolaprezzo", cxrRequest);

            if (cxrResponse.isSessionNotFoundOrExpired() || cxrResponse.isError()) {
                showToast(cxrResponse.getResultMessage());
                return null;
            }

            if (cxrResponse.isWarning())
                showToast(cxrResponse.getResultMessage());

            return cxrResponse;
        } catch (Exception e) {
            showToast("Exception");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The fetch methods run on an io thread, so the toast is posted to the main looper.
     */
    private void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show());
    }
}
