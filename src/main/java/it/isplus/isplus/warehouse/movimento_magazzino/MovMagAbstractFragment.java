/*
 * Drives the shared part of the warehouse movement form: onCreateView builds the collapsible
 * sections and the progress dialog, and on the first run it fetches the defaults from the server.
 * It also prefills the date and time, wires the date and time pickers, and starts a product search
 * on the search key or Enter. A search with one match sets the article on mMovMag and asks the
 * server to recalculate. With several matches it opens ProductListFragment on the back stack. When
 * this fragment resumes, onResume applies the product that mMovMagData reports as selected.
 * Subclasses supply mMovMagData and mMovMag before the view is created and implement
 * setLoadUnloadMode, which runs each time the defaults are ready.
 */
package it.isplus.isplus.warehouse.movimento_magazzino;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFiltro;
import it.isplus.isplus.utility.CollapseView;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.MultiSpinner;
import it.isplus.isplus.warehouse.ProductListFragment;
import it.isplus.isplus.warehouse.SpinnerWithTagAdapter;
import it.isplus.isplus.warehouse.model.FieldValidator;
import it.isplus.isplus.warehouse.model.MovMagDefault;
import it.isplus.isplus.warehouse.model.MovMagRecalculate;
import it.isplus.isplus.warehouse.model.ProductList;
import it.isplus.isplus.warehouse.model.data.MovMag;
import it.isplus.isplus.warehouse.model.data.MovMagData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

abstract class MovMagAbstractFragment extends Fragment {

    /**
     * Form state shared with ProductListFragment and saved under "data"; onCreateView and onResume
     * dereference it, so it must be non-null before either runs.
     */
    protected MovMagData mMovMagData;
    protected MovMag mMovMag;

    /**
     * One non-cancelable, indeterminate dialog handed to every async task here (defaults,
     * recalculation, product search).
     */
    protected ProgressDialog mPd;

    // Last selected product already applied to mMovMag, so it is not applied again on resume.
    private Object mAppliedProduct;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save data insert
        outState.putParcelable("data", mMovMagData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Compares by reference, so the same selected object is applied only once across several
        // resumes; a new object with the same id is applied again.
        if (mMovMagData.getProductSelected() != null && mMovMagData.getProductSelected() != mAppliedProduct) {
            mAppliedProduct = mMovMagData.getProductSelected();
            mMovMag.setIdArticolo(mMovMagData.getProductSelected().getString("id"));

            // The article id is set first because the recalculation request sends the current
            // movement object.
            executeRecalculate();

            if (getView() != null) {
                ((EditText) getView().findViewById(R.id.txt_mov_mag_product)).setText(mMovMagData.getProductSelected().getString("nome"));
                getView().findViewById(R.id.txt_mov_mag_desc).requestFocus();
            }
        }

        // Returning from the product list recreates this view while the defaults already exist, so
        // onCreateView does not fetch them and the spinners are refilled here; on first display
        // the defaults are usually still loading and the fetch callback fills them instead.
        if (mMovMagData.getDefaultValue() != null) {
            loadSpinnerMotiviInibizione();
            loadSpinnerAltriMotivi();
            setLoadUnloadMode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mov_mag, container, false);

        // Lets the hosting activity ask this fragment for menu items.
        setHasOptionsMenu(true);

        mPd = new ProgressDialog(getActivity());
        mPd.setTitle(R.string.waiting_title);
        mPd.setMessage(getActivity().getString(R.string.loading));
        mPd.setCancelable(false);
        mPd.setIndeterminate(true);

        // Each call links a header, its body and its arrow image; there are five sections: date,
        // product, other product data, document and optional data.
        CollapseView.gestioneCollapseView((LinearLayout) rootView.findViewById(R.id.expandible_mov_mag_date),
                (LinearLayout) rootView.findViewById(R.id.body_mov_mag_date),
                (ImageView) rootView.findViewById(R.id.img_list_expandible_mov_mag_date));

        CollapseView.gestioneCollapseView((LinearLayout) rootView.findViewById(R.id.expandible_mov_mag_product),
                (LinearLayout) rootView.findViewById(R.id.body_mov_mag_product),
                (ImageView) rootView.findViewById(R.id.img_list_expandible_mov_mag_product));

        CollapseView.gestioneCollapseView((LinearLayout) rootView.findViewById(R.id.expandible_mov_mag_product_other_data),
                (LinearLayout) rootView.findViewById(R.id.body_mov_mag_product_other_data),
                (ImageView) rootView.findViewById(R.id.img_list_expandible_mov_mag_product_other_data));

        CollapseView.gestioneCollapseView((LinearLayout) rootView.findViewById(R.id.expandible_mov_mag_document),
                (LinearLayout) rootView.findViewById(R.id.body_mov_mag_document),
                (ImageView) rootView.findViewById(R.id.img_list_expandible_mov_mag_document));

        CollapseView.gestioneCollapseView((LinearLayout) rootView.findViewById(R.id.expandible_mov_mag_optional_data),
                (LinearLayout) rootView.findViewById(R.id.body_mov_mag_optional_data),
                (ImageView) rootView.findViewById(R.id.img_list_expandible_mov_mag_optional_data));

        // retrieve default value and fill spinner
        if (mMovMagData.getDefaultValue() == null) {
            // create the request and set the request value
            CXRRequest request = new CXRRequest();
            // The "movmag" context is sent with each request built here (defaults and
            // recalculation).
            request.set("context_fe", "movmag");

            // The defaults are stored before the spinners are loaded because both loaders read
            // them back from mMovMagData.
            MovMagDefault mv = new MovMagDefault(getActivity(), request, mPd, defaultValue -> {
                mMovMagData.setDefaultValue(defaultValue);

                loadSpinnerMotiviInibizione();
                loadSpinnerAltriMotivi();

                setLoadUnloadMode();
            });
            // Runs on the shared thread pool rather than the serial AsyncTask executor, so it can
            // overlap with a search or recalculation task.
            mv.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // set date and hour
        Calendar mcurrentDate = Calendar.getInstance();
        ((EditText) rootView.findViewById(R.id.txt_mov_mag_date)).setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(mcurrentDate.getTime()));
        ((EditText) rootView.findViewById(R.id.txt_mov_mag_hour)).setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mcurrentDate.getTime()));

        // Each picker writes its result into the text field paired with its button.
        loadBtnDateHourHandler(rootView);

        // set action listener
        ((EditText) rootView.findViewById(R.id.txt_mov_mag_product)).setOnEditorActionListener(
                (textView, actionId, keyEvent) -> {
                    // Only the search IME action starts a search; other actions return false so
                    // the default handling still applies.
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEARCH:
                            searchProduct();
                            return true;
                    }
                    return false;
                });

        rootView.findViewById(R.id.txt_mov_mag_product).setOnKeyListener((view, i, keyEvent) -> {
            // Hardware Enter produces a down and an up event; acting only on ACTION_DOWN runs one
            // search per press.
            if ((i == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                searchProduct();
                return true;
            }

            return false;
        });

        return rootView;
    }

    /**
     * Fills the single-choice spinner from "motivo_inibizione_m"; callers check that the defaults
     * are non-null, and a missing view skips the work.
     */
    private void loadSpinnerMotiviInibizione() {
        if (getView() != null)
            ((Spinner) getView().findViewById(R.id.spinner_mov_mag_inhibition_reason)).setAdapter(new SpinnerWithTagAdapter(mMovMagData.getDefaultValue().getTable("motivo_inibizione_m")));
    }

    /**
     * Fills the multi-choice spinner from "motivo_inibizione_d", showing the "descrizione" column
     * with a placeholder prompt, and registers a callback that copies the selection into the note
     * field.
     */
    private void loadSpinnerAltriMotivi() {
        if (getView() != null)
            ((MultiSpinner) getView().findViewById((R.id.spinner_mov_mag_inhibition_other_reason))).setItems(mMovMagData.getDefaultValue().getTable("motivo_inibizione_d"), getActivity().getString(R.string.seziona_un_altro_motivo), "descrizione", i -> {
                // The spinner's selected item text is split on commas to get the chosen reasons
                // one by one.
                String tempText = ((MultiSpinner) getView().findViewById(R.id.spinner_mov_mag_inhibition_other_reason)).getSelectedItem().toString();

                String[] items = tempText.split(",");
                String noteText = ((EditText) getView().findViewById(R.id.txt_mov_mag_note)).getText().toString();

                // Each reason not already in the note is put in front. Example: note "A",
                // selection "B,C" gives "B, A" and then "C, B, A". The check is a substring match,
                // so a reason that already appears inside longer note text is not added; an empty
                // note takes the first item as is.
                for (String item : items)
                    if (SM.isEmpty(noteText))
                        noteText = item;
                    else if (!noteText.contains(item))
                        noteText = item + ", " + noteText;

                ((EditText) getView().findViewById(R.id.txt_mov_mag_note)).setText(noteText);
            });
    }

    /**
     * Called from the defaults callback and from onResume, so it can run several times for one
     * view and must tolerate repeats.
     */
    protected abstract void setLoadUnloadMode();

    private void loadBtnDateHourHandler(View view) {
        onClickBtnData(view, R.id.btn_mov_mag_date, R.id.txt_mov_mag_date);
        onClickBtnData(view, R.id.btn_mov_mag_expire, R.id.txt_mov_mag_product_expire);
        onClickBtnData(view, R.id.btn_mov_mag_date_prod, R.id.txt_mov_mag_date_prod);
        onClickBtnData(view, R.id.btn_mov_mag_date_ddt, R.id.txt_mov_mag_date_ddt);
        onClickBtnData(view, R.id.btn_mov_mag_date_registration_ddt, R.id.txt_mov_mag_date_registration_ddt);
        onClickBtnData(view, R.id.btn_mov_mag_date_doc, R.id.txt_mov_mag_date_doc);
        onClickBtnData(view, R.id.btn_mov_mag_date_registration_doc, R.id.txt_mov_mag_date_registration_doc);

        onClickBtnHour(view, R.id.btn_mov_mag_hour, R.id.txt_mov_mag_hour);
        onClickBtnHour(view, R.id.btn_mov_mag_hour_prod, R.id.txt_mov_mag_hour_prod);
    }

    /**
     * On click opens a date picker starting at today and writes the chosen date as dd-MM-yyyy into
     * view2set; the view lookup is skipped if the fragment has lost its view meanwhile.
     */
    private void onClickBtnData(View view, int btn, int view2set) {
        view.findViewById(btn).setOnClickListener(view12 -> {
            // create date picker dialog
            DatePickerDialog dp = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
                    Calendar newCal = Calendar.getInstance();
                    // DatePickerDialog reports a zero-based month, the same base Calendar.set
                    // expects, so no adjustment is needed.
                    newCal.set(year, month, day);

                    if (getView() != null)
                        ((EditText) getView().findViewById(view2set)).setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(newCal.getTime()));
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                // show dialog
                dp.show();
        });
    }

    /**
     * Opens a 24-hour time picker starting at the current time and writes HH:mm into view2set.
     */
    private void onClickBtnHour(View view, int btn, int view2set) {
        view.findViewById(btn).setOnClickListener(view1 -> {
            // create time picker dialog
            TimePickerDialog dp = new TimePickerDialog(getActivity(), (timePicker, hour, minute) -> {
                    Calendar newCal = Calendar.getInstance();
                    // Year, month and day are set to 0 because only hour and minute are formatted.
                    newCal.set(0, 0, 0, hour, minute);

                    if (getView() != null)
                        ((EditText) getView().findViewById(view2set)).setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(newCal.getTime()));
                }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
                // show dialog
                dp.show();
        });
    }

    /**
     * Sends the current movement object with the "movmag" context to the server for recalculation,
     * showing mPd while the task runs.
     */
    protected void executeRecalculate() {
        CXRRequest request = new CXRRequest();

        request.set("obj_movmag", mMovMag.getObjMovMag());
        request.set("context_fe", "movmag");

        MovMagRecalculate recalculate = new MovMagRecalculate(getActivity(), request, mPd, (response, isOk, responseCode, message) -> {

        });

        recalculate.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * The search word is taken from the product field; without a view the previous word in
     * mMovMagData is reused.
     */
    private void searchProduct() {
        if (getView() != null)
            mMovMagData.setSearchWord(((EditText) getView().findViewById(R.id.txt_mov_mag_product)).getText().toString());

        Log.w("*******************", "cerca articolo: " + mMovMagData.getSearchWord());

        // create the request and set the request value
        CXRRequest request = new CXRRequest();
        // set filter
        request.setTablePaging("lista_articoli", 0, 40);
        // Builds one MAIN condition with operator "contains" whose "field" value is the search
        // word, then wraps it in a filter; the "lista_articoli" table is paged with arguments 0
        // and 40.
        CGFiltro filter = new CGFiltro();
        CXRDataTable tableConditions = new CXRDataTable();
        // contains
        CXRDataBlock filterData = new CXRDataBlock();
        filterData.set("type", "MAIN");
        filterData.set("operator", "contains");
        filterData.set("field", mMovMagData.getSearchWord());
        tableConditions.addRow(filterData);

        filter.setTableConditions(tableConditions);
        request.set("filter", filter);
        // The enabled and three fl_visua flags are all sent as 1 with every search.
        request.set("enabled", 1);
        request.set("fl_visua_ven", 1);
        request.set("fl_visua_cor", 1);
        request.set("fl_visua_acq", 1);

        // create the get product object
        ProductList product = new ProductList(getActivity(), request, mPd, response -> {
            // No match: warns, clears the product field and puts focus back on it so a new word
            // can be typed.
            if (response.getNumRows() == 0) {
                ImageToast.makeAllertText(getActivity(), "Articolo non trovato.", Toast.LENGTH_LONG).show();

                if (getView() != null) {
                    ((EditText) getView().findViewById(R.id.txt_mov_mag_product)).setText("");
                    getView().findViewById(R.id.txt_mov_mag_product).requestFocus();
                }
            } else if (response.getNumRows() == 1) {
                // Exactly one match: it is applied at once, the same way onResume applies a
                // product chosen from the list.
                mMovMag.setIdArticolo(response.getRow(0).getString("id"));

                executeRecalculate();

                if (getView() != null) {
                    ((EditText) getView().findViewById(R.id.txt_mov_mag_product)).setText(response.getRow(0).getString("nome"));
                    getView().findViewById(R.id.txt_mov_mag_desc).requestFocus();
                }
            } else {
                // Several matches: this fragment is stored in mMovMagData, which goes to the list
                // together with the response; the back-stack entry brings the user back here,
                // where onResume applies the chosen product.
                mMovMagData.setMovMagFragment(this);
                getActivity().getFragmentManager().beginTransaction()
                        .replace(R.id.layout_for_fragment, ProductListFragment.newInstance(mMovMagData, response))
                        .addToBackStack(null)
                        .commit();
            }
        });
        product.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Checks the required fields in a fixed order (date, hour, product, description, warehouse,
     * quantity, both prices and both totals) and returns false at the first one FieldValidator
     * reports as empty, so later fields are not checked. The section body and arrow passed with
     * each field match where it sits. Returns false when there is no view.
     */
    protected boolean checkField() {
        if (getView() != null) {
            // date
            if (FieldValidator.errorEmptyField(
                    getView(),
                    R.id.txt_mov_mag_date,
                    R.id.body_mov_mag_date,
                    R.id.img_list_expandible_mov_mag_date,
                    getString(R.string.error_field_required))) {
                return false;
            }

            // hour
            if (FieldValidator.errorEmptyField(
                    getView(),
                    R.id.txt_mov_mag_hour,
                    R.id.body_mov_mag_date,
                    R.id.img_list_expandible_mov_mag_date,
                    getString(R.string.error_field_required))) {
                return false;
            }

            // product
            if (FieldValidator.errorEmptyField(
                    getView(),
                    R.id.txt_mov_mag_product,
                    R.id.body_mov_mag_product,
                    R.id.img_list_expandible_mov_mag_product,
                    getString(R.string.error_field_required))) {
                return false;
            }

            // description
            if (FieldValidator.errorEmptyField(
                    getView(),
                    R.id.txt_mov_mag_desc,
                    R.id.body_mov_mag_product,
                    R.id.img_list_expandible_mov_mag_product,
                    getString(R.string.error_field_required))) {
                return false;
            }

            // mag
            if (FieldValidator.errorEmptyField(
                    getView(),
                    R.id.txt_mov_mag_mag,
                    R.id.body_mov_mag_product,
                    R.id.img_list_expandible_mov_mag_product,
                    getString(R.string.error_field_required))) {
                return false;
            }

            // quantita
            if (FieldValidator.errorEmptyField(
                    getView(),
                    R.id.txt_mov_mag_qta,
                    R.id.body_mov_mag_product,
                    R.id.img_list_expandible_mov_mag_product,
                    getString(R.string.error_field_required))) {
                return false;
            }

            // price
            if (FieldValidator.errorEmptyField(
                    getView(),
                    R.id.txt_mov_mag_unload_price,
                    R.id.body_mov_mag_product,
                    R.id.img_list_expandible_mov_mag_product,
                    getString(R.string.error_field_required))) {
                return false;
            }

            // total price
            if (FieldValidator.errorEmptyField(
                    getView(),
                    R.id.txt_mov_mag_unload_tot,
                    R.id.body_mov_mag_product,
                    R.id.img_list_expandible_mov_mag_product,
                    getString(R.string.error_field_required))) {
                return false;
            }

            // price vendita
            if (FieldValidator.errorEmptyField(
                    getView(),
                    R.id.txt_mov_mag_selling_price,
                    R.id.body_mov_mag_product,
                    R.id.img_list_expandible_mov_mag_product,
                    getString(R.string.error_field_required))) {
                return false;
            }

            // total price vendita
            if (FieldValidator.errorEmptyField(
                    getView(),
                    R.id.txt_mov_mag_tot_selling,
                    R.id.body_mov_mag_product,
                    R.id.img_list_expandible_mov_mag_product,
                    getString(R.string.error_field_required))) {
                return false;
            }

            // Reached only when none of the ten fields was reported empty.
            return true;
        }
        else
            return false;
    }
}
