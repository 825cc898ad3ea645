/*
 * Builds a VeldezoInput directly and steers time with Robolectric's main-looper clock to check its
 * delayed text listener. It checks the password toggle and the clear button through the view's
 * binding.
 */
package nu.veldezo.shared.components

import android.os.Looper
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VeldezoInputTest {
    /**
     * The application context is themed before any VeldezoInput is inflated from it.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>().apply {
        setTheme(com.google.android.material.R.style.Theme_Material3_DayNight)
    }

    @Test
    fun theDelayedListenerRunsOnce500msAfterTheLastEdit() {
        val input = VeldezoInput(context, null)
        var calls = 0
        input.setOnDelayedAfterTextChangedListener { calls++ }

        // The clock advances only through idleFor, so the delays below are exact.
        input.setText("yo")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        input.setText("yoga")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        // At 799 ms after the first edit, the call the first edit would have made at 500 ms has
        // not happened, so a new edit drops the pending one.
        assertEquals(0, calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        // Exactly 500 ms after the last edit, the listener has run once.
        assertEquals(1, calls)
    }

    @Test
    fun aPasswordIsHiddenUntilTheIconIsTappedAndAClearableInputShowsItsClearButtonWithText() {
        val input = VeldezoInput(context, null)
        // A password input type hides the text with a password transformation. Tapping the icon
        // removes it, leaving null.
        input.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        assertTrue(input.binding.editText.transformationMethod is PasswordTransformationMethod)
        input.binding.iconImageView.performClick()
        assertNull(input.binding.editText.transformationMethod)

        // With clearable on and text present, the non-empty state view shows. The clear icon
        // empties the text and switches to the empty state view.
        input.setClearable(true)
        input.setText("secret")
        assertEquals(View.VISIBLE, input.binding.nonEmptyStateView.visibility)
        input.binding.clearIconImageView.performClick()
        assertEquals("", input.text)
        assertEquals(View.VISIBLE, input.binding.emptyStateView.visibility)
    }
}
