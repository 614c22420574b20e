// Stand-in for the unserved library fab-speed-dial (io.github.yavski:fab-speed-dial 1.0.6): a FrameLayout with a
// floating action button; a tap opens the menu named by the layout attribute app:fabMenu (declared in
// src/main/res/values/attrs_stubs.xml) as a popup, and the item picked goes to the MenuListener.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabSpeedDial extends FrameLayout {

    public interface MenuListener {
        boolean onMenuItemSelected(MenuItem menuItem);
    }

    private MenuListener menuListener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
            if ("fabMenu".equals(attrs.getAttributeName(i))) menuRes = attrs.getAttributeResourceValue(i, 0);
        FloatingActionButton fab = new FloatingActionButton(context);
        fab.setImageResource(android.R.drawable.ic_input_add);
        addView(fab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        final int menu = menuRes;
        fab.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(context, fab);
            if (menu != 0) popup.inflate(menu);
            popup.setOnMenuItemClickListener(item -> menuListener != null && menuListener.onMenuItemSelected(item));
            popup.show();
        });
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }
}
