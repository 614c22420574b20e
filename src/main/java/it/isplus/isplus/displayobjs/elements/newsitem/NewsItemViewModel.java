/*
 * Builds the bindable state of one news row once, in the constructor: a layout flag from the field
 * style and the texts from the section's value map. The getters hand the layout these fields;
 * nothing here changes them after construction.
 */
package it.isplus.isplus.displayobjs.elements.newsitem;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.data.CGNews;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.HashMap;

/**
 * Row for one news (FNWNews): title, subtitle, author and image. The field style chooses the view:
 * "evidence", "minimal", "title_subtitle", "image_only", anything else the normal one.
 */
public class NewsItemViewModel extends DisplayObjsItemViewModel {

    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<String> mSubtitle = new ObservableField<>();
    private final ObservableField<String> mAuthor = new ObservableField<>();
    /**
     * The five view flags all start false and the constructor sets exactly one of them to true, so
     * the layout shows a single variant.
     */
    private final ObservableField<Boolean> mViewNormal = new ObservableField<>(false);
    private final ObservableField<Boolean> mViewEvidence = new ObservableField<>(false);
    private final ObservableField<Boolean> mViewMinimal = new ObservableField<>(false);
    private final ObservableField<Boolean> mViewTitleSubtitle = new ObservableField<>(false);
    private final ObservableField<Boolean> mViewImageOnly = new ObservableField<>(false);
    /**
     * Plain string, not observable: it is set only in the constructor, before the binding reads
     * it.
     */
    private String mImageUrl;

    NewsItemViewModel(Context context, DisplayObjsVMCallback displayObjsVMCallback, CGSectionData sectionData) {
        super(context, displayObjsVMCallback, sectionData);

        // The match ignores case, so "Evidence" selects the evidence view; a null or unknown style
        // fails every check and falls to the normal view.
        String style = mSectionData.getFieldStyle();
        if ("evidence".equalsIgnoreCase(style)) mViewEvidence.set(true);
        else if ("minimal".equalsIgnoreCase(style)) mViewMinimal.set(true);
        else if ("title_subtitle".equalsIgnoreCase(style)) mViewTitleSubtitle.set(true);
        else if ("image_only".equalsIgnoreCase(style)) mViewImageOnly.set(true);
        else mViewNormal.set(true);

        // The value object must be a map; any other value leaves the row empty.
        if (mSectionData.getValueObject() instanceof HashMap) {
            // The map is wrapped under the key "news" so that CGNews's getters can read the news
            // fields from it.
            CGNews news = new CGNews();
            news.set("news", new CXRDataBlock((HashMap<String, Object>) mSectionData.getValueObject()));
            mTitle.set(news.getTitle());
            mSubtitle.set(news.getSubtitle());
            // The author is shown only when the news asks for it; otherwise the field stays null.
            mAuthor.set(news.getShowAuthorInList() ? news.getPostedBy() : null);
            mImageUrl = news.getImageUrl();
        }
    }

    @Bindable
    public ObservableField<String> getTitle() {
        return mTitle;
    }

    @Bindable
    public ObservableField<String> getSubtitle() {
        return mSubtitle;
    }

    @Bindable
    public ObservableField<String> getAuthor() {
        return mAuthor;
    }

    @Bindable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Bindable
    public ObservableField<Boolean> getViewNormal() {
        return mViewNormal;
    }

    @Bindable
    public ObservableField<Boolean> getViewEvidence() {
        return mViewEvidence;
    }

    @Bindable
    public ObservableField<Boolean> getViewMinimal() {
        return mViewMinimal;
    }

    @Bindable
    public ObservableField<Boolean> getViewTitleSubtitle() {
        return mViewTitleSubtitle;
    }

    @Bindable
    public ObservableField<Boolean> getViewImageOnly() {
        return mViewImageOnly;
    }
}
