/*
 * Fills a radio group with one button per SportPersonality, using each ordinal as the view id, and
 * passes check changes to OnboardingChoiceListener together with this fragment and the value 1. On
 * start it sets the step label through the nav-graph-scoped OnboardingViewModel and forwards every
 * personality value the view model emits to PersonalitySelectedHandler.
 */
package nu.veldezo.move.core.feature.onboarding

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.onboarding.OnboardingChoiceListener
import app.onboarding.PersonalitySelectedHandler
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.SportPersonality
import nu.veldezo.move.core.databinding.FragmentOnboardingStepPersonalityBinding
import app.binding.OnboardingOptionBinding
import quanebex.viewBinding

@AndroidEntryPoint
class OnboardingStepPersonalityFragment : Hilt_OnboardingStepPersonalityFragment(R.layout.fragment_onboarding_step_personality) {

    val binding by viewBinding(FragmentOnboardingStepPersonalityBinding::bind)
    val viewModel: OnboardingViewModel by hiltNavGraphViewModels(R.id.onboardingGraph)

    val sportPersonalities = SportPersonality.values()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.stepPersonalityOptions.apply {
            sportPersonalities.forEach { personality ->
                (OnboardingOptionBinding.inflate(layoutInflater, this).root as RadioButton).apply {
                    id = personality.ordinal
                    setText(personality.titleRes)
                }
            }

            setOnCheckedChangeListener(OnboardingChoiceListener(1, this@OnboardingStepPersonalityFragment))
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.apply {
            setCurrentStep(R.string.general_next)

            // A new handler is built on each start; the observer is bound to the view lifecycle,
            // so it stops receiving values once the view is destroyed.
            val handler = PersonalitySelectedHandler(this@OnboardingStepPersonalityFragment)
            personality.observe(viewLifecycleOwner) { handler(it) }
        }
    }

    companion object
}
