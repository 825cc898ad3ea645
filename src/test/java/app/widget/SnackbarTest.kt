/*
 * Checks that a snackbar built on an activity's content view starts with a negative translationY,
 * slides to zero with its message visible once shown, and returns to Snackbar.hiddenTranslationY
 * with showing false when auto-hide is on. The main looper is advanced by hand, so the animation
 * and the hide delay run without real waiting.
 */
package app.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SnackbarTest {

    @Test
    fun anAutoHidingSnackbarSlidesInWithItsMessageAndOutAfterFourSeconds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A Material3 theme is applied before create inflates the snackbar's Material views, which
        // need a Material theme.
        activity.setTheme(com.google.android.material.R.style.Theme_Material3_DayNight)
        val snackbar = Snackbar.Factory.create(activity.findViewById<View>(android.R.id.content) as ViewGroup)
        snackbar.autoHide = true
        assertTrue(snackbar.binding.root.translationY < 0)

        snackbar.showMessage("No connection")
        snackbar.show()
        // 400 ms lets the slide-in animation finish, so translationY has reached 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(View.VISIBLE, snackbar.binding.messageTextView.visibility)
        assertEquals(0f, snackbar.binding.root.translationY)

        // A further 4000 ms, 4400 ms after show, takes the looper past the four-second auto-hide
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertEquals(Snackbar.hiddenTranslationY, snackbar.binding.root.translationY)
        assertFalse(snackbar.showing)
    }
}
