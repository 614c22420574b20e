/*
 * Tests MyAppCompatActivity's attachment handling and its exit prompt. Pickers are checked through
 * the intents Robolectric records, and their results are fed back by calling onActivityResult
 * directly; attachBlob then shows what was attached. The last test counts toasts and moves the
 * main-looper clock forward to check closeApp's double-back rule.
 */
package it.isplus.isplus.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

public class MyAppCompatActivityTest extends CoreStandInTest {

	@Test
	public void aPickedFileBecomesTheAttachmentAndAFailedPickLeavesNone() throws Exception {
		MyAppCompatActivity activity = Robolectric.buildActivity(MyAppCompatActivity.class).setup().get();
		// For the FILE type the activity starts a chooser for a result under
		// FILE_SELECT_ACTIVITY_REQUEST_CODE.
		activity.checkReadExternalStorage(MyAppCompatActivity.TypeFileOpenLibrary.FILE);
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MyAppCompatActivity.FILE_SELECT_ACTIVITY_REQUEST_CODE, chooser.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

		// A real file in the cache directory, passed as a file Uri, so its bytes can be read back.
		File file = new File(activity.getCacheDir(), "nota.txt");
		Files.write(file.toPath(), "contenuto".getBytes(StandardCharsets.UTF_8));
		activity.onActivityResult(chooser.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertEquals("nota.txt", activity.attachBlob.getFilename());
		assertArrayEquals("contenuto".getBytes(StandardCharsets.UTF_8), activity.attachBlob.getContent());
		// The size matches the 9 bytes of "contenuto".
		assertEquals(Integer.valueOf(9), activity.attachBlob.getSize());

		// An http Uri cannot be read as a local file, so the attachment is cleared to null rather
		// than keeping the previous one.
		activity.onActivityResult(chooser.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse("http://127.0.0.1/x")));
		assertNull(activity.attachBlob);
	}

	@Test
	public void aPhotoTakenWhileTheScreenIsRecreatedStillBecomesTheAttachment() throws Exception {
		ActivityController<MyAppCompatActivity> controller = Robolectric.buildActivity(MyAppCompatActivity.class).setup();
		controller.get().startActivityCamera();
		// The Uri the camera app was asked to write the photo to.
		Uri output = shadowOf(controller.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// recreate() destroys and rebuilds the activity, so the activity that handles the result
		// is a new instance.
		controller.recreate();
		MyAppCompatActivity activity = controller.get();

		// The photo is written where the app looks for it: its main folder, under the Uri's last
		// path segment.
		File photo = new File(activity.getFileMainFolder(), output.getLastPathSegment());
		// A 4 by 4 JPEG, so the content is a real image file.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		activity.onActivityResult(MyAppCompatActivity.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(output));
		assertEquals(photo.getName(), activity.attachBlob.getFilename());
		assertArrayEquals(Files.readAllBytes(photo.toPath()), activity.attachBlob.getContent());
	}

	@Test
	public void backTwiceWithinThreeSecondsLeavesTheAppOnceTheTimeIsOverItAsksAgain() {
		MyAppCompatActivity activity = Robolectric.buildActivity(MyAppCompatActivity.class).setup().get();
		// The first closeApp shows the hint toast; a second call within the window shows no
		// further toast, so the count stays at 1.
		activity.closeApp();
		assertEquals("Premi di nuovo indietro per uscire", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		activity.closeApp();
		assertEquals(1, ShadowToast.shownToastCount());

		// Four seconds is past the three-second window, so the next call asks again and a second
		// toast appears.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		activity.closeApp();
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
