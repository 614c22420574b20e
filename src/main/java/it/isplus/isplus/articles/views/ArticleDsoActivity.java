/*
 * Sets up the shared display-object screen for articles. It names the server method to load, the
 * default title and the class types it accepts, then lets DisplayObjsActivity do the rest of the
 * creation.
 */
package it.isplus.isplus.articles.views;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Article detail screen (also used to pick an article or a purchase-order product).
 */
public class ArticleDsoActivity extends DisplayObjsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBeMethodDefault("com.britevo.clacgest.articolo.dynamic.detail");
        defaultTitle = getString(R.string.title_article_activity);
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("ARTArticolo", "PORProduct")));
        // These settings come before super.onCreate, so they are already set when the inherited
        // creation code runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return ArticleDsoActivity.class;
    }
}
