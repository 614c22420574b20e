package it.isplus.isplus.utility;

import android.view.View;
import android.widget.ImageView;

/**
 * Expandable sections: a tap on the header shows or hides the body and turns the arrow.
 */
public class CollapseView
{
	public static void gestioneCollapseView(View header, final View body, final ImageView arrow) {
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean expand = body.getVisibility() != View.VISIBLE;
				body.setVisibility(expand ? View.VISIBLE : View.GONE);
				if (arrow != null)
					arrow.setRotation(expand ? 180f : 0f);
			}
		});
	}
}
