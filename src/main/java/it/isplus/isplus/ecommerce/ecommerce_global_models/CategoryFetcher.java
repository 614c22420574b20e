/*
 * Loads product categories through the server's article-list function, one page or one parent at a
 * time. Three static builders shape the request. commonRequest sets the visibility flags, device
 * language, a filter with a subarticle/subcategory static row and the price contact id, and the
 * root and child builders extend that filter. The public get methods check that the function is
 * available, execute the request synchronously and return the "lista_articoli" table, showing
 * server messages as toasts on the main looper. Each one blocks, so callers must run it off the
 * main thread.
 */
package it.isplus.isplus.ecommerce.ecommerce_global_models;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFiltro;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.Util;

public class CategoryFetcher {

    /**
     * Rows per page; page n starts at offset n * 10.
     */
    private static final int CAT_PAGE_SIZE = 10;
    /**
     * Used only for toasts and string resources.
     */
    private Context mContext;

    public static CategoryFetcher newInstance(Context context) {
        CategoryFetcher categoryFetcher = new CategoryFetcher();
        categoryFetcher.setContext(context);
        return categoryFetcher;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Builds the part shared by every category query; the callers read back its "filter" block and
     * add rows to it.
     */
    private static CXRRequest commonRequest() {
        CXRDataTable tableConditions = new CXRDataTable();
        CXRDataTable tableStatics = new CXRDataTable();

        CGFiltro filtro = new CGFiltro();
        CXRRequest request = new CXRRequest();

        CXRDataBlock b1 = new CXRDataBlock();
        b1.set("type", "field_subart_subcat");
        b1.set("operator", "has");

        tableStatics.addRow(b1);

        request.set("enabled", 1);
        request.set("fl_visua_ven", 1);
        request.set("flag_tipo", 1);
        request.set("fl_visua_cor", 1);
        request.set("fl_visua_acq", 1);
        request.set("code_language", Util.getDeviceLanguage());

        filtro.setTableConditions(tableConditions);
        filtro.setTableStatics(tableStatics);
        request.set("filter", filtro);

		// Price contact id: the invoice customer's id when set, else the logged-in user's instance
		// contact id. If neither applies, "id_contatto_prezzo" is left out of the request.
		String idCli2String = null;
		if (!SM.isEmpty(MyApplication.getCGFattura().getIdCli2String())) {
			idCli2String = MyApplication.getCGFattura().getIdCli2String();
		}
		if (SM.isEmpty(idCli2String)) {
			if (IsApplication.getInstance().getCXR().isLoggedIn()) {
				idCli2String = Utility.getIdContattoIstanza();
			}
		}
		if (!SM.isEmpty(idCli2String)) {
			request.set("id_contatto_prezzo", idCli2String);
		}

        return request;
    }

    private static CXRRequest rootCategoriesRequest(int pagingCounter, ArticoloGetDefault articoloDefault) {
        CXRRequest request = commonRequest();
        // Example: pagingCounter 2 asks for rows 20 to 29 of "lista_articoli".
        request.setTablePaging("lista_articoli", (pagingCounter * CAT_PAGE_SIZE), CAT_PAGE_SIZE);

        CGFiltro filtro = new CGFiltro();
        // Wraps the filter block that commonRequest stored, so the rows added below extend its
        // statics table rather than starting a new one.
        filtro.setDataBlock(request.getCXRDataBlock("filter"));

        CXRDataBlock b1 = new CXRDataBlock();
        // These statics rows ask the server to check for a thumbnail and to return the first image
        // URL with each category.
        b1.set("type", "field_img_thumb_blob");
        b1.set("operator", "check_image_thumb");
        filtro.getTableStatics().addRow(b1);

        CXRDataBlock b2 = new CXRDataBlock();
        b2.set("type", "field_img_url");
        b2.set("operator", "get_first_url");
        filtro.getTableStatics().addRow(b2);

        CXRDataBlock b3 = new CXRDataBlock();

        // With a configured start category, the list is that category's direct children; without
        // one, the server's first node level is used.
        if (!SM.isEmpty(articoloDefault.getEcommerceCategoryStart())) {
            b3.set("type", "field_subcategorie");
            b3.set("operator", "get_first_children");
            b3.set("field", articoloDefault.getEcommerceCategoryStart());
        } else {
            b3.set("type", "field_subcategorie");
            b3.set("operator", "get_first_node");
        }
        filtro.getTableStatics().addRow(b3);

        // The filter with the extra rows is written back under the same key.
        request.set("filter", filtro);
		String idCli2String = null;
		if (!SM.isEmpty(MyApplication.getCGFattura().getIdCli2String())) {
			idCli2String = MyApplication.getCGFattura().getIdCli2String();
		}
		if (SM.isEmpty(idCli2String)) {
			if (IsApplication.getInstance().getCXR().isLoggedIn()) {
				idCli2String = Utility.getIdContattoIstanza();
			}
		}
		if (!SM.isEmpty(idCli2String)) {
			request.set("id_contatto_prezzo", idCli2String);
		}
        return request;
    }

    /**
     * Lists the direct children of the category with the given id.
     */
    private static CXRRequest subCategoriesRequest(String id) {
        CXRRequest request = commonRequest();

        CGFiltro filtro = new CGFiltro();
        filtro.setDataBlock(request.getCXRDataBlock("filter"));

        CXRDataBlock b2 = new CXRDataBlock();
        b2.set("type", "field_subcategorie");
        b2.set("operator", "get_first_children");
        b2.set("field", id);
        // Unlike the root query, the children rule goes into the conditions table, so it restricts
        // which rows come back.
        filtro.getTableConditions().addRow(b2);

        request.set("filter", filtro);
		String idCli2String = null;
		if (!SM.isEmpty(MyApplication.getCGFattura().getIdCli2String())) {
			idCli2String = MyApplication.getCGFattura().getIdCli2String();
		}
		if (SM.isEmpty(idCli2String)) {
			if (IsApplication.getInstance().getCXR().isLoggedIn()) {
				idCli2String = Utility.getIdContattoIstanza();
			}
		}
		if (!SM.isEmpty(idCli2String)) {
			request.set("id_contatto_prezzo", idCli2String);
		}
        return request;
    }

    /**
     * Returns an empty table when the function is unavailable, the session is missing or expired,
     * the server reports an error, or any exception is thrown. A warning is shown, but the table
     * is still returned.
     */
    public CXRDataTable getRootCategories(int pagingCounter, ArticoloGetDefault articoloDefault) {

        CXRDataTable categories = new CXRDataTable();

        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

            String functionCode = "com.britevo.clacgest.ecommerce.articolo.lista";
            if (cxr.isFunctionAvailable(functionCode)) {
                CXRRequest request = rootCategoriesRequest(pagingCounter, articoloDefault);
                CXRResponse response = cxr.execute(functionCode, request);
                // Session and error results share one path: the message is toasted and the empty
                // table is kept.
                if (response.isSessionNotFoundOrExpired() || response.isError()) {
                    showToast(response.getResultMessage());
                } else {
                    if (response.isWarning()) {
                        showToast(response.getResultMessage());
                    }
                    categories = response.getTable("lista_articoli");
                }
            } else {
                showToast(mContext.getString(R.string.method_not_allowed));
            }
        } catch (Exception e) {
            // The literal text "Exception" is shown rather than a resource string.
            showToast("Exception");
            e.printStackTrace();
        }

        return categories;
    }

    /**
     * Same flow and failure results as getRootCategories, without paging.
     */
    public CXRDataTable getSubCategories(String parentId) {

        CXRDataTable categories = new CXRDataTable();

        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

            String functionCode = "com.britevo.clacgest.ecommerce.articolo.lista";
            if (cxr.isFunctionAvailable(functionCode)) {
                CXRRequest request = subCategoriesRequest(parentId);
                CXRResponse response = cxr.execute(functionCode, request);
                if (response.isSessionNotFoundOrExpired() || response.isError()) {
                    showToast(response.getResultMessage());
                } else {
                    if (response.isWarning()) {
                        showToast(response.getResultMessage());
                    }
                    categories = response.getTable("lista_articoli");
                }
            } else {
                showToast(mContext.getString(R.string.method_not_allowed));
            }
        } catch (Exception e) {
            showToast("Exception");
            e.printStackTrace();
        }

        return categories;
    }

    /**
     * Runs a caller-built filter instead of the default one, with the same paging as the root
     * query.
     */
    public CXRDataTable getCategoriesFromFilter(CXRDataBlock filterDataBlock, int pagingCounter) {

        CXRDataTable categories = new CXRDataTable();

        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

            String functionCode = "com.britevo.clacgest.ecommerce.articolo.lista";
            if (cxr.isFunctionAvailable(functionCode)) {
                CXRRequest request = commonRequest();

                // The caller's filter replaces the one commonRequest built; the visibility flags
                // and language are set again alongside it.
                request.set("filter", filterDataBlock);
                request.set("fl_visua_ven", 1);
                request.set("fl_visua_cor", 1);
                request.set("fl_visua_acq", 1);
                request.set("enabled", 1);
                request.set("flag_tipo", 1);
                // Only this query sets "random" to 1.
                request.set("random", 1);
                request.set("code_language", Util.getDeviceLanguage());
                request.setTablePaging("lista_articoli", (pagingCounter * CAT_PAGE_SIZE), CAT_PAGE_SIZE);

                CXRResponse response = cxr.execute(functionCode, request);
                if (response.isSessionNotFoundOrExpired() || response.isError()) {
                    showToast(response.getResultMessage());
                } else {
                    if (response.isWarning()) {
                        showToast(response.getResultMessage());
                    }
                    categories = response.getTable("lista_articoli");
                }
            } else {
                showToast(mContext.getString(R.string.method_not_allowed));
            }

        } catch (Exception e) {
            showToast("Exception");
            e.printStackTrace();
        }

        return categories;
    }


    /**
     * The fetch methods run on an io thread, so the toast is posted to the main looper.
     */
    private void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show());
    }
}
