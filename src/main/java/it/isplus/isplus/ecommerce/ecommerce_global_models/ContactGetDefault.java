/*
 * Caches the server's default contact in one eagerly created instance, fetching it on an io thread
 * through GetDefaultFetcher and handing the instance to the listener on the main thread.
 */
package it.isplus.isplus.ecommerce.ecommerce_global_models;

import android.content.Context;

import com.britevo.xmlrpc.data.CXRDataBlock;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactGetDefault {

    private static final ContactGetDefault instance = new ContactGetDefault();
    private CXRDataBlock mResponse;

    /**
     * True only after a non-null response, so a failed fetch is retried on the next call.
     */
    private static boolean isReady;

    public interface OnContactsDefaultListener {
        void onContactDefaultReady(ContactGetDefault contattoIstanza);
    }

    private ContactGetDefault() {}

    public static void getContactDefault(Context context, OnContactsDefaultListener interf) {

        if (isReady) {
            interf.onContactDefaultReady(instance);
        } else {
            Observable.fromCallable(() -> GetDefaultFetcher.newInstance(context).contattoGetDefault())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The listener is called even when the response is null, in which case it
                        // receives the instance with a null response stored.
                        isReady = response != null;

                        ContactGetDefault instance = ContactGetDefault.instance;
                        instance.mResponse = response;
                        interf.onContactDefaultReady(instance);
                    });
        }

    }

    @Override
    public String toString() {
        return ContactGetDefault.class.getName() + ": " + mResponse;
    }

}
