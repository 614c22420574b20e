/*
 * Base activity for a server-driven screen: it calls a backend method, wraps the named block of
 * the response as the main display object, and draws each of its sections as a recycler list of
 * field rows. Launch values (object id, backend method, props, static and one-time params,
 * selector flag) come from intent extras or saved state, and getReqGeneral folds them into every
 * request. Field taps come back through actionCallback, which may run a backend call in doAction
 * and then hands the field to goToDestination to reload, open another screen or finish with a
 * result code. Child screens report through onActivityResult, where a dso_back_steps count makes a
 * chain of screens finish one after another. Pickers, the scanner and downloads read back from
 * shared preferences the field key they serve, and keep the bytes in flight in fields of this
 * class.
 */
package it.isplus.isplus.displayobjs.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import it.isplus.isplus.R;
import it.isplus.isplus.articles.views.ArticleDsoActivity;
import it.isplus.isplus.aziende.views.GenAziendeActivity;
import it.isplus.isplus.contacts.ContactDsoActivity;
import it.isplus.isplus.data.CGAzienda;
import it.isplus.isplus.data.CGDisplayObj;
import it.isplus.isplus.data.CGFiltro;
import it.isplus.isplus.data.CGIndirizzo;
import it.isplus.isplus.data.CGRecapito;
import it.isplus.isplus.data.CGSection;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.data.CGSectionDataAction;
import it.isplus.isplus.data.CGSectionDataActionDestination;
import it.isplus.isplus.data.CGSectionDataDsoProps;
import it.isplus.isplus.data.CGSectionDataFieldBeMethodParam;
import it.isplus.isplus.data.CGSectionDataOnError;
import it.isplus.isplus.data.CGSectionDataOnSuccess;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.displayobjs.adapters.SectionDataAdapter;
import it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel;
import it.isplus.isplus.displayobjs.elements.imagepicker.ImagePickerItemViewModel;
import it.isplus.isplus.documento.view.DSOWHHandlingMovementActivity;
import it.isplus.isplus.documento.view.DSOWHInventoryMovementActivity;
import it.isplus.isplus.documento.view.DSOWHLoadActivity;
import it.isplus.isplus.documento.view.DSOWHMovementActivity;
import it.isplus.isplus.documento.view.DSOWHUnloadMovementActivity;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.follownews.views.FNWCommentDsoActivity;
import it.isplus.isplus.follownews.views.FNWHashtagDsoActivity;
import it.isplus.isplus.follownews.views.FNWNewsDsoActivity;
import it.isplus.isplus.purchaseorder.views.PurchaseOrderCartActivity;
import it.isplus.isplus.purchaseorder.views.PurchaseOrderProductsActivity;
import it.isplus.isplus.taskmanager.views.TMStartRequestHomeActivity;
import it.isplus.isplus.taskmanager.views.TMTaskActivitySheetActivity;
import it.isplus.isplus.taskmanager.views.TMTaskAssetActivity;
import it.isplus.isplus.taskmanager.views.TMTaskCvActivity;
import it.isplus.isplus.taskmanager.views.TMTaskCvSkillActivity;
import it.isplus.isplus.taskmanager.views.TMTaskHomeActivity;
import it.isplus.isplus.taskmanager.views.TMTaskInsolutoActivity;
import it.isplus.isplus.taskmanager.views.TMTaskPresenzeActivity;
import it.isplus.isplus.taskmanager.views.TMTaskProdActivity;
import it.isplus.isplus.taskmanager.views.TMTaskProjectActivity;
import it.isplus.isplus.taskmanager.views.TMTaskResourceActivity;
import it.isplus.isplus.taskmanager.views.TMTaskTicketActivity;
import it.isplus.isplus.utility.ApplicationHomeRouter;
import it.isplus.isplus.utility.CallableRequestManager;
import it.isplus.isplus.utility.EndlessParentScrollListener;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subclasses must supply getMyselfClass and may override initialSetup, manageInitialDestinations,
 * getAdapter, checkActionResponse, goToDestination and the protected load methods. The
 * DisplayObjsVMCallback methods (actionCallback, the storage pickers, downloadFile, refresh,
 * getMainObject) are how row view models talk back to the screen. Most state sits in fields shared
 * by asynchronous callbacks. All of these callbacks run on the main thread except the backend call
 * itself and the logout threads.
 */
public abstract class DisplayObjsActivity extends IsplusDrawerLayoutAppCompatActivity implements DisplayObjsVMCallback {

    /**
     * Log tag used by most log calls here. A few calls use the literal tags "TAG" or
     * "PhotoPicker", or the listener names, instead.
     */
    static String TAG = "DSO";
    // Chiavi degli extra dell'intent
    public final static String ID_OBJ = "idObj";
    /**
     * The props extra holds a CXRDataBlock that is wrapped in CGSectionDataDsoProps on arrival.
     * Its show-search flags override the main object's flags in onCreateOptionsMenu.
     */
    public final static String DSO_PROPS = "dsoProps";
    /**
     * Names the backend function every load calls. launchBeMethodDefault refuses it unless cxr
     * lists it as available.
     */
    public final static String BE_METHOD = "beMethod";
    /**
     * A true value makes getDestinationCode and goToDestination turn every tap that is not
     * send-and-reload into SELECTOR_MODE, which returns the tapped value to the caller.
     */
    public final static String SELECTOR_MODE = "selectorMode";
    /**
     * This destinations table is passed on by setDestinationsFromData. Here it is only stored and
     * saved, for manageInitialDestinations to use.
     */
    public final static String DESTINATIONS = "destinations";
    /**
     * Both param keys carry either a HashMap or a CXRDataTable of {key, val} or {key,
     * defined_obj_code} rows. getReqGeneral adds both tables to every request.
     */
    public final static String STATIC_PARAMS = "staticParams";
    /**
     * setParamsFromDestination fills this from destination params not flagged static. Those rows
     * are appended as they come, while static ones are merged by key.
     */
    public final static String ONE_TIME_PARAMS = "oneTimeParams";

    /**
     * Kept across recreation through onSaveInstanceState. doInitialSetup calls
     * manageInitialDestinations before the first load, so a subclass can act on it in time.
     */
    protected CXRDataTable initialDestinations;
    /**
     * Set by subclasses before initialSetup. It is shown until a loaded main object brings a
     * non-empty dsoTitle.
     */
    protected String defaultTitle;
    /**
     * Recorded by storageImage and storageGalleryImage, together with the upload limits read from
     * that field's props.
     */
    private ImagePickerItemViewModel myImagePickerItemViewModel;
    /**
     * Recorded by storageFile, together with the limits read from the file field's props.
     */
    private FilePickerItemViewModel myFilePickerItemViewModel;
    /**
     * Written only through setMainObj, so it is either null or an object whose class type passed
     * the accepted list. Every load, render, required check and action reads it.
     */
    private CGDisplayObj mainObj;

    /**
     * Nomi di classe CXR di default accettati
     */
    private ArrayList<String> acceptedCXRClassType = new ArrayList<>(Arrays.asList("CXRDBObject"));

    /**
     * Empty until an intent extra, saved state or a subclass sets it. launchBeMethodDefault,
     * loadDataWithPagination and loadDataInSearching all pass this name to CallableRequestManager
     * after the availability check.
     */
    private String beMethodDefault = "";
    /**
     * Null until first read, when getBeMethodObjNameDefault fixes it to "mainobj". It names both
     * the response block wrapped as the main object and the request key under which loadData sends
     * an object back.
     */
    private String beMethodObjNameDefault;
    /**
     * Starts empty and grows only through addOrReplaceRow, so each key appears once. Every merge
     * stores a new table in this field.
     */
    private CXRDataTable beStaticParams = new CXRDataTable();
    /**
     * Uses the same row shape and key merge as beStaticParams. It is filled from the
     * ONE_TIME_PARAMS extra and restored from saved state.
     */
    private CXRDataTable beOneTimeParams = new CXRDataTable();
    /**
     * Fixed conditions set by a subclass. getReqGeneral sends a clone merged with filter, so
     * searches never add to this object. The only change to it is the close handler stripping the
     * main contains condition.
     */
    private CGFiltro filterBase;
    /**
     * setMainContainsFilter replaces this search filter wholesale on each accepted query. It is
     * merged into the copy of filterBase, or sent alone when there is no base.
     */
    private CGFiltro filter;
    private CGSectionDataDsoProps dsoProps;
    /**
     * Last successful action response from doAction. retrieveParamsFromActionResponse reads the
     * next screen's id from it, and it keeps that value until the next success.
     */
    private CXRResponse responseAction;
    /**
     * Accepted search text, put back into the SearchView when the menu is rebuilt. A query of 1 or
     * 2 characters, or closing the view, sets it to null.
     */
    private String textForSeachView;
    /**
     * Handler on the thread that builds the activity. It delays search submits and closes by 300
     * ms.
     */
    private Handler queryHandler = new Handler();
    /**
     * At most one delayed search job is pending: each submit or close removes the previous
     * runnable before posting a new one.
     */
    private Runnable queryRunnable = null;
    /**
     * Protected so subclasses can read it. It is set from the SELECTOR_MODE extra and saved with
     * the instance state.
     */
    protected boolean dsoActivitySelectorMode = false;
    /**
     * Sent as "id" on each request when not null. It may arrive as a String or an Integer.
     */
    private Integer idObj;
    /**
     * Holds the first paginated section of the last render, or the first section whose key
     * contains "sons". Search results go only into its adapter, and loadLayout clears both fields
     * before each render.
     */
    private CGSection mSectionPaging;
    private SectionDataAdapter mAdapterPaging;

    /**
     * Maximum attachments per field. Only values above 1 turn on the count checks and the
     * multi-select paths. The storage methods overwrite it from field props.
     */
    private Integer numMaxFilesForUpload = 1;

    /**
     * Per-file limit in bytes. Every check is guarded by a value above 0, so a field prop of 0
     * turns the check off.
     */
    private Integer uploadFileMaxSize = 5000000;  // 5 MB
    /**
     * Limit in bytes on the files already on the field plus the new ones. A value of 0 or less
     * also turns it off.
     */
    private Integer uploadGlobalMaxSize = 5000000;
    /**
     * Total bytes of the field's current attachments. It is recomputed from zero at the start of
     * each picker result.
     */
    private Integer uploadingSize = 0;

    /**
     * Content handed to downloadFile. It is held until the downloadFileLauncher callback writes it
     * to the chosen location.
     */
    private byte[] bytes;
    /**
     * Either "file" or "image". It picks which shared preference key the picker results read for
     * the target field.
     */
    private String tipologia;

    // ================= Lifecycle =================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // retrieveInitialData must run before initialSetup. initialSetup ends with
        // actionCallback(null), and that first load reads the idObj, backend method and params
        // restored here.
        super.onCreate(savedInstanceState);
        retrieveInitialData(savedInstanceState);
        initialSetup();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The main object, filters and search text are not saved. After recreation the screen is
        // loaded again from the backend, using the id, method and params written below.
        super.onSaveInstanceState(outState);
        outState.putSerializable(ID_OBJ, idObj);
        outState.putSerializable(DESTINATIONS, initialDestinations);
        outState.putSerializable(BE_METHOD, beMethodDefault);
        outState.putSerializable(DSO_PROPS, dsoProps);
        outState.putSerializable(STATIC_PARAMS, beStaticParams);
        outState.putSerializable(ONE_TIME_PARAMS, beOneTimeParams);
        outState.putSerializable(SELECTOR_MODE, dsoActivitySelectorMode);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_dso_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search_item);
        // Both handlers return true, so the search item expands and collapses normally. Neither
        // does any other work.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }
        });
        // Text kept from an earlier search is put back without submitting it, so rebuilding the
        // menu does not trigger a reload.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        if (!SM.isEmpty(textForSeachView)) {
            searchView.setQuery(textForSeachView, false);
        }
        searchView.setQueryHint(getString(R.string.cerca));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Registering the searchable info ties the view to this activity's component in the system
        // search service.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Submits are debounced: a pending job is cancelled and a new one posted 300 ms later, so
        // two quick submits run only the second. The job searches, then drops focus to close the
        // keyboard.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d("onQueryTextSubmit", "query = " + query);
                if (queryRunnable != null) {
                    queryHandler.removeCallbacks(queryRunnable);
                    queryRunnable = null;
                }
                queryRunnable = () -> {
                    searchData(query, false);
                    searchView.clearFocus();
                };
                queryHandler.postDelayed(queryRunnable, 300L);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("onQueryTextChange", "query = " + newText);
                // Returning false leaves typing to the SearchView's default handling. No search
                // runs until submit.
                return false;
            }
        });
        // Closing strips the main contains condition from both filters and clears the kept text.
        // It then reloads with an empty query after the same 300 ms delay. Returning false lets
        // the SearchView also run its normal close.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                System.out.println("SEARCHVIEW HAS BEEN CLOSED");
                if (queryRunnable != null) {
                    queryHandler.removeCallbacks(queryRunnable);
                    queryRunnable = null;
                }
                queryRunnable = () -> {
                    if (filter != null) {
                        filter.removeCondition("main", "contains");
                    }
                    if (filterBase != null) {
                        filterBase.removeCondition("main", "contains");
                    }
                    textForSeachView = null;
                    // With an empty query, searchData installs a filter with no conditions and
                    // calls loadDataInSearching. The paged section goes back to its unfiltered
                    // first page.
                    searchData("", false, true);
                    searchView.clearFocus();
                };
                queryHandler.postDelayed(queryRunnable, 300L);
                return false;
            }
        });
        // Visibility starts from the main object's own flags, and both items are hidden before any
        // object is loaded. A non-null flag in dsoProps then overrides each one. loadActionBar
        // invalidates the menu after a render, so this runs again with the loaded object.
        MenuItem cameraItem = menu.findItem(R.id.menu_camera_item);
        if (getMainObject() == null) {
            searchItem.setVisible(false);
            cameraItem.setVisible(false);
        } else {
            searchItem.setVisible(getMainObject().getDsoShowSearch());
            cameraItem.setVisible(getMainObject().getDsoShowSearchCamera());
        }
        if (dsoProps != null && dsoProps.getDSOPropViewShowSearch() != null) {
            searchItem.setVisible(dsoProps.getDSOPropViewShowSearch());
        }
        if (dsoProps != null && dsoProps.getDSOPropViewShowSearchCamera() != null) {
            cameraItem.setVisible(dsoProps.getDSOPropViewShowSearchCamera());
        }
        return true;
    }

    /**
     * Ricerca testuale: testi di 1 o 2 caratteri vengono ignorati.
     */
    protected void searchData(String query, boolean fromCamera, boolean fromClose) {
        // Example: "ab" only clears the kept text and leaves filter and list as they are. "" and
        // "abc" both go on: the first gives an empty condition list, the second one contains
        // condition. Both replace the whole filter before a first-page search.
        if (!SM.isEmpty(query) && query.length() <= 2) {
            this.textForSeachView = null;
        } else if (SM.isEmpty(query) || query.length() > 2) {
            this.textForSeachView = query;
            setMainContainsFilter(query);
            loadDataInSearching();
        }
    }

    /**
     * Overload used by the submit handler and by the scanner result. It never marks the call as
     * coming from the close handler.
     */
    protected void searchData(String query, boolean fromCamera) {
        searchData(query, fromCamera, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the camera item is handled here. Other items, including the drawer toggle, go to
        // the parent class.
        if (item.getItemId() != R.id.menu_camera_item) {
            return super.onOptionsItemSelected(item);
        }
        // Starts a barcode scan through the zxing integrator with request code 1001.
        // onActivityResult routes that code to searchData with the scanned text, so a scan behaves
        // like a typed search.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setPrompt("");
        integrator.setOrientationLocked(true);
        integrator.setRequestCode(1001);
        integrator.initiateScan();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult requestCode : " + requestCode);
        Log.d(TAG, "onActivityResult resultCode : " + resultCode);
        Log.d(TAG, "onActivityResult data : " + data);
        Log.d(TAG, "onActivityResult CHECK  QuickstartPreferences.REQUEST_DSO_FORCE_RELOAD : 2200");
        Log.d(TAG, "onActivityResult CHECK  QuickstartPreferences.DSO_ACTIVITY_RESULT_CODE : 10000");
        Log.d(TAG, "onActivityResult CHECK  QuickstartPreferences.REQUEST_DSO_CAMERA_READER_FIELD : 1002");
        Log.d(TAG, "onActivityResult CHECK  QuickstartPreferences.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE : 1003");
        Log.d(TAG, "onActivityResult CHECK  QuickstartPreferences.GET_IMAGE_ACTIVITY_REQUEST_CODE : 300");
        Log.d(TAG, "onActivityResult CHECK  QuickstartPreferences.GET_IMAGE_ACTIVITY_REQUEST_CODE_AFTER_KITKAT : 350");
        Log.d(TAG, "onActivityResult CHECK  QuickstartPreferences.FILE_SELECT_ACTIVITY_REQUEST_CODE : 400");
        Log.d(TAG, "onActivityResult CHECK  QuickstartPreferences.REQUEST_DSO_CAMERA_READER_SEARCH : 1001");
        // backSteps counts how many more screens must close. A child finishing with 2100, 2000,
        // 2400 or 2300 passes dso_back_steps. While the count is above 0 this screen finishes with
        // the same code and one step less; at 0 it acts. Example: BACK_AND_RELOAD with pop:3 sends
        // 2, its parent finishes sending 1, the next finishes sending 0, and the screen receiving
        // 0 reloads; three screens close.
        Integer backSteps = 0;
        // Forced reload. The progress bar is shown and the content hidden first, so stale rows
        // stay out of view until loadLayout shows the container again.
        if (requestCode == 2200) {
            ProgressBar progressBar = findViewById(R.id.main_progress_dso);
            LinearLayout mainViewDso = findViewById(R.id.main_view_dso);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (mainViewDso != null) {
                mainViewDso.setVisibility(View.GONE);
            }
            loadRefresh(null);
        } else if (requestCode == 10000) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Object valueToReturn = extras.get("dso_value_to_return");
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                    String myKey = prefs.getString("dso_key_to_return", "");
                    prefs.edit().remove("dso_key_to_return").apply();
                    // If the lookup returns null the value is dropped, but the result code below
                    // is still handled.
                    CGSectionData sectionData = getMainObject().getSectionDataFromFieldKey(myKey);
                    if (sectionData != null && valueToReturn != null) {
                        sectionData.setValueObject(valueToReturn);
                        // With an updateObjField the value is also stored under that key. It goes
                        // into the shared purchase invoice object when the field's defined object
                        // is ACQ_CART, otherwise into the main object.
                        String updateObjField = sectionData.getFieldAction().getUpdateObjField();
                        if (!SM.isEmpty(updateObjField)) {
                            String actionUseDefinedObject = sectionData.getFieldAction().getActionUseDefinedObject();
                            if (!SM.isEmpty(actionUseDefinedObject)) {
                                switch (actionUseDefinedObject) {
                                    case "ACQ_CART":
                                        MyApplication.getCGFatturaAcq().set(updateObjField, valueToReturn);
                                        break;
                                    default:
                                        getMainObject().set(updateObjField, valueToReturn);
                                        break;
                                }
                            } else {
                                Log.d(TAG, "CHECKLOG KEY " + updateObjField + " - value :" + valueToReturn);
                                getMainObject().set(updateObjField, valueToReturn);
                            }
                        }
                    }
                    // A send-and-reload field sends the updated main object at once and returns.
                    // The result code of this callback is then not examined.
                    if (sectionData != null && sectionData.getFieldAction() != null
                            && sectionData.getFieldAction().getSendAndReload()) {
                        loadSendAndRefresh(mainObj, null);
                        return;
                    }
                }
            }
            Log.d(TAG, "onActivityResult resultCode CHECK  QuickstartPreferences.REQUEST_DSO_LAYOUT_RELOAD : 2100");
            Log.d(TAG, "onActivityResult resultCode CHECK  QuickstartPreferences.REQUEST_DSO_RELOAD : 2000");
            Log.d(TAG, "onActivityResult resultCode CHECK  QuickstartPreferences.REQUEST_DSO_SEND_AND_RELOAD : 2300");
            Log.d(TAG, "onActivityResult resultCode CHECK  QuickstartPreferences.REQUEST_DSO_BACK : 2400");
            Log.d(TAG, "onActivityResult resultCode CHECK  QuickstartPreferences.REQUEST_DSO_BACK : 2500");
            // 2100 means reload the layout only. At zero steps the screen is drawn again from the
            // current main object, with no backend call.
            if (resultCode == 2100) {
                Log.d(TAG, "HERE MI TROVO QUI: " + resultCode);
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras.get("dso_back_steps") != null) {
                        backSteps = (Integer) extras.get("dso_back_steps");
                    }
                }
                if (backSteps > 0) {
                    Intent backIntent = new Intent();
                    backIntent.putExtra("dso_back_steps", backSteps - 1);
                    setResult(2100, backIntent);
                    finish();
                } else {
                    loadLayout();
                }
            } else if (resultCode == 2000) {
                Log.d(TAG, "HERE MI TROVO QUI: " + resultCode);
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras.get("dso_back_steps") != null) {
                        backSteps = (Integer) extras.get("dso_back_steps");
                    }
                }
                Log.d(TAG, "HERE MI TROVO QUI con steps: " + backSteps);
                if (backSteps > 0) {
                    Log.d(TAG, "HERE MI TROVO QUI con steps > 0");
                    Intent backIntent = new Intent();
                    backIntent.putExtra("dso_back_steps", backSteps - 1);
                    setResult(2000, backIntent);
                    finish();
                } else {
                    Log.d(TAG, "HERE MI TROVO QUI con steps <= 0");
                    loadRefresh(null);
                }
            } else if (resultCode == 2400) {
                Log.d(TAG, "HERE MI TROVO QUI: " + resultCode);
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras.get("dso_back_steps") != null) {
                        backSteps = (Integer) extras.get("dso_back_steps");
                    }
                }
                Log.d(TAG, "HERE MI TROVO QUI con steps: " + backSteps);
                if (backSteps > 0) {
                    Log.d(TAG, "HERE MI TROVO QUI con steps > 0");
                    Intent backIntent = new Intent();
                    backIntent.putExtra("dso_back_steps", backSteps - 1);
                    setResult(2400, backIntent);
                    finish();
                } else {
                    Log.d(TAG, "SONO ARRIVATO NON FACCIO NIENTE");
                }
            } else if (resultCode == 2300) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras.get("dso_back_steps") != null) {
                        backSteps = (Integer) extras.get("dso_back_steps");
                    }
                }
                if (backSteps > 0) {
                    Intent backIntent = new Intent();
                    backIntent.putExtra("dso_back_steps", backSteps - 1);
                    setResult(2300, backIntent);
                    finish();
                } else {
                    loadSendAndRefresh(null, null);
                }
            } else {
                Log.d(TAG, "RESULT CODE : " + resultCode + " NOT FOUNDED");
            }
        } else if (requestCode == 1002) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
            if (!TextUtils.isEmpty(scanResult.getContents())) {
                String contents = scanResult.getContents();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                String myKey = prefs.getString("camera_reader_key", "");
                prefs.edit().remove("camera_reader_key").apply();
                CGSectionData sectionData = getMainObject().getSectionDataFromFieldKey(myKey);
                Log.d(TAG, "::: myKey :::" + myKey);
                Log.d(TAG, "::: sectionData :::" + sectionData);
                Log.d(TAG, "::: contents :::" + contents);
                if (sectionData != null) {
                    setResult(2000);
                    sectionData.setValueObject(contents);
                    setValueEditableField(sectionData);
                    actionCallback(sectionData);
                }
            }
        } else if (requestCode == 1003 || requestCode == 300 || requestCode == 350) {
            if (attachBlob != null && attachBlob.getContent() != null) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                String myKey = prefs.getString("image_picker_camera_key", "");
                prefs.edit().remove("image_picker_camera_key").apply();
                CGSectionData sectionData = getMainObject().getSectionDataFromFieldKey(myKey);
                if (sectionData != null) {
                    if (sectionData.getFieldProps().isMultiFiles()) {
                        arrayAttachBlob = sectionData.getMultiValue();
                        if (arrayAttachBlob == null) {
                            arrayAttachBlob = new CXRDataTable();
                        }
                        uploadingSize = 0;
                        for (int i = 0; i < arrayAttachBlob.getNumRows(); i++) {
                            CXRDataBlob tmpContentBlob = new CXRDataBlob("file", arrayAttachBlob.getRow(i));
                            uploadingSize += tmpContentBlob.getSize();
                        }
                        // Example with the 5 MB default: 3 MB stored plus a 2.5 MB photo is 5.5
                        // MB, which is over. Nothing is added, no layout redraw happens and no
                        // success toast is shown.
                        if (uploadFileMaxSize > 0 && (uploadingSize + attachBlob.getSize() > uploadFileMaxSize)) {
                            ImageToast.makeErrorText(getApplicationContext(), getString(R.string.label_maxsize_superata) + " " + Util.humanReadableByteCountSI(uploadFileMaxSize), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The count is checked only when the limit is above 1. With a limit of 3
                        // and three stored rows, the photo is refused.
                        if (numMaxFilesForUpload > 1 && (arrayAttachBlob.getNumRows() >= numMaxFilesForUpload)) {
                            ImageToast.makeErrorText(getApplicationContext(), getString(R.string.label_max_files) + " " + numMaxFilesForUpload, Toast.LENGTH_LONG).show();
                            return;
                        }
                        arrayAttachBlob.addRow(attachBlob);
                        sectionData.setMultiValue(arrayAttachBlob);
                    } else {
                        // A single-file field checks only the new image against the per-file
                        // limit, and on success the new image replaces the previous value.
                        if (uploadFileMaxSize > 0 && (attachBlob.getSize() > uploadFileMaxSize)) {
                            ImageToast.makeErrorText(getApplicationContext(), getString(R.string.label_maxsize_superata) + " " + Util.humanReadableByteCountSI(uploadFileMaxSize), Toast.LENGTH_LONG).show();
                            return;
                        }
                        sectionData.setValueObject(attachBlob);
                    }
                }
                // The layout is redrawn and the success toast shown even when no field matched the
                // stored key.
                loadLayout();
                Toast.makeText(this, R.string.label_allegato_ok, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 400) {
            if (attachBlob != null) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                String myKey = prefs.getString("file_picker_camera_key", "");
                prefs.edit().remove("file_picker_camera_key").apply();
                String fileMaxSize = prefs.getString("file_picker_camera_key_file_max_size", "");
                prefs.edit().remove("file_picker_camera_key_file_max_size").apply();
                if (!SM.isEmpty(fileMaxSize) && Integer.parseInt(fileMaxSize) < attachBlob.getSize()) {
                    ImageToast.makeErrorText(this, getString(R.string.label_maxsize_superata) + " " + Util.humanReadableByteCountSI(Integer.parseInt(fileMaxSize)), Toast.LENGTH_LONG).show();
                } else {
                    CGSectionData sectionData = getMainObject().getSectionDataFromFieldKey(myKey);
                    if (sectionData != null) {
                        sectionData.setValueObject(attachBlob);
                        setValueEditableField(sectionData);
                        loadLayout();
                        // Fields marked send-and-reload run their action right after the file is
                        // set.
                        if (sectionData.getFieldAction().getSendAndReload()) {
                            actionCallback(sectionData);
                        }
                        Toast.makeText(this, getString(R.string.label_allegato_ok), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(this, R.string.label_allegato_ko, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1001) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
            if (!TextUtils.isEmpty(scanResult.getContents())) {
                searchData(scanResult.getContents(), true);
            }
        } else {
            Log.d(TAG, "REQUEST CODE " + requestCode + " NOT FOUNDED!!!");
        }
    }

    /**
     * Si occupa di recuperare i dati di configurazione/bootstrap iniziali
     * e propagarli ai campi membro della classe.
     */
    private void retrieveInitialData(Bundle savedInstanceState) {
        // A fresh start reads the intent extras and a recreation reads the saved bundle; the same
        // seven values are taken from either. The whole body sits in one try, so a bad cast or
        // number stops the remaining assignments but keeps those already made.
        try {
            if (savedInstanceState == null) {
                Intent launchIntent = getIntent();
                Bundle extras = launchIntent.getExtras();
                if (extras != null) {
                    Object rawIdObj = extras.get(ID_OBJ);
                    Object rawDestinations = extras.get(DESTINATIONS);
                    Object rawBeMethod = extras.get(BE_METHOD);
                    Object rawDsoProps = extras.get(DSO_PROPS);
                    Object rawStaticParams = extras.get(STATIC_PARAMS);
                    Object rawOneTimeParams = extras.get(ONE_TIME_PARAMS);
                    Object rawSelectorMode = extras.get(SELECTOR_MODE);
                    if (rawIdObj != null) {
                        // "42" becomes 42. A non-numeric string throws here, so none of the later
                        // values are read.
                        boolean isStringVal = rawIdObj instanceof String;
                        idObj = isStringVal ? Integer.parseInt(rawIdObj.toString()) : (Integer) rawIdObj;
                    }
                    if (rawDestinations != null) {
                        initialDestinations = (CXRDataTable) rawDestinations;
                    }
                    if (rawBeMethod != null) {
                        beMethodDefault = (String) rawBeMethod;
                    }
                    if (rawDsoProps != null) {
                        // The props arrive as a plain CXRDataBlock and are wrapped so the typed
                        // getters work.
                        dsoProps = new CGSectionDataDsoProps((CXRDataBlock) rawDsoProps);
                    }
                    if (rawStaticParams != null) {
                        // Params may arrive as a HashMap, which becomes a table, or as a
                        // CXRDataTable. Each row is merged into the current table by key, so of
                        // two rows with the same key the later one wins.
                        boolean isHashmap = HashMap.class.isInstance(rawStaticParams);
                        CXRDataTable tmpTable = isHashmap ? new CXRDataTable("beStaticParams", (HashMap) rawStaticParams) : (CXRDataTable) rawStaticParams;
                        if (tmpTable != null) {
                            for (int i = 0; i < tmpTable.getNumRows(); i++) {
                                beStaticParams = addOrReplaceRow(tmpTable.getRow(i), beStaticParams);
                            }
                        }
                    }
                    if (rawOneTimeParams != null) {
                        // One-time params get the same conversion and key merge, into their own
                        // table.
                        boolean isHashmap = HashMap.class.isInstance(rawOneTimeParams);
                        CXRDataTable tmpTable = isHashmap ? new CXRDataTable("beOneTimeParams", (HashMap) rawOneTimeParams) : (CXRDataTable) rawOneTimeParams;
                        if (tmpTable != null) {
                            for (int i = 0; i < tmpTable.getNumRows(); i++) {
                                beOneTimeParams = addOrReplaceRow(tmpTable.getRow(i), beOneTimeParams);
                            }
                        }
                    }
                    if (rawSelectorMode != null) {
                        // A non-Boolean value throws here, and the catch leaves selector mode
                        // false.
                        dsoActivitySelectorMode = (Boolean) rawSelectorMode;
                    }
                }
            } else {
                // Saved state always holds idObj as an Integer, because onSaveInstanceState stores
                // the field itself, so no String case is needed.
                Serializable rawIdObj = savedInstanceState.getSerializable(ID_OBJ);
                Serializable rawDestinations = savedInstanceState.getSerializable(DESTINATIONS);
                Serializable rawBeMethod = savedInstanceState.getSerializable(BE_METHOD);
                Serializable rawDsoProps = savedInstanceState.getSerializable(DSO_PROPS);
                Serializable rawStaticParams = savedInstanceState.getSerializable(STATIC_PARAMS);
                Serializable rawOneTimeParams = savedInstanceState.getSerializable(ONE_TIME_PARAMS);
                Serializable rawSelectorMode = savedInstanceState.getSerializable(SELECTOR_MODE);
                if (rawIdObj != null) {
                    idObj = (Integer) rawIdObj;
                }
                if (rawDestinations != null) {
                    initialDestinations = (CXRDataTable) rawDestinations;
                }
                if (rawBeMethod != null) {
                    beMethodDefault = (String) rawBeMethod;
                }
                if (rawDsoProps != null) {
                    dsoProps = new CGSectionDataDsoProps((CXRDataBlock) rawDsoProps);
                }
                if (rawStaticParams != null) {
                    // The saved tables were already merged once. Merging them row by row into the
                    // new empty tables rebuilds the same content.
                    boolean isHashmap = HashMap.class.isInstance(rawStaticParams);
                    CXRDataTable tmpTable = isHashmap ? new CXRDataTable("beStaticParams", (HashMap) rawStaticParams) : (CXRDataTable) rawStaticParams;
                    if (tmpTable != null) {
                        for (int i = 0; i < tmpTable.getNumRows(); i++) {
                            beStaticParams = addOrReplaceRow(tmpTable.getRow(i), beStaticParams);
                        }
                    }
                }
                if (rawOneTimeParams != null) {
                    boolean isHashmap = HashMap.class.isInstance(rawOneTimeParams);
                    CXRDataTable tmpTable = isHashmap ? new CXRDataTable("beOneTimeParams", (HashMap) rawOneTimeParams) : (CXRDataTable) rawOneTimeParams;
                    if (tmpTable != null) {
                        for (int i = 0; i < tmpTable.getNumRows(); i++) {
                            beOneTimeParams = addOrReplaceRow(tmpTable.getRow(i), beOneTimeParams);
                        }
                    }
                }
                if (rawSelectorMode != null) {
                    dsoActivitySelectorMode = (Boolean) rawSelectorMode;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Imposta la toolbar, crea il drawer toggle e delega l'azione callback iniziale.
     */
    protected void doInitialSetup() {
        // Shows defaultTitle until data arrives, links the drawer to the toolbar and lets
        // subclasses handle initialDestinations. Finally it starts the first load:
        // actionCallback(null) goes straight to loadData.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(defaultTitle);
        }
        toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Must come before the first load, so anything a subclass sets from the destinations is in
        // place for that request.
        manageInitialDestinations();
        actionCallback(null);
    }

    /**
     * Hook di gestione dei destinations iniziali (override in sottoclassi se necessario).
     */
    protected void manageInitialDestinations() {
    }

    protected void initialSetup() {
        // Subclasses override initialSetup to add steps around doInitialSetup. onCreate calls it
        // after the initial data is read.
        doInitialSetup();
    }

    // ================= Getter/Setter =================
    protected String getBeMethodDefault() {
        return beMethodDefault;
    }

    protected void setBeMethodDefault(String beMethodDefault) {
        this.beMethodDefault = beMethodDefault;
    }

    protected CXRDataBlock getDsoProps() {
        // The props come back typed as a plain data block.
        return dsoProps;
    }

    protected void setDsoProps(CGSectionDataDsoProps dsoProps) {
        this.dsoProps = dsoProps;
    }

    protected ArrayList getAcceptedCXRClassType() {
        return acceptedCXRClassType;
    }

    protected void setAcceptedCXRClassType(ArrayList<String> acceptedCXRClassType) {
        this.acceptedCXRClassType = acceptedCXRClassType;
    }

    protected CGFiltro getFilter() {
        return this.filter;
    }

    protected void setFilter(CGFiltro filter) {
        this.filter = filter;
    }

    protected CGFiltro getFilterBase() {
        return this.filterBase;
    }

    protected void setFilterBase(CGFiltro filterBase) {
        this.filterBase = filterBase;
    }

    public boolean isDsoActivitySelectorMode() {
        return dsoActivitySelectorMode;
    }

    protected String getBeMethodObjNameDefault() {
        // The name is fixed lazily to "mainobj", so a subclass can set another one before the
        // first load.
        if (beMethodObjNameDefault == null) {
            beMethodObjNameDefault = "mainobj";
        }
        return beMethodObjNameDefault;
    }

    protected void setBeMethodObjNameDefault(String beMethodObjNameDefault) {
        this.beMethodObjNameDefault = beMethodObjNameDefault;
    }

    protected CXRDataTable getBeStaticParams() {
        // Returns the current merged table. A later merge stores a new table in the field, so a
        // reference taken earlier keeps the old rows.
        return beStaticParams;
    }

    /**
     * Imposta l'oggetto principale verificandone il classType.
     */
    protected void setMainObj(CGDisplayObj obj) {
        // Clearing first means a null, typeless or rejected object leaves the screen with no main
        // object, not the previous one. A null accepted list lets any typed object in; the default
        // list admits only "CXRDBObject".
        this.mainObj = null;
        if (obj == null) {
            return;
        }
        String classType = obj.getCXRClassType();
        Log.d(TAG, "LOG MI STAMPO classType : " + classType);
        if (SM.isEmpty(classType)) {
            return;
        }
        if (acceptedCXRClassType == null) {
            Log.d(TAG, "acceptedCXRClassType NON CONFIGURATO, ACCETTO TUTTO ");
            this.mainObj = obj;
        } else {
            if (acceptedCXRClassType.contains(classType)) {
                Log.d(TAG, "acceptedCXRClassType CONFIGURATO, class:  " + classType + " ACCETTATO ");
                this.mainObj = obj;
            } else {
                Log.d(TAG, "ClassType NON ACCETTATO, disponibili: " + acceptedCXRClassType);
            }
        }
        // When the object names a defined-object code, it becomes the data of the object
        // getDefinedObjFromCode returns for that code. getReqParamsFromTable resolves
        // defined_obj_code rows through that same lookup.
        if (this.mainObj != null && !SM.isEmpty(this.mainObj.getString("dso_defined_obj"))) {
            CGSectionDataFieldBeMethodParam.getDefinedObjFromCode(this.mainObj.getString("dso_defined_obj")).setDataBlock(this.mainObj);
        }
    }

    /**
     * Genera un filtro di ricerca testuale (type: main, operator: contains).
     */
    protected void setMainContainsFilter(String text) {
        // Builds a brand-new filter, so other conditions held in filter are lost while filterBase
        // is untouched. Example: "abc" gives one row {type: main, operator: contains, field: abc}.
        // An empty text gives a filter with an empty condition table.
        CGFiltro filter = new CGFiltro();
        CXRDataTable tableConditions = new CXRDataTable();
        CXRDataBlock condition = new CXRDataBlock();
        if (!SM.isEmpty(text)) {
            condition.set("type", "main");
            condition.set("operator", "contains");
            condition.set("field", text);
            tableConditions.addRow(condition);
        }
        filter.setTableConditions(tableConditions);
        this.filter = filter;
    }

    // ================= Caricamento dati =================
    protected void loadData(CGDisplayObj sendOb) {
        // The object is sent under getBeMethodObjNameDefault, the same name the response block is
        // read from, so screen edits go back in the shape they came in.
        Log.d(TAG, "EXECUTE loadData with sendOb : ");
        CXRRequest request = getReqGeneral();
        if (sendOb != null) {
            request.set(getBeMethodObjNameDefault(), sendOb);
        }
        launchBeMethodDefault(request);
    }

    protected void loadData() {
        // A plain load carries only the id, the combined filter and the params.
        launchBeMethodDefault(getReqGeneral());
    }

    /**
     * Calls the backend method off the main thread and turns the named response block into the
     * main object. A null response is ignored, and a warning is shown while the data is still
     * used. The progress bar is hidden by loadLayout or by the error paths.
     */
    private void launchBeMethodDefault(CXRRequest request) {
        Log.d("TAG", "HERE: launchBeMethodDefault 000");
        // A new client has no function list yet: the first handshake fetches it, then the load runs.
        if (cxr.getSessionData().getFunctions() == null) {
            // After a successful handshake the method calls itself with the same request. A false
            // result only hides the progress bar; an exception also shows its message.
            Observable.fromCallable(() -> cxr.handshake()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ok -> {
                        if (ok) {
                            launchBeMethodDefault(request);
                        } else {
                            ProgressBar progressBar = findViewById(R.id.main_progress_dso);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }, t -> {
                        ProgressBar progressBar = findViewById(R.id.main_progress_dso);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        ImageToast.makeErrorText(this, t.getMessage(), Toast.LENGTH_LONG).show();
                    });
            return;
        }
        // An unavailable method shows an error toast and leaves the screen as it is.
        if (cxr.isFunctionAvailable(getBeMethodDefault())) {
            Observable.fromCallable(() -> CallableRequestManager.newInstance().launchMethod(getBeMethodDefault(), request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response == null){
                            return;
                        }
                        if (response.isWarning()) {
                            ImageToast.makeAllertText(this, response.getResultMessage(), Toast.LENGTH_LONG).show();
                        }
                        String beMethodObjNameDefault = getBeMethodObjNameDefault();
                        CGDisplayObj dsoObj = new CGDisplayObj();
                        dsoObj.setDataBlock(response.getCXRDataBlock(beMethodObjNameDefault));
                        // setMainObj may refuse the object. The title then stays, and loadLayout
                        // only hides the progress bar.
                        setMainObj(dsoObj);
                        if (getSupportActionBar() != null) {
                            if (mainObj != null && !SM.isEmpty(this.mainObj.getDsoTitle()))
                            {
                                getSupportActionBar().setTitle(this.mainObj.getDsoTitle());
                            }
                        }
                        Log.d("TAG", "HERE: launchBeMethodDefault 001");
                        loadLayout();
                    }, t -> {
                        ProgressBar progressBar = findViewById(R.id.main_progress_dso);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        ImageToast.makeErrorText(this,t.getMessage(), Toast.LENGTH_LONG).show();
                    });
        } else {
            ImageToast.makeErrorText(this,getString(R.string.method_not_allowed) + " : " + getBeMethodDefault(), Toast.LENGTH_LONG).show();
            Log.d(TAG, "Metodo non disponibile: " + getBeMethodDefault());
        }
    }

    /**
     * Fetches the next page of a paginated section and appends its rows to that section's adapter.
     * The object is sent under the literal "mainobj" key.
     */
    private void loadDataWithPagination(CGSection sectionToUse, int page, SectionDataAdapter adapter, CGDisplayObj sendOb) {
        CXRRequest request = getReqGeneral();
        if (sendOb != null) {
            request.set("mainobj", sendOb);
        }
        String myKey = "";
        if (sectionToUse != null) {
            myKey = sectionToUse.getKey();
            // start is the page number times the section's page size: page 2 with 20 rows gives
            // start 40, limit 20. A null page size gives limit 0 and start 0.
            int limit = (sectionToUse.getPagingNumrows() != null) ? sectionToUse.getPagingNumrows() : 0;
            int start = page * limit;
            request.setTablePaging(sectionToUse.getKeyForPagination(), start, limit);
        }
        if (cxr.isFunctionAvailable(getBeMethodDefault())) {
            final String localKey = myKey; // final for lambda
            Observable.fromCallable(() -> CallableRequestManager.newInstance().launchMethod(getBeMethodDefault(), request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response == null) {
                            return;
                        }
                        if (response.isWarning()) {
                            ImageToast.makeAllertText(this, response.getResultMessage(), Toast.LENGTH_LONG).show();
                        }
                        String beMethodObjNameDefault = getBeMethodObjNameDefault();
                        CGDisplayObj dsoObj = new CGDisplayObj();
                        dsoObj.setDataBlock(response.getCXRDataBlock(beMethodObjNameDefault));
                        CXRDataTable sectionTable = dsoObj.getDsoDisplayobjs();
                        // Only the section whose key matches the requested one is used. A progress
                        // row is appended while the shown rows plus the new ones stay below the
                        // table's total. Example: 20 shown, 20 new and a total of 50 gives 40, so
                        // the placeholder stays.
                        if (sectionTable != null && adapter != null && sectionTable.getNumRows() > 0) {
                            for (int i = 0; i < sectionTable.getNumRows(); i++) {
                                CGSection tmpSection = new CGSection();
                                tmpSection.setDataBlock(sectionTable.getRow(i));
                                if (localKey.equals(tmpSection.getKey())) {
                                    CXRDataTable sectionData = tmpSection.getData();
                                    if (sectionData != null) {
                                        adapter.addItemsToSectionDataList(getSectionDataListFromDataTable(sectionData, adapter.getRealItemCount() + sectionData.getNumRows()));
                                    }
                                }
                            }
                        } else {
                            // No rows came back, so the progress bar is hidden and the adapter is
                            // asked to redraw its range.
                            ProgressBar progressBar = findViewById(R.id.main_progress_dso);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            if (adapter != null) {
                                adapter.notifyItemRangeChanged();
                            }
                        }
                    }, t -> {
                        ImageToast.makeErrorText(this,t.getMessage(), Toast.LENGTH_LONG).show();
                    });
        } else {
            ImageToast.makeErrorText(this,getString(R.string.method_not_allowed) + " : " + getBeMethodDefault(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs the current search on the first page of the section chosen by loadLayout, sending the
     * current main object, and replaces that section's rows. If loadLayout found no paginated or
     * "sons" section, no paging is set and the result is not shown anywhere.
     */
    private void loadDataInSearching() {
        CXRRequest request = getReqGeneral();
        String myKey = "";
        if (mSectionPaging != null) {
            myKey = mSectionPaging.getKey();
            int limit = (mSectionPaging.getPagingNumrows() != null) ? mSectionPaging.getPagingNumrows() : 0;
            // This is always the first page: start is 0 whatever the page size.
            int start = 0 * limit;
            request.setTablePaging(mSectionPaging.getKeyForPagination(), start, limit);
        }
        if (this.mainObj != null) {
            request.set("mainobj", this.mainObj);
        }
        if (cxr.isFunctionAvailable(getBeMethodDefault())) {
            final String localKey = myKey;
            Observable.fromCallable(() -> CallableRequestManager.newInstance().launchMethod(getBeMethodDefault(), request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response == null) {
                            return;
                        }
                        if (response.isWarning()) {
                            ImageToast.makeAllertText(this, response.getResultMessage(), Toast.LENGTH_LONG).show();
                        }
                        String beMethodObjNameDefault = getBeMethodObjNameDefault();
                        CGDisplayObj dsoObj = new CGDisplayObj();
                        dsoObj.setDataBlock(response.getCXRDataBlock(beMethodObjNameDefault));
                        CXRDataTable sectionTable = dsoObj.getDsoDisplayobjs();
                        // For a matching section, its rows replace the adapter's and the total
                        // comes from the table, so endless scrolling restarts from the filtered
                        // count. With no match, or no sections, the list is emptied and a "no
                        // items" notice is shown.
                        if (sectionTable != null && sectionTable.getNumRows() > 0 && mAdapterPaging != null) {
                            boolean resultMatch = false;
                            for (int i = 0; i < sectionTable.getNumRows(); i++) {
                                CGSection tmpSection = new CGSection();
                                tmpSection.setDataBlock(sectionTable.getRow(i));
                                if (localKey.equals(tmpSection.getKey())) {
                                    CXRDataTable sectionData = tmpSection.getData();
                                    if (sectionData != null) {
                                        ArrayList<CGSectionData> sectionDataList = getSectionDataListFromDataTable(sectionData, sectionData.getNumRows());
                                        mAdapterPaging.replaceItemsToSectionDataList(sectionDataList);
                                        mAdapterPaging.setSectionDataTotalRows(sectionData.getTotalRows());
                                    }
                                    resultMatch = true;
                                }
                            }
                            if (!resultMatch) {
                                mAdapterPaging.removeItems();
                                ImageToast.makeAllertText(this, getString(R.string.no_items), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (mAdapterPaging != null) {
                                mAdapterPaging.removeItems();
                                ImageToast.makeAllertText(this, getString(R.string.no_items), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, t -> {
                        ImageToast.makeErrorText(this,t.getMessage(), Toast.LENGTH_LONG).show();
                    });
        } else {
            ImageToast.makeErrorText(this,getString(R.string.method_not_allowed) + " : " + getBeMethodDefault(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Assembles the request every load shares: the id, the combined filter, then the static params
     * and the one-time params, in that order.
     */
    private CXRRequest getReqGeneral() {
        CXRRequest request = new CXRRequest();
        if (idObj != null) request.set("id", idObj);
        Log.d(TAG, "getReqGeneral : idObj : " + idObj);
        CGFiltro filter2Use = null;
        // filterBase is the starting filter. When both exist, filter is merged into a copy of it,
        // so filterBase keeps only its own conditions across loads.
        if (this.filterBase != null) {
            filter2Use = new CGFiltro(this.filterBase.clone());
        }
        if (this.filter != null) {
            if (filter2Use == null) {
                // With no base filter, the search filter object itself is sent.
                filter2Use = this.filter;
            } else {
                filter2Use.merge(this.filter);
            }
        }
        if (filter2Use != null) {
            request.set("filter", filter2Use);
        }
        getReqParamsFromTable(beStaticParams, request);
        getReqParamsFromTable(beOneTimeParams, request);
        return request;
    }

    /**
     * Each row names a request key. A non-null val is used as it is; otherwise a non-empty
     * defined_obj_code is resolved through getDefinedObjFromCode; a row with neither is skipped.
     * Returns the same request it was given.
     */
    private CXRRequest getReqParamsFromTable(CXRDataTable paramsTable, CXRRequest req) {
        if (paramsTable != null && req != null) {
            for (int i = 0; i < paramsTable.getNumRows(); i++) {
                CXRDataBlock tmpBlock = paramsTable.getRow(i);
                if (tmpBlock.get("val") != null) {
                    req.set(tmpBlock.getString("key"), tmpBlock.get("val"));
                } else if (!SM.isEmpty(tmpBlock.getString("defined_obj_code"))) {
                    req.set(tmpBlock.getString("key"), CGSectionDataFieldBeMethodParam.getDefinedObjFromCode(tmpBlock.getString("defined_obj_code")));
                }
            }
        }
        return req;
    }


    // ================= Gestione attach/resultCode (callback record) =================
    private void setArrayAttach(ActivityResult record, CGSectionData currentSectionData) {
        // Rebuilds arrayAttachBlob from the field's stored files plus those in the picker result,
        // applying count and size limits. New files are appended to the existing table, so the
        // caller stores the whole list back.
        Log.d(TAG, "HERE setArrayAttach");
        arrayAttachBlob = currentSectionData.getMultiValue();
        if (arrayAttachBlob == null) {
            arrayAttachBlob = new CXRDataTable();
        }

        // -1 is Activity.RESULT_OK. Any other result leaves only the stored files in the table.
        if (record.getResultCode() == -1) {
            uploadingSize = 0;

            for (int i = 0; i < arrayAttachBlob.getNumRows(); i++){
                CXRDataBlob tmpContentBlob = new CXRDataBlob("file", arrayAttachBlob.getRow(i));
                uploadingSize += tmpContentBlob.getSize();
            }

            // With a limit above 1, several files may arrive as clip data, or one as plain data,
            // and each is checked. With a limit of 1, the single file is added with no size check
            // here.
            if (numMaxFilesForUpload > 1){

                if (record.getData() != null) {
                    if (record.getData().getClipData() != null) {
                        Integer tmpUploadingSize = 0;
                        Integer maxImages = record.getData().getClipData().getItemCount();
                        // The loop stops at the first file that breaks a limit, and files accepted
                        // before it stay. Example with a limit of 3 and one stored file: picking
                        // four adds two, then the count notice shows.
                        for (Integer i = 0; i < maxImages; i++ ) {
                            if (numMaxFilesForUpload > 1 && (arrayAttachBlob.getNumRows() >= numMaxFilesForUpload)){
                                ImageToast.makeErrorText(getApplicationContext(), getString(R.string.label_max_files) + " " + numMaxFilesForUpload, Toast.LENGTH_LONG).show();
                                break;
                            }
                            Uri tmpUri = record.getData().getClipData().getItemAt(i).getUri();
                            CXRDataBlob tempContentBlob = createBlobFromUri(tmpUri, false);

                            // A file that cannot be read gives a null blob and is skipped with no
                            // message.
                            if(tempContentBlob!=null){
                                if (uploadFileMaxSize > 0 && (tempContentBlob.getSize() > uploadFileMaxSize)) {
                                    ImageToast.makeErrorText(getApplicationContext(), getString(R.string.label_maxsize_superata) + " " + Util.humanReadableByteCountSI(uploadFileMaxSize), Toast.LENGTH_LONG).show();
                                    break;
                                }
                                // The global check adds the stored total, what this result already
                                // accepted and the new file. With 5 MB, 2 MB stored and picks of
                                // 1.5 MB then 2 MB: the first reaches 3.5 MB and passes; the
                                // second would reach 5.5 MB and stops the loop.
                                if (uploadGlobalMaxSize > 0 && ((uploadingSize + tmpUploadingSize + tempContentBlob.getSize()) > uploadGlobalMaxSize)) {
                                    ImageToast.makeErrorText(getApplicationContext(), getString(R.string.label_maxsize_superata) + " " + Util.humanReadableByteCountSI(uploadGlobalMaxSize), Toast.LENGTH_LONG).show();
                                    break;
                                }
                                tmpUploadingSize += tempContentBlob.getSize();
                                arrayAttachBlob.addRow(tempContentBlob);
                            }
                        }
                    }
                    else{
                        // A single item in multi mode is refused outright when the count is
                        // already reached. Otherwise the same two size checks decide.
                        if (numMaxFilesForUpload > 1 && (arrayAttachBlob.getNumRows() >= numMaxFilesForUpload)){
                            ImageToast.makeErrorText(getApplicationContext(), getString(R.string.label_max_files) + " " + numMaxFilesForUpload, Toast.LENGTH_LONG).show();
                        }
                        else{
                            Uri tmpUri  = record.getData().getData();
                            CXRDataBlob tempContentBlob = createBlobFromUri(tmpUri, false);

                            if(tempContentBlob!=null){
                                if (uploadFileMaxSize > 0 && (tempContentBlob.getSize() > uploadFileMaxSize)) {
                                    ImageToast.makeErrorText(getApplicationContext(), getString(R.string.label_maxsize_superata) + " " + Util.humanReadableByteCountSI(uploadFileMaxSize), Toast.LENGTH_LONG).show();
                                } else if (uploadGlobalMaxSize > 0 && ((uploadingSize + 0 + tempContentBlob.getSize()) > uploadGlobalMaxSize)) {
                                    ImageToast.makeErrorText(getApplicationContext(), getString(R.string.label_maxsize_superata) + " " + Util.humanReadableByteCountSI(uploadGlobalMaxSize),Toast.LENGTH_LONG).show();
                                } else {
                                    arrayAttachBlob.addRow(tempContentBlob);
                                }
                            }
                        }

                    }
                }
            }
            else {
                CXRDataBlob tempContentBlob = createBlobFromUri(record.getData().getData(), false);
                if(tempContentBlob!=null) {

                    arrayAttachBlob.addRow(tempContentBlob);
                }
            }
        }
    }

    /**
     * Photo picker version of setArrayAttach: the field's stored files plus the picked URIs, with
     * the same count and size limits. Each URI must decode as an image. A failing one shows a
     * dialog and the loop moves on; a count or size breach stops the loop and keeps what was
     * accepted.
     */
    private void setArrayAttachFromUris(List<Uri> mediaUris, CGSectionData currentSectionData) {
        Log.d(TAG, "HERE setArrayAttachFromUris");
        arrayAttachBlob = currentSectionData.getMultiValue();
        if (arrayAttachBlob == null) {
            arrayAttachBlob = new CXRDataTable();
        }

        Integer tmpUploadingSize = 0;
        uploadingSize = 0;
        for (int i = 0; i < arrayAttachBlob.getNumRows(); i++){
            CXRDataBlob tmpContentBlob = new CXRDataBlob("file", arrayAttachBlob.getRow(i));
            uploadingSize += tmpContentBlob.getSize();
        }

        for(Uri tmpUri : mediaUris) {
            if (numMaxFilesForUpload > 1 && (arrayAttachBlob.getNumRows() >= numMaxFilesForUpload)) {
                ImageToast.makeErrorText(getApplicationContext(), getString(R.string.label_max_files) + " " + numMaxFilesForUpload, Toast.LENGTH_LONG).show();
                break;
            }
            CXRDataBlob tempContentBlob = createBlobFromUri(tmpUri, true);
            if (tempContentBlob == null) {
                new AlertDialog.Builder( this )
                        .setTitle( R.string.warning )
                        .setMessage( R.string.disclaimer_image_picker_error )
                        .setPositiveButton( R.string.close, (dialogInterface, i) -> {
                        } )
                        .show();
            } else if (uploadFileMaxSize > 0 && (tempContentBlob.getSize() > uploadFileMaxSize)) {
                ImageToast.makeErrorText(getApplicationContext(), getString(R.string.label_maxsize_superata) + " " + Util.humanReadableByteCountSI(uploadFileMaxSize), Toast.LENGTH_LONG).show();
                break;
            } else if (uploadGlobalMaxSize > 0 && ((uploadingSize + tmpUploadingSize + tempContentBlob.getSize()) > uploadGlobalMaxSize)) {
                ImageToast.makeErrorText(getApplicationContext(), getString(R.string.label_maxsize_superata) + " " + Util.humanReadableByteCountSI(uploadGlobalMaxSize), Toast.LENGTH_LONG).show();
                break;
            } else {
                tmpUploadingSize += tempContentBlob.getSize();
                arrayAttachBlob.addRow(tempContentBlob);
            }
        }

    }

    /**
     * Reads the whole content into memory and builds an embedded blob holding the bytes, the
     * resolver's MIME type and the display name. Any exception, such as an unreadable URI, is
     * caught and gives null.
     */
    private CXRDataBlob createBlobFromUri(Uri uri, boolean isMediaPicker){
        CXRDataBlob result = null;
        try {
            CXRDataBlob blob = new CXRDataBlob();
            blob.setEmbedded(true);
            ContentResolver contentResolver = getApplicationContext().getContentResolver();
            MimeTypeMap.getSingleton();
            byte[] tmpBytes;
            try (InputStream inputStream = this.getContentResolver().openInputStream(uri)) {
                tmpBytes = getBytes(inputStream);
            }
            // Outside the media picker any content is accepted, so the flag stays true.
            boolean checkBitmap = true;
            // Dal media picker accetto solo contenuti decodificabili come immagine
            if(isMediaPicker){
                checkBitmap = BitmapFactory.decodeByteArray(tmpBytes, 0, tmpBytes.length) != null;
            }
            if (tmpBytes != null && checkBitmap) {
                blob.setContent(tmpBytes);
                String mimeType = contentResolver.getType(uri);
                blob.setMimeType(mimeType);
                String filename = queryName(contentResolver, uri);
                blob.setFilename(filename);
                result = blob;
            } else {
                Log.d(TAG, "mFileUri singolo file CONTENT DECODE FAILED");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Takes the display name from the first row of the provider's answer for the URI.
     */
    private String queryName(ContentResolver resolver, Uri uri) {
        Cursor returnCursor =
                resolver.query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = returnCursor.getString(nameIndex);
        returnCursor.close();
        return name;
    }
    /**
     * Copies the stream in 1 KB chunks until read returns -1. The stream is left open; the caller
     * in createBlobFromUri closes it with try-with-resources.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }


    // ================= Azioni callback principali =================
    @Override
    public void actionCallback(CGSectionData sectionData) {
        // A null custom object makes getRequestActionCallback use the main object.
        actionCallback(sectionData, null);
    }

    @Override
    public void actionCallback(CGSectionData sectionData, CXRDataBlock customObj) {
        // The keyboard is hidden and focus dropped before anything else, whatever path the tap
        // then takes.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && this.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            this.getCurrentFocus().clearFocus();
        }
        // No field means a plain load; doInitialSetup uses this for the first load.
        if (sectionData == null) {
            loadData();
            return;
        }
        // The action code comes first from the field type, through a lookup table, then from the
        // action's own code if that names a known constant. An unknown type name ends the tap. Any
        // other failure leaves the code as UNKNOWN, and a type missing from the table gives null.
        CGSectionDataAction.SectionDataActionCode sectionActionCode = CGSectionDataAction.SectionDataActionCode.UNKNOWN;
        // Deduce action code dal type
        try {
            String type = CGSectionData.fixSectionDataType(sectionData.getFieldType());
            sectionActionCode = CGSectionDataAction.sectionActionCodeFromDataType.get(CGSectionData.SectionDataType.valueOf(type));
            Log.d(TAG, "actionCode from type = " + sectionActionCode);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
            Log.e(TAG, "Action/Type non censito, impossibile proseguire");
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        CGSectionDataAction sectionDataAction = sectionData.getFieldAction();
        if ((sectionDataAction != null) && (!SM.isEmpty(sectionDataAction.getActionCode())))
        {
            try {
                // An unknown explicit action code is only logged, and the code from the type
                // stays.
                sectionActionCode = CGSectionDataAction.SectionDataActionCode.valueOf(sectionDataAction.getActionCode());
                Log.d(TAG, "actionCode from action = " + sectionActionCode);
            } catch (IllegalArgumentException iae) {
                Log.w(TAG, "Action non censito, non sovrascrivo niente");
            }
        }
        // This flag is passed as the second argument of checkFieldsRequired, with true as the
        // third.
        boolean checkRegex = !sectionData.getFieldAction().getNoPreCheckRequiredFields();
        CGSectionDataAction.SectionDataDestinationCode destinationCode = getDestinationCode(sectionData);
        // Neither an action nor a destination applies, so the tap ends here.
        if ((sectionActionCode == null) && (destinationCode == null)) {
            Log.d(TAG, "Non ho nulla da fare, esco!");
            return;
        }
        // Required fields are checked before acting, except for send-and-reload fields and for
        // destinations whose name contains "_SELECT". Example: a CXRCONTATTO_SELECT field opens
        // the contact selector even while required fields are empty.
        if ((!sectionData.getFieldAction().getSendAndReload() && !(destinationCode != null && destinationCode.toString().toUpperCase().contains("_SELECT"))) &&
                (!checkFieldsRequired(sectionActionCode,checkRegex, true)))
        {
            Log.d(TAG, "checkFieldsRequired FALLITO");
            return;
        }
        if (sectionActionCode != null) {
            final CGSectionDataAction.SectionDataActionCode actionCodeFinal = sectionActionCode;
            // A null request block means no fixed method and no backend method on the action. The
            // tap then falls through to plain navigation.
            CXRDataBlock requestActionCallback = getRequestActionCallback(sectionActionCode, sectionData, customObj);
            final CGSectionDataAction sectionDataActionFinal = sectionDataAction;

            if (requestActionCallback != null) {
                // Gestione conferma utente (se abilitata)
                if (sectionDataActionFinal.getUserConfirm() != null && !sectionDataActionFinal.getUserConfirm().getDisabled()) {
                    new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle(sectionDataActionFinal.getUserConfirm().getTitle())
                            .setMessage(sectionDataActionFinal.getUserConfirm().getMessage())
                            .setPositiveButton(sectionDataActionFinal.getUserConfirm().getContinue_button_label(), (dialog, which) -> {
                                dialog.dismiss();
                                try {
                                doAction(sectionData, requestActionCallback, actionCodeFinal);
                                } catch (NumberFormatException e) {
                                    // ignore exception
                                }
                            })
                            .setNegativeButton(sectionDataActionFinal.getUserConfirm().getCancel_button_label(), (dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    doAction(sectionData, requestActionCallback, actionCodeFinal);
                }
            } else {
                goToDestination(sectionData);
            }
        } else {
            goToDestination(sectionData);
        }
    }

    /**
     * Works out the destination the way goToDestination does, without navigating; actionCallback
     * uses it to decide whether to skip the required check. An explicit code, uppercased, beats
     * the one from the field type; selector mode replaces it, and send-and-reload replaces
     * everything. Example: "cxrcontatto_select" becomes CXRCONTATTO_SELECT, or SELECTOR_MODE on a
     * selector screen. An unknown code returns null.
     */
    private CGSectionDataAction.SectionDataDestinationCode getDestinationCode(CGSectionData sectionData) {
        if (sectionData != null){
            CGSectionDataAction.SectionDataDestinationCode destinationCode = CGSectionDataAction.SectionDataDestinationCode.UNKNOWN;
            // Estrazione una tantum dell'action
            CGSectionDataAction sectionDataAction = sectionData.getFieldAction();
            if ((sectionDataAction != null) && (!SM.isEmpty(sectionDataAction.getDestinationCode()))) {
                try {
                    Log.d(TAG, "FIND destinationCode from action = " + sectionDataAction.getDestinationCode());
                    destinationCode = CGSectionDataAction.SectionDataDestinationCode.valueOf(sectionDataAction.getDestinationCode().toUpperCase());
                    Log.d(TAG, "SET destinationCode from action = " + destinationCode);
                } catch (IllegalArgumentException iae) {
                    iae.printStackTrace();
                    Log.e(TAG, "Destination/Type non censito, impossibile proseguire");
                    return null;
                }
            } else {
                try {
                    String type = CGSectionData.fixSectionDataType(sectionData.getFieldType());
                    destinationCode = CGSectionDataAction.sectionDestinationCodeFromDataType.get(CGSectionData.SectionDataType.valueOf(type));
                    Log.d(TAG, "destinationCode from type (" + sectionData.getFieldType() + ")= " + destinationCode);
                } catch (IllegalArgumentException iae) {
                    iae.printStackTrace();
                    Log.e(TAG, "Destination/Type non censito, impossibile proseguire");
                    return null;
                }
            }
            if (dsoActivitySelectorMode) {
                destinationCode = CGSectionDataAction.SectionDataDestinationCode.SELECTOR_MODE;
            }
            if ((sectionDataAction != null) && (sectionDataAction.getSendAndReload())) {
                destinationCode = CGSectionDataAction.SectionDataDestinationCode.SEND_AND_REFRESH;
            } else if (destinationCode == null) {
                Log.d(TAG, "Destination code NULL");
                return null;
            }
            return destinationCode;
        }
        return null;
    }

    /**
     * Returns a block with "method", "req" and sometimes "cod", or null when no backend method can
     * be found. Known action codes fix the method and request. The field's action can then supply
     * a missing method, and its parameters can replace the request.
     */
    private CXRDataBlock getRequestActionCallback(CGSectionDataAction.SectionDataActionCode actionCode, CGSectionData sectionData, CXRDataBlock customObj) {
        CXRDataBlock result = new CXRDataBlock();
        // The object sent as mainobj, and read by the value-use-main-obj params, defaults to the
        // screen's main object.
        if (customObj == null) {
            customObj = mainObj;
        }
        if (actionCode == null) return null;
        switch (actionCode) {
            case insertPurchaseOrder:
                result.set("method", "com.britevo.clacgest.purchaseorder.ordine.insert");
                CXRRequest purchaseOrder = new CXRRequest();
                purchaseOrder.set("mainobj", MyApplication.getCGFatturaAcq());
                result.set("req", purchaseOrder);
                break;
            case sendRequest:
                result.set("method", "cxr.req.action.sendrequest");
                CXRRequest newReq = new CXRRequest();
                newReq.set("mainobj", customObj);
                result.set("req", newReq);
                break;
            case completeSubTask:
                result.set("method", "cxr.tsm.complete");
                CXRRequest newReqCompleteSubTask = new CXRRequest();
                newReqCompleteSubTask.set("mainobj", customObj);
                result.set("req", newReqCompleteSubTask);
                break;
            case uncompleteSubTask:
                result.set("method", "cxr.tsm.uncomplete");
                CXRRequest newReqUncompleteSubTask = new CXRRequest();
                newReqUncompleteSubTask.set("mainobj", customObj);
                result.set("req", newReqUncompleteSubTask);
                break;
            case completeTask:
                result.set("method", "cxr.tsm.complete");
                CXRRequest newReqCompleteTask = new CXRRequest();
                newReqCompleteTask.set("mainobj", customObj);
                result.set("req", newReqCompleteTask);
                break;
            case simpleUpdateContact:
                // setResult(2000) is set ahead of the call. A parent that started this screen on
                // 10000 then reloads when it finishes, unless a later result replaces this one.
                setResult(2000);
                result.set("method", "cg.contact.simpleupdate.update");
                CXRRequest newReqSimpleUpdateContact = new CXRRequest();
                newReqSimpleUpdateContact.set("mainobj", customObj);
                result.set("req", newReqSimpleUpdateContact);
                break;
            case simpleInsertContact:
                setResult(2000);
                result.set("method", "cg.contact.simpleinsert.insert");
                CXRRequest newReqSimpleInsertContact = new CXRRequest();
                newReqSimpleInsertContact.set("mainobj", customObj);
                result.set("req", newReqSimpleInsertContact);
                break;
            case setAzienda:
                result.set("method", "cxr.azienda.setcurrent");
                CXRRequest newSetCurrentAzienda = new CXRRequest();
                // The field value must be a HashMap of company data. Only its id is sent.
                CGAzienda myTmpAzienda = new CGAzienda(new CXRDataBlock((HashMap) sectionData.getValueObject()));
                newSetCurrentAzienda.set("id_azie", myTmpAzienda.getIdAzienda());
                result.set("req", newSetCurrentAzienda);
                break;
            case executeTrigger:
                result.set("method", "cxr.trg.execute.trigger");

                // The triggering field's key is stored on the main object. It reaches the backend
                // when the main object is the one sent.
                mainObj.setDSOPropFromClient("action_field_key", sectionData.getFieldKey());

                CXRRequest newReqTrg = new CXRRequest();
                newReqTrg.set("mainobj", customObj);
                result.set("req", newReqTrg);
                break;
            case executeAccountRegister:
                result.set("method", "com.britevo.xmlrpc.account.create.public");
                CXRRequest newReqAccCreate = new CXRRequest();
                // Passo un oggetto
                newReqAccCreate.set("mainobj", customObj);
                result.set("req", newReqAccCreate);
                break;
            case custom:
                // There is no fixed method, so one must come from the action's backend method
                // below, or the whole result is null.
                result.set("method", null);
                CXRRequest newReqCustom = new CXRRequest();
                // Passo un oggetto
                newReqCustom.set("mainobj", customObj);
                result.set("req", newReqCustom);
                break;
            case executeLogout:
                result.set("method", "com.britevo.xmlrpc.logout");
                result.set("req", new CXRRequest());
                // cod marks the calls doAction treats specially. LOGOUT is done as a direct client
                // logout without a method call; DELETE logs out after its call succeeds.
                result.set("cod", "LOGOUT");
                break;
            case executeAccountDelete:
                result.set("method", "com.britevo.xmlrpc.account.remove.my");
                result.set("req", new CXRRequest());
                result.set("cod", "DELETE");
                break;
            default:
                result = null;
                break;
        }
        CGSectionDataAction dataAction = sectionData.getFieldAction();
        Log.d(TAG, "LOG dataAction : "+dataAction );
        // The action's own settings apply on top. A method is taken from it only when none was
        // fixed. If beMethodParams exist, they replace the request completely, including any
        // mainobj set above.
        if (dataAction != null) {
            if (result == null) {
                result = new CXRDataBlock();
            }
            if (SM.isEmpty(result.getString("method"))) {
                if (SM.isEmpty(dataAction.getBeMethod())) {
                    Log.d(TAG, "NON HO TROVATO UN METODO DI BE PER L'ACTION, TORNO UNA REQUEST NULL");
                    return null;
                }
                result.set("method", dataAction.getBeMethod());
            }
            CXRDataTable args = dataAction.getBeMethodParams();
            if (args != null) {
                CXRRequest tmpReq = new CXRRequest();
                for (int i = 0; i < args.getNumRows(); i++) {
                    CXRDataBlock tmpParam = args.getRow(i);
                    CGSectionDataFieldBeMethodParam beParam = new CGSectionDataFieldBeMethodParam();
                    beParam.setDataBlock(tmpParam);
                    // For each parameter the first source that applies wins: the defined-object
                    // code itself; the whole object (the custom object or the field value); one
                    // named value from that object or from the field's value map; a fixed object;
                    // a fixed string. A parameter with none of these is left out.
                    if (!SM.isEmpty(beParam.getUseDefinedObj())) {
                        tmpReq.set(beParam.getName(), beParam.getUseDefinedObj());

                    } else if (beParam.isValueObj()) {
                        if (beParam.isValueUseMainObj()) {
                            tmpReq.set(beParam.getName(), customObj);

                        } else {
                            tmpReq.set(beParam.getName(), sectionData.getValueObject());
                        }
                    } else if (!SM.isEmpty(beParam.getValueName())) {
                        if (beParam.isValueUseMainObj()) {
                            tmpReq.set(beParam.getName(), getValFromMainObject(beParam.getValueName(), customObj));
                        } else {
                            tmpReq.set(beParam.getName(), getValFromValueObject(beParam.getValueName(), sectionData));
                        }
                    } else if (beParam.getValueObj() != null) {
                        tmpReq.set(beParam.getName(), beParam.getValueObj());
                    } else if (!SM.isEmpty(beParam.getValue())) {
                        tmpReq.set(beParam.getName(), beParam.getValue());
                    }
                }
                result.set("req", tmpReq);
            }
        }
        return result;
    }

    /**
     * Runs the backend call for an action. From the response or error, and the field's onSuccess
     * or onError settings, it rewrites the action's destination code and then navigates. The field
     * is returned at once, before the call completes.
     */
    private CGSectionData doAction(CGSectionData sectionData, CXRDataBlock initialActionBlock, CGSectionDataAction.SectionDataActionCode actionCode) {
        if ((initialActionBlock != null) && (sectionData != null)) {
            String method = initialActionBlock.getString("method");
            CXRDataBlock actionRequest = initialActionBlock.getCXRDataBlock("req");
            // Setto la request
            final CXRRequest xmlRequest = new CXRRequest();
            xmlRequest.setDataBlock(actionRequest);
            // Requests without a code_language get the device language.
            if (SM.isEmpty(xmlRequest.getString("code_language"))) {
                xmlRequest.set("code_language", Util.getDeviceLanguage());
            }
            Log.d(TAG, "doAction: "+initialActionBlock.getString("cod"));
            if(!SM.isEmpty(method))
            {
                // A missing cod counts as empty, which takes the default branch.
                String cod ="";
                if (initialActionBlock.getString("cod")==null){
                    cod = "";
                }else{
                    cod =   initialActionBlock.getString("cod");
                }
                switch (cod)
                {

                    case "LOGOUT":
                        // Logout and a new handshake run on a new thread, then the home screen
                        // opens. No progress dialog is shown on this path.
                        new Thread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                IsApplication.getInstance().getCXR().logout();
                                IsApplication.getInstance().getCXR().handshake();
                                launchHomeActivity(sectionData);
                            }
                        }).start();
                        break;
                    default:
                        // Bisogna verificare sempre la presenza del metodo
                        if (cxr.isFunctionAvailable(method)) {
                            // The dialog cannot be cancelled. doOnTerminate dismisses it on both
                            // success and error.
                            ProgressDialog dialog = new ProgressDialog(this);
                            dialog.setTitle(R.string.waiting_title);
                            dialog.setMessage(getString(R.string.loading));
                            dialog.setCancelable(false);
                            dialog.setIndeterminate(true);
                            dialog.show();
                            Observable.fromCallable(() -> CallableRequestManager.newInstance().launchMethod(method, xmlRequest))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnTerminate(dialog::dismiss)
                                    .subscribe(
                                            // SUCCESS
                                            result -> {
                                                if (result != null) {
                                                    // Prendo l'oggetto action del fieldData
                                                    CGSectionDataAction sectionDataAction = sectionData.getFieldAction();
                                                    CGSectionDataOnSuccess sectionDataOnSuccess = sectionData.getFieldOnSuccess();
                                                    if (result.isWarning()) {
                                                        // A warning is shown for the onSuccess timeout, and
                                                        // the flow still continues as a success.
                                                        ImageToast.makeAllertText(this, result.getResultMessage(), Toast.LENGTH_LONG).showToastFor(sectionDataOnSuccess.getDisplayMessageTimeoutSecs());
                                                    }
                                                    // Setto il responseAction
                                                    this.responseAction = result;
                                                    // Cerco la eventuale destinazione all'interno della response
                                                    String eventualDestinationCode = result.getString("destination_code");
                                                    String eventualDestinationNavType = result.getString("destination_navtype");
                                                    showMessageOnSuccessAction(result.getResultMessage(), sectionDataOnSuccess);
                                                    // Destination rules, in order. With follow behavior
                                                    // and a code in the response, the response code and
                                                    // nav type are taken. Refresh behavior gives
                                                    // REFRESH, and follow takes onSuccess's own code if
                                                    // set. A non-destination behavior is mapped through
                                                    // the behavior table, falling back to the response
                                                    // code. With no behavior, the response code is used;
                                                    // destination behavior keeps the configured code.
                                                    if (sectionDataAction != null) {
                                                        // Qualsiasi cosa accada cerco di passare i dati della response al caller
                                                        checkActionResponse(actionCode, this.responseAction);
                                                        // Verifico se il comportamento dipende dal risultato
                                                        if (!SM.isEmpty(eventualDestinationCode) && sectionDataOnSuccess.isBehaviorFollow()) {
                                                            sectionDataAction.setDestinationCode(eventualDestinationCode);
                                                            // Setto anche il navType eventuale
                                                            if (!SM.isEmpty(eventualDestinationNavType)) {
                                                                sectionDataAction.setDestinationNavtype(eventualDestinationNavType);
                                                            }
                                                        } else if (sectionDataOnSuccess != null) {
                                                            if (sectionDataOnSuccess.isBehaviorRefresh()) {
                                                                sectionDataAction.setDestinationCode("REFRESH");
                                                            } else if (sectionDataOnSuccess.isBehaviorFollow()) {
                                                                if (!SM.isEmpty(sectionDataOnSuccess.getDestinationCode())) {
                                                                    sectionDataAction.setDestinationCode(sectionDataOnSuccess.getDestinationCode());
                                                                }
                                                            } else if (!sectionDataOnSuccess.isBehaviorDestination()) {
                                                                if (!SM.isEmpty(sectionDataOnSuccess.getBehavior())) {
                                                                    try {
                                                                        sectionDataAction.setDestinationCode(CGSectionDataAction.sectionDestinationCodeFromOnSuccessBehavior.get(CGSectionDataOnSuccess.SectionDataOnSuccessBehavior.valueOf(sectionDataOnSuccess.getBehavior())));
                                                                    } catch (IllegalArgumentException iae) {
                                                                        iae.printStackTrace();
                                                                        Log.w(TAG, "OnSuccess Behavior/Destination " + sectionDataOnSuccess.getBehavior() + " non censito");
                                                                    }
                                                                    if (SM.isEmpty(sectionDataAction.getDestinationCode())) {
                                                                        sectionDataAction.setDestinationCode(eventualDestinationCode);
                                                                    }
                                                                } else if (!SM.isEmpty(eventualDestinationCode)) {
                                                                    sectionDataAction.setDestinationCode(eventualDestinationCode);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    Log.d(TAG, "doAction: "+sectionData);

                                                    // A DELETE action logs out and goes home after its
                                                    // call succeeds. Every other action navigates from
                                                    // the field, carrying its updated action.
                                                    if(initialActionBlock.getString("cod") != null){
                                                        if ((initialActionBlock.getString("cod")).equals("DELETE")){
                                                            Log.d(TAG, "doAction: "+sectionData);
                                                            new Thread(new Runnable()
                                                            {
                                                                @Override
                                                                public void run()
                                                                {
                                                                    IsApplication.getInstance().getCXR().logout();
                                                                    IsApplication.getInstance().getCXR().handshake();
                                                                    launchHomeActivity(sectionData);
                                                                }
                                                            }).start();
                                                        }else{
                                                            // Lo scrivo dentro il fieldAction perchè vuol dire che la definisco direttamente dall'interno
                                                            sectionData.setFieldAction(sectionDataAction);
                                                            // Lancio verso la destinazione (anche appositamente definita)
                                                            goToDestination(sectionData);
                                                        }

                                                    }else{
                                                        // Lo scrivo dentro il fieldAction perchè vuol dire che la definisco direttamente dall'interno
                                                        sectionData.setFieldAction(sectionDataAction);

                                                        // Lancio verso la destinazione (anche appositamente definita)
                                                        goToDestination(sectionData);
                                                    }

                                                }
                                            },
                                            //ERROR
                                            error -> {
                                                // The error is shown twice, as a toast and as a
                                                // dialog. checkActionResponse receives the stored
                                                // responseAction, which here still holds an earlier
                                                // success or null. Navigation happens only when the
                                                // field has both an action and onError settings,
                                                // using rules like the success path but with no code
                                                // from a response.
                                                Log.d(TAG, "SONO ANDATO IN ERRORE");
                                                CGSectionDataAction sectionDataAction = sectionData.getFieldAction();
                                                CGSectionDataOnError fieldDataOnError = sectionData.getFieldOnError();
                                                ImageToast.makeErrorText(this, error.getMessage(), Toast.LENGTH_LONG).show();
                                                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                                                alertDialog.setMessage(error.getMessage());
                                                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.ecommerce_paymemt_chiudi),
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                alertDialog.show();
                                                if (sectionDataAction != null) {
                                                    // Qualsiasi cosa accada cerco di passare i dati della response al caller
                                                    checkActionResponse(actionCode, responseAction);
                                                    // Verifico se il comportamento dipende dal risultato
                                                    if (fieldDataOnError != null) {
                                                        // Comportamento definito dall'onError del fieldData
                                                        if (fieldDataOnError.isBehaviorRefresh()) {
                                                            sectionDataAction.setDestinationCode("REFRESH");

                                                        } else if (fieldDataOnError.isBehaviorFollow()) {
                                                            if (!SM.isEmpty(fieldDataOnError.getDestinationCode())) {
                                                                sectionDataAction.setDestinationCode(fieldDataOnError.getDestinationCode());
                                                            }
                                                        } else if (!fieldDataOnError.isBehaviorDestination()) {
                                                            if (!SM.isEmpty(fieldDataOnError.getBehavior())) {
                                                                try {
                                                                    sectionDataAction.setDestinationCode(CGSectionDataAction.sectionDestinationCodeFromOnSuccessBehavior.get(CGSectionDataOnSuccess.SectionDataOnSuccessBehavior.valueOf(fieldDataOnError.getBehavior())));
                                                                } catch (IllegalArgumentException iae) {
                                                                    iae.printStackTrace();
                                                                    Log.w(TAG, "OnSuccess Behavior/Destination " + fieldDataOnError.getBehavior() + " non censito");
                                                                }
                                                            }
                                                        }

                                                        // Lo scrivo dentro il fieldAction perchè vuol dire che la definisco direttamente dal field
                                                        sectionData.setFieldAction(sectionDataAction);
                                                        // Lancio verso la destinazione (anche appositamente definita)
                                                        goToDestination(sectionData);

                                                    }
                                                }

                                            }
                                    );
                        } else {
                            Log.d(TAG, "METODO IS NOT AVAILABLE");
                        }
                        break;
                }
            }
            else
            {
                Log.d(TAG, "METODO IS NULL");
            }
        }
        // Returned straight away; the call's outcome arrives later in the callbacks above.
        return sectionData;
    }

    /**
     * Hook for reacting to an action's response, also called on errors. Only setAzienda acts here:
     * it switches the current company, updates the contact id, clears both invoice objects and
     * resets the default-article flag. A non-numeric id_contatto is logged and skipped.
     */
    protected void checkActionResponse(CGSectionDataAction.SectionDataActionCode actionCode, CXRResponse actionResponse) {
        if ((actionCode != null) && (actionResponse != null)){
            switch (actionCode) {
                case setAzienda:
                    String currentIdAzie = actionResponse.getString("id_azie");
                    CXRDataTable currentAzienda = actionResponse.getCXRDataTable("azienda_list");
                    IsApplication.getInstance().cambiaAzienda(currentIdAzie, currentAzienda);
                    try {
                        String tmpIdContatto = actionResponse.getString("id_contatto");
                        if (!SM.isEmpty(tmpIdContatto)) {
                            if ((IsApplication.getInstance().getCXR() != null) &&
                                    (IsApplication.getInstance().getCXR().getUserInfo() != null)) {
                                IsApplication.getInstance().getCXR().getUserInfo().setIdContattoIstanza(Integer.parseInt(tmpIdContatto));
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Per sicurezza svuoto CGFattura e CGFatturaAcq
                    try {
                        MyApplication.clearCGFattura();
                        MyApplication.clearCGFatturaAcq();
                        // Azzero i riferimenti al articolo di default
                        ArticoloGetDefault.setIsReady(false);
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Resolves the destination code with the same rules as getDestinationCode and parses the nav
     * type. It then dispatches to a reload, a result back to the parent, or a new screen.
     */
    protected void goToDestination(CGSectionData sectionData) {
        if (sectionData != null){
            CGSectionDataAction.SectionDataDestinationCode destinationCode = CGSectionDataAction.SectionDataDestinationCode.UNKNOWN;
            // Estrazione una tantum dell'action
            CGSectionDataAction sectionDataAction = sectionData.getFieldAction();
            if ((sectionDataAction != null) && (!SM.isEmpty(sectionDataAction.getDestinationCode()))) {
                try {
                    Log.d(TAG, "FIND destinationCode from action = " + sectionDataAction.getDestinationCode());
                    destinationCode = CGSectionDataAction.SectionDataDestinationCode.valueOf(sectionDataAction.getDestinationCode().toUpperCase());
                    Log.d(TAG, "SET destinationCode from action = " + destinationCode);
                } catch (IllegalArgumentException iae) {
                    iae.printStackTrace();
                    Log.e(TAG, "Destination/Type non censito, impossibile proseguire");
                    return;
                }
            } else {
                try {
                    String type = CGSectionData.fixSectionDataType(sectionData.getFieldType());
                    destinationCode = CGSectionDataAction.sectionDestinationCodeFromDataType.get(CGSectionData.SectionDataType.valueOf(type));
                    Log.d(TAG, "destinationCode from type (" + sectionData.getFieldType() + ")= " + destinationCode);
                } catch (IllegalArgumentException iae) {
                    iae.printStackTrace();
                    Log.e(TAG, "Destination/Type non censito, impossibile proseguire");
                    return;
                }
            }
            if (dsoActivitySelectorMode) {
                destinationCode = CGSectionDataAction.SectionDataDestinationCode.SELECTOR_MODE;
            }
            if ((sectionDataAction != null) && (sectionDataAction.getSendAndReload())) {
                destinationCode = CGSectionDataAction.SectionDataDestinationCode.SEND_AND_REFRESH;
            } else if (destinationCode == null) {
                Log.d(TAG, "Destination code NULL");
                return;
            }
            // Estraggo ora il nav type se presente ("pop:N" indica N passi indietro)
            String navType = sectionDataAction.getDestinationNavtype();
            // "pop:3" gives navType "pop" and 3 steps. "pop" alone keeps 1, and "pop:x" logs the
            // parse error and keeps 1. Types containing SET or REPLACE are reduced to lower-case
            // "set" or "replace"; anything else passes as given.
            Integer backSteps = 1;
            if ((sectionDataAction != null) && (!SM.isEmpty(sectionDataAction.getDestinationNavtype())) && (sectionDataAction.getDestinationNavtype().toUpperCase().contains("POP"))) {
                String[] parts = navType.split(":");
                if (parts.length > 0 ) {
                    try{
                        navType = parts[0];
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
                if (parts.length > 1 ) {
                    try{
                        backSteps = Integer.parseInt(parts[1]);
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            }else if ((sectionDataAction != null) && (!SM.isEmpty(sectionDataAction.getDestinationNavtype())) && (sectionDataAction.getDestinationNavtype().toUpperCase().contains("SET"))){
                navType = "set";
            }
            else if ((sectionDataAction != null) && (!SM.isEmpty(sectionDataAction.getDestinationNavtype())) && (sectionDataAction.getDestinationNavtype().toUpperCase().contains("REPLACE"))){
                navType = "replace";
            }
            // inputPropsBlock carries the resolved code, nav type and steps to the handlers. The
            // warehouse and base launchers read its nav type to decide on replace.
            CXRDataBlock inputPropsBlock = new CXRDataBlock();
            inputPropsBlock.set("internal_destination_code", destinationCode != null ? destinationCode.toString() : null);
            inputPropsBlock.set("internal_navType", navType);
            inputPropsBlock.set("internal_steps", backSteps);
            inputPropsBlock.set("internal_reload", false);
            switch (destinationCode) {
                case SELF:
                    loadMyself(sectionData, inputPropsBlock);
                    break;
                case REFRESH:
                    loadRefresh(inputPropsBlock);
                    break;
                case SEND_AND_REFRESH:
                    loadSendAndRefresh(mainObj, inputPropsBlock);
                    break;
                case MAIN:
                    launchMainDestination();
                    break;
                // Steps minus one are sent because finishing this screen is the first step. pop:1
                // sends 0, so the parent stops unwinding and handles the code itself.
                case BACK:
                    Log.d(TAG, "PARTO QUI: BACK with steps:" + backSteps);
                    Intent newIntentBack = new Intent();
                    newIntentBack.putExtra("dso_back_steps", backSteps-1);
                    setResult(2400,newIntentBack);
                    finish();
                    break;

                case BACK_AND_RELOAD:
                    Log.d(TAG, "PARTO QUI: BACK_AND_RELOAD with steps:" + backSteps);
                    Intent newIntentBackAndReload= new Intent();
                    newIntentBackAndReload.putExtra("dso_back_steps", backSteps-1);
                    setResult(2000, newIntentBackAndReload);
                    finish();
                    break;
                case PORTABBAR:
                    launchPORTabBarActivity(sectionData);
                    break;
                case REQREQTYPE:
                    launchRequestActivity(sectionData);
                    break;

                // Every task code goes to launchTaskActivity, which maps the code's name to its
                // own screen.
                case CXRTASK:
                case TSKPROJECT:
                case TSKPROD:
                case TSKACTIVITYSHEET:
                case TSKTICKET:
                case TSKCV:
                case TSKCVSKILL:
                case TSKASSET:
                case TSKINSOLUTO:
                case TSKPRESENZE:
                case TSKRESOURCE:
                    launchTaskActivity(sectionData, destinationCode.toString());
                    break;
                // Open codes replace this screen with the target. The _SELECT variants below open
                // the same screen as a selector for a result.
                case CXRCONTATTO:
                    launchContattoActivity(sectionData, false);
                    break;
                case PORSUPPLIER:
                    launchContattoActivity(sectionData, false);
                    break;
                case ARTARTICOLO:
                    launchArticoloActivity(sectionData, false);
                    break;
                case PORPRODUCT:
                    launchArticoloActivity(sectionData, false);
                    break;
                case FNWNEWS:
                    launchNewsActivity(sectionData, false);
                    break;
                case FNWCOMMENT:
                    launchFnwCommentoActivity(sectionData, false);
                    break;
                case FNWHASHTAG:
                    launchFnwHashtagActivity(sectionData, false);
                    break;
                case DSOWHMOVEMENT:
                    launchDSOWHMovement(sectionData, false, inputPropsBlock);
                    break;
                case DSOWHUNLOADMOVEMENT:
                    launchDSOWHUnloadMovement(sectionData, false, inputPropsBlock);
                    break;
                case DSOWHHANDLINGMOVEMENT:
                    launchDSOWHHandlingMovement(sectionData, false, inputPropsBlock);
                    break;
                case DSOWHINVENTORYMOVEMENT:
                    launchDSOWHInventoryMovement(sectionData, false, inputPropsBlock);
                    break;

                case CXRCONTATTO_SELECT:
                    launchContattoActivity(sectionData, true);
                    break;
                case PORSUPPLIER_SELECT:
                    launchContattoActivity(sectionData, true);
                    break;
                case ARTARTICOLO_SELECT:
                    launchArticoloActivity(sectionData, true);
                    break;
                case PORPRODUCT_SELECT:
                    launchArticoloActivity(sectionData, true);
                    break;
                case FNWNEWS_SELECT:
                    launchNewsActivity(sectionData, true);
                    break;
                case FNWCOMMENT_SELECT:
                    launchFnwCommentoActivity(sectionData, true);
                    break;
                case FNWHASHTAG_SELECT:
                    launchFnwHashtagActivity(sectionData, true);
                    break;
                case CART:
                    launchCartActivity(sectionData);
                    break;
                case REFRESH_ONLY_LAYOUT:
                    loadLayout();
                    break;
                // Selector screens return the tapped row's value, which must be a HashMap. The
                // result code tells the parent what to do next: 2300 send and reload, 2000 reload,
                // 2100 redraw only. The parent writes the value into the field that opened the
                // selector.
                case SELECTOR_MODE:
                    CXRDataBlock valueObj = new CXRDataBlock((HashMap) sectionData.getValueObject());
                    Intent returningIntent = new Intent();
                    // Salvo il value object nell'intent
                    returningIntent.putExtra("dso_value_to_return", valueObj);

                    if (sectionDataAction.getSendAndReload()) {
                        setResult(2300, returningIntent);
                    } else if (sectionDataAction.getReload()) {
                        setResult(2000, returningIntent);
                    } else {
                        setResult(2100, returningIntent);
                    }
                    finish();
                    break;
                case CUSTOM:
                    launchBaseActivity(sectionData, inputPropsBlock);
                    break;
                case HOME:
                    launchHomeActivity(sectionData);
                    break;
                case OPEN_URL:
                    launchOpenUrlActivity(sectionData);
                    break;
                case GOTOOTHERVC_FOLLOWNEWS_INTERNAL_ECOMMERCE:
                    launchInternalEcommerceActivity(sectionData);
                    break;
                case GOTOOTHERVC_FOLLOWNEWS_INTERNAL_MAGAZZINO:
                    launchInternalMagazzinoActivity(sectionData);
                    break;
                case GOTOOTHERVC_FOLLOWNEWS_INTERNAL_CAMBIA_AZIENDA:
                    launchInternalCambiaAziendaActivity(sectionData);
                    break;
                case GOTOOTHERVC_FOLLOWNEWS_INTERNAL_CAMBIA_AZIENDA_NO_GPS:
                    launchInternalCambiaAziendaNoGpsActivity(sectionData);
                    break;
                case GOTOOTHERVC_FOLLOWNEWS_INTERNAL_ATTIVITA:
                    // A null code makes launchTaskActivity open the task home screen.
                    launchTaskActivity(sectionData, null);
                    break;
                case GOTOOTHERVC_FOLLOWNEWS_INTERNAL_REQUEST:
                    launchRequestActivity(sectionData);
                    break;

                default:
                        Log.d(TAG, "Destination code " + destinationCode + " non censito");
                    break;
            }
        }
    }

    private void launchInternalEcommerceActivity(CGSectionData sectionData) {
        // Opens the e-commerce home only when the client reports that backend function as
        // available; otherwise the tap does nothing.
        if (IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.getdefault")){
            Intent intent = new Intent (this,HomeActivity.class);
            intent.putExtra("fragment", "");
            startActivity(intent);
        }
    }

    private void launchInternalMagazzinoActivity(CGSectionData sectionData) {
        // Both functions must be available. The load screen is then started for a result with
        // request code 2100.
        if (IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.movmag.getdefault")) {
            if (cxr.isFunctionAvailable("cxr.magazzino.app")) {
                Intent intent = new Intent(this, DSOWHLoadActivity.class);
                startActivityForResult(intent, 2100);
            }
        }
    }

    private void launchInternalCambiaAziendaActivity(CGSectionData sectionData) {
        // Opens the company list with skip_gps_position false. The variant below differs only in
        // that flag.
        if (IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.azienda.dynamic.detail")) {
            Intent intent = new Intent(this, GenAziendeActivity.class);
            intent.putExtra("skip_gps_position", false);
            startActivity(intent);
        }
    }

    private void launchInternalCambiaAziendaNoGpsActivity(CGSectionData sectionData) {
        if (IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.azienda.dynamic.detail")) {
            Intent intent = new Intent(this, GenAziendeActivity.class);
            intent.putExtra("skip_gps_position", true);
            startActivity(intent);
        }
    }

    /**
     * The onSuccess settings may replace the backend message or suppress it, and an empty message
     * shows nothing. The toast lasts for onSuccess's timeout.
     */
    private void showMessageOnSuccessAction(String messageToShow, CGSectionDataOnSuccess fieldDataOnSuccess) {
        boolean execute = true;
        if (fieldDataOnSuccess != null) {
            execute = !fieldDataOnSuccess.getNotDisplayMessage();
            String overrideMessage = fieldDataOnSuccess.getMessage();
            if (!SM.isEmpty(overrideMessage)) {
                messageToShow = overrideMessage;
            }
        }
        if (execute && !SM.isEmpty(messageToShow)) {
            ImageToast.makeSuccessText(this,messageToShow, Toast.LENGTH_SHORT).showToastFor(fieldDataOnSuccess.getDisplayMessageTimeoutSecs());
        }
    }

    /**
     * Reads "id" from the field's value map and converts it through its text: 17 or "17" both give
     * 17. A non-map value or a non-numeric id gives null.
     */
    protected Integer retrieveIdFromDataValueObject(CGSectionData sectionData) {
        Integer result = null;
        try {
            if (sectionData != null) {
                Object tmpId = getValFromValueObject("id", sectionData);
                Log.d(TAG, "id obj = "+tmpId);
                if (tmpId != null) {
                    result = Integer.valueOf(tmpId.toString());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    protected Integer retrieveParamsFromActionResponse(CGSectionData sectionData) {
        // Se ho il responseAction, verifico se c'è l'objectId
        if (responseAction != null) {
            if ((sectionData.getFieldOnSuccess() != null) && (!SM.isEmpty(sectionData.getFieldOnSuccess().getObjectIdField()))) {
                return responseAction.getInteger(sectionData.getFieldOnSuccess().getObjectIdField());
            } else {
                return responseAction.getInteger("object_id");
            }
        }
        return null;
    }

    protected void loadMyself(CGSectionData sectionData, CXRDataBlock inputPropsBlock) {
        // Opens a new screen of the same concrete class for the tapped row. Request code 10000
        // brings its result back through onActivityResult. setExtraDataFromSectionData replaces
        // the id put first when it finds one, preferring the action response's id.
        if (sectionData != null) {
            Intent myself = new Intent(this, getMyselfClass());
            myself.putExtra(ID_OBJ, retrieveIdFromDataValueObject(sectionData));
            setExtraDataFromSectionData(myself, sectionData);
            Log.d(TAG, "INTENT: " + myself.getExtras());
            startActivityForResult(myself, 10000);
        }
    }


    public void loadRefresh(CXRDataBlock inputPropsBlock) {
        // Fetches again with the current filters and params, then scrolls the content back to the
        // top.
        Log.d(TAG, "ESEGUO UN REFRESH");
        loadData();
        NestedScrollView nsv = findViewById(R.id.main_nsv_dso);
        if (nsv != null){
            nsv.fullScroll(View.FOCUS_UP);
        }
    }

    public void loadSendAndRefresh(CGDisplayObj sendObj, CXRDataBlock inputPropsBlock) {
        // Sends the given object, or the main object when none is given. With neither, the load is
        // a plain one.
        CGDisplayObj tmpObj = sendObj == null && this.mainObj!=null ? this.mainObj : sendObj;
        loadData(tmpObj);
    }

    /**
     * Concrete class that loadMyself opens for a SELF destination.
     */
    protected abstract Class<?> getMyselfClass();


    protected void launchMainDestination() {
        // Torno semplicemente indietro
        this.onBackPressed();
    }


    @Override
    public CGDisplayObj getMainObject() {
        return mainObj;
    }

    protected void loadActionBar() {

        // Called at the end of each render. Invalidating the menu makes onCreateOptionsMenu
        // recompute search and camera visibility from the loaded object.
        if (getSupportActionBar() != null && !SM.isEmpty(mainObj.getDsoTitle())) {
            getSupportActionBar().setTitle(mainObj.getDsoTitle());
        }
        invalidateOptionsMenu();
    }
    public void setValueEditableField(CGSectionData editableSectionData) {

        // Pushes an edited field's value to where it is stored. Without an updateObjField it goes
        // into the matching row among the main object's sections. With one, it goes into the main
        // object under that key, or into the shared purchase invoice for ACQ_CART. Non-editable
        // fields and fields with no action are left alone.
        if (!editableSectionData.isFieldStyleEditable())
            return;
        if (editableSectionData.getFieldAction() == null)
            return;
        String editableFieldKey = editableSectionData.getFieldAction().getUpdateObjField();


        // Row keys are matched ignoring case, and the search stops at the first match. The value
        // and multi value are set on a wrapper over that row.
        if (SM.isEmpty(editableFieldKey)) {
            CXRDataTable sectionsList = getMainObject().getDsoDisplayobjs();
            if (sectionsList != null) {
                for (int i = 0; i < sectionsList.getNumRows(); i++) {
                    CGSection tmpSection = new CGSection();
                    tmpSection.setDataBlock(sectionsList.getRow(i));

                    CXRDataTable fieldsTable = tmpSection.getData();
                    if ((fieldsTable == null) || (fieldsTable.getNumRows() <= 0)) {
                        continue;
                    }


                    for (int j = 0; j < fieldsTable.getNumRows(); j++) {
                        CGSectionData field = new CGSectionData();
                        CXRDataBlock fieldBlock = fieldsTable.getRow(j);
                        field.setDataBlock(fieldBlock);
                        String fieldkey = field.getFieldKey();
                        if (fieldkey != null && fieldkey.equalsIgnoreCase(editableSectionData.getFieldKey())) {
                            field.setValueObject(editableSectionData.getValueObject());
                            field.setMultiValue(editableSectionData.getMultiValue());
                            return;
                        }

                    }

                }
            }
        }
        else{

            String actionUseDefinedObject = editableSectionData.getFieldAction().getActionUseDefinedObject();
            if (SM.isEmpty(actionUseDefinedObject)) {
                // A non-empty multi value is stored instead of the single value; an empty one
                // falls back to the value object.
                if (editableSectionData.getMultiValue() != null && editableSectionData.getMultiValue().getNumRows() > 0)
                {
                    getMainObject().set(editableFieldKey, editableSectionData.getMultiValue());
                }
                else {
                    getMainObject().set(editableFieldKey, editableSectionData.getValueObject());
                }
            } else {
                // Other defined-object codes store nothing.
                switch (actionUseDefinedObject) {
                    case "ACQ_CART":
                        MyApplication.getCGFatturaAcq().set(editableFieldKey, editableSectionData.getValueObject());
                        break;
                }
            }
        }
    }

    /**
     * Draws the main object's sections into the main container, replacing what was there. Each
     * section gets a title view when it has a name, then a recycler of its rows. It also picks the
     * section used by search and sets up endless loading for paginated sections.
     */
    protected void loadLayout() {

        // Azzero le variabili relative ad un eventuale multiSection

        mSectionPaging = null;
        mAdapterPaging = null;

        // With no main object, only the progress bar is hidden and the previous content stays.
        if (this.mainObj != null) {
            CXRDataTable sectionsList = this.mainObj.getDsoDisplayobjs();
            NestedScrollView mScrollView = findViewById(R.id.main_nsv_dso);
            ProgressBar progressBarDso = findViewById(R.id.main_progress_dso);
            LinearLayout mainViewDso = findViewById(R.id.main_view_dso);
            progressBarDso.setVisibility(View.GONE);
            mainViewDso.setVisibility(View.VISIBLE);
            mainViewDso.removeAllViews();
            if ((sectionsList != null) && (sectionsList.getNumRows() > 0)) {
                LayoutInflater mInflater = LayoutInflater.from(this);
                for (int i = 0; i < sectionsList.getNumRows(); i++) {
                    CGSection mSection = new CGSection();
                    mSection.setDataBlock(sectionsList.getRow(i));
                    CXRDataTable fieldsTable = mSection.getData();
                    if (mInflater != null) {
                        if (!SM.isEmpty(mSection.getName())) {
                            View dsoSectionView = mInflater.inflate(R.layout.dso_layout_section_title, null);
                            mainViewDso.addView(dsoSectionView);
                            TextView sectionTitle = dsoSectionView.findViewById(R.id.section_title);
                            sectionTitle.setText(mSection.getName());
                        }
                        if (fieldsTable != null) {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                            SectionDataAdapter mAdapter = this.getAdapter(getSectionDataListFromDataTable(fieldsTable, fieldsTable.getNumRows()));
                            mAdapter.setIdentifier(System.currentTimeMillis());
                            IsplusRecyclerView mRecyclerView = null;
                            // A section with a page size is paginated, and the first such section
                            // becomes the search target. Each one sets the scroll view's listener,
                            // so the last paginated section's listener is the one in effect.
                            if (mSection.getPagingNumrows() != null) {
                                if (mSectionPaging == null) mSectionPaging = mSection;
                                if (mAdapterPaging == null) mAdapterPaging = mAdapter;
                                mAdapter.setSectionDataTotalRows(fieldsTable.getTotalRows());
                                View dsoSectionView = mInflater.inflate(R.layout.dso_layout_paginated_section, null);
                                mainViewDso.addView(dsoSectionView);
                                mRecyclerView = dsoSectionView.findViewById(R.id.dso_paginated_section_recycler);
                                mRecyclerView.setNestedScrollingEnabled(false);
                                mScrollView.setOnScrollChangeListener(
                                        new EndlessParentScrollListener(layoutManager) {
                                            @Override
                                            public void onLoadMore(int page, int totalItemsCount) {
                                                // More rows are requested only while the adapter
                                                // shows fewer than the total. The section being
                                                // paged is removed from the main object's section
                                                // table before the object is sent. The request then
                                                // carries the other sections without this section's
                                                // loaded rows.
                                                if (mAdapter.getRealItemCount() < mAdapter.getSectionDataTotalRows()) {
                                                    CXRDataTable oldDataSections = mainObj.getDsoDisplayobjs();
                                                    CXRDataTable newDataSection = new CXRDataTable();
                                                    if (oldDataSections!= null && oldDataSections.getNumRows()>0){
                                                        for (int idx =0 ;idx< oldDataSections.getNumRows() ; idx++){
                                                            CGSection mSectionCache = new CGSection();
                                                            mSectionCache.setDataBlock(oldDataSections.getRow(idx));
                                                            if (!mSection.getKey().equals(mSectionCache.getKey())){
                                                                newDataSection.addRow(mSectionCache);
                                                            }
                                                        }
                                                    }
                                                    mainObj.setDsoDisplayobjs(newDataSection);
                                                    loadDataWithPagination(mSection, page, mAdapter, mainObj);
                                                }
                                            }
                                        }
                                );
                            } else {
                                // A non-paginated section whose key contains "sons" can also
                                // become the search target, if no earlier section took that place.
                                if (!SM.isEmpty(mSection.getKey()) && !SM.isEmpty(mSection.getKey()) && mSection.getKey().contains("sons")){
                                    if (mSectionPaging == null) mSectionPaging = mSection;
                                    if (mAdapterPaging == null) mAdapterPaging = mAdapter;
                                }
                                View dsoSectionView = mInflater.inflate(R.layout.dso_layout_normal_section, null);
                                mainViewDso.addView(dsoSectionView);
                                mRecyclerView = dsoSectionView.findViewById(R.id.dso_normal_section_recycler);
                            }
                            if ((mRecyclerView != null)) {
                                mRecyclerView.setAdapter(mAdapter);
                                mRecyclerView.setLayoutManager(layoutManager);
                            }
                        }
                    }
                }
            } else {
                Log.d(TAG, "NON HO RISULTATI");
            }
            this.loadActionBar();
        } else {
            Log.d(TAG, "this.mainObj IS NULL");
            ProgressBar progressBar = findViewById(R.id.main_progress_dso);
            if (progressBar != null)progressBar.setVisibility(View.GONE);
        }
    }

    protected SectionDataAdapter getAdapter(ArrayList<CGSectionData> dataForAdapter){
            // Subclasses override this to supply their own adapter for every section.
            return new SectionDataAdapter(this, dataForAdapter);
    }

    private ArrayList<CGSectionData> getSectionDataListFromDataTable(CXRDataTable dataTable, int loadedItems) {
        // Wraps each row as a field and adds a Progress row when loadedItems is below the table's
        // total. 20 rows with a total of 45 get the placeholder; 45 of 45 do not.
        ArrayList<CGSectionData> result = new ArrayList<>();
        if (dataTable != null) {
            for (CXRDataBlock tmpData : dataTable.getRows()) {
                CGSectionData tmpSectionData = new CGSectionData();
                tmpSectionData.setDataBlock(tmpData);
                result.add(tmpSectionData);
            }
            if (loadedItems < dataTable.getTotalRows()) {
                // Aggiungo un sectionData di tipo progress
                CGSectionData progress = new CGSectionData();
                progress.setFieldType(CGSectionData.SectionDataType.Progress.toString());
                result.add(progress);
            }
        }
        return result;
    }

    private void launchPORTabBarActivity(CGSectionData sectionData) {
        if (sectionData != null) {
            // The purchase invoice is cleared before the products screen opens, so a new order
            // starts empty.
            MyApplication.clearCGFatturaAcq();

            Intent intent = new Intent(this, PurchaseOrderProductsActivity.class);
            setExtraDataFromSectionData(intent, sectionData);
            startActivity(intent);

        }
    }

    private void launchCartActivity(CGSectionData sectionData) {
        if (sectionData != null) {
            // Opens the cart with the row's extras, leaving the purchase invoice as it is.
            Intent intent = new Intent(this, PurchaseOrderCartActivity.class);
            setExtraDataFromSectionData(intent, sectionData);
            startActivity(intent);
        }
    }

    private void launchRequestActivity(CGSectionData sectionData) {

            // Opens the request start screen on top of this one.
            Intent intent = new Intent(this, TMStartRequestHomeActivity.class);
            setExtraDataFromSectionData(intent, sectionData);
            startActivity(intent);

    }

    private void launchBaseActivity(CGSectionData sectionData, CXRDataBlock inputPropsBlock) {

        // A replace nav type forwards the result: the new screen's result goes to this screen's
        // caller, and this one finishes. Otherwise the base screen is pushed for a result on
        // 10000.
        Intent intent = new Intent(this, DisplayObjsActivityBase.class);
        if (inputPropsBlock != null && !SM.isEmpty(inputPropsBlock.getString("internal_navType")) && "replace".equalsIgnoreCase(inputPropsBlock.getString("internal_navType"))) {
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            setExtraDataFromSectionData(intent, sectionData);
            startActivity(intent);
            finish();
        }else{
            setExtraDataFromSectionData(intent, sectionData);
            startActivityForResult(intent, 10000);
        }

    }
    private void launchTaskActivity(CGSectionData sectionData, String destinationCode) {
        if (sectionData != null) {
            Intent intent;
            // The code is compared in upper case. A null or unknown code opens the task home
            // screen.
            switch ((destinationCode == null ? "" : destinationCode).toUpperCase()) {
                case "TSKPROJECT":
                    intent = new Intent(this, TMTaskProjectActivity.class);
                    break;
                case "TSKPROD":
                    intent = new Intent(this, TMTaskProdActivity.class);
                    break;
                case "TSKACTIVITYSHEET":
                    intent = new Intent(this, TMTaskActivitySheetActivity.class);
                    break;
                case "TSKTICKET":
                    intent = new Intent(this, TMTaskTicketActivity.class);
                    break;
                case "TSKCV":
                    intent = new Intent(this, TMTaskCvActivity.class);
                    break;
                case "TSKCVSKILL":
                    intent = new Intent(this, TMTaskCvSkillActivity.class);
                    break;
                case "TSKASSET":
                    intent = new Intent(this, TMTaskAssetActivity.class);
                    break;
                case "TSKINSOLUTO":
                    intent = new Intent(this, TMTaskInsolutoActivity.class);
                    break;
                case "TSKPRESENZE":
                    intent = new Intent(this, TMTaskPresenzeActivity.class);
                    break;
                case "TSKRESOURCE":
                    intent = new Intent(this, TMTaskResourceActivity.class);
                    break;
                default:
                    intent =new Intent(this, TMTaskHomeActivity.class);
                    break;
            }
            setExtraDataFromSectionData(intent, sectionData);
            startActivity(intent);
        }
    }

    private void launchHomeActivity(CGSectionData sectionData) {

        if (sectionData != null) {

            // Starts the router's home intent as a new, cleared task and finishes this screen. If
            // the router returns null, nothing happens.
            Intent intent = ApplicationHomeRouter.getHomeIntent(this, 1);
            if(intent!=null)
            {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    private void launchOpenUrlActivity(CGSectionData sectionData) {
        if (sectionData != null) {

            // The URL sits in the action's main destination under dso_destination_params.url. When
            // it is missing, an error toast is shown.
            CXRDataBlock mainDestination = sectionData.getFieldAction().getMainDestination();
            String url = null;
            if (mainDestination != null) {
                CXRDataBlock destinationParams = mainDestination.getCXRDataBlock("dso_destination_params");
                if (destinationParams != null) {
                    url = destinationParams.getString("url");
                }
            }

            if (!SM.isEmpty(url)) {
                openCustomTab(url);
            } else {
                Toast.makeText(this, R.string.errore, Toast.LENGTH_LONG).show();
            }
        }
    }
    public void openCustomTab(String url) {
        if (!SM.isEmpty(url) && !url.startsWith("http")) {
            url = "https://" + url;
        }
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        // Setto la toolbar
        intentBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.colorAccent));
        // Custom enter/exit animations
        intentBuilder.setStartAnimations(this, android.R.anim.slide_out_right, android.R.anim.slide_in_left);
        intentBuilder.setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Hide url
        intentBuilder.enableUrlBarHiding();
        //Show title
        intentBuilder.setShowTitle(true);
        // Build intent and add Data and Category
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        customTabsIntent.intent.setData(Uri.parse(url));
        customTabsIntent.intent.addCategory(Intent.CATEGORY_BROWSABLE);
         // Verifico che ci sia un app in grado di visualizzare il url
        if (getPackageManager().queryIntentActivities(customTabsIntent.intent, 0).size() > 0) {
            startActivity(customTabsIntent.intent);
        } else {
            ImageToast.makeErrorText(this,getResources().getString(R.string.no_app_available_for_file),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The drawer activity builds this screen from this toolbar id and the layout below.
     */
    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_dso;
    }


    // ==== CONTATTI ====
    private void launchContattoActivity(CGSectionData sectionData, Boolean selectorMode) {
        // Selector mode stores the tapped field's key under dso_key_to_return and waits for a
        // result on 10000, which onActivityResult writes back into that field. Otherwise the
        // contact screen replaces this one.
        if (sectionData != null) {
            if (selectorMode){
                Intent intent = new Intent(this, ContactDsoActivity.class);
                intent.putExtra(SELECTOR_MODE,true);
                setExtraDataFromSectionData(intent, sectionData);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    prefs.edit().putString("dso_key_to_return", sectionData.getFieldKey()).apply();
                }
                startActivityForResult(intent, 10000);
            }
            else{
                Intent intent = new Intent(this, ContactDsoActivity.class);
                setExtraDataFromSectionData(intent, sectionData);
                startActivity(intent);
                finish();
            }
        }
    }

    // ==== ARTICOLI ====
    private void launchArticoloActivity(CGSectionData sectionData, Boolean selectorMode) {
        // Same two modes as the contact launcher, for articles.
        if (sectionData != null) {
            if (selectorMode){
                Intent intent = new Intent(this, ArticleDsoActivity.class);
                intent.putExtra(SELECTOR_MODE,true);
                setExtraDataFromSectionData(intent, sectionData);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    prefs.edit().putString("dso_key_to_return", sectionData.getFieldKey()).apply();
                }
                startActivityForResult(intent, 10000);

            }
            else{
                Intent intent = new Intent(this, ArticleDsoActivity.class);
                setExtraDataFromSectionData(intent, sectionData);
                startActivity(intent);
                finish();
            }

        }
    }

    // === WH/DSO ===

    private void launchDSOWHInventoryMovement(CGSectionData sectionData, Boolean selectorMode, CXRDataBlock inputPropsBlock) {
        // Three modes. Selector works as for contacts; replace forwards the result and finishes;
        // the default pushes the screen for a result on 10000.
        if (sectionData != null) {
            if (selectorMode){
                Intent intent = new Intent(this, DSOWHInventoryMovementActivity.class);
                intent.putExtra(SELECTOR_MODE,true);
                setExtraDataFromSectionData(intent, sectionData);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    prefs.edit().putString("dso_key_to_return", sectionData.getFieldKey()).apply();
                }
                startActivityForResult(intent, 10000);

            } else if (inputPropsBlock != null && !SM.isEmpty(inputPropsBlock.getString("internal_navType")) && "replace".equalsIgnoreCase(inputPropsBlock.getString("internal_navType"))) {
                Intent intent = new Intent(this, DSOWHInventoryMovementActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                setExtraDataFromSectionData(intent, sectionData);
                startActivity(intent);
                finish();
            }  else {
                Intent intent = new Intent(this, DSOWHInventoryMovementActivity.class);
                setExtraDataFromSectionData(intent, sectionData);

                startActivityForResult(intent, 10000);
            }


        }
    }
    private void launchDSOWHHandlingMovement(CGSectionData sectionData, Boolean selectorMode, CXRDataBlock inputPropsBlock) {
        // Same three modes as the inventory launcher, for handling movements.
        if (sectionData != null) {
            if (selectorMode){
                Intent intent = new Intent(this, DSOWHHandlingMovementActivity.class);
                intent.putExtra(SELECTOR_MODE,true);
                setExtraDataFromSectionData(intent, sectionData);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    prefs.edit().putString("dso_key_to_return", sectionData.getFieldKey()).apply();
                }
                startActivityForResult(intent, 10000);

            } else if (inputPropsBlock != null && !SM.isEmpty(inputPropsBlock.getString("internal_navType")) && "replace".equalsIgnoreCase(inputPropsBlock.getString("internal_navType"))) {
                Intent intent = new Intent(this, DSOWHHandlingMovementActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                setExtraDataFromSectionData(intent, sectionData);
                startActivity(intent);
                finish();
            }  else {
                Intent intent = new Intent(this, DSOWHHandlingMovementActivity.class);
                setExtraDataFromSectionData(intent, sectionData);

                startActivityForResult(intent, 10000);
            }


        }
    }
    private void launchDSOWHUnloadMovement(CGSectionData sectionData, Boolean selectorMode, CXRDataBlock inputPropsBlock) {
        // Same three modes as the inventory launcher, for unload movements.
        if (sectionData != null) {
            if (selectorMode){
                Intent intent = new Intent(this, DSOWHUnloadMovementActivity.class);
                intent.putExtra(SELECTOR_MODE,true);
                setExtraDataFromSectionData(intent, sectionData);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    prefs.edit().putString("dso_key_to_return", sectionData.getFieldKey()).apply();
                }
                startActivityForResult(intent, 10000);

            } else if (inputPropsBlock != null && !SM.isEmpty(inputPropsBlock.getString("internal_navType")) && "replace".equalsIgnoreCase(inputPropsBlock.getString("internal_navType"))) {
                Intent intent = new Intent(this, DSOWHUnloadMovementActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                setExtraDataFromSectionData(intent, sectionData);
                startActivity(intent);
                finish();
            }  else {
                Intent intent = new Intent(this, DSOWHUnloadMovementActivity.class);
                setExtraDataFromSectionData(intent, sectionData);

                startActivityForResult(intent, 10000);
            }


        }
    }
    private void launchDSOWHMovement(CGSectionData sectionData, Boolean selectorMode, CXRDataBlock inputPropsBlock) {
        // Same three modes as the inventory launcher, for generic movements.
        if (sectionData != null) {
            if (selectorMode){
                Intent intent = new Intent(this, DSOWHMovementActivity.class);
                intent.putExtra(SELECTOR_MODE,true);
                setExtraDataFromSectionData(intent, sectionData);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    prefs.edit().putString("dso_key_to_return", sectionData.getFieldKey()).apply();
                }
                startActivityForResult(intent, 10000);

            } else if (inputPropsBlock != null && !SM.isEmpty(inputPropsBlock.getString("internal_navType")) && "replace".equalsIgnoreCase(inputPropsBlock.getString("internal_navType"))) {
                Intent intent = new Intent(this, DSOWHMovementActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                setExtraDataFromSectionData(intent, sectionData);
                startActivity(intent);
                finish();
            }  else {
                Intent intent = new Intent(this, DSOWHMovementActivity.class);
                setExtraDataFromSectionData(intent, sectionData);

                startActivityForResult(intent, 10000);
            }


        }
    }




    // ==== FOLLOW NEWS ==== HASHTAG
    private void launchFnwHashtagActivity(CGSectionData sectionData, Boolean selectorMode) {
        // Same two modes as the contact launcher, for hashtags.
        if (sectionData != null) {
            if (selectorMode){
                Intent intent = new Intent(this, FNWHashtagDsoActivity.class);
                intent.putExtra(SELECTOR_MODE,true);
                setExtraDataFromSectionData(intent, sectionData);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    prefs.edit().putString("dso_key_to_return", sectionData.getFieldKey()).apply();
                }
                startActivityForResult(intent, 10000);

            }
            else {

                Intent intent = new Intent(this, FNWHashtagDsoActivity.class);
                setExtraDataFromSectionData(intent, sectionData);
                startActivity(intent);
                finish();
            }

        }
    }

    // ==== FOLLOW NEWS ==== NEWS
    private void launchNewsActivity(CGSectionData sectionData, Boolean selectorMode) {
        // Same two modes as the contact launcher, for news.
        if (sectionData != null) {
            if (selectorMode){
                Intent intent = new Intent(this, FNWNewsDsoActivity.class);
                intent.putExtra(SELECTOR_MODE,true);
                setExtraDataFromSectionData(intent, sectionData);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    prefs.edit().putString("dso_key_to_return", sectionData.getFieldKey()).apply();
                }
                startActivityForResult(intent, 10000);

            }
            else {

                Intent intent = new Intent(this, FNWNewsDsoActivity.class);
                setExtraDataFromSectionData(intent, sectionData);
                startActivity(intent);
                finish();
            }

        }
    }

    // ==== FOLLOW NEWS ==== COMMENT

    private void launchFnwCommentoActivity(CGSectionData sectionData, Boolean selectorMode) {
        // Same two modes as the contact launcher, for comments.
        if (sectionData != null) {
            if (selectorMode){
                Intent intent = new Intent(this, FNWCommentDsoActivity.class);
                intent.putExtra(SELECTOR_MODE,true);
                setExtraDataFromSectionData(intent, sectionData);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                if (prefs != null) {
                    prefs.edit().putString("dso_key_to_return", sectionData.getFieldKey()).apply();
                }
                startActivityForResult(intent, 10000);

            }
            else {

                Intent intent = new Intent(this, FNWCommentDsoActivity.class);
                setExtraDataFromSectionData(intent, sectionData);
                startActivity(intent);
                finish();
            }
        }
    }



    // ==============================
    // SET EXTRA
    // ==============================


    private void setExtraDataFromSectionData(Intent intent, CGSectionData sectionData) {
        // Fills the intent for a new screen. The id comes from the last action response, else from
        // the field value. Then come the destinations, and the backend method, props and params of
        // the first destination.
        Integer idObjToSend = retrieveParamsFromActionResponse(sectionData);
        if (idObjToSend == null) {
            idObjToSend = retrieveIdFromDataValueObject(sectionData);
        }
        if (idObjToSend != null) {

            intent.putExtra(DisplayObjsActivity.ID_OBJ, idObjToSend);
        }
        setDestinationsFromData(intent, sectionData);
        setParamsFromDestination(intent, sectionData);
    }



    private void setDestinationsFromData(Intent intent, CGSectionData sectionData) {
        Log.d(TAG, "setDestinationsFromData START");
        // When present, onSuccess destinations overwrite the action's, because both use the same
        // extra key.
        if ((intent != null) && (sectionData != null)) {
            //Prima provo a mettere la destinations della action
            CXRDataTable dataActionDestinations = sectionData.getFieldAction().getDestinations();
            if (dataActionDestinations != null) {
                Log.d(TAG, "setDestinationsFromData FOUND DEST" + dataActionDestinations);
                intent.putExtra(DisplayObjsActivity.DESTINATIONS, dataActionDestinations);
            }
            //Poi provo a mettere la destinations del onSucces (che prevale!)
            CXRDataTable dataOnSuccesDestinations = sectionData.getFieldOnSuccess().getDestinations();
            if (dataOnSuccesDestinations != null) {
                Log.d(TAG, "setDestinationsFromData destinationsOnSuccess FOUND DEST" + dataOnSuccesDestinations);
                intent.putExtra(DisplayObjsActivity.DESTINATIONS, dataOnSuccesDestinations);
            }
        }
    }

    /**
     * Only the first destination row is read. Each parameter becomes a {key, val} or {key,
     * defined_obj_code} row, the shape retrieveInitialData and getReqParamsFromTable expect on the
     * other side. Static parameters are merged by key, others appended. The static table is always
     * sent, even empty; the one-time table only when it has rows.
     */
    private void setParamsFromDestination(Intent intent, CGSectionData sectionData) {
        CXRDataTable oneTimeBeMethodParams = new CXRDataTable();
        CXRDataTable staticBeMehtodParams = new CXRDataTable();

        CXRDataTable dataActionDestinations = sectionData.getFieldAction().getDestinations();
        // Local variable; it does not touch the field of the same name.
        CGSectionDataDsoProps dsoProps= null;
        String beMethod = null;
        if ((dataActionDestinations != null) && (dataActionDestinations.getNumRows() > 0)) {
            CXRDataBlock mainDestinationBlock = dataActionDestinations.getRow(0);
            Log.d(TAG, "mainDestinationBlock:" + mainDestinationBlock);
            CGSectionDataActionDestination mainDestination = new CGSectionDataActionDestination();
            if (mainDestinationBlock!=null){
                mainDestination.setDataBlock(mainDestinationBlock);
            }
            if (!SM.isEmpty(mainDestination.getBeMethod())) {
                beMethod = mainDestination.getBeMethod();
            }
            if (mainDestination.getDSOProps()!=null){
                dsoProps = mainDestination.getDSOProps();
            }
            CXRDataTable beMethodParams = mainDestination.getBeMethodParams();
            if (beMethodParams != null) {
                for (int i = 0; i < beMethodParams.getNumRows(); i++) {
                    CXRDataBlock tmpSubKey = beMethodParams.getRow(i);
                    CGSectionDataFieldBeMethodParam beMethodParam = new CGSectionDataFieldBeMethodParam();
                    beMethodParam.setDataBlock(tmpSubKey);
                    CXRDataBlock subKeyParam = new CXRDataBlock();
                    subKeyParam.set("key", beMethodParam.getName());
                    // Sources are tried in the same order as in getRequestActionCallback. A
                    // defined object travels by code and is resolved when the new screen builds
                    // its request.
                    if (!SM.isEmpty(beMethodParam.getUseDefinedObj())) {
                        subKeyParam.set("defined_obj_code", beMethodParam.getUseDefinedObj());
                    } else if (beMethodParam.isValueObj()) {
                        if (beMethodParam.isValueUseMainObj()) {
                            subKeyParam.set("val", mainObj);
                        } else {
                            subKeyParam.set("val", sectionData.getValueObject());
                        }
                    } else if (!SM.isEmpty(beMethodParam.getValueName())) {
                        if (beMethodParam.isValueUseMainObj()) {
                            // A null custom object means the screen's main object is read.
                            subKeyParam.set("val", getValFromMainObject(beMethodParam.getValueName() , null));
                        } else {
                            subKeyParam.set("val", getValFromValueObject(beMethodParam.getValueName(), sectionData));
                        }
                    } else if (beMethodParam.getValueObj() != null) {
                        subKeyParam.set("val", beMethodParam.getValueObj());
                    } else if (beMethodParam.getValue() != null) {
                        subKeyParam.set("val", beMethodParam.getValue());
                    }
                    if (beMethodParam.isStatic()) {
                        staticBeMehtodParams = addOrReplaceRow(subKeyParam, staticBeMehtodParams);
                    } else {
                        oneTimeBeMethodParams.addRow(subKeyParam);
                    }
                }
            }
        }

        if (intent != null) {
            if (!SM.isEmpty(beMethod)) {
                intent.putExtra(DisplayObjsActivity.BE_METHOD, beMethod);
            }
            if (dsoProps != null) {
                intent.putExtra(DisplayObjsActivity.DSO_PROPS, dsoProps);
            }
            intent.putExtra(DisplayObjsActivity.STATIC_PARAMS, staticBeMehtodParams);
            if (oneTimeBeMethodParams.getNumRows() > 0) {
                intent.putExtra(DisplayObjsActivity.ONE_TIME_PARAMS, oneTimeBeMethodParams);
            }
        }
    }

    /**
     * Returns a new table. Every row whose key equals the new block's key is replaced by it; if
     * none matched, the block is appended. Example: [a, b] plus b with val 2 gives [a, b=2]; plus
     * c gives [a, b, c]. A block with an empty key never matches and is appended. A null table or
     * block gives an empty table.
     */
    private CXRDataTable addOrReplaceRow(CXRDataBlock dataBlockToAdd, CXRDataTable dataTable) {
        CXRDataTable newTable = new CXRDataTable();
        if ((dataTable != null) && (dataBlockToAdd != null)) {
            String kToAdd = dataBlockToAdd.getString("key");
            int rowNum = dataTable.getNumRows();
            if (rowNum == 0) {
                newTable.addRow(dataBlockToAdd);
            } else {
                boolean isReplaced = false;
                for (int i = 0; i < rowNum; i++) {
                    CXRDataBlock tmpBlock = dataTable.getRow(i);
                    String kCurrent = tmpBlock.getString("key");
                    if (!SM.isEmpty(kToAdd) && kToAdd.equals(kCurrent)) {
                        newTable.addRow(dataBlockToAdd);
                        isReplaced = true;
                    } else {
                        newTable.addRow(tmpBlock);
                    }
                }
                if (!isReplaced) {
                    newTable.addRow(dataBlockToAdd);
                }
            }
        }
        return newTable;
    }

    // ==============================
    // GET OBJ
    // ==============================

    private Object getValFromValueObject(String valueName, CGSectionData sectionData) {
        // The field value must be a HashMap. Its entries are set into a block and the named one is
        // returned. A non-map value throws inside the try and gives null.
        Object obj = null;
        if (sectionData != null) {
            try {
                CXRDataBlock block = new CXRDataBlock();
                HashMap valObj = (HashMap) sectionData.getValueObject();
                if (valObj != null) {
                    Set set = valObj.entrySet();
                    for (Iterator i = set.iterator(); i.hasNext(); ) {
                        Map.Entry value = (Map.Entry) i.next();
                        block.set((String) value.getKey(), value.getValue());
                    }
                }
                return block.get(valueName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return obj;
    }

    private Object getValFromMainObject(String valueName, CXRDataBlock customObj) {
        // Reads from the given object or, when that is null, from the main object. Returns null if
        // both are missing.
        if (customObj==null){customObj = mainObj;}
        return customObj != null ? customObj.get(valueName) : null;
    }

    // Risultato del picker di file/immagini
    ActivityResultLauncher<Intent> creaFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            record -> {
                // Result of the picker started by storageFile or storageImage. tipologia picks the
                // shared preference key that names the target field; the file branch also clears
                // the stored size limit.
                CGSectionData currentSectionData = null;
                // Estrai i dati per determinare il tipo
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String myKey;

                if (tipologia.equals("file")){
                     myKey = prefs.getString("file_picker_camera_key", "");
                    prefs.edit().remove("file_picker_camera_key").apply();

                    prefs.getString("file_picker_camera_key_file_max_size", "");
                    prefs.edit().remove("file_picker_camera_key_file_max_size").apply();

                }
                else{
                     myKey = prefs.getString("image_picker_camera_key", "");
                    prefs.edit().remove("image_picker_camera_key").apply();

                }

                currentSectionData = getMainObject().getSectionDataFromFieldKey(myKey);

                // After setArrayAttach the table holds the stored files plus the new ones. A
                // multi-file field takes it whole, and a single field takes its first row. Nothing
                // changes when the table is empty or no field matched.
                setArrayAttach(record, currentSectionData);
                if (arrayAttachBlob != null && arrayAttachBlob.getNumRows() > 0
                        && currentSectionData != null) {

                    if (currentSectionData.getFieldProps().isMultiFiles())
                        currentSectionData.setMultiValue(arrayAttachBlob);
                    else
                        currentSectionData.setValueObject(arrayAttachBlob.getRow(0));

                    setValueEditableField(currentSectionData);
                    loadLayout();
                    // Send-and-reload fields run their action at once.
                    if (currentSectionData.getFieldAction().getSendAndReload()) {
                        actionCallback(currentSectionData);
                    }
                    Toast.makeText(DisplayObjsActivity.this, getString(R.string.label_allegato_ok), Toast.LENGTH_SHORT).show();
                }

            });


    // Run Download File From Activity DSO
        private String nomeFileOriginale;
        //SCARICA FILE DA DSO
    ActivityResultLauncher<Intent> downloadFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Result of the save-location picker for downloadFile. On success, read and write
                // access to the URI is kept, the held bytes are written there and the file is
                // opened. Null bytes show an error; an I/O failure shows its message.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ContentResolver resolver = getContentResolver();

                    Intent intent = Objects.requireNonNull(result.getData());
                    Uri uri = intent.getData();
                    getApplicationContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    try {
                        if (bytes == null) {
                            ImageToast.makeErrorText(DisplayObjsActivity.this, getString(R.string.errore), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The name given by the provider decides the MIME type apriFile uses.
                        nomeFileOriginale = getFileNameFromUri(uri);
                        OutputStream outputStream = resolver.openOutputStream(uri);
                        if (outputStream != null) {
                            try {
                                outputStream.write(bytes);
                            } finally {
                                outputStream.close();
                            }
                            apriFile(uri);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ImageToast.makeErrorText(DisplayObjsActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });

    // apre DOWNLOAD ATTACHMENTS DSO FILE

    private String getFileNameFromUri(Uri uri) {
        // Returns the display name from the first row, or an empty string when the provider
        // returns no cursor.
        String fileName = "";
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            cursor.moveToFirst();
            fileName = cursor.getString(nameIndex);
            cursor.close();
        }
        return fileName;
    }

    public void apriFile(Uri uri) {

        // The type comes from the part of the saved name before the first space: "report.pdf"
        // gives the pdf extension and its MIME type.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        nomeFileOriginale = nomeFileOriginale.split(" ")[0];
        String extension = MimeTypeMap.getFileExtensionFromUrl(nomeFileOriginale);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());

        intent.setDataAndType(uri,mimeType);
        openFileLauncher.launch(intent);

    }

    ActivityResultLauncher<Intent> openFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The viewer's result is only logged.
                Log.d(TAG, "onActivityResult: ");
            });

    @Override
    public void storageFile(Intent intent, FilePickerItemViewModel filePickerItemViewModel) {
        // tipologia must be set before the picker returns. The launch returns at once and its
        // callback runs later, so the limits read after it are in place when setArrayAttach checks
        // them. A null prop keeps the previous value.
        tipologia = "file";
        creaFileLauncher.launch(intent);
        numMaxFilesForUpload = filePickerItemViewModel.getSectionData().getFieldProps().getNumMaxFiles() != null ? filePickerItemViewModel.getSectionData().getFieldProps().getNumMaxFiles() : this.numMaxFilesForUpload;
        uploadFileMaxSize = filePickerItemViewModel.getSectionData().getFieldProps().getFileMaxSize() != null ? filePickerItemViewModel.getSectionData().getFieldProps().getFileMaxSize() : this.uploadFileMaxSize;
        uploadGlobalMaxSize = filePickerItemViewModel.getSectionData().getFieldProps().getGlobalMaxSize() != null ? filePickerItemViewModel.getSectionData().getFieldProps().getGlobalMaxSize() : this.uploadGlobalMaxSize;
        myFilePickerItemViewModel = filePickerItemViewModel;
    }

    @Override
    public void storageImage(Intent intent, ImagePickerItemViewModel imagePickerItemViewModel) {
        // Same as storageFile, but for the image key.
        tipologia = "image";
        creaFileLauncher.launch(intent);
        numMaxFilesForUpload = imagePickerItemViewModel.getSectionData().getFieldProps().getNumMaxFiles() != null ? imagePickerItemViewModel.getSectionData().getFieldProps().getNumMaxFiles() : this.numMaxFilesForUpload;
        uploadFileMaxSize = imagePickerItemViewModel.getSectionData().getFieldProps().getFileMaxSize() != null ? imagePickerItemViewModel.getSectionData().getFieldProps().getFileMaxSize() : this.uploadFileMaxSize;
        uploadGlobalMaxSize = imagePickerItemViewModel.getSectionData().getFieldProps().getGlobalMaxSize() != null ? imagePickerItemViewModel.getSectionData().getFieldProps().getGlobalMaxSize() : this.uploadGlobalMaxSize;
        myImagePickerItemViewModel = imagePickerItemViewModel;
    }

    @Override
    public void storageGalleryImage(Intent intent, ImagePickerItemViewModel imagePickerItemViewModel) {
        // Limits are read first, because numMaxFilesForUpload decides between the multi-select
        // picker (limit above 1) and the single picker. Both pickers show images only.
        numMaxFilesForUpload = imagePickerItemViewModel.getSectionData().getFieldProps().getNumMaxFiles() != null ? imagePickerItemViewModel.getSectionData().getFieldProps().getNumMaxFiles() : this.numMaxFilesForUpload;
        uploadFileMaxSize = imagePickerItemViewModel.getSectionData().getFieldProps().getFileMaxSize() != null ? imagePickerItemViewModel.getSectionData().getFieldProps().getFileMaxSize() : this.uploadFileMaxSize;
        uploadGlobalMaxSize = imagePickerItemViewModel.getSectionData().getFieldProps().getGlobalMaxSize() != null ? imagePickerItemViewModel.getSectionData().getFieldProps().getGlobalMaxSize() : this.uploadGlobalMaxSize;
        myImagePickerItemViewModel = imagePickerItemViewModel;
        tipologia = "image";
        if (numMaxFilesForUpload>1){
            pickMediaMulti.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        }
        else{
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        }

    }

    /**
     * The multi-select picker is capped at 100 items per pick. The field's own count limit is
     * applied later, in setArrayAttachFromUris.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMediaMulti =
            registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(100), uris -> {
                elaborateUriFromPickMedia(uris);
            });

    /**
     * Common path for both photo pickers. It finds the target field from shared preferences,
     * builds the attachment table and stores it as creaFileLauncher does. An empty list is only
     * logged.
     */
    public void elaborateUriFromPickMedia(List<Uri> uris){
        if (!uris.isEmpty()) {
            Log.d("PhotoPicker", "Number of items selected: " + uris.size());
            int index = 0;
            for (Uri uri : uris) {
                ++index;
                Log.d("PhotoPicker", "URI " + index + ": " + uri);
            }
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String myKey;
            if (tipologia.equals("file")){
                myKey = prefs.getString("file_picker_camera_key", "");
                prefs.edit().remove("file_picker_camera_key").apply();
                prefs.getString("file_picker_camera_key_file_max_size", "");
                prefs.edit().remove("file_picker_camera_key_file_max_size").apply();
            }
            else{
                myKey = prefs.getString("image_picker_camera_key", "");
                prefs.edit().remove("image_picker_camera_key").apply();

            }
            CGSectionData sectionData = getMainObject().getSectionDataFromFieldKey(myKey);
            setArrayAttachFromUris(uris, sectionData);
            if (arrayAttachBlob != null && arrayAttachBlob.getNumRows() > 0
                    && sectionData != null) {

                if (sectionData.getFieldProps().isMultiFiles())
                    sectionData.setMultiValue(arrayAttachBlob);
                else
                    sectionData.setValueObject(arrayAttachBlob.getRow(0));

                setValueEditableField(sectionData);
                loadLayout();
                if (sectionData.getFieldAction().getSendAndReload()) {
                    actionCallback(sectionData);
                }
                Toast.makeText(DisplayObjsActivity.this, this.getString(R.string.label_allegato_ok), Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.d("PhotoPicker", "No media selected");
        }
    }

    /**
     * A single pick is wrapped in a one-element list, so both pickers share
     * elaborateUriFromPickMedia.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null) {
                    elaborateUriFromPickMedia(Collections.singletonList(uri));

                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
            });


    @Override
    public void downloadFile(Intent intent, byte[] bytes) {
        // The bytes are kept until the save-location intent returns in downloadFileLauncher.
        this.bytes = bytes;
        downloadFileLauncher.launch(intent);
    }

    /**
     * Returns true at once when checkRegex is false, and false when there is no main object.
     * Otherwise it walks every field of every section in order and stops at the first failure,
     * with an error toast naming the field.
     */
    protected boolean checkFieldsRequired(CGSectionDataAction.SectionDataActionCode actionCode, Boolean checkRequired, Boolean checkRegex) {
        boolean result = false;
        if ((!checkRegex) && (!checkRegex)) {
            return true;
        }
        if (getMainObject() == null) {
            return false;
        }
        CXRDataTable sectionsList = getMainObject().getDsoDisplayobjs();
        if (sectionsList != null) {
            for (int i = 0; i < sectionsList.getNumRows(); i++) {
                CGSection tmpSection = new CGSection();
                tmpSection.setDataBlock(sectionsList.getRow(i));
                CXRDataTable fieldsTable = tmpSection.getData();
                if ((fieldsTable != null) && (fieldsTable.getNumRows() > 0)) {
                    for (int j = 0; j < fieldsTable.getNumRows(); j++) {
                        CGSectionData field = new CGSectionData();
                        CXRDataBlock fieldBlock = fieldsTable.getRow(j);
                        field.setDataBlock(fieldBlock);

                        // now checks

                        if (checkRequired && field.isFieldRequired()) {
                            // A required field without updateObjField is judged by its value.
                            // CCFRecapito and CCFIndirizzo values must pass their own isValid, a
                            // boolean must be true, and null or an empty string fails. With
                            // updateObjField, the stored value must be non-null in the main
                            // object, or for ACQ_CART in the purchase invoice.
                            result = false;
                            String updateObjKey = field.getFieldAction().getUpdateObjField();
                            Log.d(TAG, "VERIFICO REQUIRED KEY: " + updateObjKey);
                            if (SM.isEmpty(updateObjKey)) {
                                if ("CCFRecapito".equalsIgnoreCase(field.getFieldType())) {
                                    result = new CGRecapito(new CXRDataBlock((HashMap) field.getValueObject())).isValid();
                                } else if ("CCFIndirizzo".equalsIgnoreCase(field.getFieldType())) {
                                    result = new CGIndirizzo(new CXRDataBlock((HashMap) field.getValueObject())).isValid();
                                } else if ("boolean".equalsIgnoreCase(field.getFieldType())) {
                                    result = ((field.getValueObject() != null) && ((Boolean) field.getValueObject()));
                                } else if (field.getValueObject() == null) {
                                    Log.d(TAG, "VERIFICO REQUIRED KEY IS NULL ");
                                    result = false;
                                } else if (field.getValueObject() instanceof String && SM.isEmpty(field.getValueObject().toString())) {
                                    Log.d(TAG, "VERIFICO REQUIRED KEY IS EMPTY STRING ");
                                    result = false;
                                } else {
                                    result = true;
                                }
                            } else {
                                String actionUseDefinedObject = field.getFieldAction().getActionUseDefinedObject();
                                if (SM.isEmpty(actionUseDefinedObject)) {
                                    result = getMainObject().get(updateObjKey) != null;
                                } else {
                                    switch (actionUseDefinedObject) {
                                        case "ACQ_CART":
                                            result = MyApplication.getCGFatturaAcq().get(updateObjKey) != null;
                                            break;

                                        default:
                                            result = getMainObject().get(updateObjKey) != null;
                                            break;
                                    }
                                }
                            }
                            if (!result) {
                                ImageToast.makeErrorText(this,getString(R.string.error_field_required) + ": " + field.getFieldTitleForMessage(), Toast.LENGTH_LONG).show();
                                return false;
                            }
                        }
                        // A blocking regex must match the value as text. The field's own regex
                        // message is shown when set, otherwise the required-field message.
                        if (checkRegex && field.getFieldProps().hasTextPropsRegexBlocking() && !Util.checkRegex((String) field.getValueObject(), field.getFieldProps().getTextPropsRegexToUse())) {
                            ImageToast.makeErrorText(this,!SM.isEmpty(field.getFieldProps().getTextPropsRegexErrMsg()) ? field.getFieldProps().getTextPropsRegexErrMsg() : getString(R.string.error_field_required) + ": " + field.getFieldTitleForMessage(), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }


    @Override
    public void refresh() {
        loadRefresh(null);
    }

    /**
     * Empty here; subclasses can override it.
     */
    public void setQueryOnSearch(String queryText) {
    }
}
