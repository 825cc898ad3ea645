package app.filter2

import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class IntFilterUpdate(
    private val number: Int?,
) : (MoveActivityFilter) -> MoveActivityFilter {

    override fun invoke(existingFilter: MoveActivityFilter): MoveActivityFilter {
        // A null number clears the age; other fields are kept.
        return existingFilter.copy(age = number)
    }
}
