/*
 * Abstract base activity that puts a subclass's screen inside a navigation drawer with a toolbar,
 * a header and a menu. onCreate inflates the shared drawer layout, swaps the layout from
 * getLayoutToInclude into a ViewStub, makes the view from getIdToolbar the action bar, then fills
 * the header (loadHeaderImage) and the menu (loadMenu). The header shows the logo, user, instance
 * and selected company, based on the inherited cxr session's login state and attributes. The logo
 * may be fetched asynchronously and is then cached in the session attributes "logo_generale_url"
 * or "logo_generale_blob", so later drawers reuse it without a new call. The menu is built as a
 * top-level list plus a map of child lists, gated by cxr.isFunctionAvailable checks, and then
 * drawn by DrawerMenuAdapter.
 */
package it.isplus.isplus.drawer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.Model.ItemMenuDrawer;
import it.isplus.isplus.ecommerce.documents.DocumentUtils;
import it.isplus.isplus.login.LoginDsoActivity;
import it.isplus.isplus.model.GeneralLogo;
import it.isplus.isplus.utility.MyAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses supply only the content layout and the toolbar id; cxr is not declared here, so it is
 * inherited, and it drives every header and menu decision.
 */
public abstract class IsplusDrawerLayoutAppCompatActivity extends MyAppCompatActivity {

    /**
     * Set in onCreate after the content is inflated, so subclasses can use it only after calling
     * super.onCreate.
     */
    protected Toolbar toolbar;
    protected ActionBarDrawerToggle toggle;
    protected DrawerLayout drawer;
    /**
     * Looked up once in onCreate; both loadHeaderImage and loadMenu read it, so they must run
     * after that lookup.
     */
    private NavigationView mNavigationView;
    /**
     * First header view of the navigation view, kept as a field so the asynchronous logo callback
     * can check it after loadHeaderImage has returned.
     */
    private View headerLayout;
    //Attributi del Menù
    private List<ItemMenuDrawer> mItemsMenu;
    /**
     * Child lists keyed by the parent item's label string resource id, so a parent with children
     * must have a label no other such parent uses, or put would replace the earlier list.
     */
    private HashMap<Integer, List<ItemMenuDrawer>> mItemsChildren;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // The stub is replaced by the subclass layout; if the drawer layout has no view with this
        // id, the subclass content is skipped and lookups of its views return null.
        ViewStub stub = (ViewStub) findViewById(R.id.include_container);
        if (stub != null) {
            stub.setLayoutResource(getLayoutToInclude());
            stub.inflate();
        }
        // Looked up only after the stub is inflated, so a toolbar that lives in the subclass
        // layout is found too.
        toolbar = (Toolbar) findViewById(getIdToolbar());

        setSupportActionBar(toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        // Debug log of the current instance info on every creation.
        Log.w("*******************", "istanza info: "+cxr.getIstanzaInfo());

        // The header must come before anything else that reads header views; loadMenu builds the
        // menu items from the same session state.
        loadHeaderImage();
        loadMenu();
        TextView info_app = (TextView) mNavigationView.findViewById(R.id.info_app);
        // The footer text joins the version string, a fixed version number and the developer
        // string.
        info_app.setText(getString(R.string.version) + " 9.0.22 - " + getString(R.string.developer));
    }

    /**
     * Three sources are tried in order for the logo: a remote fetch when the function exists and
     * neither cache attribute is set, then the cached URL, then the cached blob, and finally the
     * launcher icon. Example: the first drawer fetches a URL and stores it; the next activity
     * finds "logo_generale_url" set and loads it through Picasso with no remote call. The rest of
     * the method sets the header texts for logged-in or anonymous users and then the company line.
     */
    private void loadHeaderImage() {
        headerLayout = mNavigationView.getHeaderView(0);
        final ImageView imageViewLogo = (ImageView) headerLayout.findViewById(R.id.imageViewDrawer);
        if (cxr.isLoggedIn()) {
            //Aggiorno il logo Generale
            if (cxr.isFunctionAvailable("com.britevo.clacgest.generale.getlogo") && cxr.getAttribute("logo_generale_url") == null && cxr.getAttribute("logo_generale_blob") == null) {
                // The request runs off the UI thread, and its callback updates the ImageView
                // captured from this header.
                GeneralLogo iso = new GeneralLogo(this, new GeneralLogo.GeneralLogoAsyncTask() {
                    @Override
                    public void onResultGeneralLogo(String imageUrl, CXRDataBlob blob) {
                        // The result arrives asynchronously and may come after the drawer views
                        // are gone; bail out then. The header is looked up in itself: it joins the
                        // activity's views only at the first layout pass.
                        if (IsplusDrawerLayoutAppCompatActivity.this.findViewById(R.id.nav_view) == null
                                || headerLayout.findViewById(R.id.imageViewDrawer) == null)
                            return;
                        // A non-empty URL takes precedence over a blob; it is stored so later
                        // drawers take the cached-URL branch.
                        if (!SM.isEmpty(imageUrl)) {
                            Picasso.get().load(imageUrl).into(imageViewLogo);
                            IsplusDrawerLayoutAppCompatActivity.this.cxr.setAttribute("logo_generale_url", imageUrl);
                        } else if (blob != null) {
                            // The blob is cached before decoding, so even an image that fails to
                            // decode is not fetched again.
                            IsplusDrawerLayoutAppCompatActivity.this.cxr.setAttribute("logo_generale_blob", blob);
                            byte[] byte_array = blob.getContent();
                            // BitmapFactory returns null for bytes it cannot decode, and a null
                            // bitmap leaves the view empty.
                            Bitmap bmp = BitmapFactory.decodeByteArray(byte_array, 0, byte_array.length);
                            imageViewLogo.setImageBitmap(bmp);
                        } else {
                            imageViewLogo.setImageResource(R.mipmap.ic_launcher);
                        }
                    }
                });
                // Runs on the shared thread pool, so the fetch does not wait behind other
                // AsyncTasks on the default serial executor.
                iso.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else if (cxr.getAttribute("logo_generale_url") != null) {
                String image = (String) cxr.getAttribute("logo_generale_url");
                Picasso.get().load(image).into(imageViewLogo);
            } else if (cxr.getAttribute("logo_generale_blob") != null) {
                CXRDataBlob blob = (CXRDataBlob) cxr.getAttribute("logo_generale_blob");
                byte[] byte_array = blob.getContent();
                Bitmap bmp = BitmapFactory.decodeByteArray(byte_array, 0, byte_array.length);
                imageViewLogo.setImageBitmap(bmp);
            } else {
                imageViewLogo.setImageResource(R.mipmap.ic_launcher);
            }
            // For a logged-in user the login prompt is replaced by the username line.
            headerLayout.findViewById(R.id.textViewLogin).setVisibility(View.GONE);
            headerLayout.findViewById(R.id.textViewUsernameLogged).setVisibility(View.VISIBLE);
            // Each text is overwritten only when the value is non-empty; otherwise the layout's
            // own text stays.
            if (cxr.getUserInfo() != null) {
                if (!SM.isEmpty(cxr.getUserInfo().getDenominazione()))
                    ((TextView) headerLayout.findViewById(R.id.textViewTitleDrawer)).setText(cxr.getUserInfo().getDenominazione());
                if (!SM.isEmpty(cxr.getUserInfo().getUsername()))
                    ((TextView) headerLayout.findViewById(R.id.textViewUsernameLogged)).setText(cxr.getUserInfo().getUsername());
            }

            // The instance name is set only when instance info exists and its name is non-empty.
            if (cxr.getIstanzaInfo() != null && !SM.isEmpty(cxr.getIstanzaInfo().getName()))
                ((TextView) headerLayout.findViewById(R.id.istanza_name)).setText(cxr.getIstanzaInfo().getName());
        } else {
            imageViewLogo.setImageResource(R.mipmap.ic_launcher);
            // An anonymous user sees a login prompt only when the hasLogin resource is true and
            // the server exposes the login detail function; otherwise all three header texts are
            // hidden.
            if (getResources().getBoolean(R.bool.hasLogin) && cxr.isFunctionAvailable("cxr.account.login.dynamic.detail")) {
                imageViewLogo.setImageResource(R.mipmap.ic_launcher);

                //TextView di identificazione dell'utente con link alla pagina di login
                headerLayout.findViewById(R.id.textViewLogin).setVisibility(View.VISIBLE);
                //TextView con il l'username dell'utente loggato disabilitata.
                headerLayout.findViewById(R.id.textViewUsernameLogged).setVisibility(View.GONE);

                //TextView del titolo con il messaggio di login
                ((TextView) headerLayout.findViewById(R.id.textViewTitleDrawer)).setText(R.string.login_title_message);
                //TetView con il nome dell'istanza
                ((TextView) headerLayout.findViewById(R.id.istanza_name)).setText(getString(R.string.app_name));
                //setOnClixkListener per la TextView collegata al 'clicca per autenticarti'
                headerLayout.findViewById(R.id.textViewLogin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), LoginDsoActivity.class);
                        startActivity(intent);
                    }
                });
                //setOnClickListener per il titolo, anch'esso apre la pagina di login
                headerLayout.findViewById(R.id.textViewTitleDrawer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), LoginDsoActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                // Without login support the header keeps only the logo, the instance and the
                // company views.
                headerLayout.findViewById(R.id.textViewTitleDrawer).setVisibility(View.GONE);
                headerLayout.findViewById(R.id.textViewLogin).setVisibility(View.GONE);
                headerLayout.findViewById(R.id.textViewUsernameLogged).setVisibility(View.GONE);
            }
        }
        // isSmell records whether a selected company row was found; id_azie keeps that row's id
        // for the visibility check below.
        boolean isSmell = false;
        String id_azie = null;
        CXRDataTable table = cxr.getAziendaList();
        if (table != null) {
            for (CXRDataBlock block : table.getRows()) {
                // The first row whose "selected" equals "1" is used; break ignores any later
                // selected rows.
                if ("1".equalsIgnoreCase(block.getString("selected"))) {
                    String company = block.getString("nome");
                    // The code is appended unless it is empty or "base" in any case. Example: nome
                    // "Alpha" with sigla "MI" gives "Alpha (MI)", while sigla "BASE" gives just
                    // "Alpha".
                    if (!SM.isEmpty(block.getString("sigla")) && !"base".equalsIgnoreCase(block.getString("sigla"))) {
                        company += " (" + block.getString("sigla") + ")";
                    }
                    ((TextView) headerLayout.findViewById(R.id.azienda_name)).setText(company);
                    id_azie = block.getString("id_azie");
                    isSmell = true;
                    break;
                }
            }
        }

        // The company line appears only for a selected row when there are several companies or the
        // selected id is not "1". Example: one row with id "1" hides it, one row with id "7" shows
        // it, and two rows show it whatever the id.
        if (isSmell && ((table != null && table.getNumRows() > 1) || !"1".equalsIgnoreCase(id_azie))) {
            headerLayout.findViewById(R.id.azienda_name).setVisibility(View.VISIBLE);
        } else {
            headerLayout.findViewById(R.id.azienda_name).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the item lists first, because createMenuDrawer reads both collections when it draws
     * them into menu_container.
     */
    private void loadMenu() {
        prepareListMenu();
        DrawerMenuAdapter.createMenuDrawer(this, mItemsMenu, mItemsChildren, (LinearLayout) mNavigationView.findViewById(R.id.menu_container));
    }

    /**
     * Both collections are replaced on each call, and the order of the add calls is the order of
     * the drawer entries. Home is the only entry that is always added; the others depend on server
     * functions and resource flags.
     */
    private void prepareListMenu() {

        mItemsMenu = new ArrayList<>();
        mItemsChildren = new HashMap<>();

        //Voce del menu HOME PAGE
        ItemMenuDrawer homeItem = new ItemMenuDrawer(R.string.label_home_drawer, R.drawable.android_ic_home_black);
        mItemsMenu.add(homeItem);
        
        //Voce del menu NEWS
        if (getResources().getBoolean(R.bool.home_dso_enabled) &&
                cxr.isFunctionAvailable("cxr.follownews.getdefault") &&
                cxr.isFunctionAvailable("cxr.follownews.lista") &&
                cxr.isFunctionAvailable("cxr.follownews.getscheda") &&
                (cxr.isFunctionAvailable("cxr.follownews.lista.all") ||
                        cxr.isFunctionAvailable("cxr.follownews.hashtag.lista.all"))) {
            ItemMenuDrawer news = new ItemMenuDrawer(R.string.label_news_drawer, R.drawable.isplus_news_black);
            mItemsMenu.add(news);
        }
        //Voce del menu CONTATTI
        if (cxr.isFunctionAvailable("com.britevo.clacgest.contatto.getdefault") &&
                cxr.isFunctionAvailable("com.britevo.clacgest.contatto.lista") &&
                cxr.isFunctionAvailable("com.britevo.clacgest.contatto.getscheda")) {
            ItemMenuDrawer contacts = new ItemMenuDrawer(R.string.label_contact_drawer, R.drawable.android_ic_contact_black);
            mItemsMenu.add(contacts);
        }

        //Voce del menu E-COMMERCE
        if (cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.getdefault") &&
                cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.lista") &&
                cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.getscheda")) {

            ItemMenuDrawer ecommerce = new ItemMenuDrawer(R.string.label_ecommerce_drawer,R.drawable.android_ic_ecommerce_black);
            mItemsMenu.add(ecommerce);
            // The e-commerce home child is always present; each document list is added only when
            // DocumentUtils' list method for that type is available.
            List<ItemMenuDrawer> mItemsChildEcommerce = new ArrayList<ItemMenuDrawer>();
            mItemsChildEcommerce.add(new ItemMenuDrawer(R.string.label_ecommerce_home_drawer, R.drawable.ecommerce_home_menu));

            // Tipi documento: 0 carrello, 1 preventivo, 2 ordine, 3 fattura
            if (cxr.isFunctionAvailable(DocumentUtils.getListMethod(0))) {
                mItemsChildEcommerce.add(new ItemMenuDrawer(R.string.label_ecommerce_my_carts_drawer, R.drawable.ecommerce_mycarts_menu));
            }
            if (cxr.isFunctionAvailable(DocumentUtils.getListMethod(1))) {
                mItemsChildEcommerce.add(new ItemMenuDrawer(R.string.label_ecommerce_my_quotations_drawer, R.drawable.ecommerce_myquotations_menu));
            }
            if (cxr.isFunctionAvailable(DocumentUtils.getListMethod(2))) {
                mItemsChildEcommerce.add(new ItemMenuDrawer(R.string.label_ecommerce_my_orders_drawer, R.drawable.ecommerce_myorders_menu));
            }
            if (cxr.isFunctionAvailable(DocumentUtils.getListMethod(3))) {
                mItemsChildEcommerce.add(new ItemMenuDrawer(R.string.label_ecommerce_my_invoices_drawer, R.drawable.ecommerce_myinvoices_menu));
            }
            // Stored under the parent's label id, which is how the children are tied to the parent
            // entry.
            mItemsChildren.put(R.string.label_ecommerce_drawer, mItemsChildEcommerce);
        }

        //Voce del menu ACQUISTI D'AZIENDA
        if (cxr.isFunctionAvailable("com.britevo.clacgest.purchaseorder.supplier.dynamic.detail") ||
                cxr.isFunctionAvailable("com.britevo.clacgest.purchaseorder.ordine.lista")) {

            ItemMenuDrawer mPurchaseOrder = new ItemMenuDrawer(R.string.label_purchaseorder_drawer, R.drawable.android_ic_ecommerce_black_reverted);
            mItemsMenu.add(mPurchaseOrder);
            List<ItemMenuDrawer> mListItemPurchaseOrder = new ArrayList<ItemMenuDrawer>();

            if (cxr.isFunctionAvailable("com.britevo.clacgest.purchaseorder.supplier.dynamic.detail")) {
                mListItemPurchaseOrder.add(new ItemMenuDrawer(R.string.label_home_purchaseorder_drawer, R.drawable.ecommerce_home_menu));
            }
            if (cxr.isFunctionAvailable("com.britevo.clacgest.purchaseorder.ordine.lista")) {
                mListItemPurchaseOrder.add(new ItemMenuDrawer(R.string.label_my_purchaseorder_drawer, R.drawable.ecommerce_myorders_menu));
            }
            mItemsChildren.put(R.string.label_purchaseorder_drawer, mListItemPurchaseOrder);

        }

        //Voce del menu per richiedere assistenza
        if (cxr.isFunctionAvailable("cxr.req.dynamic.detail")) {
            ItemMenuDrawer mItemRequest = new ItemMenuDrawer(R.string.label_start_request_drawer, R.drawable.ic_requestmanager_black);
            mItemsMenu.add(mItemRequest);
        }

        //Voce del menu MY CARDS
        if (cxr.isFunctionAvailable("cxr.fg.card.getdefault") || cxr.isFunctionAvailable("cxr.fg.cardmanagement.getdefault")) {
            ItemMenuDrawer fidygest = new ItemMenuDrawer(R.string.label_fidygest_drawer, R.drawable.fidygest_menu);
            mItemsMenu.add(fidygest);
            List<ItemMenuDrawer> mItemsChildMyCards = new ArrayList<ItemMenuDrawer>();
            if (cxr.isFunctionAvailable("cxr.fg.card.getdefault")) {
                //Sottovoce MY CARDS
                mItemsChildMyCards.add(new ItemMenuDrawer(R.string.label_fidygest_my_card_drawer, R.drawable.fidygest_my_cards_menu));
            }

            if (cxr.isFunctionAvailable("cxr.fg.cardmanagement.getdefault")) {
                //Sottovoce Point Management
                mItemsChildMyCards.add(new ItemMenuDrawer(R.string.label_fidygest_point_management_drawer, R.drawable.fidygest_points_management_menu));
            }
            mItemsChildren.put(R.string.label_fidygest_drawer, mItemsChildMyCards);
        }


        //Voce del menu BADGE DETECTION
        if (cxr.isFunctionAvailable("cxr.bd.mybadge.getdefault")) {
            ItemMenuDrawer badgedetection = new ItemMenuDrawer(R.string.label_badgedetection_drawer, R.drawable.ic_assignment_ind_black);
            mItemsMenu.add(badgedetection);
        }

        //Voce del menu BADGE STAMPING
        if (cxr.isFunctionAvailable("cxr.bd.stamping.getdefault")) {
            ItemMenuDrawer badgestamping = new ItemMenuDrawer(R.string.label_badgestamping_drawer, R.drawable.ic_center_focus_weak_black);
            mItemsMenu.add(badgestamping);
        }

        //Voce del menu MOVIMENTI DI MAGAZZINO
        if (cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getdefault") &&
                cxr.isFunctionAvailable("com.britevo.clacgest.movmag.lista") &&
                cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getscheda") &&
                cxr.isFunctionAvailable("com.britevo.clacgest.movmag.muovi") &&
                cxr.isFunctionAvailable("com.britevo.clacgest.movmag.insert") &&
                cxr.isFunctionAvailable("com.britevo.clacgest.movmag.update") &&
                cxr.isFunctionAvailable("cxr.magazzino.app")) {
            ItemMenuDrawer magazzino = new ItemMenuDrawer(R.string.label_warehouse_drawer, R.drawable.isplus_warehouse_black);
            mItemsMenu.add(magazzino);

            List<ItemMenuDrawer> mWarehousesChildren = new ArrayList<ItemMenuDrawer>();

            mWarehousesChildren.add(new ItemMenuDrawer(R.string.label_load_drawer, R.drawable.isplus_mag_load_black));
            mWarehousesChildren.add(new ItemMenuDrawer(R.string.label_unload_drawer, R.drawable.isplus_mag_unload_black));
            mWarehousesChildren.add(new ItemMenuDrawer(R.string.label_mov_internal_drawer, R.drawable.isplus_warehouse_black));
            mWarehousesChildren.add(new ItemMenuDrawer(R.string.label_inventory_drawer, R.drawable.android_ic_view_list_darkgray));

            mItemsChildren.put(R.string.label_warehouse_drawer, mWarehousesChildren);
        }

        //Voce del menu Produzione
        if (cxr.isFunctionAvailable("com.britevo.clacgest.prod.dynamic.detail")) {
            ItemMenuDrawer production = new ItemMenuDrawer(R.string.label_production_drawer, R.drawable.isplus_warehouse_black);
            mItemsMenu.add(production);

            List<ItemMenuDrawer> productionChildren = new ArrayList<ItemMenuDrawer>();

            productionChildren.add(new ItemMenuDrawer(R.string.tm_task_prod_title, R.drawable.isplus_mag_load_black));

            mItemsChildren.put(R.string.label_production_drawer, productionChildren);
        }

        //Voce del menu Registrazione e annullamento domini -> solo se sono abilitate tutte le funzionalitù relative alla webzone, altrimenti niente!
        if (cxr.isFunctionAvailable("cxr.domain.availability.search") &&
                cxr.isFunctionAvailable("cxr.domain.lock") &&
                cxr.isFunctionAvailable("cxr.domain.unlock") &&
                cxr.isFunctionAvailable("cxr.domain.confirm")) {

            ItemMenuDrawer domains = new ItemMenuDrawer(R.string.label_domain_drawer, R.drawable.android_ic_web_black);
            mItemsMenu.add(domains);

            //Sotto menù per menù Domains
            List<ItemMenuDrawer> mItemsDomainChildren = new ArrayList<ItemMenuDrawer>();

            //Sotto menù per la ricerca di un dominio
            mItemsDomainChildren.add(new ItemMenuDrawer(R.string.label_domain_search_drawer, R.drawable.android_ic_web_black));

            //Sotto menù per per i domini registrati
            if (cxr.isFunctionAvailable("cxr.domain.mine.list")) {
                mItemsDomainChildren.add(new ItemMenuDrawer(R.string.label_my_domain_drawer, R.drawable.android_ic_web_black));
            }

            mItemsChildren.put(R.string.label_domain_drawer, mItemsDomainChildren);
        }

        //Voce Menù per il feedback relativi all'applicazione
        if (cxr.isFunctionAvailable("com.britevo.clacgest.feedback.insert"))
        {
            ItemMenuDrawer feedback = new ItemMenuDrawer(R.string.label_feedback_drawer, R.drawable.android_ic_feedback_black );
            mItemsMenu.add(feedback);
        }

        //Voce Menù per la scelta delle impostazioni dell'applicazione
        if (cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getdefault")) {
            ItemMenuDrawer preference = new ItemMenuDrawer(R.string.label_settings_drawer, R.drawable.android_ic_setting_black );
            mItemsMenu.add(preference);
        }

        //Voce menu per la variazione dell'azienda -> ricerca tutte le azienda vicine
        if (cxr.isFunctionAvailable("cxr.azienda.dynamic.detail") && cxr.getAziendaList() != null && cxr.getAziendaList().getNumRows() > 1) {
            if(getResources().getBoolean(R.bool.company_change_enable) && !getResources().getBoolean(R.bool.company_change_no_gps_enable)) {
                ItemMenuDrawer changeCompanyAll = new ItemMenuDrawer(R.string.label_change_company_around_you_drawer, R.drawable.ic_autorenew_black);
                mItemsMenu.add(changeCompanyAll);
            }

            //Voce menu per la variazione dell'azienda -> ricerca tutte le azienda
            else if(getResources().getBoolean(R.bool.company_change_no_gps_enable) && !getResources().getBoolean(R.bool.company_change_enable)) {
                ItemMenuDrawer changeCompanyActiveGPS = new ItemMenuDrawer(R.string.label_change_company_all_drawer, R.drawable.ic_autorenew_black);
                mItemsMenu.add(changeCompanyActiveGPS);
            }
            //Voce Menù per la scelta delle aziende
            else if(getResources().getBoolean(R.bool.company_change_enable) && getResources().getBoolean(R.bool.company_change_no_gps_enable)) {
                //Voce Menù per la presenza di due sottovoci di ricerca
                ItemMenuDrawer changeCompany = new ItemMenuDrawer(R.string.label_change_company_drawer, R.drawable.ic_autorenew_black);
                mItemsMenu.add(changeCompany);

                // These children reuse the labels of the single-entry variants, so they are stored
                // under the separate parent label to keep the map keys distinct.
                List<ItemMenuDrawer> subItemsChangeCompany = new ArrayList<>();
                //Voce Menù per la ricerca di tutte le aziende nel territorio
                subItemsChangeCompany.add(new ItemMenuDrawer(R.string.label_change_company_around_you_drawer, R.drawable.android_ic_pin_icon_black));
                //Voce Menù per la ricerca di tutte le aziende
                subItemsChangeCompany.add(new ItemMenuDrawer(R.string.label_change_company_all_drawer, R.drawable.fidygest_points_management_menu));

                mItemsChildren.put(R.string.label_change_company_drawer, subItemsChangeCompany);
            }
        }

        // The account entry is shown only to a logged-in user when the logout function is
        // available.
        if(cxr.isFunctionAvailable("com.britevo.xmlrpc.logout") && cxr.isLoggedIn()){
            ItemMenuDrawer changePassword = new ItemMenuDrawer(R.string.title_account_activity, R.drawable.android_ic_contact_black);
            mItemsMenu.add(changePassword);
        }
    }

    /**
     * Called from super.onCreate, before the subclass's own onCreate body runs, so it must not
     * depend on fields that the subclass sets later.
     */
    protected abstract int getLayoutToInclude();

    /**
     * The id is looked up after the subclass layout is inflated, and the view it names becomes the
     * support action bar, so it must be a Toolbar.
     */
    protected abstract int getIdToolbar();
}
