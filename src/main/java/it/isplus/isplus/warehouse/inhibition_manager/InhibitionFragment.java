/*
 * Collects an inhibition photo for a warehouse movement. The fragment is created with the movement
 * data in its arguments and binds a new InhibitionViewModel to its layout; the view model calls
 * takePic or choosePic. On Android 6.0 and later, those methods ask for the camera or storage
 * permission when it is missing; otherwise they start the camera or the gallery picker.
 * onActivityResult turns the returned picture into a drawable and passes it to the view model with
 * setImage. The container from onCreateView is kept so the view model can give it to its reason
 * dialog.
 */
package it.isplus.isplus.warehouse.inhibition_manager;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.FragmentWarehouseInhibitionBinding;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

public class InhibitionFragment extends Fragment {

    /**
     * Codes 0 and 2 go only to permission requests; 1 and 3 are the request codes passed to
     * startActivityForResult and matched in onActivityResult, whatever their names say.
     */
    private final static int CAMERA_REQUEST_CODE = 0;
    private final static int CAMERA_RESULT_CODE = 1;
    private final static int LOAD_IMAGE_REQUEST_CODE = 2;
    private final static int LOAD_IMAGE_RESULT_CODE = 3;

    /**
     * Read from the arguments in onCreate and passed to each new view model.
     */
    private MovMagInsertData mMovMagInsertData;

    private InhibitionViewModel mViewModel;
    private ViewGroup mContainer;

    /**
     * Stores the data under the same key that onCreate reads back, so it is restored with the
     * fragment's arguments.
     */
    public static InhibitionFragment newInstance(MovMagInsertData movMagInsertData) {
        Bundle args = new Bundle();
        args.putParcelable("data", movMagInsertData);
        InhibitionFragment fragment = new InhibitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public InhibitionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was not created with newInstance, since getArguments is then
        // null.
        mMovMagInsertData = getArguments().getParcelable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainer = container;
        FragmentWarehouseInhibitionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_warehouse_inhibition, container, false);
        // Each new view gets a fresh view model, so a recreated view starts with the placeholder
        // image and no note.
        mViewModel = new InhibitionViewModel(this, mMovMagInsertData);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    public ViewGroup getContainer() {
        return mContainer;
    }

    public void takePic() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the permission is denied, only the request is made here; the camera is not
            // started in this call.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA
                }, CAMERA_REQUEST_CODE);
            } else {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_RESULT_CODE);
            }
        } else {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_RESULT_CODE);
        }
    }

    public void choosePic() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // As in takePic, a missing permission only triggers the request in this call.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, LOAD_IMAGE_REQUEST_CODE);
            } else {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, LOAD_IMAGE_RESULT_CODE);
            }
        } else {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, LOAD_IMAGE_RESULT_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            // Without an output extra, the camera app returns a small thumbnail bitmap in the data
            // extra, and that thumbnail is what gets shown.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            mViewModel.setImage(bitmapDrawable);
        }
        if (requestCode == LOAD_IMAGE_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            Uri selectedImage = data.getData();
            // Asks the content provider for the file path column so the file can be decoded
            // directly.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            // A null cursor ends handling without setting any image.
            if (cursor != null) {
                String picturePath = null;
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // getColumnIndex gives -1 when the provider lacks the column, and an empty
                    // cursor makes moveToFirst false; either case leaves the path null.
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        picturePath = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
                // If there is no path or decoding the file fails, the image is read from the
                // content URI instead.
                Bitmap picture = picturePath != null ? BitmapFactory.decodeFile(picturePath) : null;
                if (picture == null) {
                    picture = decodeFromUri(selectedImage);
                }
                // When both ways fail, the current image is left unchanged.
                if (picture != null) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), picture);
                    mViewModel.setImage(bitmapDrawable);
                }
            }
        }
    }

    /**
     * Returns null when the stream can't be opened, is null, or holds no decodable image;
     * try-with-resources closes the stream.
     */
    private Bitmap decodeFromUri(Uri uri) {
        try (InputStream stream = getActivity().getContentResolver().openInputStream(uri)) {
            return stream != null ? BitmapFactory.decodeStream(stream) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
