/*
 * Shows one e-commerce product sheet, lets the user add it to the cart, opens its components and
 * shares the downloadable article sheet. Loading is two-step: it first obtains the default article
 * settings, then fetches the sheet on an IO thread and hands the result to the data-binding view
 * model on the main thread. Changing distinctive attributes triggers a price recalculation once
 * all of them have a value. Sharing downloads the sheet into the external cache dir with an
 * AsyncTask under a progress dialog, then sends it through a FileProvider URI. A second path
 * writes given bytes to a user-chosen document and then opens it.
 */
package it.isplus.isplus.ecommerce.product.scheda;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.databinding.EcommerceProductSchedaFragmentBinding;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ProductFetcher;
import it.isplus.isplus.ecommerce.product.model.AttributoDistintivo;
import it.isplus.isplus.ecommerce.product.model.ProductScheda;
import it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviViewModel;
import it.isplus.isplus.ecommerce.product_components.ProductComponentsFragment;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Product sheet screen; also receives attribute changes from the attributes list so the price can
 * be recomputed.
 */
public class ProductSchedaFragment extends BaseEcommerceFragment implements AttributiDistintiviViewModel.OnAttributeSelectedListener {
    /**
     * Replaced by each getArticoloGetDefault callback; addToCart does nothing while this is still
     * null.
     */
    private ArticoloGetDefault articoloGetDefault;
    private EcommerceProductSchedaFragmentBinding mBinding;
    private String mId;
    /**
     * Captured in onCreateOptionsMenu so the share item can be toggled once the sheet arrives.
     */
    private Menu mMenu;
    /**
     * Null until a sheet has loaded successfully; sharing, attribute handling and price updates
     * all bail out while it is null.
     */
    private ProductScheda productScheda;


    /**
     * Created by DownloadFromURL.onPreExecute and dismissed either when the download ends or when
     * the fragment resumes.
     */
    ProgressDialog pd = null;

    /**
     * Builds the fragment with the product id in its arguments under the "id" key, which onCreate
     * reads back.
     */
    public static ProductSchedaFragment newInstance(String id) {
        ProductSchedaFragment fragment = new ProductSchedaFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Saved state takes precedence over arguments, so the id survives recreation through
        // onSaveInstanceState.
        if (savedInstanceState != null)
            mId = savedInstanceState.getString("id");
        else if (getArguments() != null)
            mId = getArguments().getString("id");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", mId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utility.setTitle(getActivity(), "");

        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.ecommerce_product_scheda_fragment, container, false);
        // A new view model is bound every time the view is created, and the sheet is reloaded into
        // it.
        mBinding.setViewModel(new ProductSchedaViewModel(getActivity(), mId, this));

        loadScheda(mId);
        return mBinding.getRoot();
    }


    /**
     * Turns loading on, waits for the default article settings, then fetches the sheet off the
     * main thread.
     */
    private void loadScheda(String id) {
        mBinding.getViewModel().setLoading(true);
        ArticoloGetDefault.getArticoloGetDefault(getActivity(), articoloGetDefault -> {
            this.articoloGetDefault = articoloGetDefault;
            // getScheda runs on the IO scheduler; the subscriber below runs on the main thread
            // because it touches views and the menu.
            Observable.fromCallable(() -> ProductFetcher.newInstance(getActivity()).getScheda(articoloGetDefault, id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            product -> {
                                // A null result only clears the loading flag; productScheda keeps
                                // whatever value it had before.
                                if (product == null) {
                                    mBinding.getViewModel().setLoading(false);
                                    return;
                                }
                                productScheda = new ProductScheda(getActivity(), product);
                                Utility.setTitle(getActivity(), productScheda.getName());
                                mBinding.getViewModel().setProductScheda(articoloGetDefault, productScheda);
                                // Share is shown only when the CXR client reports the sharing
                                // function as available and the product has a non-empty article
                                // sheet.
                                mMenu.findItem(R.id.menu_share_item).setVisible(IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.sharing") && !SM.isEmpty(productScheda.getArticleSheet()));
                            });
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        mMenu = menu;
        // Customer and search entries are hidden on this screen.
        mMenu.findItem(R.id.menu_customers).setVisible(false);
        mMenu.findItem(R.id.menu_search_item).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_share_item) {
            downloadFileAndShare();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //chiude dialog "in attesa di caricamento" se visibile
    public void onResume() {
        super.onResume();

        // Closes the "waiting for load" dialog if the user comes back while it is still showing.
        if (pd != null)
            pd.dismiss();
    }


    public void downloadFileAndShare() {
        // Nothing to share until a sheet with an article sheet URL has loaded.
        if (productScheda == null || productScheda.getArticleSheet() == null)
            return;

        String urlName = productScheda.getArticleSheet();

        CXRDataBlock urlName_block = productScheda.getArticleSheetBlock();

        // Arguments are in the order doInBackground reads them: sheet URL, file name, MIME type.
        new DownloadFromURL().execute(urlName, urlName_block.getString("url_name"), urlName_block.getString("url_mimetype"));
    }

    @Override
    public void onAttributeSelected(AttributoDistintivo attributoDistintivo) {
        Log.d("TEST", "Attribute changed");
        if (productScheda == null)
            return;

        // The price is recalculated only when every distinctive attribute has a current value; the
        // first null aborts. With an empty attribute list the price is recalculated right away.
        for (AttributoDistintivo attribute : productScheda.getAttributiDistintivi().getAttributiDistintivi()) {
            if (attribute.getCurrentValue() == null)
                return;
        }
        updatePrice();
    }

    private void updatePrice() {
        if (productScheda == null)
            return;
        mBinding.getViewModel().setLoading(true);
        ArticoloGetDefault.getArticoloGetDefault(getActivity(), articoloGetDefault -> {
            this.articoloGetDefault = articoloGetDefault;
            // The server computes the price for this product id with the current attribute
            // selections.
            Observable.fromCallable(() -> ProductFetcher.newInstance(getActivity()).calcolaPrezzo(articoloGetDefault, mId, productScheda.getAttributiDistintivi().getAttributiDistintivi()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            response -> {
                                if (response == null) {
                                    mBinding.getViewModel().setLoading(false);
                                    return;
                                }
                                // The combined object is stored before the price so that both are
                                // in place when the view model is refreshed.
                                productScheda.setObjCombinato(response.getCXRDataBlock("obj_combinato"));
                                productScheda.setPriceCalcolato(response);
                                mBinding.getViewModel().setProductScheda(articoloGetDefault, productScheda);
                            });
        });
    }

    /**
     * costruisce il dialog per selezionare la quantità
     *
     * @param productScheda
     */
    public void addToCart(ProductScheda productScheda) {

        // A missing visua_quant flag counts as false.
        boolean showDialog = productScheda.getProduct().getBoolean("visua_quant") != null ? productScheda.getProduct().getBoolean("visua_quant") : false;
        // The quantity dialog appears only if the product asks for it and the CXR function is
        // available; otherwise one unit is added.
        if (showDialog && IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.addtocart.setquantity.before")) {
            BaseEcommerceFragment.OnDecimalInputDialogListener onDecimalInputDialogListener = new OnDecimalInputDialogListener(getString(R.string.add_to_cart), getString(R.string.cancel)) {
                @Override
                public void onValueConfirmed(double value) {
                    addToCart(productScheda, value);
                }
            };
            showDecimalInputDialog(getString(R.string.select_quantity), productScheda.getDecimalIn(), onDecimalInputDialogListener);
        } else
            addToCart(productScheda, 1);
    }

    /**
     * aggungo alla cart
     *
     * @param productScheda
     * @param quantita
     */
    public void addToCart(ProductScheda productScheda, double quantita) {
        if (articoloGetDefault == null)
            return;
        // Stock defaults to 0, so for a stock-tracked product with no stock value any positive
        // quantity is refused. Example: stock 3, quantity 4, tracked, gives the "stock exceeded"
        // toast.
        double giacenzaMax = 0;
        if (productScheda.getGiacenza() != null)
            giacenzaMax = productScheda.getGiacenza();
        if (productScheda.getFlMovmag() && quantita > giacenzaMax) {
            ImageToast.makeAllertText(getActivity(), R.string.ecommerce_product_superata_giacenza, Toast.LENGTH_SHORT).show();
            return;
        }

        CGFattura cgFattura = MyApplication.getCGFattura();

        Integer idContatto;

        // Uses the customer of the current invoice if there is one, otherwise the contact from the
        // default price settings.
        if (cgFattura.getIdCli() != null) {
            idContatto = cgFattura.getIdCli();
        } else {
            idContatto = articoloGetDefault.getIdContattoPrezzoInt();
        }

        CXRDataBlock item = productScheda.getProduct();
        // A fresh block is sent to the cart instead of the product block itself; only the fields
        // below are copied.
        CXRDataBlock product = new CXRDataBlock();
        product.set("fl_ecommerce", true);
        product.set("code_combinato", productScheda.getCodiceCombinato());
        product.set("obj_combinato", item.getCXRDataBlock("obj_combinato"));
        product.set("cod_articolo", productScheda.getCodice());
        product.set("id_art", productScheda.getId());
        product.set("id_cli", idContatto);
        product.set("fittizio", productScheda.isFittizio());

        // Products with an orderable unit carry the amount as quantita_ordinata, all others as
        // quantita.
        if (!TextUtils.isEmpty(item.getString("unita_ordinabile"))) {
            product.set("unita_ordinabile", item.get("unita_ordinabile"));
            product.set("quantita_ordinata", quantita);
        } else
            product.set("quantita", quantita);

        // The duplicate check runs only when the product does not ask for a quantity; a cart row
        // with the same combined code makes the add fail with "already in cart".
        if (MyApplication.getCGFattura().getTableMovimenti() != null && (productScheda.getProduct().getBoolean("visua_quant") == null || !productScheda.getProduct().getBoolean("visua_quant"))) {
            for (CXRDataBlock block : MyApplication.getCGFattura().getTableMovimenti().getRows()) {
                if (TextUtils.equals(block.getString("code_combinato"), product.getString("code_combinato"))) {
                    ImageToast.makeAllertText(getActivity(), R.string.item_already_in_cart, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // A negative result means success. Any other value is passed to the same alert toast that
        // elsewhere takes a string resource id.
        int resultAdd = MyApplication.getCGFattura().addMovimentoEcommerce(product, giacenzaMax);
        if (resultAdd < 0) {
            ImageToast.makeSuccessText(getActivity(), R.string.item_added_to_cart, Toast.LENGTH_SHORT).show();
            updateCartCount();
        } else
            ImageToast.makeAllertText(getActivity(), resultAdd, Toast.LENGTH_SHORT).show();
    }

    public void openComponents(ProductScheda productScheda) {
        // Replaces the content of layout_ecommerce with the components list for this combined
        // code.
        Utility.runNewFragment(getActivity(), R.id.layout_ecommerce, ProductComponentsFragment.newInstance(
                productScheda.getCodiceCombinato(),
                productScheda.getName(),
                productScheda.getUnit(),
                productScheda.getDistintaBase()), null);
    }

    //file mode
    private String nomeFileOriginale;

    /**
     * Reads DISPLAY_NAME from the first row of the provider query; returns an empty string if the
     * query gives no cursor.
     */
    private String getFileNameFromUri(Uri uri) {
        String fileName = "";
        Cursor cursor = getActivity().getContentResolver().query
                (uri, null, null, null, null);
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            cursor.moveToFirst();
            fileName = cursor.getString(nameIndex);
            cursor.close();
        }

        return fileName;
    }

    /**
     * apre il file col programma appropriato
     *
     * @param contentUri
     */
    public void apriFile(Uri contentUri) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(contentUri);
        // Read permission lets the viewer app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);


        //tiene solo la parte del nome prima del primo spazio
        nomeFileOriginale = nomeFileOriginale.split(" ")[0];
        String nomeFileFinale = nomeFileOriginale;

        String mimeType;

        String extension = MimeTypeMap.getFileExtensionFromUrl(nomeFileFinale);

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // An unknown extension yields a null MIME type, and the intent then carries the URI
        // without a type.
        mimeType = mime.getMimeTypeFromExtension(extension.toLowerCase());
        intent.setDataAndType(contentUri, mimeType);

        openFileLauncher.launch(intent);
    }

    /**
     * The bytes are kept in a field because the save-location result arrives later in
     * downloadFileLauncher's callback.
     */
    public void downloadFile(Intent intentFile, byte[] fileContent) {
        this.bytes = fileContent;
        downloadFileLauncher.launch(intentFile);
    }

    byte[] bytes;

    //avvia l'intent per scegliere la destinazione di salvataggio del file
    ActivityResultLauncher<Intent> downloadFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled picker does nothing; the stored bytes stay in place.
            if (result.getResultCode() == Activity.RESULT_OK) {
                ContentResolver resolver = getContext().getContentResolver();
                Intent intent = result.getData();

                Uri fileUri = result.getData().getData();

                nomeFileOriginale = getFileNameFromUri(fileUri);

                // Persistable read/write permission keeps access to the chosen document beyond
                // this result.
                getContext().getContentResolver().takePersistableUriPermission(fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // Without content to write, an error toast is shown, but the empty document has
                // already been chosen.
                if (bytes == null) {
                    ImageToast.makeErrorText(getContext(), getString(R.string.errore), Toast.LENGTH_LONG).show();
                    return;
                }
                // The file is opened only after the write succeeds; an IO failure is just logged.
                try (OutputStream outputStream = resolver.openOutputStream(fileUri)) {
                    if (outputStream != null) {
                        outputStream.write(bytes);
                        outputStream.close();
                        apriFile(fileUri);
                    }
                } catch (IOException e) {
                    Log.e("Error: ", String.valueOf(e.getMessage()));
                }

            }
        }
    });

    //chiamata di ritorno quando torna dall'apertura del file
    ActivityResultLauncher<Intent> openFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // Nothing is needed on return from the viewer; the launcher exists only so apriFile can
        // start the intent.
        @Override
        public void onActivityResult(ActivityResult result) {
        }
    });

    /**
     * Downloads the article sheet to the cache dir in the background and shares it when done; the
     * dialog and the result live in outer and inner fields.
     */
    class DownloadFromURL extends AsyncTask<String, String, String> {
        private String url_name;
        private String url_mimetype;
        File file;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancellable indeterminate dialog shown on the main thread before the download
            // starts.
            pd = new ProgressDialog(getActivity());
            pd.setTitle(R.string.waiting_title);
            pd.setMessage(getActivity().getString(R.string.loading));
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            int count;
            try {
                // params are URL, file name and MIME type, as passed by downloadFileAndShare.
                URL url = new URL(params[0]);
                url_name = params[1];
                url_mimetype = params[2];

                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();

                // The body is copied through a buffered stream in 1024-byte chunks.
                try (InputStream input = new BufferedInputStream(url.openStream(),
                        8192)) {

                    // The target file must resolve inside the external cache dir, otherwise the
                    // name is rejected and the catch below runs.
                    file = resolveInCacheDir(getActivity().getExternalCacheDir(), url_name);
                    try (OutputStream output = new FileOutputStream(file)) {

                        byte data[] = new byte[1024];

                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }

                        output.flush();
                    }
                }
            } catch (Exception e) {
                // Any failure deletes the partial file and clears the field, so onPostExecute
                // skips sharing.
                Log.e("Error: ", e.getMessage());
                if (file != null)
                    file.delete();
                file = null;
            }
            // The return value is unused; onPostExecute relies on the file field instead.
            return null;
        }

        /**
         * Compares canonical paths so that names like "../x.pdf" or symlinks that lead outside the
         * base dir throw IOException. A null base falls back to the current directory.
         */
        private File resolveInCacheDir(File baseDir, String name) throws IOException {
            File target = new File(baseDir, name);
            String basePath = (baseDir != null ? baseDir : new File("")).getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // The trailing separator stops "/cache" from matching a sibling such as "/cache2/x".
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (!targetPath.startsWith(prefix))
                throw new IOException("Invalid file name: " + name);
            return target;
        }

        protected void onPostExecute(String file_url) {
            // The dialog is hidden and then dismissed through the activity helper before the
            // result is checked.
            pd.hide();
            MyAppCompatActivity.dismissProgressDialog(pd);
            if (file == null)
                return;
            /*
             * Condividiamo il file
             */

            Uri path = FileProvider.getUriForFile(getActivity(), "it.isplus.hypergrinder.provider", file);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, path);

            // The MIME type comes from the sheet's url_mimetype field, not from the downloaded
            // file.
            intent.setType(url_mimetype);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Sharing starts only if some activity can handle the send intent; otherwise a "no app
            // available" toast is shown.
            boolean canShare = getActivity().getPackageManager().queryIntentActivities(intent, 0).size() > 0;
            if (canShare) {
                // Started from the application context, which is why the intent carries
                // FLAG_ACTIVITY_NEW_TASK.
                getActivity().getApplication().startActivity(intent);
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_app_available_for_file),
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
