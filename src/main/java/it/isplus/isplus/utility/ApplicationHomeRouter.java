/*
 * Picks the first home screen the server session supports. It checks, in order, the DSO home,
 * Follownews, e-commerce and, when the hasLogin resource is true, the warehouse home. Availability
 * comes from isFunctionAvailable on the shared client held by IsApplication. When no home fits but
 * login is enabled, the client is reset and the cascade is run once more before falling back to
 * the login screen. exec starts the chosen intent as a fresh task; the two getHomeIntent overloads
 * differ in building intents from an Activity's application context or from a plain Context.
 */
package it.isplus.isplus.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.home.views.HomeDsoActivity;
import it.isplus.isplus.login.LoginDsoActivity;
import it.isplus.isplus.view.news_hashtag.FollownewsHomeActivity;
import it.isplus.isplus.warehouse.home.WarehouseHomeActivity;

/**
 * Guarda tra le funzioni disponibili la prima home disponibile.
 */
public final class ApplicationHomeRouter {

	/**
	 * Passing level 1 allows exactly one reset-and-retry pass before the login screen is returned.
	 */
	public static void exec(final Activity currentActivity) {
		
		Intent homeIntent = getHomeIntent(currentActivity, 1);
		if (homeIntent != null) {
			// NEW_TASK with CLEAR_TASK clears the existing back stack, so the chosen home becomes
			// the task's root and Back does not return to the caller.
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			currentActivity.startActivity(homeIntent);
		} else {
			// Reached only when hasLogin is false and no home matched.
			Log.d("HOMEROUTE", "No destintation");
		}
	}
	
	/**
	 * level counts the retries left: at 1, a failed warehouse check resets the client and recurses
	 * with 0; at 0, the same failure returns the login intent. Because the parameter is typed
	 * Activity, the recursive call resolves to this same overload.
	 */
	public static Intent getHomeIntent(final Activity currentActivity, int level) {
		Log.d("ApplicationHomeRouter", "GetHomeIntent with activity : " + level);
	    ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
	    Intent runningIntent = null;
	    // The DSO home needs both its server function and the home_dso_enabled flag; if either is
	    // missing the cascade moves on.
	    if (((!cxr.isFunctionAvailable("cxr.dso.vc.DSOVCHome") || !currentActivity.getResources().getBoolean(R.bool.home_dso_enabled)))) {
	    	// Se non ha la home DSO verifico se ha la home Follownews
	    	if ((!cxr.isFunctionAvailable("cxr.follownews.getdefault") || !cxr.isFunctionAvailable("cxr.follownews.lista") || !cxr.isFunctionAvailable("cxr.follownews.getscheda"))) {
	    		// Se non ha la home follownews verifico se ha la home E-commerce
	    		if ((!cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.getdefault") || !cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.lista") || !cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.getscheda"))) {
	    			// Follownews and e-commerce each need all three of their getdefault, lista and
	    			// getscheda functions, and one missing function is enough to fall through to
	    			// here.
	    			boolean loginSofturia = currentActivity.getResources().getBoolean(R.bool.hasLogin);
	    			if (loginSofturia) {
	    				// Se ha la home di Magazzino
	    				if ((cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getdefault") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.lista") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getscheda") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.muovi") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.insert") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.update")) 
	    						&& cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.getdefault") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.associa") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.getscheda") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.lista") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.delete") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.insert") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.update")) {
	    					// Reached only when all thirteen movmag and movmag.trace functions are
	    					// available.
	    					runningIntent = new Intent(currentActivity.getApplicationContext(), WarehouseHomeActivity.class);
	    				} else {
	    					// The reset comes before the recursion so the second pass queries the
	    					// client getCXR returns after resetCXR. Trace: exec calls with level
	    					// 1, warehouse functions are missing, the client is reset and the call
	    					// recurses with 0; if the DSO home is then available its intent is
	    					// returned, otherwise missing warehouse functions yield the login
	    					// intent.
	    					IsApplication.getInstance().resetCXR();
	    					if (level > 0) {
	    						return getHomeIntent(currentActivity, 0);
	    					} else {
	    						return new Intent(currentActivity.getApplicationContext(), LoginDsoActivity.class);
	    					}
	    				}
	    			} else if (currentActivity.getResources().getBoolean(R.bool.hasLogin)) {
	    				IsApplication.getInstance().resetCXR();
						if (level > 0) {
	    					return getHomeIntent(currentActivity, 0);
	    				} else {
	    					return new Intent(currentActivity.getApplicationContext(), LoginDsoActivity.class);
	    				}
	    			} else {
	    				// With hasLogin false and nothing matched, callers get null, which exec
	    				// only logs.
	    				Log.d("HOMEROUTE", "getHomeIntent FAILED");
	    				return null;
	    			}
	    		} else {
	    			// Apro la home E-commerce
	    			runningIntent = new Intent(currentActivity.getApplicationContext(), HomeActivity.class);
	    		}
	    	} else {
	    		// Apro la home Follownews
	    		runningIntent = new Intent(currentActivity.getApplicationContext(), FollownewsHomeActivity.class);
	    	}
	    } else {
	    	// Apro la home DSO
	    	runningIntent = new Intent(currentActivity.getApplicationContext(), HomeDsoActivity.class);
	    }
	    // runningIntent holds whichever home matched; no flags are set here, and exec adds them
	    // itself.
	    return runningIntent;
	}
	
	/**
	 * Runs the same cascade for callers holding only a Context, building intents on that context
	 * itself; the recursive calls resolve to this overload because the parameter is typed Context.
	 */
	public static Intent getHomeIntent(final Context currentActivity, int level) {
		Log.d("ApplicationHomeRouter", "GetHomeIntent with context : " + level);
	    ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
	    Intent runningIntent = null;

		// Logs the two inputs of the DSO test below before that test is evaluated.
		Log.d("ApplicationHomeRouter", "UNO : " + cxr.isFunctionAvailable("cxr.dso.vc.DSOVCHome"));
		Log.d("ApplicationHomeRouter", "DUE : " + currentActivity.getResources().getBoolean(R.bool.home_dso_enabled));

		if (((!cxr.isFunctionAvailable("cxr.dso.vc.DSOVCHome") || !currentActivity.getResources().getBoolean(R.bool.home_dso_enabled)))) {
	    	// Se non ha la home DSO verifico se ha la home Follownews
	    	if ((!cxr.isFunctionAvailable("cxr.follownews.getdefault") || !cxr.isFunctionAvailable("cxr.follownews.lista") || !cxr.isFunctionAvailable("cxr.follownews.getscheda"))) {
	    		// Se non ha la home follownews verifico se ha la home E-commerce
	    		if ((!cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.getdefault") || !cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.lista") || !cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.articolo.getscheda"))) {
	    			boolean loginSofturia = currentActivity.getResources().getBoolean(R.bool.hasLogin);
	    			if (loginSofturia) {
	    				// Se ha la home di Magazzino
	    				if ((cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getdefault") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.lista") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.getscheda") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.muovi") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.insert") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.update")) 
	    						&& cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.getdefault") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.associa") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.getscheda") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.lista") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.delete") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.insert") && cxr.isFunctionAvailable("com.britevo.clacgest.movmag.trace.update")) {
	    					// Unlike the Activity overload, the intent is built on the given
	    					// context rather than its application context.
	    					runningIntent = new Intent(currentActivity, WarehouseHomeActivity.class);
	    				} else {
	    					IsApplication.getInstance().resetCXR();
	    					if (level > 0) {
	    						return getHomeIntent(currentActivity, 0);
	    					} else {
	    						return new Intent(currentActivity, LoginDsoActivity.class);
	    					}
	    				}
	    			} else if (currentActivity.getResources().getBoolean(R.bool.hasLogin)) {
	    				new Intent(currentActivity, LoginDsoActivity.class);
						// Same reset and retry as the Activity overload: level 1 recurses once
						// with 0, and level 0 returns the login intent.
						IsApplication.getInstance().resetCXR();
						if (level > 0) {
	    					return getHomeIntent(currentActivity, 0);
	    				} else {
	    					return new Intent(currentActivity, LoginDsoActivity.class);
	    				}
	    			} else {
	    				// Null is returned, as in the Activity overload, when hasLogin is false
	    				// and nothing matched.
	    				Log.d("HOMEROUTE", "getHomeIntent FAILED");
	    				return null;
	    			}
	    		} else {
	    			// Apro la home E-commerce
	    			runningIntent = new Intent(currentActivity, HomeActivity.class);
	    		}
	    	} else {
	    		// Apro la home Follownews
	    		runningIntent = new Intent(currentActivity, FollownewsHomeActivity.class);
	    	}
	    } else {
	    	// Apro la home DSO
	    	runningIntent = new Intent(currentActivity, HomeDsoActivity.class);
	    }
	    return runningIntent;
	}

}
