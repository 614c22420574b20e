package it.isplus.isplus.login;

import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import it.isplus.isplus.R;
import it.isplus.isplus.utility.CoreStandInTest;

public class TmpDsoDebugTest extends CoreStandInTest {
	@Test
	public void debug() throws Exception {
		ShadowLog.stream = System.out;
		LoginDsoActivity a = Robolectric.buildActivity(LoginDsoActivity.class).setup().get();
		try { await(() -> false); } catch (Throwable t) {}
		ViewGroup main = a.findViewById(R.id.main_view_dso);
		System.out.println("MAIN " + main + " vis=" + (main == null ? -1 : main.getVisibility()) + " children=" + (main == null ? -1 : main.getChildCount()));
		System.out.println("TOAST " + DsoTestSupport.lastToast());
		dump(a.getWindow().getDecorView(), "");
	}
	static void dump(View v, String ind) {
		System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " tag=" + v.getTag() + (v instanceof android.widget.TextView ? " text=" + ((android.widget.TextView) v).getText() : ""));
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
	}
}
