package it.isplus.isplus.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import it.isplus.isplus.R;

/** View lookups shared by the DSO screen tests. */
public final class DsoTestSupport {

	private DsoTestSupport() {
	}

	/** Every view under root (root included) that is a TextView showing exactly text. */
	public static List<TextView> withText(View root, String text) {
		List<TextView> out = new ArrayList<>();
		collect(root, text, out);
		return out;
	}

	/** The first view showing text, or null. */
	public static TextView firstWithText(View root, String text) {
		List<TextView> l = withText(root, text);
		return l.isEmpty() ? null : l.get(0);
	}

	private static void collect(View v, String text, List<TextView> out) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			out.add((TextView) v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), text, out);
			}
		}
	}

	/** The first button showing text, or null. */
	public static TextView button(View root, String text) {
		for (TextView v : withText(root, text)) {
			if (v instanceof android.widget.Button) {
				return v;
			}
		}
		return null;
	}

	/** Text of the last toast: the app's own toasts carry it in a custom view, plain toasts directly. */
	public static String lastToast() {
		if (ShadowToast.getLatestToast() == null) {
			return null;
		}
		View v = ShadowToast.getLatestToast().getView();
		if (v != null && v.findViewById(R.id.text) != null) {
			return ((TextView) v.findViewById(R.id.text)).getText().toString();
		}
		return ShadowToast.getTextOfLatestToast();
	}
}
