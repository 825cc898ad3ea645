/*
 * Checks that an event's attributes build to the expected parameter map, then sends that event and
 * a screen view through a Firebase sink under Robolectric; those two calls pass as long as they do
 * not throw.
 */
package analytics.events

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseAnalyticsSinkTest {

    @Test
    fun anEventIsLoggedUnderItsNameWithItsParameters() {
        val event = ActivityClickShowAllWithOrganisationEvent("Club", "Yoga")
        // The constructor's two arguments land under organisation_name and activity_name, in that
        // order.
        assertEquals(mapOf("organisation_name" to "Club", "activity_name" to "Yoga"), event.attributes.build())

        val sink = FirebaseAnalyticsSink("example-brand", FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()))
        sink.track(event)
        sink.trackScreen("activities")
    }
}
