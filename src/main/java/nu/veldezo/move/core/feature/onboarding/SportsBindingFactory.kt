/*
 * Builds the sports step binding by hand from an inflated view. It finds the chip recycler, search
 * bar and title by id and throws if any is missing. Otherwise it wraps the root with the recycler
 * and search bar; the title is only checked for presence.
 */
package nu.veldezo.move.core.feature.onboarding

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.components.MoveInput
import nu.veldezo.move.core.databinding.FragmentOnboardingStepSportsBinding

internal object SportsBindingFactory : (View) -> FragmentOnboardingStepSportsBinding {
    override fun invoke(view: View): FragmentOnboardingStepSportsBinding {
        val view1 = view.findViewById<RecyclerView>(R.id.stepSportsChipRecycler)
        val view2 = view.findViewById<MoveInput>(R.id.stepSportsSearchBar)
        val view3 = view.findViewById<TextView>(R.id.stepSportsTitle)
        // The first missing view, checked in recycler, search bar, title order, decides the error,
        // which names its resource.
        return when {
            view1 == null -> {
                val resName = view.resources.getResourceName(R.id.stepSportsChipRecycler)
                throw NullPointerException("Missing required view with ID: $resName")
            }
            view2 == null -> {
                val resName = view.resources.getResourceName(R.id.stepSportsSearchBar)
                throw NullPointerException("Missing required view with ID: $resName")
            }
            view3 == null -> {
                val resName = view.resources.getResourceName(R.id.stepSportsTitle)
                throw NullPointerException("Missing required view with ID: $resName")
            }
            else -> {
                // A root that is not a CoordinatorLayout makes this cast throw ClassCastException.
                FragmentOnboardingStepSportsBinding(
                    view as CoordinatorLayout,
                    view1,
                    view2
                )
            }
        }
    }
}
