/*
 * Screen for one news item: onCreate resolves params from the saved state or the intent, wires the
 * views and starts CallNewsSchedaTask, whose successful response goes to showNews to fill title,
 * author line, images, hashtags and comments. The image rows are kept in mImages with the current
 * index in mImagePosition, shared by the image tap and showImage. Sending a comment runs
 * CallCommentInsertTask and, on success, reloads the whole news with a new CallNewsSchedaTask
 * instead of adding the comment locally. The toolbar's up arrow and the back key both go through
 * goBack.
 */
package it.isplus.isplus.view.news_hashtag;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;
import com.britevo.xmlrpc.utility.DM;
import com.britevo.xmlrpc.utility.SM;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.CommentListAdapter;
import it.isplus.isplus.adapters.HashtagLinkableAdapter;
import it.isplus.isplus.adapters.ImageSelectorAdapter;
import it.isplus.isplus.data.CGNews;
import it.isplus.isplus.follownews.model.ImageNews;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.Util;

import java.text.ParseException;

/**
 * News detail: loads the news of "params" (id_news) with cxr.follownews.getscheda and shows its
 * images, texts, hashtags (each opens the news of that hashtag) and comments; a new comment is
 * sent with cxr.follownews.comment.insert. Opened from a notification, back goes to the home.
 */
public class NewsViewActivity extends MyAppCompatActivity {

    private static final String TAG = "NewsViewActivity";
    private static final String METHOD_SCHEDA = "cxr.follownews.getscheda";
    private static final String METHOD_COMMENT_INSERT = "cxr.follownews.comment.insert";

    /**
     * Never null after onCreate: the saved state wins over the intent, and an empty block is used
     * when neither has one, in which case id_news is read from an empty block.
     */
    private CXRDataBlock params;
    private String mIdNews;
    private String mActivityCalling;
    /**
     * Image rows from the last response; null or empty means showNews uses the single-image
     * fallback.
     */
    private CXRDataTable mImages;
    /**
     * Index into mImages of the image on screen, moved forward by a tap on the image.
     */
    private int mImagePosition;

    private ProgressBar mProgress;
    private View mContent;
    private ImageView mImageView;
    private RecyclerView mImageSelector;
    private EditText mEditComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // After recreation the saved block is used, so the same news is loaded again without
        // relying on the intent.
        if (savedInstanceState != null) {
            params = (CXRDataBlock) savedInstanceState.getSerializable("params");
        } else if (getIntent().getExtras() != null) {
            params = (CXRDataBlock) getIntent().getExtras().get("params");
        }
        if (params == null) {
            params = new CXRDataBlock();
        }
        mIdNews = params.getString("id_news");
        mActivityCalling = params.getString("activity_calling");

        mProgress = findViewById(R.id.list_progress);
        mContent = findViewById(R.id.news_content);
        mImageView = findViewById(R.id.news_image);
        mImageSelector = findViewById(R.id.rv_image_selector);
        mImageSelector.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) findViewById(R.id.rv_hashtag)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) findViewById(R.id.rv_comments)).setLayoutManager(new LinearLayoutManager(this));
        mEditComment = findViewById(R.id.edit_comment);
        Button btnSend = findViewById(R.id.btn_send_comment);
        btnSend.setOnClickListener(v -> sendComment());

        // A tap on the image shows the next one.
        mImageView.setOnClickListener(v -> {
            // Wraps around: with 3 images, a tap on position 2 goes back to 0; with one image a
            // tap does nothing.
            if (mImages != null && mImages.getNumRows() > 1) {
                showImage((mImagePosition + 1) % mImages.getNumRows());
            }
        });

        is.setViewVisibilityFromMethod(findViewById(R.id.ll_new_comment), METHOD_COMMENT_INSERT);

        // The news is fetched on every creation, including after recreation; the content stays
        // hidden until it arrives.
        new CallNewsSchedaTask().execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps id_news and activity_calling for the recreated activity.
        outState.putSerializable("params", params);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key is taken over so it behaves exactly like the up arrow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opened from a notification there is nothing behind, so back opens the home.
     */
    private void goBack() {
        if ("notification".equals(mActivityCalling)) {
            // The same params block is passed on; in both cases this activity then finishes.
            Util.startActivityByCode(this, "home", params);
        }
        finish();
    }

    private void sendComment() {
        String text = mEditComment.getText().toString().trim();
        // The text is trimmed, so a comment of only spaces shows the error and nothing is sent.
        if (TextUtils.isEmpty(text)) {
            ImageToast.makeErrorText(this, getString(R.string.label_empty_comment), Toast.LENGTH_LONG).show();
            return;
        }
        new CallCommentInsertTask(text).execute();
    }

    private void showNews(CXRDataBlock newsBlock, CXRDataTable hashtags, CXRDataTable comments, CXRDataTable images) {
        CGNews news = new CGNews();
        news.set("news", newsBlock);
        setTitle(news.getTitle());
        ((TextView) findViewById(R.id.news_title)).setText(news.getTitle());
        ((TextView) findViewById(R.id.news_subtitle)).setText(news.getSubtitle());
        ((TextView) findViewById(R.id.news_text)).setText(newsBlock.getString("text"));

        // The author line is the author, then " - " and the timestamp formatted as dd-MM-yyyy
        // HH:mm; with no author only the date shows, and a timestamp that fails to parse leaves
        // only the author.
        String author = SM.isEmpty(news.getPostedBy()) ? "" : news.getPostedBy();
        if (!SM.isEmpty(news.getTimestampNotizia())) {
            try {
                String date = DM.convertToTimestampString(news.getTimestampNotizia(), "dd-MM-yyyy HH:mm");
                author = SM.isEmpty(author) ? date : author + " - " + date;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        ((TextView) findViewById(R.id.news_author)).setText(author);

        // Images of the news; without any, its own image (url or thumbnail) as for the list cards.
        mImages = images;
        // With at least one row in image_list the first image is shown; otherwise the order is the
        // news image URL, then a thumbnail fetched by id when has_image_thumb is true and
        // cxr.follownews.getimage is available, then the placeholder.
        if (mImages != null && mImages.getNumRows() > 0) {
            showImage(0);
        } else {
            mImageSelector.setVisibility(View.GONE);
            if (!SM.isEmpty(news.getImageUrl())) {
                // resize with onlyScaleDown shrinks only images larger than 2048x1600 and never
                // enlarges smaller ones.
                Picasso.get().load(news.getImageUrl()).resize(2048, 1600).onlyScaleDown().into(mImageView);
            } else if (Boolean.TRUE.equals(newsBlock.getBoolean("has_image_thumb")) && cxr.isFunctionAvailable("cxr.follownews.getimage")) {
                CXRRequest req = new CXRRequest();
                req.set("id", mIdNews);
                req.set("image_type", "THUMB");
                // The callback just puts the loaded drawable into the view passed along; the
                // thread pool executor lets this run beside other AsyncTasks instead of waiting in
                // the serial queue.
                new ImageNews(this, req, mImageView, (img, newsId, imgView) -> imgView.setImageDrawable(img))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                mImageView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.isplus_placeholder_news));
            }
        }

        HashtagLinkableAdapter hashtagAdapter = new HashtagLinkableAdapter(this, hashtags);
        // The news list of a hashtag leaves out the news shown here.
        CXRDataBlock hashtagParams = new CXRDataBlock();
        hashtagParams.set("id_news_to_remove", mIdNews);
        hashtagAdapter.setBlockInitialParams(hashtagParams);
        ((RecyclerView) findViewById(R.id.rv_hashtag)).setAdapter(hashtagAdapter);

        ((RecyclerView) findViewById(R.id.rv_comments)).setAdapter(new CommentListAdapter(comments));
        // A null or empty comment_list shows the no-comments text instead of an empty list.
        findViewById(R.id.txt_no_comments).setVisibility(comments == null || comments.getNumRows() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs mImages to have a row at position; the selector adapter is rebuilt each time with the
     * image count and current index, and the selector is hidden for a single image.
     */
    private void showImage(int position) {
        mImagePosition = position;
        Picasso.get().load(mImages.getRow(position).getString("image_url")).resize(2048, 1600).onlyScaleDown().into(mImageView);
        mImageSelector.setVisibility(mImages.getNumRows() > 1 ? View.VISIBLE : View.GONE);
        mImageSelector.setAdapter(new ImageSelectorAdapter(mImages.getNumRows(), position));
    }

    /**
     * Loads the news with its hashtags, comments and images.
     */
    private class CallNewsSchedaTask extends AsyncTask<Void, Void, Boolean> {
        private String result_message = "";
        /**
         * Set in doInBackground and read in onPostExecute only after a true result, when it holds
         * a news block.
         */
        private CXRResponse resp;

        @Override
        protected void onPreExecute() {
            // Every run hides the content first, including the reload after a comment, and only
            // success shows it again.
            mProgress.setVisibility(View.VISIBLE);
            mContent.setVisibility(View.GONE);
        }

        @Override
        protected Boolean doInBackground(Void... ignore) {
            try {
                // If the session does not offer the method, no request is made and the not-allowed
                // text is shown.
                if (!cxr.isFunctionAvailable(METHOD_SCHEDA)) {
                    result_message = getString(R.string.method_not_allowed);
                    return false;
                }
                CXRRequest request = new CXRRequest();
                request.set("id_news", mIdNews);
                // The device language is sent along with the news id.
                request.set("code_language", Util.getDeviceLanguage());
                resp = cxr.execute(METHOD_SCHEDA, request);
                // A response without a news block counts as a failure, so showNews is never called
                // without one.
                if (resp.isSessionNotFoundOrExpired() || resp.isError() || resp.getCXRDataBlock("news") == null) {
                    result_message = resp.getResultMessage();
                    return false;
                }
                return true;
            } catch (Exception e) {
                // An exception leaves result_message empty, and onPostExecute then shows the
                // generic error text.
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            mProgress.setVisibility(View.GONE);
            if (success) {
                mContent.setVisibility(View.VISIBLE);
                showNews(resp.getCXRDataBlock("news"), resp.getTable("hashtag_list"), resp.getTable("comment_list"), resp.getTable("image_list"));
            } else {
                // On failure the content stays hidden, so the screen shows only the toast.
                Log.e(TAG, "" + result_message);
                ImageToast.makeErrorText(NewsViewActivity.this, SM.isEmpty(result_message) ? getString(R.string.errore) : result_message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends a comment on this news; on success the news is loaded again to show it.
     */
    private class CallCommentInsertTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * The trimmed comment text captured when the task is created.
         */
        private final String mText;
        private String result_message = "";

        CallCommentInsertTask(String text) {
            mText = text;
        }

        @Override
        protected Boolean doInBackground(Void... ignore) {
            try {
                CXRRequest request = new CXRRequest();
                // The comment is sent for the news currently shown, identified by mIdNews.
                request.set("id_news", mIdNews);
                request.set("text", mText);
                CXRResponse resp = cxr.execute(METHOD_COMMENT_INSERT, request);
                // An expired session and a server error are handled alike, with the server's
                // message shown.
                if (resp.isSessionNotFoundOrExpired() || resp.isError()) {
                    result_message = resp.getResultMessage();
                    return false;
                }
                return true;
            } catch (Exception e) {
                // An exception leaves result_message empty, so the toast falls back to the generic
                // error text.
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                // The field is cleared only on success, so a failed comment stays in it for
                // another try.
                mEditComment.setText("");
                // The whole news is loaded again so the new comment comes back in comment_list
                // from the server.
                new CallNewsSchedaTask().execute();
            } else {
                ImageToast.makeErrorText(NewsViewActivity.this, SM.isEmpty(result_message) ? getString(R.string.errore) : result_message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
