/*
 * Holds the server's e-commerce article defaults as one shared, lazily created instance. The first
 * call of getArticoloGetDefault fetches the defaults on an io thread through GetDefaultFetcher.
 * Back on the main thread it copies each needed key out of the response with the
 * setResponse-then-add chain, marks the cache ready and calls back. Later calls call back at once
 * with the cached instance. The getters then read the cached fields, and the price contact id and
 * price visibility also depend on the current login state.
 */
package it.isplus.isplus.ecommerce.ecommerce_global_models;

import android.content.Context;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.utility.IsApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticoloGetDefault {

	/**
	 * Raw response, kept only so the add methods can read it; setResponse must run before any of
	 * them.
	 */
	private CXRDataBlock mResponse;

	private String mCodeListinoPrezzo;
	private String mIdContattoPrezzo;
	private String mVisuaPrezziEcommerce;
	private boolean mUsaPrezziIvati;
	private String mSerieCarrello;
	private String mEcommerceCategoryStart;

	/**
	 * Shared by all callers; once true, no further fetch happens until setIsReady(false) is
	 * called.
	 */
	private static boolean isReady;

	/**
	 * Holder class: the instance is built when this class is first touched, and JVM class
	 * initialization makes that creation happen once even across threads.
	 */
	private static class SingletonHelper {
		private static final ArticoloGetDefault _articoloGetDefault = new ArticoloGetDefault();
	}

	private ArticoloGetDefault() {}

	public interface OnArticoloDefaultReady {
		void onArticoloDefaultReady(ArticoloGetDefault articoloGetDefault);
	}

	public String getSerieCarrello() {
		return mSerieCarrello;
	}

    public String getEcommerceCategoryStart() {
		return mEcommerceCategoryStart;
    }

    /**
     * Returns the shared instance at once, but its fields may still be unset while the fetch runs,
     * so read them only in the callback. A fetch error is printed and turned into null, so the
     * subscriber takes its failure branch instead of receiving an error.
     */
    public static ArticoloGetDefault getArticoloGetDefault(Context context, OnArticoloDefaultReady interf) {

		if (isReady) {
			interf.onArticoloDefaultReady(SingletonHelper._articoloGetDefault);
		} else {
			Observable.fromCallable(() -> GetDefaultFetcher.newInstance(context).articoloGetDefault())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.onErrorReturn(e -> {
						e.printStackTrace();
						return null;
					})
					.subscribe(response -> {
						// On a failed call (message already shown) nothing is cached or called back.
						if (response == null) {
							return;
						}
						SingletonHelper._articoloGetDefault
								.setResponse(response)
								.addCodeListinoPrezzo()
								.addIdContattoPrezzo()
								.addVisuaPrezziEcommerce()
								.addUsaPrezziIvati()
								.addSerieCarrello()
								.addEcommerceCategoryStart();

						// Set only after every field is filled, so a ready flag never exposes a
						// half-filled instance.
						setIsReady(true);
						interf.onArticoloDefaultReady(SingletonHelper._articoloGetDefault);
					});
		}

		return SingletonHelper._articoloGetDefault;
	}

	public ArticoloGetDefault setResponse(CXRDataBlock response) {
		mResponse = response;
		return this;
	}

	public static void setIsReady(boolean ready) {
		isReady = ready;
	}

	public ArticoloGetDefault addCodeListinoPrezzo() {
		mCodeListinoPrezzo = mResponse.getString("code_listino_ecommerce_default");
		return this;
	}

	public ArticoloGetDefault addIdContattoPrezzo() {
		mIdContattoPrezzo = mResponse.getString("id_contatto_anonimo_ecommerce_default");
		return this;
	}

	public ArticoloGetDefault addVisuaPrezziEcommerce() {
		mVisuaPrezziEcommerce = mResponse.getString("visua_prezzi_ecommerce");
		return this;
	}

	public ArticoloGetDefault addUsaPrezziIvati() {
		// An empty or missing flag gives false without consulting getBoolean; only a non-empty
		// value is read as a boolean.
		mUsaPrezziIvati = !SM.isEmpty(mResponse.getString("fl_usa_prezzi_ivati_ecommerce")) && mResponse.getBoolean("fl_usa_prezzi_ivati_ecommerce");
		return this;
	}

	public ArticoloGetDefault addSerieCarrello() {
		mSerieCarrello = mResponse.getString("serie_carrello_ecommerce_default");
		return this;
	}

	public ArticoloGetDefault addEcommerceCategoryStart() {
		mEcommerceCategoryStart = mResponse.getString("ecommerce_id_category_start");
		return this;
	}

    public String getCodeListinoPrezzo() {
    	return mCodeListinoPrezzo;
    }

    /**
     * A logged-in user prices with their own instance contact id; otherwise the anonymous default
     * contact from the server is used.
     */
    public String getIdContattoPrezzo() {
		if (IsApplication.getInstance().getCXR().isLoggedIn()) {
			return Utility.getIdContattoIstanza();
		}
		return mIdContattoPrezzo;
    }

	/**
	 * The price contact id as a number, for the cart's customer; null when missing.
	 */
	public Integer getIdContattoPrezzoInt() {
		String id = getIdContattoPrezzo();
		// A non-numeric id makes Integer.valueOf throw NumberFormatException.
		return SM.isEmpty(id) ? null : Integer.valueOf(id);
	}

	public boolean getVisuaPrezziEcommerce() {
		// "YES" shows prices to everyone and "LOGGED_ONLY" shows them only when logged in; "NO" or
		// any other value hides them.
		switch (mVisuaPrezziEcommerce) {
			case "YES":
				return true;
			case "LOGGED_ONLY":
				return Utility.isLogged();
			case "NO":
			default:
				return false;
		}
	}

    public boolean usaPrezziIvati() {
    	return mUsaPrezziIvati;
    }

	@Override
	public String toString() {
		return "\n" + ArticoloGetDefault.class.getName() + "\n" +
				"code_listino_ecommerce_default: " + mCodeListinoPrezzo + "\n" +
				"id_contatto_anonimo_ecommerce_default: " + mIdContattoPrezzo + "\n" +
				"visua_prezzi_ecommerce: " + mVisuaPrezziEcommerce + "\n" +
				"fl_usa_prezzi_ivati_ecommerce: " + mUsaPrezziIvati + "\n\n";
	}

}
