/*
 * Bindable state and actions for one file row. The constructor derives the display name, formatted
 * size, optional image preview and read-only flag once, from the blob and the section data.
 * Clicking the file hands its bytes and a create-document intent to the callback. Deleting uses
 * the position and adapter that FilesArrayAdapter stored in the blob: it removes the value from
 * the section data and the row from the list, then, for send-and-reload fields, calls the
 * callback.
 */
package it.isplus.isplus.displayobjs.elements.filepicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.Util;

public class FilesArrayViewModel extends BaseObservable {

    private static final String TAG = "FilesArrayViewModel";


    private final CGSectionData mSectionData;

    private final DisplayObjsVMCallback mDso;

    public CXRDataBlob mFile;
    public String mAction;

    private final ObservableField<String> mFilenameLoaded = new ObservableField<>();
    private final ObservableField<String> mFilesizeLoaded = new ObservableField<>();
    private final ObservableField<Boolean> mReadonly = new ObservableField<>();
    private final ObservableField<Boolean> mShowImage = new ObservableField<>();

    private final ObservableField<Bitmap> mImageBitmap = new ObservableField<>();

    FilesArrayViewModel(final CXRDataBlob file,final String action_file, final CGSectionData sectionData,final DisplayObjsVMCallback dso) {
        this.mFile = file;
        this.mAction = action_file;
        this.mSectionData = sectionData;
        this.mDso = dso;

        // An empty filename shows "File Loaded"; a missing size shows an empty string.
        if (!SM.isEmpty(mFile.getFilename())) {
            mFilenameLoaded.set(mFile.getFilename());
        }
        else {
            mFilenameLoaded.set("File Loaded");
        }

        if (mFile.getSize()!=null) {
            String size = Util.humanReadableByteCountSI(mFile.getSize());
            mFilesizeLoaded.set(size);
        }
        else {
            mFilesizeLoaded.set("");
        }


        // A preview is built only when the action is "image" in any letter case. Bytes that
        // BitmapFactory cannot decode give null and hide the preview.
        if ("image".equalsIgnoreCase(mAction)) {
            byte[] content = mFile.getContent();
            Bitmap decodedByte = BitmapFactory.decodeByteArray(content, 0, content.length);
            if (decodedByte!=null) {
                mImageBitmap.set(decodedByte);
                mShowImage.set(true);
            }
            else {
                mShowImage.set(false);
            }
        }
        else {
            mShowImage.set(false);
        }


        // The row is read-only unless the field is both editable in style and not readonly.
        mReadonly.set(!mSectionData.isReadonly() && mSectionData.isFieldStyleEditable() ?
                false : true);
    }

    @Bindable
    public CXRDataBlob getFile() {
        return mFile;
    }

    @Bindable
    public String getAction() {
        return mAction;
    }

    @Bindable
    public ObservableField<String> getFilenameLoaded() {
        return mFilenameLoaded;
    }

    @Bindable
    public ObservableField<String> getFilesizeLoaded() {
        return mFilesizeLoaded;
    }

    @Bindable
    public ObservableField<Boolean> getReadonly() {
        return mReadonly;
    }

    @Bindable
    public ObservableField<Boolean> getShowImage() {
        return mShowImage;
    }

    @Bindable
    public ObservableField<Bitmap> getImageBitmap() {
        return mImageBitmap;
    }

    public void onClickFileView() {
        Log.d(TAG,"CLICK onClickFileView");
        launchActivityOpenFile();
    }

    public void launchActivityOpenFile() {

        if (mFile==null) {
            Log.d(TAG,"mFile IS NULL");
            return;
        }

        try {
            mFile.setEmbedded(true);

            final byte[] content = mFile.getContent();
            // CREATE_DOCUMENT asks the user where to save, offering the filename as the suggested
            // title. The callback receives the intent and the content bytes, and any exception is
            // only printed.
            Intent intentdownload = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intentdownload.setType("*/*");
            intentdownload.putExtra(Intent.EXTRA_TITLE,mFile.getFilename());

            mDso.downloadFile(intentdownload,content);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onDeleteLoaded() {

        Log.d(TAG,"click onDeleteLoaded at position: "+mFile.getString("position"));

        // Does nothing if the adapter never bound a position into this blob.
        if (mFile.get("position")==null) return;
        // Multi-file fields drop the table row at the stored index and write the table back;
        // single-file fields clear the value. Example: files [a,b,c], deleting b removes row 1 and
        // leaves the list [a,c].
        if (mSectionData.getFieldProps().isMultiFiles()) {
            CXRDataTable multi = mSectionData.getMultiValue();
            multi.removeRow(mFile.getInteger("position"));
            mSectionData.setMultiValue(multi);
        }
        else {
            mSectionData.setValueObject(null);
        }


        // Without a stored adapter, the section data is still changed but the visible list is not.
        FilesArrayAdapter adapter = (FilesArrayAdapter)mFile.get("adapter");
        if (adapter!=null) adapter.removeItem(mFile);

        // For send-and-reload fields, the callback receives the updated section data after the
        // removal.
        if (mSectionData.getFieldAction().getSendAndReload()) mDso.actionCallback(mSectionData);


    }


    /**
     * The attribute is named image_url but takes a Bitmap, set directly on the view; null clears
     * the image.
     */
    @BindingAdapter(value = {"image_url"})
    public static void loadImage(ImageView view, final Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }



}
