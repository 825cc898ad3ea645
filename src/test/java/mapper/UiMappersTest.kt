/*
 * Checks the mapping of a listed-activity DTO to its UI model. The icon comes from the first sport
 * in the list, the start time comes from the upcoming session, and a null image URL or
 * organisation becomes an empty string. With no sports the icon falls back to the question-mark
 * drawable, and with no session the start is null.
 */
package mapper

import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.Icon
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO
import nu.veldezo.move.core.data.model.dto.SportDTO
import nu.veldezo.move.core.data.model.dto.UpcomingSessionDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.ZonedDateTime

class UiMappersTest {

    @Test
    fun aListedActivityShowsItsFirstSportsIconAndItsUpcomingSessionsStart() {
        val start = ZonedDateTime.parse("2024-05-01T16:00:00Z")
        val session = UpcomingSessionDTO(3, start, start.plusHours(1), null)
        // Yoga comes first among the two sports, so its icon must win over Pilates.
        val dto = ListedActivityDTO(7, null, "Yoga", null, listOf(SportDTO(1, "Yoga", Icon.YOGA), SportDTO(2, "Pilates", Icon.PILATES)), session)

        val activity = dto.toListedActivity()
        assertEquals(R.drawable.ic_yoga, activity.sportIcon)
        assertEquals(start, activity.startDateTime)
        assertEquals("", activity.imageUrl)
        assertEquals("", activity.organisation)

        // The copy changes only the sports and the session, so the fallbacks are tested with all
        // else equal.
        val bare = dto.copy(sport = emptyList(), upcomingSession = null).toListedActivity()
        assertEquals(R.drawable.ic_question_mark, bare.sportIcon)
        assertNull(bare.startDateTime)
    }
}
