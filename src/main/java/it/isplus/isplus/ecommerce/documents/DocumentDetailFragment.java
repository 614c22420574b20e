/*
 * Shows one document of a chosen kind (cart, quotation, order, invoice or purchase order), fetched
 * by id, and lets the user reload it, copy it into the current cart, pay it, or open or share its
 * PDF. newInstance stores the id and kind in the arguments. onCreateView reads the kind, wires the
 * views and calls updateDocument, which fetches on an io thread and hands the result to
 * refreshViews on the main thread. currentDoc is the shared state: both buttons and the PDF
 * actions do nothing while it is null, and the title falls back to a generic one. The kind number
 * picks the server method names through DocumentUtils and decides which rows, labels and titles
 * show.
 */
package it.isplus.isplus.ecommerce.documents;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevo.xmlrpc.data.CXRDataBlob;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.EcommerceRequestManager;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.ecommerce.payment.PaymentMethodActivity;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DocumentDetailFragment extends BaseEcommerceFragment {

    /**
     * Argument keys written by newInstance and read back in onCreateView, updateDocument and the
     * fetch, so both sides must use these constants.
     */
    private static final String BUNDLE_CART_ID = "bundle.CART_ID";
    private static final String BUNDLE_DOC_TYPE = "bundle.DOC_TYPE";

    private SwipeRefreshLayout swipeRefreshLayout;
    private View content;

    private TextView labelName;
    private TextView customerName;

    private View docNumContainer;
    private View docDateContainer;
    private View docPaymentContainer;
    private View docTotalMovsContainer;
    private View docTotalTaxContainer;
    private View docTotalDocContainer;
    private TextView docNum;
    private TextView docDate;
    private TextView docPayment;
    private TextView docLabelTotalMovs;
    private TextView docTotalMovs;
    private TextView docTotalTax;
    private TextView docTotalDoc;

    /**
     * Last document returned by a fetch. It stays null until the first fetch returns a result, is
     * replaced on each later successful fetch, and is kept as it was when a fetch fails.
     */
    private CGFattura currentDoc;
    // 0 carts, 1 quotations, 2 orders, 3 invoices, 4 purchase orders
    private int docType;

    private FloatingActionButton fab;
    private FloatingActionButton fabPay;

    private LinearLayout fabContainer;
    private LinearLayout fabPayContainer;
    private TextView fabLabel;

    /**
     * The id is stored under BUNDLE_CART_ID whatever the kind is. docType must be one of 0 to 4,
     * because every switch below and DocumentUtils key on it.
     */
    public static DocumentDetailFragment newInstance(String idFattura, int docType) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_CART_ID, idFattura);
        args.putInt(BUNDLE_DOC_TYPE, docType);
        DocumentDetailFragment fragment = new DocumentDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean share;
        // The PDF item opens the file in a viewer and the share item sends it to another app. Both
        // go through getPdf, and any other item is left to the superclass.
        if(item.getItemId() == R.id.menu_pdf_item) {
            share = false;
        } else if(item.getItemId() == R.id.menu_share_item) {
            share = true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        getPdf(share);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // docType must be read before updateTitle, because the title switch depends on it.
        // currentDoc is still null here, so the generic title without a number is shown.
        docType = getArguments().getInt(BUNDLE_DOC_TYPE);
        updateTitle();

        View view = inflater.inflate(R.layout.ecommerce_document_detail_fragment, container, false);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ecommerce_document_detail_swiperefresh);
        content = view.findViewById(R.id.ecommerce_document_detail_content);

        labelName = (TextView) view.findViewById(R.id.ecommerce_label_document_detail_customer_name);
        customerName = (TextView) view.findViewById(R.id.ecommerce_document_detail_customer_name);

        docNumContainer = view.findViewById(R.id.ecommerce_document_detail_number_container);
        docDateContainer = view.findViewById(R.id.ecommerce_document_detail_date_container);
        docPaymentContainer = view.findViewById(R.id.ecommerce_document_detail_payment_container);
        docTotalMovsContainer = view.findViewById(R.id.ecommerce_document_detail_total_mov_container);
        docTotalTaxContainer = view.findViewById(R.id.ecommerce_document_detail_total_tax_container);
        docTotalDocContainer = view.findViewById(R.id.ecommerce_document_detail_total_doc_container);
        docNum = (TextView) view.findViewById(R.id.ecommerce_document_detail_number);
        docDate = (TextView) view.findViewById(R.id.ecommerce_document_detail_date);
        docPayment = (TextView) view.findViewById(R.id.ecommerce_document_detail_payment);
        docLabelTotalMovs = (TextView) view.findViewById(R.id.ecommerce_label_document_detail_total_mov);
        docTotalMovs = (TextView) view.findViewById(R.id.ecommerce_document_detail_total_mov);
        docTotalTax = (TextView) view.findViewById(R.id.ecommerce_document_detail_total_tax);
        docTotalDoc = (TextView) view.findViewById(R.id.ecommerce_document_detail_total_doc);

        fab = (FloatingActionButton) view.findViewById(R.id.ecommerce_document_detail_fab);
        fabPay = (FloatingActionButton) view.findViewById(R.id.ecommerce_document_detail_fab_payment);

        fabContainer = (LinearLayout) view.findViewById(R.id.ecommerce_document_detail_fab_container);
        fabPayContainer = (LinearLayout) view.findViewById(R.id.ecommerce_document_detail_fab_payment_container);
        fabLabel = (TextView) view.findViewById(R.id.ecommerce_document_detail_fab_label);

        // Pulling down runs the same fetch as the first load.
        swipeRefreshLayout.setOnRefreshListener(this::updateDocument);

        fab.setOnClickListener(v -> {
            // The button is ignored while a refresh runs, so it never acts on a document that is
            // about to be replaced.
            if (currentDoc != null && !swipeRefreshLayout.isRefreshing()) {
                if(this.docType == 4) {
                    Log.d("PURCHASE", "OPEN DOCUMENT");
                } else {
                    // Descriptive movements are removed before the document is put into the
                    // application-wide state. HomeActivity is then started and this activity
                    // finished, so Back does not return to this detail.
                    currentDoc.removeMovimentiDescrittivi();
                    MyApplication.setCgFattura(currentDoc);
                    ImageToast.makeSuccessText(getActivity(), getEditSuccessTextRes(), Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(i);
                    getActivity().finish();
                }
            }
        });

        fabPay.setOnClickListener(v -> {
            if (currentDoc != null && !swipeRefreshLayout.isRefreshing()) {
                if(this.docType == 4) {
                    Log.d("PURCHASE", "OPEN DOCUMENT");
                } else {
                    MyApplication.setCgFattura(currentDoc);
                    Intent i = new Intent(getActivity(), PaymentMethodActivity.class);
                    // getId returns a string that is parsed here. A non-numeric id would throw
                    // NumberFormatException on click.
                    i.putExtra("idObj", Integer.parseInt(currentDoc.getId()));
                    getActivity().startActivity(i);
                }
            }
        });

        // Carts and quotations (0, 1) get the reorder-to-cart label, and orders, invoices and
        // purchase orders (2 to 4) get the other one.
        if(this.docType == 1 || this.docType == 0)
            fabLabel.setText(getResources().getString(R.string.ecommerce_document_reorder_cart));

        if(this.docType == 2 || this.docType == 3 || this.docType == 4)
            fabLabel.setText(getResources().getString(R.string.ecommerce_document_reoderd_ord));

        // Content stays hidden until refreshViews has a document to show, so empty fields never
        // flash on screen.
        content.setVisibility(View.GONE);
        updateDocument();

        return view;
    }


    /**
     * Switches the spinner on, calls the kind's detail method with the stored id on an io thread,
     * and delivers the result on the main thread. On an error only the spinner stops, and
     * currentDoc and the views keep their previous state.
     */
    private void updateDocument() {
        swipeRefreshLayout.setRefreshing(true);
        Observable.fromCallable(() -> {
            EcommerceRequestManager requestManager = EcommerceRequestManager.newInstance(getActivity());
            return requestManager.getDocumentDetails(DocumentUtils.getDetailMethod(docType), getArguments().getString(BUNDLE_CART_ID));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fattura -> {
            swipeRefreshLayout.setRefreshing(false);
            currentDoc = fattura;
            refreshViews();
        }, throwable -> swipeRefreshLayout.setRefreshing(false));

    }

    /**
     * Fills every view from currentDoc. It is called only after a fetch, and a null result hides
     * the edit button and leaves the content hidden.
     */
    private void refreshViews() {
        if(currentDoc == null) {
            fab.hide();
            return;
        }


        fab.show();
        updateTitle();

        if(docType == 4)
            labelName.setText(getString(R.string.purchase_order_document_detail_supplier));
        else
            labelName.setText(getString(R.string.ecommerce_document_detail_customer));

        customerName.setText(currentDoc.getCliente());
        // A cart (0) has no payment, tax or document-total rows. Only the number, date and
        // movements total show.
        docPaymentContainer.setVisibility(docType == 0 ? View.GONE : View.VISIBLE);
        docTotalTaxContainer.setVisibility(docType == 0 ? View.GONE : View.VISIBLE);
        docTotalDocContainer.setVisibility(docType == 0 ? View.GONE : View.VISIBLE);

        String preCurrency = getString(R.string.ecommerce_defaults_pre_currency);
        // Builds the currency pattern. For example, a prefix "EUR" with getDecimalPrice 2 gives
        // "EUR %.2f", so 12.5 shows as "EUR 12.50". An empty prefix gives plain "%.2f".
        // String.format uses the default locale, so the decimal mark can be a comma.
        String currencyFormat = (TextUtils.isEmpty(preCurrency) ? "" :  preCurrency + " ") + "%." + currentDoc.getDecimalPrice() + "f";

        // The number shows as series/number when a series exists, so series "A" and number "15"
        // give "A/15". Without a series it shows just "15".
        docNum.setText((!TextUtils.isEmpty(currentDoc.getSerieDoc()) ? currentDoc.getSerieDoc() + "/" : "" ) + currentDoc.getNrdocString());
        docDate.setText(currentDoc.getDtdoc());
        // For carts the label and amount depend on the default-article setting, which arrives in a
        // callback. When prices include tax, the shown total is totmov plus totiva, so 100 plus 22
        // shows 122.00 under the with-tax label.
        if(docType == 0) {
            ArticoloGetDefault.getArticoloGetDefault(getActivity(), agd -> {
                if(agd.usaPrezziIvati()) {
                    docLabelTotalMovs.setText(getString(R.string.ecommerce_document_detail_totale_mov_with_tax));
                    docTotalMovs.setText(String.format(currencyFormat, currentDoc.getTotmov() + currentDoc.getTotiva()));
                } else {
                    docLabelTotalMovs.setText(getString(R.string.ecommerce_document_detail_totale_mov));
                    docTotalMovs.setText(String.format(currencyFormat, currentDoc.getTotmov()));
                }
            });
        } else {
            docTotalMovs.setText(String.format(currencyFormat, currentDoc.getTotmov()));
            docTotalTax.setText(String.format(currencyFormat, currentDoc.getTotiva()));
            docTotalDoc.setText(String.format(currencyFormat, currentDoc.getTotnetto()));
            docPayment.setText(currentDoc.getPagam());
        }

        // The payment button shows only when the document reports at least one next payment.
        if (currentDoc.getNrNextPayments() > 0) {
            fabPayContainer.setVisibility(View.VISIBLE);
        } else {
            fabPayContainer.setVisibility(View.GONE);
        }

        content.setVisibility(View.VISIBLE);
    }


    /**
     * Shows a blocking progress dialog and downloads the PDF blob on an io thread, in the language
     * of the document's contact. It writes the blob to the external cache and then hands a content
     * URI to a viewer or a share target. Nothing happens while no document is loaded.
     */
    private void getPdf(final boolean isShare) {
        if (currentDoc == null)
            return;
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.waiting_title);

        progressDialog.setMessage(getString(R.string.loading));

        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        Observable.fromCallable(() -> {
            // The language code comes from the contact object attached to the document, not from
            // the device.
            CGContatto cgContatto = new CGContatto(currentDoc.getobj_contatto());
            EcommerceRequestManager requestManager = EcommerceRequestManager.newInstance(getActivity());
            CXRDataBlob dataBlob = requestManager.getDocumentPDF(DocumentUtils.getPdfMethod(docType), currentDoc.getId(), cgContatto.getLinguaComunicazioneCode());

            if (dataBlob == null) {
                return null;
            }
            else {
                // The file name comes from the server, so the canonical path is checked to lie
                // inside the cache folder. For example, "../x.pdf" resolves outside it, so null is
                // returned and nothing is written. The separator is appended so that a sibling
                // folder such as "cache2" does not pass a prefix test against "cache".
                File cacheDir = getActivity().getExternalCacheDir();
                File file = new File(cacheDir, dataBlob.getFilename());
                String basePath = (cacheDir != null ? cacheDir : new File("")).getCanonicalPath();
                if (!file.getCanonicalPath().startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
                    return null;
                }

                // Any earlier file with the same name is overwritten. The stream is closed in
                // finally even when the write fails.
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                try {
                    bos.write(dataBlob.getContent());
                    bos.flush();
                } finally {
                    bos.close();
                }

                return file;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
            // The fragment may have been detached while downloading. Only the dialog is closed then.
            progressDialog.dismiss();
            if (getActivity() == null)
                return;

            // A missing or empty file ends quietly after the dialog has closed, with no message to
            // the user.
            if (file == null || file.length() == 0) {
                return;
            }

            Intent intent = new Intent();
            intent.setType("application/pdf");
            // The read grant lets the receiving app open the content URI without access to this
            // app's files.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider configured for this app whose paths cover
            // the external cache folder, or getUriForFile throws.
            Uri documentUri = FileProvider.getUriForFile(getActivity(), "it.isplus.hypergrinder.provider", file);
            if (isShare) { //share
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, documentUri);
            } else { //watch
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(documentUri);
            }

            // The intent starts only if some installed app can handle it. Otherwise the tap does
            // nothing.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }, throwable -> progressDialog.dismiss());
    }


    /**
     * Runs once before the document loads, giving the plain title, and again from refreshViews,
     * giving the title formatted with the document number. It is skipped when the fragment has no
     * activity or action bar.
     */
    private void updateTitle() {
        if (getActivity() != null && ((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            String title = "";
            switch (docType) {
                case 0:
                    title = currentDoc != null ? getString(R.string.ecommerce_my_cart_title_format, currentDoc.getNrdocString()) : getString(R.string.ecommerce_my_cart_title);
                    break;
                case 1:
                    title = currentDoc != null ? getString(R.string.ecommerce_my_quotation_title_format, currentDoc.getNrdocString()) : getString(R.string.ecommerce_my_quotation_title);
                    break;
                case 2:
                    title = currentDoc != null ? getString(R.string.ecommerce_my_order_title_format, currentDoc.getNrdocString()) : getString(R.string.ecommerce_my_order_title);
                    break;
                case 3:
                    title = currentDoc != null ? getString(R.string.ecommerce_my_invoice_title_format, currentDoc.getNrdocString()) : getString(R.string.ecommerce_my_invoice_title);
                    break;
                case 4:
                    title = currentDoc != null ? getString(R.string.purchase_order_my_order_title_format, currentDoc.getNrdocString()) : getString(R.string.purchase_order_my_order_title);
                    break;
            }

            actionBar.setTitle(title);
        }
    }

    /**
     * String shown in the success toast after a document is copied into the current cart, chosen
     * by kind.
     */
    private int getEditSuccessTextRes() {
        switch (docType) {
            case 0:
                return R.string.ecommerce_my_cart_success;
            case 1:
                return R.string.ecommerce_my_quotation_success;
            case 2:
                return R.string.ecommerce_my_order_success;
            case 3:
                return R.string.ecommerce_my_invoice_success;
            case 4:
                return R.string.purchase_order_my_order_success;
        }

        return 0;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // PDF and share items show only for kinds other than carts, and only when the server
        // reports that kind's PDF function as available. Search and cart items are always hidden
        // here.
        menu.findItem(R.id.menu_pdf_item).setVisible(this.docType != 0 && IsApplication.getInstance().getCXR().isFunctionAvailable(DocumentUtils.getPdfMethod(this.docType)));
        menu.findItem(R.id.menu_share_item).setVisible(this.docType != 0 && IsApplication.getInstance().getCXR().isFunctionAvailable(DocumentUtils.getPdfMethod(this.docType)));
        menu.findItem(R.id.menu_search_item).setVisible(false);
        menu.findItem(R.id.menu_cart_item).setVisible(false);
    }

    @Override
    protected boolean showBack() {
        return true;
    }
}
