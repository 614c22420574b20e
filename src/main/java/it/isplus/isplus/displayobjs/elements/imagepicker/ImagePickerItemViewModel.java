/*
 * Extends the file-picker row for images. The constructor reads the style props to decide whether
 * the camera and the library are offered. openDialogChooseFile builds a source menu from those two
 * flags, maps the tapped index to camera, gallery or files, and hands the resulting request to
 * mDso or the activity. The image can also be exported through a create-document intent, or
 * removed by a long press. Removal clears the stored value and, when the field asks for it, sends
 * the section back through mDso.
 */
package it.isplus.isplus.displayobjs.elements.imagepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlob;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel;
import it.isplus.isplus.utility.MyAppCompatActivity;

import java.util.HashMap;

public class ImagePickerItemViewModel extends FilePickerItemViewModel {

    private static final String TAG = ImagePickerItemViewModel.class.getName();

    private final ObservableField<Boolean> mShowCapture = new ObservableField<>();
    private final ObservableField<Boolean> mShowImage = new ObservableField<>();


    /**
     * Both flags stay false when the section or its style props are missing. openDialogChooseFile
     * sizes its menu from these two flags.
     */
    private boolean showCamera = false;
    private boolean showLibrary = false;

    private int whichChoicePickFile = 0;


    ImagePickerItemViewModel(Context context, DisplayObjsVMCallback displayObjsVMCallback, CGSectionData sectionData) {
        super(context,  displayObjsVMCallback, sectionData);

        // The type is set after the superclass constructor, so it replaces whatever value the file
        // picker gave it.
        this.mType.set("IMAGE");



        if (mSectionData != null) {

            try {

                // ------------------------------------------------------------------------
                // FIELD_STYLE_PROPS e cose collegate (no_camera, no_library ...)
                // ------------------------------------------------------------------------
                if (mSectionData.getFieldStyleProps() != null) {

                    // Each flag is the inverse of its no_* prop. For example, noCamera=false and
                    // noLibrary=true offer only the camera.
                    this.showCamera = !mSectionData.getFieldStyleProps().getNoCamera();

                    this.showLibrary = !mSectionData.getFieldStyleProps().getNoLibrary();


                    // The capture control is shown when at least one source is allowed. With no
                    // style props it stays hidden.
                    this.mShowCapture.set(this.showCamera || this.showLibrary);
                } else {
                    this.mShowCapture.set(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    public void launchActivityImage() {

        // The value object is cast to a HashMap and read as an embedded blob named "file". Its
        // bytes and filename feed the save request below.
        CXRDataBlob blob = new CXRDataBlob("file", (HashMap<String, Object>) mSectionData.getValueObject());
        blob.setEmbedded(true);
        byte[] content = blob.getContent();

        // ACTION_CREATE_DOCUMENT lets the user pick where to save. The content bytes travel
        // separately to mDso.downloadFile along with this intent.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_TITLE, blob.getFilename());

        mDso.downloadFile(intent, content);
    }

    public boolean onLongClickImageView() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        // The menu has a single entry, so index 0 is the only choice that deletes.
        dialog.setItems(new CharSequence[]{mContext.getResources().getString(R.string.tm_task_delete_image)}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position of the selected item
                if (which == 0) {

                    // The value is cleared, the image hidden and the editable value nulled before
                    // the callback. This way actionCallback already sees the field as empty.
                    mSectionData.setValueObject(null);

                    mShowImage.set(false);

                    setValueEditableField(null);

                    // getFieldAction() is dereferenced without a null check here. The section is
                    // sent back only when its send-and-reload flag is set.
                    if(mSectionData.getFieldAction().getSendAndReload()){
                        mDso.actionCallback(mSectionData);
                    }

                }

                dialog.dismiss();


            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // Returns false, so the long click is reported as not consumed.
        return false;
    }



    @Override
    public void openDialogChooseFile() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.allega));

        CharSequence[] l;
        // The menu has three entries when both sources are allowed (camera, gallery, files) and
        // two with the library only (gallery, files). Otherwise it has one.
        if (this.showCamera && this.showLibrary) {
            l = new CharSequence[3];
        } else if (this.showLibrary) {
            l = new CharSequence[2];
        } else {
            l = new CharSequence[1];
        }

        // The entries are written in the order that the shifted index further down expects. Camera
        // comes first only when it is offered.
        if (this.showCamera && this.showLibrary) {
            int i = 0;
            l[i++] = mContext.getResources().getString(R.string.takepic);
            l[i++] = mContext.getResources().getString(R.string.opengallery);
            l[i++] = mContext.getResources().getString(R.string.locale_files);
        } else if (this.showCamera) {
            l[0] = mContext.getResources().getString(R.string.takepic);
        } else {
            int i = 0;
            l[i++] = mContext.getResources().getString(R.string.opengallery);
            l[i++] = mContext.getResources().getString(R.string.locale_files);
        }

        builder.setItems(l, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (showCamera && showLibrary) {

                    whichChoicePickFile = which;

                } else if (showCamera) {

                    whichChoicePickFile = 0;
                } else if (showLibrary) {
                    whichChoicePickFile = which;
                }

                // The key of the field that opened the menu is saved in the default preferences
                // before any picker starts. This holds for every choice, including one that later
                // returns early.
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
                if (pref != null) {
                    pref.edit().putString("image_picker_camera_key", mSectionData.getFieldKey()).apply();
                }

                // Without the camera the list starts at gallery, so the index is shifted by one:
                // 0 camera, 1 gallery, 2 files.
                int choice = showCamera ? which : which + 1;
                // Example: with the library only, tapping "files" at index 1 gives choice 2. With
                // the camera only, the single tap at index 0 gives choice 0. The camera path casts
                // the context, so it must be a MyAppCompatActivity.
                if (choice == 0) {

                    ((MyAppCompatActivity) mContext).checkPermissionCamera();

                } else if (choice == 1) {

                    // With no mounted external storage, the handler returns before dismiss() and
                    // nothing is launched.
                    if (!Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState())) {

                        return;
                    }

                    Intent intentGallery = new Intent(Intent.ACTION_PICK);
                    intentGallery.setType("image/*");
                    // Multiple selection is requested only when the field's props allow multiple
                    // files.
                    if (mSectionData.getFieldProps().isMultiFiles()) {
                        intentGallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    }

                    mDso.storageGalleryImage(intentGallery, ImagePickerItemViewModel.this);

                } else if (choice == 2) {
                    // Apro l'intent anche per i file
                    if (!Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState())) {

                        return;
                    }

                    // The request goes through mDso.storageImage together with this view model,
                    // just as the gallery path does with storageGalleryImage.
                    Intent intentMultiSelection = new Intent(Intent.ACTION_GET_CONTENT);
                    intentMultiSelection.setType("image/*");
                    if (mSectionData.getFieldProps().isMultiFiles()) {
                        intentMultiSelection.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    }

                    mDso.storageImage(intentMultiSelection, ImagePickerItemViewModel.this);

                }

                dialog.dismiss();

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


}
