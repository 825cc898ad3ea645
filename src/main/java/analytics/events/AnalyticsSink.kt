/*
 * Declares the sink that events are tracked through, plus the pieces an event is built from. Each
 * EventParam wraps one key/value pair. AnalyticsEventBase holds an array of these params, the
 * providers to send to, and an EventAttributes that turns the array into a map. A sink receives
 * events through track, which it inherits from AnalyticsTracker, and screen views through
 * trackScreen.
 */
package analytics.events

import app.activity.model.SocialLink
import nu.veldezo.move.core.data.model.dto.ActivityDifficulty
import nu.veldezo.move.core.data.model.dto.SportPersonality
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize
import nu.veldezo.move.core.data.model.dto.TrainingLocation
import nu.veldezo.move.core.data.model.dto.TrainingType
import nu.veldezo.shared.analytics.Analytics
import analytics.AnalyticsTracker
import tracking.TrackableEvent

interface AnalyticsSink : AnalyticsTracker {
    fun trackScreen(screenName: String)

    /**
     * Each subclass fixes its own key. Nullable inputs, such as a missing activity name or
     * location, give a pair whose value is null; the pair itself is never dropped.
     */
    abstract class EventParam(val param: Pair<String, Any?>) {
        class SportParam(sportName: String) : EventParam(Pair("sport_name", sportName))

        class CategoryParam(categoryName: String) :
            EventParam(Pair("category_name", categoryName))

        class ActivityParam(activityName: String?) :
            EventParam(Pair("activity_name", activityName))

        class SocialParam(socialLink: SocialLink) : EventParam(Pair("social_name", socialLink.name))

        class OrganisationParam(organisationName: String) :
            EventParam(Pair("organisation_name", organisationName))

        class LocationParam(location: TrainingLocation?) :
            EventParam(Pair("sport_location_name", location?.key))

        class TrainingTypeParam(type: TrainingType?) :
            EventParam(Pair("training_type_name", type?.key))

        class GroupSizeParam(size: TrainingGroupSize) :
            EventParam(Pair("training_groupsize_name", size.key))

        class PersonalityParam(personality: SportPersonality?) :
            EventParam(Pair("personality_name", personality?.key))

        // Both ends are joined into one string, so a null end appears as the text null. For
        // example, start "a" with end null gives "a;null".
        class PeriodParam(startPeriod: String?, endPeriod: String?) :
            EventParam(Pair("period", listOf(startPeriod, endPeriod).joinToString(";")))

        // RadiusParam, AgeParam and RatingParam keep their Int as the value, while the range
        // params turn their values into a string.
        class RadiusParam(radius: Int) : EventParam(Pair("radius", radius))

        class AgeParam(age: Int) : EventParam(Pair("age", age))

        // The range is sent as one string, not as two numbers: a minimum of 30 and a maximum of 90
        // become "30;90".
        class DurationParam(minDuration: Int, maxDuration: Int) :
            EventParam(Pair("duration", listOf(minDuration, maxDuration).joinToString(";")))

        // Uses the difficulty's name property, whereas the location, training type, group size and
        // personality params use a key property.
        class DifficultyParam(difficulty: ActivityDifficulty) :
            EventParam(Pair("difficulty", difficulty.name))

        class RatingParam(rating: Int) : EventParam(Pair("rating", rating))
    }

    /**
     * Params keep the order given to the constructor. The attributes object keeps a reference back
     * to this event and reads args only when build is called.
     */
    abstract class AnalyticsEventBase(val args: Array<out EventParam>) : TrackableEvent {
        /**
         * Each instance lists Firebase alone, so FirebaseAnalyticsSink logs each tracked event
         * exactly once.
         */
        val providers: List<Analytics.Provider> = listOf(Analytics.Provider.FIREBASE)

        val attributes = EventAttributes(this)
    }
}
