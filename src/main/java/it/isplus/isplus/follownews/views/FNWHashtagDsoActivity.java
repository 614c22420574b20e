/*
 * Sets up the base display-object screen for hashtag details and tells the base which class it is;
 * every setting is made before the base onCreate runs.
 */
package it.isplus.isplus.follownews.views;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hashtag detail screen (also used to pick a hashtag).
 */
public class FNWHashtagDsoActivity extends DisplayObjsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBeMethodDefault("cxr.follownews.hashtag.dynamic.detail");
        defaultTitle = getString(R.string.title_hashtag_activity);
        // The list holds only FNWHashtag, whereas a null list would let any class through.
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("FNWHashtag")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return FNWHashtagDsoActivity.class;
    }
}
