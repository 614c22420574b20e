/*
 * Reads url and url_name once from an attachment block. A tap sends an ACTION_VIEW intent for the
 * url to any installed app that can open it.
 */
package it.isplus.isplus.ecommerce.product.scheda.attachments_list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;

/**
 * One attachment row: shows the file name (the url when it has none); a tap opens the file url.
 */
public class ArticleAttachmentsViewModel extends BaseObservable {
    private String mName;
    private String mUrl;

    ArticleAttachmentsViewModel(CXRDataBlock attachment) {
        mUrl = attachment.getString("url");
        // Example: a row with an empty url_name and url "a.pdf" is labelled "a.pdf".
        mName = !SM.isEmpty(attachment.getString("url_name")) ? attachment.getString("url_name") : mUrl;
    }

    @Bindable
    public String getName() {
        return mName;
    }

    @Bindable
    public String getUrl() {
        return mUrl;
    }

    public void onClickAttachment(View view) {
        if (!SM.isEmpty(mUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
            // resolveActivity returns null when no installed app handles the url; the tap is then
            // ignored instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                view.getContext().startActivity(intent);
            }
        }
    }
}
