/*
 * Builds the postal-code step binding by hand from an inflated view. It looks up four child views
 * by id and fails if any is absent. Otherwise it wraps the root together with the input; the
 * image, guideline and title are only checked for presence.
 */
package nu.veldezo.move.core.feature.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.components.MoveInput
import nu.veldezo.move.core.databinding.FragmentOnboardingStepPostalCodeBinding

internal object PostalCodeBindingFactory : (View) -> FragmentOnboardingStepPostalCodeBinding {
    override fun invoke(view: View): FragmentOnboardingStepPostalCodeBinding {
        val view1 = view.findViewById<ImageView>(R.id.stepPostalCodeImage)
        val view2 = view.findViewById<Guideline>(R.id.stepPostalCodeImageGuideline)
        val view3 = view.findViewById<MoveInput>(R.id.stepPostalCodeInput)
        val view4 = view.findViewById<TextView>(R.id.stepPostalCodeTitle)
        // The checks run in order, so only the first missing view is reported. It is raised as a
        // NullPointerException that carries the view's full resource name, which makes a layout
        // mismatch easy to trace.
        return when {
            view1 == null -> {
                val resName = view.resources.getResourceName(R.id.stepPostalCodeImage)
                throw NullPointerException("Missing required view with ID: $resName")
            }
            view2 == null -> {
                val resName =
                    view.resources.getResourceName(R.id.stepPostalCodeImageGuideline)
                throw NullPointerException("Missing required view with ID: $resName")
            }
            view3 == null -> {
                val resName = view.resources.getResourceName(R.id.stepPostalCodeInput)
                throw NullPointerException("Missing required view with ID: $resName")
            }
            view4 == null -> {
                val resName = view.resources.getResourceName(R.id.stepPostalCodeTitle)
                throw NullPointerException("Missing required view with ID: $resName")
            }
            else -> {
                // The root must be a ScrollView, or the cast throws ClassCastException. Only the
                // input is kept in the binding alongside the root.
                FragmentOnboardingStepPostalCodeBinding(view as ScrollView, view3)
            }
        }
    }
}
