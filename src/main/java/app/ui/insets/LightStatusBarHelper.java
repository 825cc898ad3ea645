/*
 * Sets the light status bar flag; identical value and mask leave other appearance flags unchanged.
 */
package app.ui.insets;

import android.view.WindowInsetsController;

public final class LightStatusBarHelper {

    public static void applyLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }
}
