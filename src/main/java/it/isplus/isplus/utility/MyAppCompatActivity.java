/*
 * Collects one attachment from the camera, the gallery or a file picker and turns it into a
 * CXRDataBlob held in attachBlob, for activities that extend this class. The start methods
 * startActivityCamera and finalizeReadExternalStorage launch an external activity with one of the
 * request-code constants. onActivityResult then routes the result by that code to a handler that
 * reads the file, can shrink images with Compressor, keeps their EXIF orientation and fills
 * attachBlob. The camera flow relies on timestamp_last_photo, which names the output file before
 * launch and is saved across recreation. On creation it also runs version-upgrade migrations
 * before fetching the shared cxr client.
 */
package it.isplus.isplus.utility;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;
import com.gun0912.tedpermission.TedPermissionResult;
import com.tedpark.tedpermission.rx1.TedRxPermission;

import id.zelory.compressor.Compressor;

import it.isplus.isplus.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyAppCompatActivity extends AppCompatActivity {

	/**
	 * Request codes: each start method passes one to startActivityForResult, and onActivityResult
	 * compares against them to pick the handler.
	 */
	protected static final int PERMISSION_CAMERA = 101;
	protected static final int REQUEST_READ_EXTERNAL_STORAGE = 101;
	protected static final int GET_IMAGE_ACTIVITY_REQUEST_CODE = 300;
	protected static final int GET_IMAGE_ACTIVITY_REQUEST_CODE_AFTER_KITKAT = 350;
	protected static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1003;
	protected static final int FILE_SELECT_ACTIVITY_REQUEST_CODE = 400;

	/**
	 * Set by closeApp for 3000 ms after the first back press; a second call while it is set sends
	 * the task to the background.
	 */
	private boolean doubleBackToExitPressedOnce = false;
	private View viewForSnackbarReadExternalStorage;

	/**
	 * Application singleton; onCreate sets it only when instantiate_cxr is true, and
	 * updateForAllVersions can set it earlier during a migration.
	 */
	public IsApplication is;
	private static final String TAG = "MyAppCompatActivity";

	// CXR
	protected boolean instantiate_cxr;
	/**
	 * Shared client obtained from is; it stays null when a subclass's preCXRInstantiation turns
	 * instantiate_cxr off.
	 */
	public ClacXmlRpcAndroid cxr;

	// Image  - Attachment
	protected static final int IMAGE_MAX_WIDTH_PX = 1024;
	/**
	 * Bounding box passed to Compressor on every recompression, together with JPEG quality 80.
	 */
	protected static final int IMAGE_MAX_HEIGHT_PX = 768;
	/**
	 * Result of the last onActivityResult; it is reset to null at the start of each call and
	 * filled by the matching handler, so subclasses read it after calling super.
	 */
	protected CXRDataBlob attachBlob;
	protected CXRDataTable arrayAttachBlob;
	/**
	 * Stamp in yyyyMMdd_HHmmss form set by startActivityCamera; imageFromCamera rebuilds the photo
	 * path IMG_<stamp>.JPG from it. It is empty until the first camera launch.
	 */
	protected String timestamp_last_photo;

	// Saved Instance State
	public Bundle mSavedInstanceState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Kept for subclasses that need the bundle after onCreate; it is null on a fresh start.
		mSavedInstanceState = savedInstanceState;
		// Restored so that a result arriving after the activity was recreated, for example while
		// the camera app was in front, can still name the photo file.
		timestamp_last_photo = savedInstanceState != null ? savedInstanceState.getString("timestamp_last_photo", "") : "";

		// Runs the migrations before cxr is fetched below, so updateForAllVersions calls
		// is.resetCXR() before is.getCXR().
		checkUpdatedVersion();

		// cxr
		preCXRInstantiation();
		// Subclasses decide this flag in preCXRInstantiation, which is called just above.
		if (instantiate_cxr) {
			is = IsApplication.getInstance();
            cxr = is.getCXR();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore in onCreate; without it a recreated activity would look for the
		// file under an empty stamp.
		outState.putString("timestamp_last_photo", timestamp_last_photo);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Logging sits in its own try so that a failure while building log strings cannot stop
		// result handling.
		try {
			Log.d("requestCode", "" + String.valueOf(requestCode));
			Log.d("resultCode", "" + String.valueOf(resultCode));
			if (data != null) {
				Log.d("data", "" + data.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// processo risultato
		attachBlob = null;
		if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
			imageFromCamera(resultCode, data);
		}
		else
		if (requestCode == GET_IMAGE_ACTIVITY_REQUEST_CODE) {
			imageFromGallery(resultCode, data);
		}
		else
		if (requestCode == GET_IMAGE_ACTIVITY_REQUEST_CODE_AFTER_KITKAT) {
			imageFromGalleryAfterKitkat(resultCode, data);
		}
		else
		if (requestCode == FILE_SELECT_ACTIVITY_REQUEST_CODE) {
			fileFromFilemanager(resultCode, data);
		}
		else
		if (requestCode == 9999) {
			finish();
			startActivity(getIntent());
		}
	}

    /**
     * Hook called in onCreate before cxr is fetched; an override that sets instantiate_cxr to
     * false skips getting is and cxr.
     */
    protected void preCXRInstantiation() {

        instantiate_cxr = true;
	}

	/**
	 * Builds attachBlob from a camera result. When data is null the fallback URI is non-null, so
	 * tempUri only selects a branch. With a URI, the file read is always
	 * IMG_<timestamp_last_photo>.JPG in getFileMainFolder, the file startActivityCamera passed as
	 * EXTRA_OUTPUT. With no URI, a Bitmap in the "data" extra is JPEG-encoded in memory instead.
	 * Any exception clears attachBlob and returns false.
	 */
	private boolean imageFromCamera(int resultCode, Intent data) {
		try {
			Uri tempUri = null;
			if (data == null) {
				String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "IMG_CAMERA.JPG";
				tempUri = Uri.fromFile(new File(path));
			}
			else {
				tempUri = data.getData();
			}
			Log.d("tempUri", "tempUri: " + tempUri);
			File finalFile = null;

			attachBlob = new CXRDataBlob();
			attachBlob.setEmbedded(true);
			// The thumbnail path is reached only when data is non-null but carries no URI. If the
			// bitmap extra is missing too, attachBlob stays an empty embedded blob and the method
			// still returns true.
			if (tempUri == null) {
				if (data != null && data.getExtras() != null) {
					Bitmap imgBmData = (Bitmap) data.getExtras().get("data");
					if (imgBmData != null) {
						ByteArrayOutputStream blob = new ByteArrayOutputStream();
						// Used only for its name, IMG_<stamp>.JPG, which supplies the filename and
						// the MIME guess; nothing is written to this path.
						finalFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
								+ File.separator + getString(R.string.folder_img_name)
								+ File.separator + "IMG_" + timestamp_last_photo + ".JPG");

						// Quality 50 on KitKat and below and 100 otherwise; this branch does no
						// resizing.
						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
							Log.d("***********************", "under kitkat da fotocamera");
							imgBmData.compress(Bitmap.CompressFormat.JPEG, 50, blob);
						} else {
							imgBmData.compress(Bitmap.CompressFormat.JPEG, 100, blob);
						}

						String th_mimetype = URLConnection.guessContentTypeFromName(finalFile.getName());
						byte[] byteArray = blob.toByteArray();
						attachBlob.setContent(byteArray);
						attachBlob.setMimeType(th_mimetype);
						attachBlob.setFilename(finalFile.getName());
					}
				}
			}
			else {
				Log.d("timeStamp", "timeStamp RITORNO = " + timestamp_last_photo);
				finalFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
						+ File.separator + getString(R.string.folder_img_name)
						+ File.separator + "IMG_" + timestamp_last_photo + ".JPG");
				ExifInterface exif;

				// fileCompressed starts as the original, so the original file is what gets
				// attached when no compression runs.
				File fileCompressed = finalFile;
				exif = new ExifInterface(finalFile.getAbsolutePath());
				// The orientation is read before compression and written back afterwards, so the
				// attached file keeps the orientation the camera recorded.
				String orientationString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
					Log.d("***********************", "under kitkat da fotocamera");
					fileCompressed = new Compressor(this)
							.setMaxWidth(IMAGE_MAX_WIDTH_PX)
							.setMaxHeight(IMAGE_MAX_HEIGHT_PX)
							.setQuality(80)
							.setCompressFormat(Bitmap.CompressFormat.JPEG)
							.compressToFile(finalFile);
					finalFile = fileCompressed;
				} else {
					// 2_097_152 bytes is 2 × 1024 × 1024. For example, a 3,000,000-byte photo is
					// recompressed to at most 1024x768 at quality 80, while a 1,500,000-byte one
					// is attached unchanged. On KitKat and below every photo is recompressed.
					if (fileCompressed.length() > 2_097_152) {
						Log.d("***********************", "supera i 2 mega da fotocamera: " + fileCompressed.length());
						fileCompressed = new Compressor(this)
								.setMaxWidth(IMAGE_MAX_WIDTH_PX)
								.setMaxHeight(IMAGE_MAX_HEIGHT_PX)
								.setQuality(80)
								.setCompressFormat(Bitmap.CompressFormat.JPEG)
								.compressToFile(finalFile);
						finalFile = fileCompressed;
					}
				}

				if (orientationString != null) {
					exif = new ExifInterface(finalFile.getAbsolutePath());
					exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientationString);
					exif.saveAttributes();
				}

				String th_mimetype = URLConnection.guessContentTypeFromName(finalFile.getName());
				// A name with no known extension falls back to application/octet-stream.
				if (th_mimetype == null || "".equalsIgnoreCase(th_mimetype))
					th_mimetype = "application/octet-stream";
				attachBlob.setContent(Util.getByteArrayFromImage(finalFile.getPath()));
				attachBlob.setMimeType(th_mimetype);
				attachBlob.setFilename(finalFile.getName());
			}
			CXRDataBlock attach_info_blob = new CXRDataBlock();
			attach_info_blob.set("blob", attachBlob);
			attach_info_blob.set("nome", attachBlob.getFilename());
			attach_info_blob.set("tipo", attachBlob.getFormat());
			attach_info_blob.set("dimensione", attachBlob.getSize());
			return true;
		}
		catch (IOException ex) {
			ex.printStackTrace();
			attachBlob = null;
			return false;
		}
		catch (Exception e) {
			e.printStackTrace();
			attachBlob = null;
			return false;
		}
	}

	/**
	 * Handles GET_IMAGE_ACTIVITY_REQUEST_CODE, which is launched below KitKat. It looks up the
	 * picked image's file path in the MediaStore DATA column, then follows the same compress and
	 * orientation steps as the camera path. It does not consult resultCode, only whether data is
	 * null.
	 */
	private boolean imageFromGallery(int resultCode, Intent data) {

		 if( data == null ){
			Log.d("imageFromGallery","data.getData(): "+data);
			return false;
		} else{
			Log.d("imageFromGallery","data.getData(): "+data.getData());
		}

		String filePath = null;
		Uri _uri = data.getData();

		//User had pick an image.
		Cursor cursor = null;
		try {
			// A null cursor, or one with no rows, makes the next calls throw; the catch turns that
			// into false, and finally closes the cursor on every path.
			cursor = getContentResolver().query(_uri, new String[]{ MediaStore.Images.ImageColumns.DATA }, null, null, null);
			cursor.moveToFirst();

			//Link to the image
			filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (cursor != null) cursor.close();
		}

		Log.d("imageFromGallery", "FINE : imageFromGallery");

		try {

			// If the DATA column held null, new File throws here and the method returns false.
			File fileOriginal = new File(filePath);
			File fileCompressed = fileOriginal;

			ExifInterface exif = new ExifInterface(fileOriginal.getAbsolutePath());
			String orientationString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

				Log.d("***********************", "under kitkat");

				fileCompressed = new Compressor(this)
						.setMaxWidth(IMAGE_MAX_WIDTH_PX)
						.setMaxHeight(IMAGE_MAX_HEIGHT_PX)
						.setQuality(80)
						.setCompressFormat(Bitmap.CompressFormat.JPEG)
						.compressToFile(fileOriginal);

			} else {

				if (fileOriginal.length() > 2_097_152){

					Log.d("***********************", "supera i 2 mega: " + fileOriginal.length());

					fileCompressed = new Compressor(this)
							.setMaxWidth(IMAGE_MAX_WIDTH_PX)
							.setMaxHeight(IMAGE_MAX_HEIGHT_PX)
							.setQuality(80)
							.setCompressFormat(Bitmap.CompressFormat.JPEG)
							.compressToFile(fileOriginal);

				}

			}

			// Any failure while writing EXIF here aborts the whole method with false, unlike
			// imageFromGalleryAfterKitkat.
			if (orientationString != null) {

				exif = new ExifInterface(fileCompressed.getAbsolutePath());
				exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientationString);
				exif.saveAttributes();

			}

			Log.d("***********************", "image length: " + fileCompressed.length());

			String type = URLConnection.guessContentTypeFromName(fileCompressed.getName());
			String th_mimetype = type;
			if (th_mimetype == null || "".equalsIgnoreCase(type))
				th_mimetype = "application/octet-stream";

			attachBlob = new CXRDataBlob();
			attachBlob.setEmbedded(true);
			attachBlob.setContent(Util.getByteArrayFromImage(fileCompressed.getPath()));
			attachBlob.setFilename(fileCompressed.getName());
			attachBlob.setMimeType(th_mimetype);

			CXRDataBlock attach_info_blob = new CXRDataBlock();
			attach_info_blob.set("blob", attachBlob);
			attach_info_blob.set("nome", attachBlob.getFilename());
			attach_info_blob.set("tipo", attachBlob.getFormat());
			attach_info_blob.set("dimensione", attachBlob.getSize());

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Handles GET_IMAGE_ACTIVITY_REQUEST_CODE_AFTER_KITKAT. Unlike imageFromGallery, it needs
	 * RESULT_OK and resolves the URI with Util.getPath instead of querying MediaStore itself; the
	 * compress and orientation steps are the same.
	 */
	private boolean imageFromGalleryAfterKitkat(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {

			Uri uri = data.getData();

			final String path = Util.getPath(this.getApplicationContext(), uri);

			Log.i("Image File Path", "" + path);

			try {

				// A null path from Util.getPath makes new File throw, and the outer catch turns
				// that into false.
				File fileOriginal = new File(path);
				File fileCompressed = fileOriginal;

				ExifInterface exif = new ExifInterface(fileOriginal.getAbsolutePath());
				String orientationString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

					Log.d("***********************", "under kitkat");

					fileCompressed = new Compressor(this)
							.setMaxWidth(IMAGE_MAX_WIDTH_PX)
							.setMaxHeight(IMAGE_MAX_HEIGHT_PX)
							.setQuality(80)
							.setCompressFormat(Bitmap.CompressFormat.JPEG)
							.compressToFile(fileOriginal);

				} else {

					if (fileOriginal.length() > 2_097_152) {

						Log.d("***********************", "supera i 2 mega: " + fileOriginal.length());

						fileCompressed = new Compressor(this)
								.setMaxWidth(IMAGE_MAX_WIDTH_PX)
								.setMaxHeight(IMAGE_MAX_HEIGHT_PX)
								.setQuality(80)
								.setCompressFormat(Bitmap.CompressFormat.JPEG)
								.compressToFile(fileOriginal);

					}

				}

				if (orientationString != null) {

					// EXIF write errors are only logged here, so the attachment is still built
					// with whatever orientation the compressed file carries.
					try {
						exif = new ExifInterface(fileCompressed.getAbsolutePath());
						exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientationString);
						exif.saveAttributes();
					} catch (IOException e) {
						e.printStackTrace();
					}

				}

				Log.d("***********************", "image length: " + fileCompressed.length());

				String type = URLConnection.guessContentTypeFromName(fileCompressed.getName());
				String th_mimetype = type;
				if (th_mimetype == null || "".equalsIgnoreCase(type))
					th_mimetype = "application/octet-stream";

				attachBlob = new CXRDataBlob();
				attachBlob.setEmbedded(true);
				attachBlob.setContent(Util.getByteArrayFromImage(fileCompressed.getPath()));
				attachBlob.setFilename(fileCompressed.getName());
				attachBlob.setMimeType(th_mimetype);

				CXRDataBlock attach_info_blob = new CXRDataBlock();
				attach_info_blob.set("blob", attachBlob);
				attach_info_blob.set("nome", attachBlob.getFilename());
				attach_info_blob.set("tipo", attachBlob.getFormat());
				attach_info_blob.set("dimensione", attachBlob.getSize());

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

		} else {
			return false;
		}

		return true;

	}

	/**
	 * Attaches any picked file as it is, with no compression, EXIF handling or size check. A null
	 * intent or path throws inside the try and yields false with attachBlob cleared.
	 */
	public boolean fileFromFilemanager(int resultCode, Intent data) {
		try {
			Uri uri = data.getData();
			String selectedFilePath = Util.getPath(this.getApplicationContext(), uri);
			Log.d("MyAppCompatActivity", "HERE : selectedFilePath :  " + selectedFilePath);
			File fileOriginal = new File(selectedFilePath);
			String type = URLConnection.guessContentTypeFromName(fileOriginal.getName());
			String th_mimetype = type;
			if (th_mimetype == null || "".equalsIgnoreCase(type))
				th_mimetype = "application/octet-stream";
			attachBlob = new CXRDataBlob();
			attachBlob.setEmbedded(true);
			attachBlob.setFilename(fileOriginal.getName());
			attachBlob.setMimeType(th_mimetype);
			attachBlob.setContent(Util.getByteArrayFromImage(fileOriginal.getPath()));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			attachBlob = null;
			return false;
		}
	}

	/**
	 * Folder for camera photos. startActivityCamera creates it and imageFromCamera rebuilds the
	 * same path, so these three places must stay in step.
	 */
	public File getFileMainFolder() {
		return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
				+ File.separator + this.getString(R.string.folder_img_name));
	}

	/**
	 * Names the output file from a fresh timestamp, exposes it through FileProvider and starts the
	 * camera with it as EXTRA_OUTPUT. timestamp_last_photo must be set before launch because
	 * imageFromCamera derives the file from it.
	 */
	protected void startActivityCamera() {

		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// Create the File where the photo should go

		getFileMainFolder().mkdirs();

		// Second resolution, so two launches within the same second reuse one file name.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		Date now = new Date();
		timestamp_last_photo = sdf.format(now);

		Log.d("timeStamp", "timeStamp ENTRATA = " + timestamp_last_photo);

		File image = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
				+ File.separator + this.getString(R.string.folder_img_name) + File.separator + "IMG_" + timestamp_last_photo + ".JPG");

		// getUriForFile throws IllegalArgumentException unless the app declares a FileProvider
		// with this authority whose paths cover this folder.
		String authority = getPackageName() + ".fileprovider";
		Uri takenPicUri = FileProvider.getUriForFile(getApplicationContext(), authority, image);
		Log.d("takenPicUri 1", "takenPicUri = " + takenPicUri);

		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takenPicUri);

		// From Lollipop the platform copies EXTRA_OUTPUT into the intent's ClipData, so the flag
		// alone grants write access. On KitKat the ClipData is set by hand so the grant reaches
		// the camera app. Below KitKat no grant is added.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				takePictureIntent.setClipData(ClipData.newUri(getContentResolver(), "A photo", takenPicUri));
				takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}
		}

		startActivityForResult(takePictureIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);

	}

	/**
	 * Convenience overload with no extra MIME filter.
	 */
	public void checkReadExternalStorage(TypeFileOpenLibrary typeFileOpenLibrary) {
		checkReadExternalStorage(typeFileOpenLibrary,null);
	}

	/**
	 * Logs and forwards straight to finalizeReadExternalStorage; no permission is requested on
	 * this path.
	 */
	public void checkReadExternalStorage(TypeFileOpenLibrary typeFileOpenLibrary, List<String> listExtraMimeType){

		Log.d("MyAppCompatActivity","checkReadExternalStorage: ");
		finalizeReadExternalStorage(typeFileOpenLibrary, listExtraMimeType);
	}

	/**
	 * Opens a chooser to pick an image or a file
	 */
	public void finalizeReadExternalStorage(TypeFileOpenLibrary typeFileOpenLibrary,List<String> listExtraMimeType) {

		switch (typeFileOpenLibrary){
			case IMAGE:
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					Intent intent = new Intent();
					intent.setType("image/*");
					intent.setAction(Intent.ACTION_GET_CONTENT);
					startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.scegli_foto)), GET_IMAGE_ACTIVITY_REQUEST_CODE);
				} else {
					Intent intent = new Intent();
					intent.setType("image/*");
					intent.setAction(Intent.ACTION_GET_CONTENT);
					startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.scegli_foto)), GET_IMAGE_ACTIVITY_REQUEST_CODE_AFTER_KITKAT);
				}
				break;
			case FILE:
				Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
				chooseFile.setType("*/*");
				chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
				if (listExtraMimeType != null && listExtraMimeType.size() > 0) {
					String[] mimetypes = new String[listExtraMimeType.size()];
					listExtraMimeType.toArray(mimetypes);
					chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
				}
				try {
					startActivityForResult(Intent.createChooser(chooseFile, getResources().getString(R.string.scegli_file)), FILE_SELECT_ACTIVITY_REQUEST_CODE);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(this.getApplicationContext(), getResources().getString(R.string.filemanager_not_found), Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	/**
	 * Asks for the CAMERA permission through TedRxPermission and starts the camera only when it is
	 * granted. On denial the library shows the denied message set here, and nothing else happens.
	 */
	public void checkPermissionCamera() {
        TedRxPermission.with(this)
                .setPermissions( Manifest.permission.CAMERA )
                .setDeniedMessage(R.string.permission_denied_camera)
                .request()
                .subscribe((TedPermissionResult result) -> {
                        if (result.isGranted()) {

                            // scattare foto
                            startActivityCamera();

                        }
                });

	}

	/**
	 * Dismisses the dialog only while it is showing. When the dialog's base context is an
	 * Activity, it also requires that activity to be neither finishing nor destroyed, since
	 * dismissing a dialog whose window is gone can throw.
	 */
	public static void dismissProgressDialog(ProgressDialog progressDialog) {
		if (progressDialog != null && progressDialog.isShowing()) {
			// The dialog's own context wraps the one it was created with; getBaseContext unwraps
			// one level to reach it.
			Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
			if (context instanceof Activity) {
				if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())
					dismissWithExceptionHandling(progressDialog);
			} else
				dismissWithExceptionHandling(progressDialog);
		}
	}

	/**
	 * Swallows any exception from dismiss so that callers never fail during dialog teardown.
	 */
	public static void dismissWithExceptionHandling(ProgressDialog progressDialog) {
		try {
			progressDialog.dismiss();
		} catch ( Exception ignore ) {
		}
	}

	/**
	 * Double back to exit: the first call shows a toast and arms the flag for 3000 ms. A second
	 * call inside that window moves the task to the background rather than finishing the activity.
	 */
	public void closeApp() {
		if (doubleBackToExitPressedOnce) {
			moveTaskToBack(true);
			return;
		}

		this.doubleBackToExitPressedOnce = true;
		Toast.makeText(this, getString(R.string.click_back_again_to_exit), Toast.LENGTH_SHORT).show();

		// A Handler built without a looper binds to the calling thread's looper, so this must run
		// on a thread that has one, such as the UI thread.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				doubleBackToExitPressedOnce=false;
			}
		}, 3000);
	}

	/**
	 * Chooses which chooser finalizeReadExternalStorage opens.
	 */
	public enum TypeFileOpenLibrary{
		IMAGE(),
		FILE();

		TypeFileOpenLibrary() {}

	}

	/**
	 * Runs the migrations once per version change. It compares the installed versionCode with the
	 * one stored under "version_code", which is -1 if none is stored, and when they differ it
	 * migrates, then stores the new code. For example, stored 40 and installed 50 runs both update
	 * methods and saves 50; the next launch sees 50 equal 50 and returns early. A downgrade also
	 * counts as a change.
	 */
	private void checkUpdatedVersion() {
		int currentVersionCode = 0;
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			currentVersionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return; // no version code returned
		}

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		int savedVersionCode = sharedPreferences.getInt("version_code", -1);

		if (savedVersionCode == currentVersionCode) {
			// Same version, no need to update settings
			return;
		}

		// Update settings for each possible version
		updateForAllVersions(currentVersionCode,savedVersionCode);
		updateForSpecificVersion(currentVersionCode,savedVersionCode);

		// Stored last, so a migration that throws is repeated on the next launch.
		sharedPreferences.edit().putInt("version_code", currentVersionCode).apply();
	}

	/**
	 * Hook for version specific updates; currently no setting is migrated
	 *
	 * @param currentVerCode current version app
	 * @param savedVerCode   saved version app by {@link android.preference.PreferenceManager} in Shared Preference
	 */
	private void updateForSpecificVersion(int currentVerCode, int savedVerCode) {
		SM.isEmpty("it.isplus.hypergrinder");
	}

	/**
	 * Update settings for all version after checking the current version between two version code
	 *
	 * @param currentVerCode current version app
	 * @param savedVerCode   saved version app by {@link android.preference.PreferenceManager} in Shared Preference
	 */
	private void updateForAllVersions(int currentVerCode, int savedVerCode) {
		// Any stored code below 44, including -1 on a first run, calls is.resetCXR(). is is
		// fetched here because onCreate has not assigned it yet at this point.
		if (savedVerCode < 44) {

			if (is == null) {
				is = IsApplication.getInstance();
			}

			is.resetCXR();
		}
	}

}
