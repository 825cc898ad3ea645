/*
 * Fills a radio group with one button per TrainingLocation and keeps it in step with the location
 * held by OnboardingViewModel, which is shared across the onboarding navigation graph. Check
 * changes go to LocationRadioListener. Observing the view model's location re-checks the matching
 * button and allows continuing only once a location is set. That observation starts from both
 * onViewCreated and onStart.
 */
package nu.veldezo.move.core.feature.onboarding

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.onboarding.LocationRadioListener
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.TrainingLocation
import nu.veldezo.move.core.databinding.FragmentOnboardingStepLocationBinding
import app.binding.OnboardingOptionBinding
import quanebex.viewBinding

@AndroidEntryPoint
class OnboardingStepLocationFragment : Hilt_OnboardingStepLocationFragment(R.layout.fragment_onboarding_step_location) {

    private val binding by viewBinding(FragmentOnboardingStepLocationBinding::bind)
    val viewModel: OnboardingViewModel by hiltNavGraphViewModels(R.id.onboardingGraph)

    val trainingLocations = TrainingLocation.values()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.stepLocationOptions.apply {
            trainingLocations.forEach { trainingLocation ->
                (OnboardingOptionBinding.inflate(layoutInflater, this).root as RadioButton).apply {
                    // The enum ordinal doubles as the view id so the observer can find the button
                    // again from a location alone; the third location, ordinal 2, gets id 2.
                    id = trainingLocation.ordinal
                    setText(trainingLocation.titleRes)
                }
            }

            setOnCheckedChangeListener(LocationRadioListener(this@OnboardingStepLocationFragment))
        }

        observeSelectedLocation()
    }

    override fun onStart() {
        super.onStart()
        observeSelectedLocation()
    }

    private fun observeSelectedLocation() {
        viewModel.apply {
            setCurrentStep(R.string.general_next)

            location.observe(viewLifecycleOwner) { location ->
                // Check radio group
                with(binding.stepLocationOptions) {
                    // A stored location is applied only while nothing is checked, so a choice
                    // already made in the group is not overwritten; a null location leaves the
                    // group as it is.
                    if (location != null && checkedRadioButtonId == View.NO_ID) {
                        findViewById<RadioButton>(location.ordinal)?.isChecked = true
                    }
                }

                // Enable next
                setContinueEnabled(location != null)
            }
        }
    }

    companion object
}
