/*
 * Keeps a lazily created singleton that holds the app's ClacXmlRpcAndroid client. getCXR returns
 * the in-memory client. If there is none, it restores one from a private file by Java
 * deserialization, or creates a fresh one aimed at the default server. On each call it then sets
 * the client's context and client props. saveCXR writes the client back to that file. resetCXR
 * swaps in a new client but keeps the login state, user name, hashed password and instance info.
 * cambiaAzienda changes the company and saves. The class also holds a notification token and shows
 * or hides views depending on whether a server function is available.
 */
package it.isplus.isplus.utility;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.britevo.xmlrpc.CXRSessionData;
import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRIstanzaInfo;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class IsApplication {
	
	
	private final String TAG = "IsApplication";
	public ClacXmlRpcAndroid mCxr;
	/**
	 * Taken once, when the singleton is built, and then used for all file and resource access.
	 */
	private Context context = MyApplication.getContext();
	/**
	 * Read only when a new client is created, so assigning it later affects the next new client,
	 * not the current one.
	 */
	public String behostGetHandle;
	private static IsApplication instance;
	private String notificationToken;

	
	// ALL'INTERNO CI DEVONO ESSERE TUTTE LE VARIBILI GLOBALI
	public IsApplication() {
		mCxr = null;
		behostGetHandle = null;	
		notificationToken = null;

	}
	
	/**
	 * Synchronized so that concurrent first calls still create a single instance.
	 */
	public static synchronized IsApplication getInstance() {
		if(instance == null)
			instance = new IsApplication();
		
		return instance;
	}
	
	public ClacXmlRpcAndroid getCXR() {
		Log.d(TAG, "cxr iniziale " + mCxr);
		
		Log.d(TAG , "CONTEXT GETCXR " + context);
		if(mCxr == null) {
	    	// The file name comes from a string resource. A missing file only logs a warning; any
	    	// other failure prints the stack trace. In both cases mCxr stays null.
	    	try (FileInputStream fis = context.openFileInput(context.getString(R.string.cxr_file));
	    			ObjectInputStream ois = new ObjectInputStream(fis)) {
	    		mCxr =  (ClacXmlRpcAndroid) ois.readObject();
	    	}
			catch(FileNotFoundException e) {
				Log.w("FILE_NOT_FOUND" , "File " + context.getString(R.string.cxr_file) + " non trovato");
			}
			
			catch (Exception e){
	    		e.printStackTrace();	    		
	    	}
			Log.d(TAG, "cxr dopo file " + mCxr);
	    	
			// Reached when the file was missing or unreadable, so a default client is built
			// instead.
			if(mCxr == null ) {
				createNewClacXmlRpcAndroid();
				Log.d(TAG, "cxr dopo new " + mCxr);
				
			}
			
		}
		
		if(mCxr != null) {
			// Runs on every call, including right after a restore from file, so the returned
			// client always has the current context and client props.
			mCxr.setAndroidContext(context);
			mCxr.setClientProps(Util.getClientProps(context));
			
		}
		
		Log.d(TAG, "CXR LOGGED " + mCxr.isLoggedIn());
		return mCxr;
	}
	
	public void resetCXR() {
		// The local copy shadows the field, so the old client's values are read before
		// createNewClacXmlRpcAndroid replaces the field.
		ClacXmlRpcAndroid mCxr = this.mCxr;
		
		boolean logged = false;
		String username = "";
		String passwordHashed = "";
		CXRIstanzaInfo istanzaInfo = null;
		
		if(mCxr != null) {
			logged = mCxr.isLoggedIn();
			username = mCxr.getUserName();
			passwordHashed = mCxr.getPasswordCrypted();
			istanzaInfo = mCxr.getIstanzaInfo();
		}
		
		createNewClacXmlRpcAndroid();
		// The login flag is always copied over, even when it is false or there was no old client.
		this.mCxr.getSessionData().setLoggedIn(logged);
		
		if(logged) {
			// Empty values are skipped so that the new client keeps its own defaults.
			if(!SM.isEmpty(username)) {
				this.mCxr.setUserName(username);
			}
			if(!SM.isEmpty(passwordHashed)) {
				this.mCxr.setPasswordCrypted(passwordHashed);
			}
			
			if(istanzaInfo != null) {
				this.mCxr.getSessionData().setIstanzaInfo(istanzaInfo);
			}
			
			
		}
		
	}
	
	
	private void createNewClacXmlRpcAndroid() {
		mCxr = new ClacXmlRpcAndroid();
		CXRSessionData cxrSessionData = mCxr.getSessionData();
    	cxrSessionData.setDefaultServer(context.getString(R.string.default_server));
    	cxrSessionData.setDefaultServerGetHandle(behostGetHandle);
		
	}

	public void saveCXR() {
		Log.d("saveCXR" , "Procedo al salvataggio di cxr");
		// Going through getCXR ensures a client object is written, creating one if needed, rather
		// than null.
		ClacXmlRpcAndroid mCxr = getCXR();
		// salvare istanza in modo persistente
		try (FileOutputStream fis = MyApplication.getContext().openFileOutput(MyApplication.getContext().getString(R.string.cxr_file) ,Context.MODE_PRIVATE);
    			ObjectOutputStream oos = new ObjectOutputStream(fis)) {
    		oos.writeObject(mCxr);
    		
		}
		catch (Exception | OutOfMemoryError e){
			e.printStackTrace();
			
		}
		
		
	}
	
	
	public void setViewVisibilityFromMethod(View v, String method) {
		// Called before the null checks, so the client may be loaded even when the method returns
		// early.
		ClacXmlRpcAndroid mCxr = getCXR();
    	if(v == null) {
    		Log.e("setViewVisibility" , "View not found");
    		return;
    	}
    	if(SM.isEmpty(method)) {
    		Log.e("setViewVisibility" , "Method not found");
    		return;
    	}
    	
    	if(mCxr.isFunctionAvailable(method)) {
    		v.setVisibility(View.VISIBLE);
    	}
    	else {
    		// GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
    		v.setVisibility(View.GONE);
    	}
    	
    }

	public String getNotificationToken() {
		return this.notificationToken;
	}

	public void setNotificationToken(String notificationToken) {
		this.notificationToken = notificationToken;
	}

	public void cambiaAzienda(String idAzie, CXRDataTable listaAzienda) {
		// Uses the field directly instead of getCXR, so nothing happens if no client is in memory
		// yet.
		if(mCxr != null && !SM.isEmpty(idAzie)) {
			mCxr.setIdAzie(idAzie);
			// The company list is replaced only when the new table is non-null and has rows;
			// otherwise the old list stays.
			if(listaAzienda != null && listaAzienda.getNumRows() > 0) 
				mCxr.setAziendaList(listaAzienda);
			
			this.saveCXR();
		}
		
	}

}
