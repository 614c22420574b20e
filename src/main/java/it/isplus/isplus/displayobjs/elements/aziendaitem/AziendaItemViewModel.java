/*
 * Turns one company section into bindable fields for a row layout. The constructor reads the value
 * object of mSectionData as a HashMap, wraps it in a CGAzienda and copies name, description,
 * distance text, logo URL and selection state into ObservableFields that the getters expose to
 * data binding. The static loadImage fills an ImageView from a URL with Picasso, or shows the
 * empty_image drawable when there is no URL.
 */
package it.isplus.isplus.displayobjs.elements.aziendaitem;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGAzienda;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.HashMap;
import java.util.Locale;

public class AziendaItemViewModel extends DisplayObjsItemViewModel {
    private static final String TAG = AziendaItemViewModel.class.getCanonicalName();

    private final ObservableField<String> mName = new ObservableField<>();
    private final ObservableField<String> mDescr = new ObservableField<>();
    private final ObservableField<String> mInfo = new ObservableField<>();
    private final ObservableField<String> mLogo = new ObservableField<>();
    private final ObservableField<Boolean> mChecked = new ObservableField<>();
    private final ObservableField<Boolean> mVisibleCheck = new ObservableField<>();

    AziendaItemViewModel(Context mContext, DisplayObjsVMCallback callback, CGSectionData sectionData) {
        super(mContext, callback, sectionData);

        if (mSectionData != null) {
            try {

                // The cast needs the value object to be a HashMap; any other type throws, the
                // exception is caught below, and every field stays null.
                CGAzienda azienda = new CGAzienda( new CXRDataBlock((HashMap<String,Object>)mSectionData.getValueObject()) );

                mName.set(azienda.getNome());
                mDescr.set(azienda.getDescrizione());

                // Only a positive distance is shown, with two decimals in the device locale: 3.456
                // becomes "3.46 km", or "3,46 km" in an Italian locale; zero or a negative value
                // clears the text.
                if (azienda.getGpsDistance() > 0.0) {
                    mInfo.set(String.format(Locale.getDefault(), "%.2f", azienda.getGpsDistance()) + " km");
                } else {
                    mInfo.set(null);
                }

                // An empty logo URL is stored as null.
                if (!SM.isEmpty(azienda.getUrlLogo())) {
                    mLogo.set(azienda.getUrlLogo());
                }else{
                    mLogo.set(null);
                }


                mChecked.set(azienda.isSelected());
                // The check is made visible for each company that parses; if parsing fails
                // earlier, this field stays null.
                mVisibleCheck.set(true);


            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Each getter returns the same ObservableField instance, so later set calls update bound views
     * without rebinding.
     */
    @Bindable
    public ObservableField<String> getName() { return mName; }

    @Bindable
    public ObservableField<String> getDescr() { return mDescr; }

    @Bindable
    public ObservableField<String> getInfo() { return mInfo; }

    @Bindable
    public ObservableField<String> getLogo() { return mLogo; }

    @Bindable
    public ObservableField<Boolean> getChecked() { return mChecked; }

    @Bindable
    public ObservableField<Boolean> getVisibleCheck() { return mVisibleCheck; }




    // ----------------------------------------------------------------------
    // utilities
    static public void loadImage(ImageView view, String imgUrl) {


            // With a URL, Picasso shows empty_image while loading and then the fetched picture;
            // without one, the same drawable is set directly, so a reused view does not keep its
            // previous image.
            if (!SM.isEmpty(imgUrl)) {

                Picasso.get()
                        .load(imgUrl)
                        .placeholder(R.drawable.empty_image)
                        .into(view);

            } else {
                view.setImageDrawable(AppCompatDrawableManager.get().getDrawable(view.getContext(), R.drawable.empty_image));
            }


    }

}
