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

	/** The editable fields under root, in layout order. */
	public static List<android.widget.EditText> editTexts(View root) {
		List<android.widget.EditText> out = new ArrayList<>();
		collectEdits(root, out);
		return out;
	}

	private static void collectEdits(View v, List<android.widget.EditText> out) {
		if (v instanceof android.widget.EditText && v.isShown()) {
			out.add((android.widget.EditText) v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collectEdits(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Types text into the field the way a user leaves it: focus, text, focus elsewhere. */
	public static void type(android.widget.EditText field, String text) {
		field.requestFocus();
		field.setText(text);
		field.clearFocus();
	}

	/** Prints the texts a screen shows (title and visible texts, in layout order). */
	public static void print(android.app.Activity a) {
		StringBuilder sb = new StringBuilder("[" + a.getClass().getSimpleName() + "] " + a.getTitle());
		collectTexts(a.getWindow().getDecorView(), sb);
		System.out.println(sb);
	}

	private static void collectTexts(View v, StringBuilder sb) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
			if (t != null && t.length() > 0) {
				sb.append("\n  ").append(t);
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collectTexts(((ViewGroup) v).getChildAt(i), sb);
			}
		}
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
