/*
 * Form that builds a news item from three text fields and a set of chosen hashtags and sends it on
 * a background task. onCreate takes the publishable hashtags from FollownewsManager's cached
 * default response and may pre-select one from the intent params. chooseHashtags rewrites
 * mHashtagChosen from a check-box dialog and rebinds the list; save validates the form, copies id
 * and name of each chosen hashtag into a fresh table and starts CallNewsInsertTask, whose result
 * either closes the screen or shows the server's message.
 */
package it.isplus.isplus.view.news_hashtag;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.HashtagNewsListAdapter;
import it.isplus.isplus.follownews.FollownewsManager;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.MyAppCompatActivity;

/**
 * Writes a news item (cxr.follownews.insert): title, subtitle, text and the hashtags it is
 * published under, chosen among the publishable ones of the getdefault response. Opened from a
 * hashtag's list, that hashtag is chosen already. Ends with RESULT_OK once saved.
 */
public class NewsModActivity extends MyAppCompatActivity {

    private static final String METHOD_INSERT = "cxr.follownews.insert";

    /**
     * Intent extras under "params"; stays null when the activity starts without extras, and then
     * no hashtag is pre-selected.
     */
    private CXRDataBlock params;
    /**
     * Final because the adapter and the dialog both work on this one table, which is emptied and
     * refilled rather than replaced.
     */
    private final CXRDataTable mHashtagChosen = new CXRDataTable();
    /**
     * Starts as an empty table so chooseHashtags can count rows even when no default response is
     * cached; the dialog then just has no entries.
     */
    private CXRDataTable mHashtagPublishable = new CXRDataTable();
    private EditText mTitle, mSubtitle, mText;
    private RecyclerView mRecyclerHashtag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_mod);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getIntent().getExtras() != null) {
            params = (CXRDataBlock) getIntent().getExtras().get("params");
        }
        CXRDataBlock respDefault = FollownewsManager.getInstance().getRespDefault();
        if (respDefault != null && respDefault.getTable("publishable_hashtag_list") != null) {
            mHashtagPublishable = respDefault.getTable("publishable_hashtag_list");
        }
        // Pre-selection needs the caller to be the hashtag news list and a non-empty id_hashtag;
        // the row holds only id and name, the two keys the dialog and save read.
        if (params != null && "list_news".equals(params.getString("activity_from")) && !SM.isEmpty(params.getString("id_hashtag"))) {
            CXRDataBlock hashtag = new CXRDataBlock();
            hashtag.set("id", params.getString("id_hashtag"));
            hashtag.set("name", params.getString("name_hashtag"));
            mHashtagChosen.addRow(hashtag);
        }

        mTitle = findViewById(R.id.edit_news_title);
        mSubtitle = findViewById(R.id.edit_news_subtitle);
        mText = findViewById(R.id.edit_news_text);
        mRecyclerHashtag = findViewById(R.id.rv_hashtag);
        mRecyclerHashtag.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the live table, so rows changed later show once an adapter is set
        // again.
        mRecyclerHashtag.setAdapter(new HashtagNewsListAdapter(this, mHashtagChosen));

        findViewById(R.id.btn_choose_hashtag).setOnClickListener(v -> chooseHashtags());
        findViewById(R.id.btn_save_news).setOnClickListener(v -> save());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void chooseHashtags() {
        // names and checked are parallel to the publishable rows; with publishable ids 1, 2, 3 and
        // chosen id 2, checked starts as false, true, false.
        int n = mHashtagPublishable.getNumRows();
        String[] names = new String[n];
        boolean[] checked = new boolean[n];
        for (int i = 0; i < n; i++) {
            CXRDataBlock row = mHashtagPublishable.getRow(i);
            names[i] = "#" + row.getString("name");
            // Ids are compared as strings; TextUtils.equals also counts two null ids as equal.
            for (int j = 0; j < mHashtagChosen.getNumRows(); j++) {
                if (TextUtils.equals(row.getString("id"), mHashtagChosen.getRow(j).getString("id"))) {
                    checked[i] = true;
                }
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.label_choose_hashtag)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The selection is rebuilt from scratch in publishable order, so unchecking
                    // removes even a pre-selected hashtag and each publishable row is added at
                    // most once.
                    mHashtagChosen.removeAllRows();
                    for (int i = 0; i < n; i++) {
                        if (checked[i]) {
                            mHashtagChosen.addRow(mHashtagPublishable.getRow(i));
                        }
                    }
                    // A new adapter is set over the refilled table instead of notifying the
                    // existing one.
                    mRecyclerHashtag.setAdapter(new HashtagNewsListAdapter(this, mHashtagChosen));
                })
                .show();
    }

    private void save() {
        String title = mTitle.getText().toString().trim();
        // The title is trimmed first, so a title of only spaces counts as empty and nothing is
        // sent.
        if (TextUtils.isEmpty(title)) {
            ImageToast.makeErrorText(this, getString(R.string.label_empty_news_title), Toast.LENGTH_LONG).show();
            return;
        }
        // At least one hashtag is required before any request is made.
        if (mHashtagChosen.getNumRows() == 0) {
            ImageToast.makeErrorText(this, getString(R.string.label_empty_news_hashtag), Toast.LENGTH_LONG).show();
            return;
        }
        CXRDataBlock news = new CXRDataBlock();
        news.set("title", title);
        news.set("subtitle", mSubtitle.getText().toString().trim());
        news.set("text", mText.getText().toString().trim());
        // Only id and name are copied, so any other column of the publishable rows is left out of
        // hashtag_list.
        CXRDataTable hashtags = new CXRDataTable();
        for (int i = 0; i < mHashtagChosen.getNumRows(); i++) {
            CXRDataBlock hashtag = new CXRDataBlock();
            hashtag.set("id", mHashtagChosen.getRow(i).getString("id"));
            hashtag.set("name", mHashtagChosen.getRow(i).getString("name"));
            hashtags.addRow(hashtag);
        }
        new CallNewsInsertTask(news, hashtags).execute();
    }

    /**
     * Runs the insert off the main thread behind a non-cancelable progress dialog; the Boolean
     * result picks between finishing with RESULT_OK and an error toast with result_message.
     */
    private class CallNewsInsertTask extends AsyncTask<Void, Void, Boolean> {
        private final CXRDataBlock mNews;
        private final CXRDataTable mHashtags;
        private String result_message = "";
        private ProgressDialog pd;

        CallNewsInsertTask(CXRDataBlock news, CXRDataTable hashtags) {
            mNews = news;
            mHashtags = hashtags;
        }

        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(NewsModActivity.this);
            pd.setTitle(R.string.waiting_title);
            pd.setMessage(getString(R.string.loading));
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected Boolean doInBackground(Void... ignore) {
            try {
                // If the session does not offer the method, no request is sent and the toast shows
                // the not-allowed text.
                if (!cxr.isFunctionAvailable(METHOD_INSERT)) {
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }
                CXRRequest request = new CXRRequest();
                request.set("news", mNews);
                request.set("hashtag_list", mHashtags);
                CXRResponse resp = cxr.execute(METHOD_INSERT, request);
                // An expired session and a server error are handled alike: the server's message is
                // shown and the form stays open with its contents.
                if (resp.isSessionNotFoundOrExpired() || resp.isError()) {
                    result_message = resp.getResultMessage();
                    return false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                result_message = getString(R.string.errore);
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // The dialog is closed before either outcome, so it never stays over the finished
            // screen or the error toast.
            MyAppCompatActivity.dismissProgressDialog(pd);
            if (success) {
                setResult(RESULT_OK);
                finish();
            } else {
                ImageToast.makeErrorText(NewsModActivity.this, result_message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
