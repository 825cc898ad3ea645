/*
 * Clears only the light navigation bar flag; the mask leaves other flags unchanged.
 */
package app.ui.insets;

import android.view.WindowInsetsController;

public final class DarkNavBarHelper {
    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
