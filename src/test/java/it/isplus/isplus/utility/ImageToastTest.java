/*
 * Checks ImageToast. makeErrorText puts the message into the R.id.text view, and showToastFor(2)
 * keeps showing the toast again, so three seconds of main-looper time yield about twenty shows.
 */
package it.isplus.isplus.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import it.isplus.isplus.R;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ImageToastTest {

	@Test
	public void aToastShownForSomeSecondsIsShownAgainEveryTenthOfASecond() {
		ImageToast toast = ImageToast.makeErrorText(RuntimeEnvironment.getApplication(), "Errore di rete", 1);
		assertEquals("Errore di rete", ((TextView) toast.findViewById(R.id.text)).getText().toString());
		toast.showToastFor(2);
		// idleFor moves Robolectric's clock forward by 3 s and runs every callback due, which
		// covers the whole 2 s span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// 2 becomes 2000 ms: the first show, then one per 100 ms tick
		int shown = ShadowToast.shownToastCount();
		// 1 first show plus 2000 / 100 = 20 repeats gives 21; the range allows one tick more or
		// less at each end.
		assertTrue("shown " + shown, shown >= 19 && shown <= 22);
	}
}
