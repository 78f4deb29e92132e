// Stand-in for AndroidAutoSize (me.jessyan.autosize) AutoSize: a no-op; screens keep the device's own density.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    /** The real library rescales the global density to its design width; this stand-in leaves it unchanged. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
    }
}
