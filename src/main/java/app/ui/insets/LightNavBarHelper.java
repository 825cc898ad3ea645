/*
 * Sets the light navigation bar flag; using the same constant as value and mask changes only that
 * flag.
 */
package app.ui.insets;

import android.view.WindowInsetsController;

public final class LightNavBarHelper {
    public static void applyLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
