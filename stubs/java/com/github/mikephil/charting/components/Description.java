// Stand-in for the unserved library MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0): the chart's
// description label, only switched on or off.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
