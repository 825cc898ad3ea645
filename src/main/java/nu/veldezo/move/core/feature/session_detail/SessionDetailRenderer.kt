/*
 * Fills the session detail screen from one ViewState, activity fields first, then the session's
 * date, price, spots, description, teacher and location, and finally the click listeners and
 * button visibility. Views are reached through the fragment's binding, and strings and plurals are
 * resolved through the fragment. Optional sections are filled inside null checks, and their
 * visibility is set separately, so missing data hides the section.
 */
package nu.veldezo.move.core.feature.session_detail

import app.filter.ActivityClickListener
import app.filter.SessionClickListener
import androidx.core.view.isVisible
import coil.load
import app.listeners2.ActionClickListener
import app.os.result.formatPrice
import nu.veldezo.move.blijvansport.R

class SessionDetailRenderer(
    private val fragment: SessionDetailFragment
) : (SessionDetailViewModel.ViewState) -> Unit {

    override fun invoke(viewState: SessionDetailViewModel.ViewState) {
        val activity = viewState.activity
        val session = viewState.session

        val binding = fragment.binding

        with(binding) {
            appBar.headerImage.load(activity.imageUrl)
            title.text = activity.organisation.name
            subtitle.text = activity.name

            // Ranges from 0 or below up to 100 or above count as all ages. For example, 0 to 100
            // shows the all-ages text, while 6 to 12 shows the formatted range string.
            notes.age.text = if (activity.ageRange.from <= 0 && activity.ageRange.to >= 100)
                fragment.getString(R.string.activity_detail_age_range_all)
            else
                fragment.getString(R.string.activity_detail_age_range, activity.ageRange.from, activity.ageRange.to)

            notes.gender.setText(activity.gender)
            notes.accessible.setText(activity.accessible)

            // Difficulty is converted to an Int and used as a string resource id; when it is null,
            // the experience row is hidden below instead of being filled.
            activity.difficulty?.let {
                notes.experience.setText(fragment.getString(it.toInt()))
            }
            notes.experience.isVisible = activity.difficulty != null

            notes.notesHeader.isVisible = activity.notes.isNotEmpty()
            notes.notes.text = activity.notes
            notes.notes.isVisible = activity.notes.isNotEmpty()

            button.setOnClickListener(ActionClickListener(fragment, 6, activity))

            // Sessions info
            dateTimeCard.updateDateTime(session.start, session.end)

            // A null price hides the price row and blanks the value. A positive price is converted
            // from cents, so 1250 is passed to formatPrice as 12.5. Zero or below shows the free
            // label.
            price.isVisible = session.priceInCents != null
            value.text =
                if (session.priceInCents == null)
                    ""
                else if (session.priceInCents > 0)
                    formatPrice(session.priceInCents / 100.0)
                else
                    fragment.getString(R.string.general_free)

            val availableSpots = session.availableSpots

            // Null spots means no limit and zero means full. Any other count picks a plural form;
            // for example, 3 selects the plural for 3 and formats it with 3.
            label.text =
                if (availableSpots == null)
                    fragment.getString(R.string.session_detail_unlimited_spots_available)
                else if (availableSpots == 0)
                    fragment.getString(R.string.session_detail_no_spots_available)
                else
                    fragment.resources.getQuantityString(
                        R.plurals.session_detail_available_spots,
                        availableSpots,
                        availableSpots
                    )

            description.description.text = session.description
            description.root.isVisible = session.description.isNotEmpty()

            session.teacher?.let {
                teacher.name.text = fragment.getString(R.string.teacher_name_prefix, it.name)
                teacher.memberSince.text = fragment.getString(R.string.teacher_member_since_prefix, it.memberSince)
                teacher.image.load(it.avatarUrl) {
                    crossfade(true)
                }
            }
            teacher.root.isVisible = session.teacher != null

            session.location?.let {
                location.name.text = it.name
                location.address.text = it.displayAddress
                location.address.isVisible = it.displayAddress.isNotEmpty()
            }
            location.root.isVisible = session.location != null

            // Actions
            subscribeButton.setOnClickListener(SessionClickListener(1, fragment, activity, session))
            sessionDetailDetail.setOnClickListener(ActivityClickListener(1, fragment, activity, session))

            // Subscribing is offered only when the user is not yet subscribed and spots are
            // unlimited or above zero; once subscribed, the detail button shows instead.
            subscribeButton.isVisible = !session.subscribed && (availableSpots == null || availableSpots > 0)
            sessionDetailDetail.isVisible = session.subscribed
        }
    }
}
