// Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry here serves;
// written from its callers in this tree (BaseActivity, BaseMFragment).
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /**
     * Rescales the resources' density so that the screen width measures designWidthInDp dp;
     * the system font scale is kept.
     */
    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / designWidthInDp;
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * (system.scaledDensity / system.density);
    }
}
