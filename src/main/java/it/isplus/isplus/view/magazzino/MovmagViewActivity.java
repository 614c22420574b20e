/*
 * Displays one warehouse movement record fetched over XML-RPC and hides each optional field the
 * record leaves empty. onCreate reads a parameter block from the launching intent or from saved
 * state. From that block it takes the record id, the caller tag and an optional cached "defaults"
 * response. Without cached defaults it runs CallMovmagDefaultTask, which stores the defaults in
 * the parameter block and then starts CallSchedaMovmagTask; with them it starts
 * CallSchedaMovmagTask directly. The second task fills mMovmagData off the UI thread, and its
 * onPostExecute maps that data onto the views, using the defaults' causal table to decide which
 * sections apply.
 */
package it.isplus.isplus.view.magazzino;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGMovimentoMagazzino;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.Util;

import java.util.ArrayList;

/**
 * Screen for a single movement. The record id, the XML-RPC client, the application object and the
 * display are static fields, so they are shared by every instance of this activity and outlive any
 * one of them.
 */
public class MovmagViewActivity extends IsplusDrawerLayoutAppCompatActivity {

	/**
	 * References to the running tasks; each task's onPostExecute and onCancelled set its own
	 * reference back to null.
	 */
	private CallMovmagDefaultTask mCallMovmagDefaultTask;
	private CallSchedaMovmagTask mCallSchedaMovmagTask;

	/**
	 * Shared client. Both tasks fetch it again from the application object if it is null when they
	 * run.
	 */
	private static ClacXmlRpcAndroid cxr;
	private static IsApplication is;
	private static Display display;

	private String mActivityCalling;
	/**
	 * Sent as "id" in the scheda request. It is assigned only when the parameter block carries
	 * "id_movmag"; otherwise the value left by an earlier instance is used.
	 */
	private static String idMovmagSelected;
	private CGMovimentoMagazzino mMovmagData;
	
	private LinearLayout mLinearLayoutContentMovmag;
	private ProgressBar mMovmagProgress;
	
	private TextView textViewDatiImpegno, textViewDatiDocumentazione, textViewAltriDati;
	private EditText  lTsMovimento, lCausale, lNomeArt, lCodiceArt, lCodFornArt, lCliFor;
	private EditText  lDescrArt, lDescrMag  ;
	private EditText  lQuantita, lPrezzo, lTotale;
	private EditText  lQuantResImp, lDataTermImp;
	private EditText  lSN, lLotto, lSSCC, lScadenza, lTsProduzione, lQuantitaOrig;
	private EditText  lFornitore, lNrDDT, lDtDDT, lNrDDTReg, lDtDDTReg;
	private EditText  lTpDoc, lNrDoc, lDtDoc, lNrDocReg, lDtDocReg;
	private EditText  lInibito, lNota;
	private ImageView imageMovmag;

	/**
	 * Comes from the intent extra "params" or from the saved state. It is the block written by
	 * onSaveInstanceState, and it is passed on to the home screen when the activity was opened
	 * from a notification.
	 */
	private CXRDataBlock blockInitialParams;

	/**
	 * Response of the defaults call. Its "causali_movmag" table is read when the scheda is
	 * rendered, so it must be set before CallSchedaMovmagTask reaches onPostExecute; both start
	 * paths ensure this.
	 */
	private CXRDataBlock respDefault;
	/**
	 * Whether the server exposes each function. Computed once in onCreate and used to decide which
	 * task to start.
	 */
	private boolean canCallMovmagDefault, canCallSchedaMovmag;

	
	/**
	 * Binds the views, restores the parameters and starts the loading chain. The views must be
	 * bound before any task starts, because loadMovmagScheda calls showProgress immediately.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mMovmagProgress = (ProgressBar) findViewById(R.id.movmag_progress);
		mLinearLayoutContentMovmag = (LinearLayout) findViewById(R.id.linearLayoutContentMovmag);
		lTsMovimento = 		(EditText) findViewById(R.id.lTsMovimento);
		lCausale = 			(EditText) findViewById(R.id.lCausale);
		lNomeArt = 			(EditText) findViewById(R.id.lNomeArt);
		lCodiceArt = 		(EditText) findViewById(R.id.lCodiceArt);
		lCodFornArt =   	(EditText) findViewById(R.id.lCodFornArt);
		lCliFor = 			(EditText) findViewById(R.id.lCliFor);
		lDescrArt = 		(EditText) findViewById(R.id.lDescrArt);
		lDescrMag = 		(EditText) findViewById(R.id.lDescrMag);
		lQuantita = 		(EditText) findViewById(R.id.lQuantita);
		lPrezzo = 			(EditText) findViewById(R.id.lPrezzo);
		lTotale = 			(EditText) findViewById(R.id.lTotale);
		textViewDatiImpegno = (TextView) findViewById(R.id.textViewDatiImpegno);
		lQuantResImp = 		(EditText) findViewById(R.id.lQuantResImp);
		lDataTermImp = 		(EditText) findViewById(R.id.lDataTermImp);
		lSN = 				(EditText) findViewById(R.id.lSN);
		lLotto = 			(EditText) findViewById(R.id.lLotto);
		lSSCC = 			(EditText) findViewById(R.id.lSSCC);
		lScadenza = 		(EditText) findViewById(R.id.lScadenza);
		lTsProduzione = 	(EditText) findViewById(R.id.lTsProduzione);
		lQuantitaOrig = 	(EditText) findViewById(R.id.lQuantitaOrig);
		lFornitore = 		(EditText) findViewById(R.id.lFornitore);
		lNrDDT = 			(EditText) findViewById(R.id.lNrDDT);
		lDtDDT = 			(EditText) findViewById(R.id.lDtDDT);
		lNrDDTReg = 		(EditText) findViewById(R.id.lNrDDTReg);
		lDtDDTReg = 		(EditText) findViewById(R.id.lDtDDTReg);
		lTpDoc = 			(EditText) findViewById(R.id.lTpDoc);
		lNrDoc = 			(EditText) findViewById(R.id.lNrDoc);
		lDtDoc = 			(EditText) findViewById(R.id.lDtDoc);
		lNrDocReg = 		(EditText) findViewById(R.id.lNrDocReg);
		lDtDocReg = 		(EditText) findViewById(R.id.lDtDocReg);
		textViewDatiDocumentazione = (TextView) findViewById(R.id.textViewDatiDocumentazione);
		textViewAltriDati = (TextView) findViewById(R.id.textViewAltriDati);
		lInibito = 			(EditText) findViewById(R.id.lInibito);
		lNota =   			(EditText) findViewById(R.id.lNota);
		imageMovmag = (ImageView) findViewById(R.id.imageMovmag);


		is = IsApplication.getInstance();

		display = getWindowManager().getDefaultDisplay();


		// Inizializzazione oggetto cxr.
		cxr = is.getCXR();

		// If the defaults function is missing and no cached defaults exist, no task starts and the
		// fields keep their layout values.
		canCallMovmagDefault = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getdefault");
		canCallSchedaMovmag  = cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getscheda");


		// Recupero i parametri iniziali
		if (blockInitialParams == null){
			if (savedInstanceState == null) {
				try{
					Bundle   i_bundle = getIntent().getExtras();
					Log.d("1 - bundle",""+i_bundle);
					if (i_bundle != null){
						// The extra is cast to CXRDataBlock. A different type throws
						// ClassCastException, which is caught and leaves blockInitialParams null.
						blockInitialParams = (CXRDataBlock) i_bundle.get("params");
				    }
				 } catch (Exception ex){
					ex.printStackTrace();
				}
			}else{
				try{
					// After recreation, the saved block already holds "resp_movmag_default" if the
					// defaults call had succeeded, so the chain below skips straight to the scheda
					// request.
					blockInitialParams = (CXRDataBlock)savedInstanceState.getSerializable("params");
				 }catch (Exception ex){ ex.printStackTrace(); }
			}
		}else{
			Log.d("blockInitialParams",""+blockInitialParams);
		}
		
		
		// Leggo id_movmag, activity_calling e resp_movmag_default dai parametri
		if(blockInitialParams!=null) {
			
			// Inizializzo il parametro idMovmagSelected
			if (blockInitialParams.get("id_movmag") != null)
			{
				idMovmagSelected = blockInitialParams.getString("id_movmag");
			}
			
			
			// The value "notification" changes what the back key does in onKeyDown.
			if (blockInitialParams.get("activity_calling") != null) {
				mActivityCalling = blockInitialParams.getString("activity_calling");
			}
			if (blockInitialParams.get("resp_movmag_default") != null) {
				respDefault = blockInitialParams.getCXRDataBlock("resp_movmag_default");
			}
		}

		
		Log.d("idMovmagSelected",idMovmagSelected);

		
		// There are two entry paths. Without cached defaults they are fetched first, and the
		// defaults task starts the scheda itself on success. With cached defaults, only the scheda
		// is requested.
		if (respDefault == null){
			if (canCallMovmagDefault){
				callMovmagGetDefault();
			}
		}else {
			if (canCallSchedaMovmag){ 
			loadMovmagScheda();
			}
		}

	}
	
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// The saved block includes the defaults response once CallMovmagDefaultTask has added it,
		// so a recreated activity does not repeat that call.
		savedInstanceState.putSerializable("params", blockInitialParams);
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);	// Always call the superclass so it can restore the view hierarchy
		Log.d("savedInstanceState",""+savedInstanceState);
		
	}
	

	/* Tasto indietro: se l'activity è stata aperta da una notifica
	 * si torna alla home, altrimenti back normale.
	 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("onKeyDown","onKeyDown");
		Log.d("mActivityCalling",""+mActivityCalling);
		CXRDataBlock params = blockInitialParams;
		Log.d("blockInitialParams",""+blockInitialParams);



        // Only the back key is handled here, and it is always consumed. The event object is never
        // read on this path, so onOptionsItemSelected can pass null.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

        	if(!SM.isEmpty(mActivityCalling ) && "notification".equals(mActivityCalling)){

        		Util.startActivityByCode(this, "home", params);

        	}else{
        		this.onBackPressed();
        	}

        	return true;
        }



        return super.onKeyDown(keyCode, event);
    }



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id=item.getItemId();
		Log.d("OPTIONS","ID SEL = "+id);



		//noinspection SimplifiableIfStatement
		if( id == R.id.action_settings) {
			return true;
		}

		if (id == android.R.id.home) {
			// The toolbar up arrow behaves exactly like the back key, including the notification
			// case.
			this.onKeyDown(KeyEvent.KEYCODE_BACK, null);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


	/**
	 * Starts the defaults call. This call shows a blocking dialog rather than the inline progress
	 * bar, and on success it chains to loadMovmagScheda.
	 */
	public void callMovmagGetDefault() {


		mCallMovmagDefaultTask = new CallMovmagDefaultTask(this,"com.britevo.clacgest.movmag.getdefault");
		mCallMovmagDefaultTask.execute((Void) null);


	}


	public void loadMovmagScheda() {

		// Hides the content and shows the spinner before the request; CallSchedaMovmagTask
		// reverses this in both onPostExecute and onCancelled.
		showProgress(true);

		mCallSchedaMovmagTask = new CallSchedaMovmagTask(this,"com.britevo.clacgest.movmag.getscheda");
		mCallSchedaMovmagTask.execute((Void) null);
	}




	/**
	 * Fetches one movement record on a background thread and renders it on the UI thread.
	 * doInBackground only writes mMovmagData and result_message; all view work happens in
	 * onPostExecute.
	 */
	public class CallSchedaMovmagTask extends AsyncTask<Void, Void, Boolean> {


		private String result_message="";
		private Context mContext;
		private String method_name = "";


		public CallSchedaMovmagTask(Context context, String method_name) {
			this.mContext = context;
			this.method_name = method_name;

		}



		@Override
		protected Boolean doInBackground(Void... params) {


			try {

				if (cxr == null) {
					is = IsApplication.getInstance();
					cxr = is.getCXR();

				}

				Log.d("",method_name);
				Log.d("",""+cxr.isFunctionAvailable(method_name));
				// Availability is checked again here, so a function that is no longer available
				// produces the localised "method not allowed" message instead of a call.
				if (!cxr.isFunctionAvailable(method_name)) {
					//errore
					Log.e("METHOD_NOT_ALLOWED", "Metodo " + method_name + " non disponibile");
					result_message  = getApplicationContext().getString(R.string.method_not_allowed);
					return false;
				}


				// Prepara la request della scheda movimento
				CXRRequest request_scheda = new CXRRequest();
				// Asks for the record with the selected id and a thumbnail-sized image, which is
				// read back later through getImageThumb.
				request_scheda.set("id",idMovmagSelected);
				request_scheda.set("image_type","thumb");


				// Session expiry and server errors both end the task with the server's message.
				// Warnings fall through and are treated as success.
				CXRResponse response_scheda = cxr.execute(method_name, request_scheda);
				// Controllo se la sessione corrente è ancora valida
				if (response_scheda.isSessionNotFoundOrExpired()) {
					result_message = response_scheda.getResultMessage();
					return false;

				}

				// Controllo se il server ha ritornato un errore
				if (response_scheda.isError()) {
					result_message = response_scheda.getResultMessage();
					return false;

				}

				// Controllo se il server ha ritornato un warning
				if (response_scheda.isWarning()){

					// Ignoro il warning
				}



				// mMovmagData is filled only when the response carries obj_movmag; otherwise the
				// task fails, so the success path in onPostExecute can read it without a check.
				if(response_scheda.get("obj_movmag")!=null){

					mMovmagData = new CGMovimentoMagazzino();
					mMovmagData.setDataBlock(response_scheda);
				}else{
					result_message = response_scheda.getResultMessage();
					return false;
				}


			}
			catch (Exception ex) {
				ex.printStackTrace();
				// Any exception's text becomes the message shown in the error toast.
				result_message = ex.toString();

				return false;
			}



			return true;
		}



		@Override
		protected void onPostExecute(final Boolean success) {
			// The reference is cleared and the spinner hidden before branching, so both outcomes
			// restore the content view.
			mCallSchedaMovmagTask = null;
			showProgress(false);

			if (success) {

				lTsMovimento.setText(mMovmagData.getTsMovimento());

				String valCausale = mMovmagData.getCausale()!= null ? mMovmagData.getCausale() : "3";				// se manca la causale si usa l'id "3"
				String valTipologiaCausale = "";
				// The record's causal code is matched against the "code" column of the defaults'
				// "causali_movmag" table. The matching row supplies the label and the lower-cased
				// "tipologia" that drives the rest of this method. If no row matches,
				// valTipologiaCausale stays "" and each tipologia test below takes its default
				// branch. For example, the price is then labelled as a purchase price, and the
				// supplier field is shown when a contact exists.
				CXRDataTable causaliMovmag = respDefault.getTable("causali_movmag");
				if (causaliMovmag != null){

					for( int i=0 ; i < causaliMovmag.getNumRows() ; i++){

						CXRDataBlock row = causaliMovmag.getRow(i);
						// Every row is scanned without stopping, so if several rows share the
						// code, the last one sets the label and tipologia.
						if ( row.getString("code").equals(valCausale) ){
							String valCausaleDescrizione = row.getString("descrizione");
							valTipologiaCausale = row.getString("tipologia").toLowerCase();
							lCausale.setText(valCausaleDescrizione);
						}
					}
				}

				lNomeArt.setText(mMovmagData.getNomeArticolo());

				if(!SM.isEmpty(mMovmagData.getCodiceArticolo())){
					lCodiceArt.setText(mMovmagData.getCodiceArticolo());
					lCodiceArt.setVisibility(View.VISIBLE);
				}else{
					// Hidden fields get a single space rather than empty text; the same pattern
					// repeats for each optional field below.
					lCodiceArt.setText(" ");
					lCodiceArt.setVisibility(View.GONE);
				}

				if(!SM.isEmpty(mMovmagData.getCodFornArticolo())){
					lCodFornArt.setText(mMovmagData.getCodFornArticolo());
					lCodFornArt.setVisibility(View.VISIBLE);
				}else{
					lCodFornArt.setText(" ");
					lCodFornArt.setVisibility(View.GONE);
				}


				// The contact appears here, as customer or supplier, only for a "reso" movement.
				// For any tipologia other than reso, giacenza and movimentazione, the same contact
				// goes to lFornitore in the documentation section instead.
				if("reso".equals(valTipologiaCausale) && !SM.isEmpty(mMovmagData.getDenominazioneContatto())){
					lCliFor.setText(mMovmagData.getDenominazioneContatto());
					lCliFor.setVisibility(View.VISIBLE);
				}else{
					lCliFor.setText(" ");
					lCliFor.setVisibility(View.GONE);
				}


				if(!SM.isEmpty(mMovmagData.getDescrizione())){
					lDescrArt.setText(mMovmagData.getDescrizione());
					lDescrArt.setVisibility(View.VISIBLE);
				}else{
					lDescrArt.setText(" ");
					lDescrArt.setVisibility(View.GONE);
				}

				if(!SM.isEmpty(mMovmagData.getDescrizioneMagazzino())){
					lDescrMag.setText(mMovmagData.getDescrizioneMagazzino());
					lDescrMag.setVisibility(View.VISIBLE);
				}else{
					lDescrMag.setText(" ");
					lDescrMag.setVisibility(View.GONE);
				}

				// An empty quantity, price or total falls back to "0.0000", so these three fields
				// are always visible with a value.
				String valQuantita = "0.0000";
				valQuantita = !SM.isEmpty(mMovmagData.getQuantita()) ? mMovmagData.getQuantita() : valQuantita;
				lQuantita.setText(valQuantita);

				String valPrezzo = "0.0000";
				valPrezzo = !SM.isEmpty(mMovmagData.getPrezzo()) ? mMovmagData.getPrezzo() : valPrezzo;
				// Giacenza and movimentazione movements label the amounts as cost and total; every
				// other tipologia labels them as purchase price and purchase total.
				if("giacenza".equals(valTipologiaCausale) || "movimentazione".equals(valTipologiaCausale) ){
					lPrezzo.setHint(R.string.cost);
				}else{
					lPrezzo.setHint(R.string.purchase_price);
				}
				lPrezzo.setText(valPrezzo);

				String valTotale = "0.0000";
				valTotale = !SM.isEmpty(mMovmagData.getTotale()) ? mMovmagData.getTotale() : valTotale;
				if("giacenza".equals(valTipologiaCausale) || "movimentazione".equals(valTipologiaCausale) ){
					lTotale.setHint(R.string.total);
				}else{
					lTotale.setHint(R.string.purchase_total);
				}
				lTotale.setText(valTotale);




				// Set to 1 by any non-empty field of the "other data" group; the group heading is
				// shown only in that case.
				int altriDati = 0;
				String valQuantResImp = "0.0000";


				// Dati Impegno

				if("previsionale".equals(valTipologiaCausale)){
					// Only a null residual quantity falls back to "0.0000"; an empty string is
					// shown as is. For any other tipologia, the whole commitment section is
					// hidden, heading included.
					valQuantResImp = mMovmagData.getQuantResiduaImpegno() != null ? mMovmagData.getQuantResiduaImpegno() : valQuantResImp;
					lQuantResImp.setText(valQuantResImp);
					if (!SM.isEmpty(mMovmagData.getDataTermineImpegno() )) {
						lDataTermImp.setText(mMovmagData.getDataTermineImpegno());
						lDataTermImp.setVisibility(View.VISIBLE);
					}else{
						lDataTermImp.setText(" ");
						lDataTermImp.setVisibility(View.GONE);
					}
				}else{
					textViewDatiImpegno.setVisibility(View.GONE);
					lQuantResImp.setVisibility(View.GONE);
					lDataTermImp.setVisibility(View.GONE);
				}


				// Altri dati

				if(!SM.isEmpty(mMovmagData.getSerialNumber())){
					lSN.setText(mMovmagData.getSerialNumber());
					lSN.setVisibility(View.VISIBLE);
					altriDati = 1;
				}else{
					lSN.setText(" ");
					lSN.setVisibility(View.GONE);
				}

				if(!SM.isEmpty(mMovmagData.getCodiceLotto())){
					lLotto.setText(mMovmagData.getCodiceLotto());
					lLotto.setVisibility(View.VISIBLE);
					altriDati = 1;
				}else{
					lLotto.setText(" ");
					lLotto.setVisibility(View.GONE);
				}

				if(!SM.isEmpty(mMovmagData.getCodiceSSCC())){
					lSSCC.setText(mMovmagData.getCodiceSSCC());
					lSSCC.setVisibility(View.VISIBLE);
					altriDati = 1;
				}else{
					lSSCC.setText(" ");
					lSSCC.setVisibility(View.GONE);
				}

				if(!SM.isEmpty(mMovmagData.getScadenza())){
					lScadenza.setText(mMovmagData.getScadenza());
					lScadenza.setVisibility(View.VISIBLE);
					altriDati = 1;
				}else{
					lScadenza.setText(" ");
					lScadenza.setVisibility(View.GONE);
				}

				if(!SM.isEmpty(mMovmagData.getTsProduzione())){
					lTsProduzione.setText(mMovmagData.getTsProduzione());
					lTsProduzione.setVisibility(View.VISIBLE);
					altriDati = 1;
				}else{
					lTsProduzione.setText(" ");
					lTsProduzione.setVisibility(View.GONE);
				}

				if(!SM.isEmpty(mMovmagData.getQuantitaOriginaria())){
					lQuantitaOrig.setText(mMovmagData.getQuantitaOriginaria());
					lQuantitaOrig.setVisibility(View.VISIBLE);
					altriDati = 1;
				}else{
					lQuantitaOrig.setText(" ");
					lQuantitaOrig.setVisibility(View.GONE);
				}


				if(altriDati != 0)
				{
					textViewAltriDati.setVisibility(View.VISIBLE);
				}
				else{
					textViewAltriDati.setVisibility(View.GONE);
				}





				// Documentazione

				boolean haveDocumentazione = false;

				// Document fields follow the tipologia. Giacenza and movimentazione hide every
				// document field. Reso hides the supplier and the registered DDT and document
				// fields. Any other tipologia shows each field that has a value. Example: a "reso"
				// with both a DDT number and a registered DDT number shows only the DDT number,
				// and the heading stays visible.
				if (	!"reso".equals(valTipologiaCausale) &&
						!"giacenza".equals(valTipologiaCausale) &&
						!"movimentazione".equals(valTipologiaCausale) &&
						!SM.isEmpty(mMovmagData.getDenominazioneContatto())){
					lFornitore.setText(mMovmagData.getDenominazioneContatto());
					lFornitore.setVisibility(View.VISIBLE);
					haveDocumentazione = true;
				}else{
					lFornitore.setText(" ");
					lFornitore.setVisibility(View.GONE);
				}

				if (	!"giacenza".equals(valTipologiaCausale) &&
						!"movimentazione".equals(valTipologiaCausale) &&
						!SM.isEmpty(mMovmagData.getNrDDT())){
					lNrDDT.setText(mMovmagData.getNrDDT());
					lNrDDT.setVisibility(View.VISIBLE);
					haveDocumentazione = true;
				}else{
					lNrDDT.setText(" ");
					lNrDDT.setVisibility(View.GONE);
				}

				if (	!"giacenza".equals(valTipologiaCausale) &&
						!"movimentazione".equals(valTipologiaCausale) &&
						!SM.isEmpty(mMovmagData.getDtDDT())){
					lDtDDT.setText(mMovmagData.getDtDDT());
					lDtDDT.setVisibility(View.VISIBLE);
					haveDocumentazione = true;
				}else{
					lDtDDT.setText(" ");
					lDtDDT.setVisibility(View.GONE);
				}

				if (	!"giacenza".equals(valTipologiaCausale) &&
						!"movimentazione".equals(valTipologiaCausale) &&
						!"reso".equals(valTipologiaCausale) &&
						!SM.isEmpty(mMovmagData.getNrDDTReg())){
					lNrDDTReg.setText(mMovmagData.getNrDDTReg());
					lNrDDTReg.setVisibility(View.VISIBLE);
					haveDocumentazione = true;
				}else{
					lNrDDTReg.setText(" ");
					lNrDDTReg.setVisibility(View.GONE);
				}

				if (	!"giacenza".equals(valTipologiaCausale) &&
						!"movimentazione".equals(valTipologiaCausale) &&
						!"reso".equals(valTipologiaCausale) &&
						!SM.isEmpty(mMovmagData.getDtDDTReg())){
					lDtDDTReg.setText(mMovmagData.getDtDDTReg());
					lDtDDTReg.setVisibility(View.VISIBLE);
					haveDocumentazione = true;
				}else{
					lDtDDTReg.setText(" ");
					lDtDDTReg.setVisibility(View.GONE);
				}

				if (	!"giacenza".equals(valTipologiaCausale) &&
						!"movimentazione".equals(valTipologiaCausale) &&
						!SM.isEmpty(mMovmagData.getTpDoc())){
					lTpDoc.setText(mMovmagData.getTpDoc());
					lTpDoc.setVisibility(View.VISIBLE);
					haveDocumentazione = true;
				}else{
					lTpDoc.setText(" ");
					lTpDoc.setVisibility(View.GONE);
				}

				if (	!"giacenza".equals(valTipologiaCausale) &&
						!"movimentazione".equals(valTipologiaCausale) &&
						!SM.isEmpty(mMovmagData.getNrDoc())){
					lNrDoc.setText(mMovmagData.getNrDoc());
					lNrDoc.setVisibility(View.VISIBLE);
					haveDocumentazione = true;
				}else{
					lNrDoc.setText(" ");
					lNrDoc.setVisibility(View.GONE);
				}

				if (	!"giacenza".equals(valTipologiaCausale) &&
						!"movimentazione".equals(valTipologiaCausale) &&
						!SM.isEmpty(mMovmagData.getDtDoc())){
					lDtDoc.setText(mMovmagData.getDtDoc());
					lDtDoc.setVisibility(View.VISIBLE);
					haveDocumentazione = true;
				}else{
					lDtDoc.setText(" ");
					lDtDoc.setVisibility(View.GONE);
				}

				if (	!"giacenza".equals(valTipologiaCausale) &&
						!"movimentazione".equals(valTipologiaCausale) &&
						!"reso".equals(valTipologiaCausale) &&
						!SM.isEmpty(mMovmagData.getNrDocReg())){
					lNrDocReg.setText(mMovmagData.getNrDocReg());
					lNrDocReg.setVisibility(View.VISIBLE);
					haveDocumentazione = true;
				}else{
					lNrDocReg.setText(" ");
					lNrDocReg.setVisibility(View.GONE);
				}

				if (	!"giacenza".equals(valTipologiaCausale) &&
						!"movimentazione".equals(valTipologiaCausale) &&
						!"reso".equals(valTipologiaCausale) &&
						!SM.isEmpty(mMovmagData.getDtDocReg())){
					lDtDocReg.setText(mMovmagData.getDtDocReg());
					lDtDocReg.setVisibility(View.VISIBLE);
					haveDocumentazione = true;
				}else{
					lDtDocReg.setText(" ");
					lDtDocReg.setVisibility(View.GONE);
				}

				// The heading is shown when at least one document field above was filled.
				if(haveDocumentazione)
				{
					textViewDatiDocumentazione.setVisibility(View.VISIBLE);
				}
				else{
					textViewDatiDocumentazione.setVisibility(View.GONE);
				}


				// Immagine

				if(mMovmagData.getImageThumb()!=null && mMovmagData.getImageThumb().getContent()!=null){
					byte[] content = mMovmagData.getImageThumb().getContent();
					Bitmap bitmap = BitmapFactory.decodeByteArray(content, 0, content.length);
					imageMovmag.setImageBitmap(bitmap);
					imageMovmag.setVisibility(View.VISIBLE);
				}else{
					imageMovmag.setVisibility(View.GONE);
				}


				// The block reason is shown only when the record is flagged as blocked and also
				// carries a description.
				if(mMovmagData.getInibito() && !SM.isEmpty(mMovmagData.getDescrizioneMotivoInibizione()) ){
					lInibito.setText(mMovmagData.getDescrizioneMotivoInibizione());
					lInibito.setVisibility(View.VISIBLE);
				}else{
					lInibito.setText(" ");
					lInibito.setVisibility(View.GONE);
				}


				if(!SM.isEmpty(mMovmagData.getNota())){
					lNota.setText(mMovmagData.getNota());
					lNota.setVisibility(View.VISIBLE);
				}else{
					lNota.setText(" ");
					lNota.setVisibility(View.GONE);
				}


			} else {
				// On failure, no field is touched; the error toast uses the task's context.
				Log.e(method_name, result_message);


				ImageToast.makeErrorText(mContext, result_message, Toast.LENGTH_LONG).show();

			}

		}


		@Override
		protected void onCancelled() {
			// AsyncTask skips onPostExecute for a cancelled task, so this is where the partial
			// record is dropped and the spinner hidden.
			mCallSchedaMovmagTask = null;
			mMovmagData = null;
			showProgress(false);
		}
	}






	/**
	 * Fetches the server defaults for the movement screen behind a non-cancellable modal dialog,
	 * then starts the scheda load.
	 */
	public class CallMovmagDefaultTask extends AsyncTask<Void, Void, Boolean> {

		private ProgressDialog pd;
		private String result_message="";
		private Context mContext;
		private String method_name = "";


		private ArrayList<CXRDataBlock> arrayBlock;



		public CallMovmagDefaultTask(Context context, String method_name) {
			this.mContext = context;
			this.method_name = method_name;

		}


		@Override
		protected void onPreExecute() {
			// The dialog is created here on the UI thread and dismissed in onPostExecute on both
			// outcomes.
			pd = new ProgressDialog(mContext);
			pd.setTitle(R.string.waiting_title);
			pd.setMessage(getString(R.string.loading));
			pd.setCancelable(false);
			pd.setIndeterminate(true);
			pd.show();

		}


		@Override
		protected Boolean doInBackground(Void... params) {


			try {

				if (cxr == null) {
					is = IsApplication.getInstance();
					cxr = is.getCXR();	// Inizializzazione oggetto cxr.

				}

				Log.d("",method_name);
				Log.d("",""+cxr.isFunctionAvailable(method_name));
				if (!cxr.isFunctionAvailable(method_name)) {
					//errore
					Log.e("METHOD_NOT_ALLOWED", method_name);
					result_message = getString(R.string.method_not_allowed);
					return false;
				}


				CXRRequest request = new CXRRequest();
				request.set("context_fe","movmag");


				CXRResponse response = cxr.execute(method_name, request);
				// Controllo se la sessione corrente è ancora valida
				if (response.isSessionNotFoundOrExpired()){
					result_message = response.getResultMessage();
					return false;

				}

				// Controllo se il server ha ritornato un errore
				if (response.isError()) {
					result_message = response.getResultMessage();
					return false;

				}

				// Controllo se il server ha ritornato un warning
				if (response.isWarning()){

					// Ignoro il warning
				}


				// The shared field is written on the background thread; AsyncTask guarantees that
				// onPostExecute sees it after doInBackground returns.
				respDefault = response;
				if (respDefault.getTable("filters") != null)
				{

					// Each row of the optional "filters" table is copied into arrayBlock; if the
					// table is absent, arrayBlock stays null.
					arrayBlock = new ArrayList<>();

					for (int i = 0; i < respDefault.getTable("filters").getNumRows(); i++) {

						CXRDataBlock row = respDefault.getTable("filters").getRow(i);
						arrayBlock.add(row);

					}
				}

			}
			catch (Exception ex) {
				ex.printStackTrace();

				return false;
			}



			return true;
		}






		@Override
		protected void onPostExecute(final Boolean success) {
			mCallMovmagDefaultTask = null;

			MyAppCompatActivity.dismissProgressDialog(pd);

			if (success) {
				Log.d("getDefault success","OK");
				// onCreate may have found no parameters at all, so a block is created to hold the
				// defaults.
				if (blockInitialParams == null){
					blockInitialParams = new CXRDataBlock();
				}
				blockInitialParams.set("resp_movmag_default",respDefault); // salvato nei parametri per onSaveInstanceState

				// The scheda is requested only after the defaults are stored, so its onPostExecute
				// can read the causal table.
				if (canCallSchedaMovmag) loadMovmagScheda();




			} else {
				Log.e("getDefault success","KO");
				
				// The error toast uses the application context rather than the task's context.
				ImageToast.makeErrorText(MyApplication.getContext(), result_message, Toast.LENGTH_LONG).show();
			}
		}





		@Override
		protected void onCancelled() {
			mCallMovmagDefaultTask = null;
		}
	}







	/**
	 * Shows the progress UI and hides the movmag content.
	 */
	public void showProgress(final boolean show) {
		// On API 13 and later, the content and the spinner fade over the short system animation
		// time. Visibility is set immediately and set again when each fade ends, so both views
		// settle in the requested state.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

			mLinearLayoutContentMovmag.setVisibility(show ? View.GONE : View.VISIBLE);
			mLinearLayoutContentMovmag.animate().setDuration(shortAnimTime).alpha(
					show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// Re-applies the target visibility after the fade, because alpha alone does
					// not remove the view from layout.
					mLinearLayoutContentMovmag.setVisibility(show ? View.GONE : View.VISIBLE);
				}
			});


			mMovmagProgress.setVisibility(show ? View.VISIBLE : View.GONE);
			mMovmagProgress.animate().setDuration(shortAnimTime).alpha(
					show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					mMovmagProgress.setVisibility(show ? View.VISIBLE : View.GONE);
				}
			});


		} else {
			// The ViewPropertyAnimator APIs are not available, so simply show
			// and hide the relevant UI components.
			mMovmagProgress.setVisibility(show ? View.VISIBLE : View.GONE);
			mLinearLayoutContentMovmag.setVisibility(show ? View.GONE : View.VISIBLE);
		}
	}


	/**
	 * The drawer base class reads these two hooks to pick the toolbar and the layout for this
	 * screen.
	 */
	@Override
	protected int getIdToolbar() {
		return R.id.toolbarMovmagView;
	}

	@Override
	protected int getLayoutToInclude() {
		return R.layout.activity_movmag_view;
	}




}
