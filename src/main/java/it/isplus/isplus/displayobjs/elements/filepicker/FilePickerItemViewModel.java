/*
 * Turns one file-field section into bindable state for the file picker row and launches the system
 * file chooser. The constructor reads the data once: size limits, allowed MIME types, labels and
 * the current value or values. It hands the resulting blobs to setFiles, which also clears the
 * loading flag. setAdapterFiles shows that list in a RecyclerView, through FilesArrayAdapter with
 * one FilesArrayViewModel per file. On a capture click, openDialogChooseFile stores the field key
 * and size limit in shared preferences. It then passes a GET_CONTENT intent, together with this
 * view model, to the callback.
 */
package it.isplus.isplus.displayobjs.elements.filepicker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilePickerItemViewModel extends DisplayObjsItemViewModel {
    private static final String TAG = FilePickerItemViewModel.class.getName();

    private ActivityResultLauncher<String> filePickerLauncher;

    private final ObservableField<String> mText = new ObservableField<>();
    private final ObservableField<String> mInfo = new ObservableField<>();
    private final ObservableField<String> mDescription = new ObservableField<>();

    private final ObservableField<String> mFilenameLoaded = new ObservableField<>();
    private final ObservableField<String> mFilesizeLoaded = new ObservableField<>();

    private final ObservableField<String> mImageUrl = new ObservableField<>();

    /**
     * Whether the capture control is shown; it follows the editable style only.
     */
    private final ObservableField<Boolean> mShowCapture = new ObservableField<>();
    private final ObservableField<Boolean> mShowFileLoaded = new ObservableField<>();

    protected final ObservableField<String> mType = new ObservableField<>();

    /**
     * Null until setFiles runs, so it stays null when there is no section data or setup fails
     * before a files branch.
     */
    private List<CXRDataBlob> mFiles;

    private boolean mFileLoaded=false;

    /**
     * Null means no type restriction; when present it holds only rows whose "type" is non-empty.
     */
    private List<String> mimetypes;
    /**
     * Limits are compared with CXRDataBlob.getSize; after setup, filemaxsize falls back to
     * globalmaxsize.
     */
    private Integer filemaxsize;
    private Integer globalmaxsize;

    /**
     * Starts true and is cleared only by setFiles, so it stays true if construction never reaches
     * setFiles.
     */
    private boolean mLoading=true;


    protected FilePickerItemViewModel(final Context context,
                                      final DisplayObjsVMCallback dso, CGSectionData sectiondata) {
        super(context,dso,sectiondata);

        // Without section data, nothing below runs and every observable keeps its unset default.
        if (mSectionData!=null) {
            try {
                filemaxsize = mSectionData.getFieldProps().getFileMaxSize();
                globalmaxsize = mSectionData.getFieldProps().getGlobalMaxSize();

                // default global limit: 50 MB
                if (globalmaxsize==null) globalmaxsize = 52428800;
                // The per-file limit inherits the global one; when both are absent, both become
                // 52428800.
                if (filemaxsize==null) filemaxsize = globalmaxsize;

                CXRDataTable tabFileTypes = mSectionData.getFieldProps().getTabFiletypes();
                // A table whose rows all have empty types still yields an empty list, which
                // openDialogChooseFile treats like null.
                if (tabFileTypes!=null && tabFileTypes.getNumRows()>0) {
                    mimetypes = new ArrayList<>();

                    for (int i=0;i<tabFileTypes.getNumRows();i++) {
                        final CXRDataBlock cell = tabFileTypes.getRow(i);
                        if (cell!=null && !SM.isEmpty(cell.getString("type"))) {
                            mimetypes.add(cell.getString("type"));
                        }
                    }
                }
                else {
                    mimetypes = null;
                }




                // Info text appears only for editable, non-readonly fields. Example: multi-file
                // with no max count gives numfiles 1 and "<max files label> 1 (<max size label>
                // <formatted filemaxsize>)"; a single-file field uses the select-a-file label with
                // the same suffix.
                if (mSectionData.isFieldStyleEditable() && !mSectionData.isReadonly()) {

                    int numfiles = (mSectionData.getFieldProps().getNumMaxFiles()!=null) ?
                            mSectionData.getFieldProps().getNumMaxFiles() :
                            1;

                    String st_info = (mSectionData.getFieldProps().isMultiFiles()) ?
                            mContext.getString(R.string.label_max_files)+" "+numfiles :
                            mContext.getString(R.string.label_select_a_file);

                    mInfo.set(st_info+" ("+mContext.getString(R.string.label_maxsize)+" "+Util.humanReadableByteCountSI(filemaxsize)+")");
                }
                else {
                    mInfo.set(null);
                }


                mText.set(mSectionData.getFieldTitle());
                mDescription.set(mSectionData.getFieldDescr());
                mShowCapture.set(mSectionData.isFieldStyleEditable());

                // A multi value wins over a single value object. Each table row is wrapped as a
                // "file" blob in row order, so list index i matches row i, which onDeleteLoaded
                // relies on; no size check runs here.
                if (mSectionData.getMultiValue()!=null) {
                    ArrayList<CXRDataBlob> al = new ArrayList<>();
                    for (int i=0;i<mSectionData.getMultiValue().getNumRows();i++) {
                        al.add(new CXRDataBlob("file",mSectionData.getMultiValue().getRow(i)));
                    }
                    setFiles(al);
                }
                else if (mSectionData.getValueObject()!=null) {
                    // The value object must be a HashMap; a failed cast falls into the catch
                    // below.
                    CXRDataBlob file = new CXRDataBlob("file",(HashMap)mSectionData.getValueObject());


                    // compareTo below zero means the limit is smaller than the file. Example:
                    // limit 1000, size 1500 gives a negative result, so the value is cleared, the
                    // list emptied and an error toast shows the formatted limit.
                    if (filemaxsize!=null && file.getSize()!=null && filemaxsize.compareTo(file.getSize())<0) {
                        mShowFileLoaded.set(false);
                        mSectionData.setValueObject(null);
                        setFiles(new ArrayList<CXRDataBlob>());
                        ImageToast.makeErrorText(mContext,mContext.getString(R.string.label_maxsize_superata)+" "+Util.humanReadableByteCountSI(filemaxsize),Toast.LENGTH_LONG).show();
                    }
                    else {
                        // Optional "filename" and "filesize" subfields can hide the name or size.
                        // A hidden or empty name shows "File Loaded"; a hidden or missing size
                        // shows an empty string.
                        CGSectionData sub_name = mSectionData.getSubFields("filename");
                        boolean hide_name = (sub_name!=null) ? sub_name.getFieldStyleProps().getIsHidden() : false;
                        CGSectionData sub_size = mSectionData.getSubFields("filesize");
                        boolean hide_size = (sub_size!=null) ? sub_size.getFieldStyleProps().getIsHidden() : false;

                        if (!hide_name && !SM.isEmpty(file.getFilename())) {
                            mFilenameLoaded.set(file.getFilename());
                        }
                        else {
                            mFilenameLoaded.set("File Loaded");
                        }

                        if (!hide_size && file.getSize()!=null) {
                            mFilesizeLoaded.set(Util.humanReadableByteCountSI(file.getSize()));
                        }
                        else {
                            mFilesizeLoaded.set("");
                        }


                        mShowFileLoaded.set(true);

                        ArrayList<CXRDataBlob> files = new ArrayList<>();
                        files.add(file);
                        setFiles(files);

                    }

                }
                else {
                    mShowFileLoaded.set(false);
                    setFiles(new ArrayList<CXRDataBlob>());
                }




            }
            catch (Exception e) {
                // Any exception stops setup where it occurred; fields set before it keep their
                // values and the rest stay unset.
                e.printStackTrace();
            }
        }


    }

    @Bindable
    public ObservableField<String> getText() {
        return mText;
    }

    @Bindable
    public ObservableField<String> getInfo() {
        return mInfo;
    }



    @Bindable
    public ObservableField<String> getDescription() {
        return mDescription;
    }

    public ObservableField<String> getImageUrl() {
        return mImageUrl;
    }

    @Bindable
    public ObservableField<Boolean> getShowCapture() {
        return mShowCapture;
    }

    @Bindable
    public ObservableField<String> getType() {
        return mType;
    }


    @Bindable
    public List<CXRDataBlob> getFiles() {
        return mFiles;
    }

    /**
     * Stores the given list reference and always marks the field as loaded and not loading, even
     * for an empty list. Each setter raises its own property change so bound views refresh.
     */
    public void setFiles(final List<CXRDataBlob> files) {
        this.mFiles = files;
        setFileLoaded(true);
        setLoading(false);
        notifyPropertyChanged(70);
    }


    public void setFileLoaded(final boolean isloaded) {
        mFileLoaded = isloaded;
        notifyPropertyChanged(68);
    }

    @Bindable
    public boolean isFileLoaded() {
        return mFileLoaded;
    }





    @Bindable
    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(final boolean flag) {
        mLoading = flag;
        notifyPropertyChanged(118);
    }

    @Bindable
    public Context getContext() {
        return mContext;
    }







    /**
     * Runs when data binding applies all five required attributes. Each run installs a new
     * vertical layout manager and a new FilesArrayAdapter over the given list. The adapter keeps
     * that same list, so deletions through it change it.
     */
    @BindingAdapter(value = {"files","context","sectiondata","mdso","action_file"}, requireAll = true)
    public static void setAdapterFiles(RecyclerView recyclerView, List<CXRDataBlob> files, Context ctx
            ,final CGSectionData sectiondata,final DisplayObjsVMCallback dso,final String action_file) {
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.VERTICAL,false));
        recyclerView.setHasFixedSize(true);

        FilesArrayAdapter adapter = new FilesArrayAdapter(files,action_file,sectiondata,dso);
        recyclerView.setAdapter(adapter);
        // Clears any fling listener previously set on this RecyclerView.
        recyclerView.setOnFlingListener(null);
    }


    @BindingAdapter("animation")
    public static void setAnimationList(RecyclerView view, boolean should_show) {
        if (should_show) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(),
                    R.anim.fade_in));
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(),
                    R.anim.fade_out));
        }
    }

    public void onClickCapture() {
        openDialogChooseFile();
    }

    public void openDialogChooseFile() {
        String state = Environment.getExternalStorageState();
        // Returns silently, opening nothing, when external storage is not mounted.
        if (!Environment.MEDIA_MOUNTED.equalsIgnoreCase(state)) {
            return;
        }

        // Saves the field key and the limit (as a decimal string) under fixed preference keys,
        // each in its own asynchronously applied edit.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (preferences!=null) {
            preferences.edit().putString("file_picker_camera_key",mSectionData.getFieldKey()).apply();
            if (filemaxsize!=null) preferences.edit().putString("file_picker_camera_key_file_max_size",String.valueOf(filemaxsize)).apply();

        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);


        // The intent type is the wildcard, so this array is what narrows the selectable types. It
        // is skipped when the list is null or empty, leaving every type allowed.
        if (mimetypes!=null && mimetypes.size()>0) {
            String[] mym = new String[mimetypes.size()];
            mimetypes.toArray(mym);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mym);
        }


        intent.setType("*/*");

        // Multi-select is requested only for multi-file fields; the maximum file count is not
        // passed to the chooser.
        if (mSectionData.getFieldProps().isMultiFiles()) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // The callback receives the intent together with this view model.
        mDso.storageFile(intent,this);
    }




}
