/*
 * Clears only the light status bar flag; the mask preserves other flags.
 */
package app.ui.insets;

import android.view.WindowInsetsController;

public final class StatusBarHelper {
    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
