/*
 * Sets up the base display-object screen for comment details and tells the base which class it is;
 * every setting is made before the base onCreate runs.
 */
package it.isplus.isplus.follownews.views;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Comment detail screen (also used to pick a comment).
 */
public class FNWCommentDsoActivity extends DisplayObjsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBeMethodDefault("cxr.follownews.comment.dynamic.detail");
        defaultTitle = getString(R.string.title_comment_activity);
        // The list holds only FNWComment, whereas a null list would let any class through.
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("FNWComment")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return FNWCommentDsoActivity.class;
    }
}
