/*
 * Builds a request record for one list row and exposes its name, description and icon URL as
 * observable fields. The record comes from the section's value map when there is one, or otherwise
 * from the main object of the inherited mDso. The static loadImage adapter loads the URL into an
 * ImageView with Picasso, or shows the empty_image drawable when there is no URL.
 */
package it.isplus.isplus.displayobjs.elements.requestitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGRequest;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.HashMap;

public class RequestItemViewModel extends DisplayObjsItemViewModel {
    private static final String TAG = RequestItemViewModel.class.getCanonicalName();

    private final ObservableField<String> mName = new ObservableField<>();
    private final ObservableField<String> mDescription = new ObservableField<>();
    private final ObservableField<String> mUrl = new ObservableField<>();

    private CGRequest mRequest;

    RequestItemViewModel(Context context, DisplayObjsVMCallback vmcallback, CGSectionData sectionData) {
        super(context, vmcallback, sectionData);

        if (mSectionData != null) {
            try {
                // Prefers the section's own value map. Without a value object, the record is built
                // from mDso's main object, a field inherited from the base class.
                if (mSectionData.getValueObject() != null) {
                    mRequest = new CGRequest(new CXRDataBlock((HashMap) mSectionData.getValueObject()));
                }
                else {
                    mRequest = new CGRequest(mDso.getMainObject());
                }

                // If the cast or record construction above throws, these lines are skipped and all
                // three fields stay null.
                mName.set(mRequest.getName());
                mDescription.set(mRequest.getDescr());
                mUrl.set(mRequest.getUrlIcn());
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Bindable
    public ObservableField<String> getName() {
        return mName;
    }

    @Bindable
    public ObservableField<String> getDescription() {
        return mDescription;
    }

    @Bindable
    public ObservableField<String> getUrl() {
        return mUrl;
    }

    /**
     * Bound through the loadImage layout attribute. A non-empty URL is fetched asynchronously,
     * with empty_image shown while it loads. An empty URL sets empty_image directly, so a reused
     * ImageView does not keep the previous row's picture.
     */
    @BindingAdapter("loadImage")
    public static void loadImage(ImageView iv, String url) {
        Log.d(TAG, "PICASSO: " + url);
        if (!SM.isEmpty(url)) {
            Picasso.get().load(url)
                    .placeholder(R.drawable.empty_image)
                    .into(iv);
        }
        else {
            Drawable drawable = AppCompatDrawableManager.get().getDrawable(iv.getContext(), R.drawable.empty_image);
            iv.setImageDrawable(drawable);
        }

    }
}
