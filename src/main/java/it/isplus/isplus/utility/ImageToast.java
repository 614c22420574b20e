/*
 * Builds toast objects from the image toast layout and keeps them on screen for a chosen time.
 * Each static factory creates an ImageToast, renders its message as HTML in the layout's text
 * view, and sets the icon: either a caller-supplied resource or a fixed success, alert or error
 * drawable. Overloads take either a string resource id or a CharSequence. A caller first builds a
 * toast through a factory, then calls showToast or showToastFor, which repeats show() on a timer
 * and cancels when the time runs out.
 */
package it.isplus.isplus.utility;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import it.isplus.isplus.R;

public class ImageToast extends MyToast
{

	/**
	 * Log tag, used only by the CharSequence makeErrorText overload.
	 */
	public static String TAG = "ImageToast";

	/**
	 * Layout id and duration go straight to MyToast; the factories always pass the image toast
	 * layout.
	 */
	public ImageToast(Context context, int layout, int duration) {
		super(context, layout, duration);
	}

	/**
	 * The only factory whose icon is chosen by the caller; it is set with setImageResource, and
	 * the text view is cast to a plain TextView.
	 */
	public static ImageToast makeText(Context con, int textResource, int imageResource, int toast_length) {

		ImageToast ControlToast = new ImageToast(con , R.layout.layout_toast_image, toast_length );

		// set the text in the view
		TextView tv = (TextView) ControlToast.findViewById(R.id.text);
		
		String stringText = con.getText(textResource).toString();
		// Html.fromHtml folds newlines into spaces, so without this "A\nB" would render as "A B";
		// as "A<br>B" it keeps the line break.
		stringText = stringText.replace("\n", "<br>");
		tv.setText(Html.fromHtml(stringText));

		ImageView imageView = (ImageView) ControlToast.findViewById(R.id.image);
		imageView.setImageResource(imageResource);

		return ControlToast;

	}


	// base method
  	public static ImageToast makeSuccessText(Context con, int textResource, int toast_length) {

		ImageToast ControlToast = new ImageToast(con , R.layout.layout_toast_image, toast_length );

		// set the text in the view
		
		AppCompatTextView tv = (AppCompatTextView) ControlToast.findViewById(R.id.text);
		
		String stringText = con.getText(textResource).toString();
		stringText = stringText.replace("\n", "<br>");
		tv.setText(Html.fromHtml(stringText));
		
		ImageView imageView = (ImageView) ControlToast.findViewById(R.id.image);
		// Fixed green success icon, loaded through AppCompatResources.
		imageView.setImageDrawable(AppCompatResources.getDrawable(con, R.drawable.isplus_ic_ok_green));
		
		return ControlToast;
		
	}
	
	public static ImageToast makeAllertText(Context con, int textResource, int toast_length) {

		ImageToast ControlToast = new ImageToast(con , R.layout.layout_toast_image, toast_length );

		// set the text in the view
		
		AppCompatTextView tv = (AppCompatTextView) ControlToast.findViewById(R.id.text);
		
		String stringText = con.getText(textResource).toString();
		stringText = stringText.replace("\n", "<br>");
		tv.setText(Html.fromHtml(stringText));
		
		ImageView imageView = (ImageView) ControlToast.findViewById(R.id.image);
		
		// Fixed orange alert icon; otherwise identical to the success factory.
		imageView.setImageDrawable(AppCompatResources.getDrawable(con, R.drawable.isplus_ic_alert_orange));
		
		return ControlToast;
		
	}
	
	public static ImageToast makeErrorText(Context con, int textResource, int toast_length) {

		ImageToast ControlToast = new ImageToast(con , R.layout.layout_toast_image, toast_length );

		// set the text in the view
		
		AppCompatTextView tv = (AppCompatTextView) ControlToast.findViewById(R.id.text);
		
		String stringText = con.getText(textResource).toString();
		stringText = stringText.replace("\n", "<br>");
		tv.setText(Html.fromHtml(stringText));
		
		ImageView imageView = (ImageView) ControlToast.findViewById(R.id.image);
		
		// Fixed red error icon.
		imageView.setImageDrawable(AppCompatResources.getDrawable(con, R.drawable.isplus_ic_close_red));
		
		return ControlToast;
		
	}
	
	//CHARSEQUENCE METHODS
	public static ImageToast makeSuccessText(Context con, CharSequence text, int toast_length) {

		ImageToast ControlToast = new ImageToast(con , R.layout.layout_toast_image, toast_length );

		// set the text in the view
		AppCompatTextView tv = (AppCompatTextView) ControlToast.findViewById(R.id.text);
		// The CharSequence overloads take the text as given, so any markup in it is also rendered
		// by Html.fromHtml.
		String stringText = text.toString();
		stringText = stringText.replace("\n", "<br>");
		tv.setText(Html.fromHtml(stringText));
		
		ImageView imageView = (ImageView) ControlToast.findViewById(R.id.image);
		
		imageView.setImageDrawable(AppCompatResources.getDrawable(con, R.drawable.isplus_ic_ok_green));
		
		return ControlToast;
		
	}
	
	public static ImageToast makeAllertText(Context con, CharSequence text, int toast_length) {

		ImageToast ControlToast = new ImageToast(con , R.layout.layout_toast_image, toast_length );

		// set the text in the view
		
		AppCompatTextView tv = (AppCompatTextView) ControlToast.findViewById(R.id.text);
		
		String stringText = text.toString();
		stringText = stringText.replace("\n", "<br>");
		tv.setText(Html.fromHtml(stringText));
		
		ImageView imageView = (ImageView) ControlToast.findViewById(R.id.image);
		
		imageView.setImageDrawable(AppCompatResources.getDrawable(con, R.drawable.isplus_ic_alert_orange));
		
		return ControlToast;
		
	}
	
	public static ImageToast makeErrorText(Context con, CharSequence text, int toast_length) {
		// Logs the requested duration before building the toast.
		Log.d(TAG , "MY DURATION: " + toast_length);

		ImageToast ControlToast = new ImageToast(con , R.layout.layout_toast_image, toast_length );

		// set the text in the view
		
		AppCompatTextView tv = (AppCompatTextView) ControlToast.findViewById(R.id.text);
		
		String stringText = text.toString();
		stringText = stringText.replace("\n", "<br>");
		tv.setText(Html.fromHtml(stringText));
		
		ImageView imageView = (ImageView) ControlToast.findViewById(R.id.image);
		
		imageView.setImageDrawable(AppCompatResources.getDrawable(con, R.drawable.isplus_ic_close_red));
		
		return ControlToast;
		
	}
	
	public void showToast() {
		// 3000 is not below 1000, so showToastFor treats it as milliseconds and the toast stays
		// for 3 seconds.
		showToastFor(3000);
		
	}
	
	public void showToastFor(Integer duration) {
		
		// Null is checked first so that the comparison with 0 never unboxes a null Integer; both
		// cases show the toast once with no timer.
		if(duration == null || duration == 0) {
			show();
			return;
		}
		// values below 1000 are taken as seconds
		if(duration < 1000) {
			// For example 5 becomes 5000 ms, while 1000 stays 1000 ms; 999 becomes 999000 ms.
			duration = duration * 1000;
		}
		// keep re-showing the toast until the requested time has passed
		CountDownTimer cdt = new CountDownTimer(duration, 100) {

			// Fires every 100 ms, calling show() again so the toast stays visible for the whole
			// countdown.
			public void onTick(long millisUntilFinished) {
				show();
			}

			public void onFinish() {
				// Qualified with ImageToast.this because a bare cancel() inside the anonymous
				// CountDownTimer would call the timer's own cancel().
				ImageToast.this.cancel();
			}
		};

		// Shows the toast at once, before the timer starts its ticks.
		show();
		cdt.start();
		
		
	}

}
