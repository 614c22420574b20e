/*
 * Sets up the base display-object screen for news details and tells the base which class it is;
 * every setting is made before the base onCreate runs.
 */
package it.isplus.isplus.follownews.views;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * News detail screen (also used to pick a news item).
 */
public class FNWNewsDsoActivity extends DisplayObjsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBeMethodDefault("cxr.follownews.news.dynamic.detail");
        defaultTitle = getString(R.string.title_news_activity);
        // The list holds only FNWNews, whereas a null list would let any class through.
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("FNWNews")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return FNWNewsDsoActivity.class;
    }
}
