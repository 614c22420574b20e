/*
 * Shows one sales document (cart, quotation, order or invoice, picked by docType 0–3) as a
 * PDF-backed screen. newInstance packs the document and its type into the arguments. onCreate and
 * onCreateView read them back, set the action bar title, inflate the views and start
 * updateDocument. updateDocument reuses a PDF already in the external cache, or fetches it through
 * EcommerceRequestManager and writes it there, then hands the file to refreshViews. The
 * subscription field links updateDocument to onDestroyView, which cancels pending delivery;
 * pull-to-refresh runs updateDocument again.
 */
package it.isplus.isplus.ecommerce.documents;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevo.xmlrpc.data.CXRDataBlob;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.EcommerceRequestManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DocumentPdfFragment extends BaseEcommerceFragment{

    /**
     * Argument keys shared by newInstance (writer) and onCreate/onCreateView (readers); changing
     * one side alone breaks the lookup.
     */
    private static final String BUNDLE_DOC_TYPE = "bundle.DOC_TYPE";
    private static final String BUNDLE_CURRENT_DOC = "bundle.CURRENT_DOC";

    private int docType;

    private SwipeRefreshLayout swipeRefreshLayout;

    // detail data
    private CGFattura currentDoc;

    // card data
    private TextView customerName;

    private Subscription subscription;

    /**
     * The document travels through putSerializable, so the fragment works on a deserialized copy
     * taken from its arguments.
     */
    public static DocumentPdfFragment newInstance(CGFattura currentDoc, int docType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_CURRENT_DOC, currentDoc);
        bundle.putInt(BUNDLE_DOC_TYPE, docType);
        DocumentPdfFragment fragment = new DocumentPdfFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean showBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read here, before any view exists, so currentDoc is already set when onCreateView calls
        // updateTitle and updateDocument.
        currentDoc = (CGFattura) getArguments().getSerializable(BUNDLE_CURRENT_DOC);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // docType has to be assigned before updateTitle and updateDocument run, since both switch
        // on it; a value outside 0–3 matches no case and leaves the title empty.
        docType = getArguments().getInt(BUNDLE_DOC_TYPE);
        updateTitle();

        View view = inflater.inflate(R.layout.ecommerce_document_pdf_fragment, container, false);
        swipeRefreshLayout = view.findViewById(R.id.ecommerce_document_pdf_swiperefresh);
        customerName = view.findViewById(R.id.ecommerce_invoice_pdf_customer_name);
        // Each refresh replaces the subscription field, so onDestroyView cancels only the most
        // recent load.
        swipeRefreshLayout.setOnRefreshListener(this::updateDocument);
        updateDocument();

        return view;
    }

    private void updateDocument() {
        // The spinner is switched off in both the success and the error callback, so it never
        // stays on after the load ends.
        swipeRefreshLayout.setRefreshing(true);
        // The download and file write run on the io scheduler. The result reaches refreshViews on
        // the main thread, unless the view is destroyed first.
        subscription = Observable.fromCallable(() -> {
            File pdfFile = getPdfFile();
            // Cache hit: a non-empty file is returned with no network call, so refreshing a
            // document that is already cached does not download it again; a zero-length file
            // counts as missing and is fetched again.
            if (pdfFile.exists() && pdfFile.length() > 0) {
                return pdfFile;
            }
            // The contact's communication language code is sent with the request, and
            // DocumentUtils.getPdfMethod(docType) chooses which remote method is called.
            CGContatto contact = new CGContatto(currentDoc.getobj_contatto());
            CXRDataBlob result = EcommerceRequestManager.newInstance(getActivity()).getDocumentPDF(
                    DocumentUtils.getPdfMethod(docType),
                    currentDoc.getId(),
                    contact.getLinguaComunicazioneCode());
            // A null blob is passed on as a null file, and refreshViews handles that case
            // separately.
            if (result == null) {
                return null;
            }
            // try-with-resources closes the stream even when write throws; the exception then
            // reaches the error callback, which only hides the spinner.
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(pdfFile))) {
                bos.write(result.getContent());
                bos.flush();
            }
            return pdfFile;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    swipeRefreshLayout.setRefreshing(false);
                    refreshViews(file);
                }, throwable -> swipeRefreshLayout.setRefreshing(false));
    }

    @Override
    public void onDestroyView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void refreshViews(File pdf) {
        // With no document there is nothing to show, so neither the title nor the customer name is
        // touched.
        if (currentDoc == null) {
            return;
        }
        if (pdf == null) {
            Toast.makeText(getActivity(), "test: file null", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), "test: " + pdf + " (" + pdf.length() + ")", Toast.LENGTH_LONG).show();
        }

        updateTitle();
        // The customer name comes from the document passed in, not from the PDF.
        customerName.setText(currentDoc.getCliente());
    }

    /**
     * Does nothing unless the host is an AppCompatActivity with a support action bar. With a
     * document the title is a format string filled with its number: docType 3 with number "12"
     * gives the invoice title format with "12". Without a document the plain title of that type is
     * used.
     */
    private void updateTitle() {
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

            String invoiceNum = currentDoc != null ? currentDoc.getNrdocString() : null;
            String title = "";
            switch (docType) {
                case 0:
                    if (currentDoc != null) {
                        title = getString(R.string.ecommerce_my_cart_title_format, invoiceNum);
                    } else {
                        title = getString(R.string.ecommerce_my_cart_title);
                    }
                    break;
                case 1:
                    if (currentDoc != null) {
                        title = getString(R.string.ecommerce_my_quotation_title_format, invoiceNum);
                    } else {
                        title = getString(R.string.ecommerce_my_quotation_title);
                    }
                    break;
                case 2:
                    if (currentDoc != null) {
                        title = getString(R.string.ecommerce_my_order_title_format, invoiceNum);
                    } else {
                        title = getString(R.string.ecommerce_my_order_title);
                    }
                    break;
                case 3:
                    if (currentDoc != null) {
                        title = getString(R.string.ecommerce_my_invoice_title_format, invoiceNum);
                    } else {
                        title = getString(R.string.ecommerce_my_invoice_title);
                    }
                    break;

            }
            actionBar.setTitle(title);
        }
    }

    /**
     * The file name repeats the title rules of updateTitle, so a given type and document number
     * always map to the same cache file. For example, two orders with the same number share one
     * file, and with no document every document of a type shares the plain-title file.
     */
    private File getPdfFile() {
        if (getActivity() == null) {
            return null;
        }
        String invoiceNum = currentDoc != null ? currentDoc.getNrdocString() : null;
        String title = "";
        switch (docType) {
            case 0:
                if (currentDoc != null) {
                    title = getString(R.string.ecommerce_my_cart_title_format, invoiceNum);
                } else {
                    title = getString(R.string.ecommerce_my_cart_title);
                }
                break;
            case 1:
                if (currentDoc != null) {
                    title = getString(R.string.ecommerce_my_quotation_title_format, invoiceNum);
                } else {
                    title = getString(R.string.ecommerce_my_quotation_title);
                }
                break;
            case 2:
                if (currentDoc != null) {
                    title = getString(R.string.ecommerce_my_order_title_format, invoiceNum);
                } else {
                    title = getString(R.string.ecommerce_my_order_title);
                }
                break;
            case 3:
                if (currentDoc != null) {
                    title = getString(R.string.ecommerce_my_invoice_title_format, invoiceNum);
                } else {
                    title = getString(R.string.ecommerce_my_invoice_title);
                }
                break;

        }
        // The file lives in the activity's external cache directory, named after the title plus
        // ".pdf".
        return new File(getActivity().getExternalCacheDir(), title + ".pdf");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Assumes the menu inflated by the base class contains these three items; findItem returns
        // null for a missing one.
        menu.findItem(R.id.menu_share_item).setVisible(true);
        menu.findItem(R.id.menu_search_item).setVisible(false);
        menu.findItem(R.id.menu_cart_item).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the share item as handled, so it is not passed on to the base
        // class.
        if (item.getItemId() == R.id.menu_share_item) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void downloadFileAndShare(CXRDataBlob blob, String fileName) throws IOException {

    }

    private class GetPDFAsync extends AsyncTask<Void, Void, File> {

        @Override
        protected File doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
        }
    }
}
