/*
 * Shows the challenges screen as a Hilt-injected fragment over the fragment_challenges layout,
 * holding lazy delegates for its view binding, its navigation controller and a ChallengesViewModel
 * scoped to this fragment.
 */
package nu.veldezo.move.core.feature.challenges

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FrameBinding
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController as navControllerHelper
import nu.veldezo.move.blijvansport.R
import quanebex.viewBinding

@AndroidEntryPoint
class ChallengesFragment : Hilt_ChallengesFragment(R.layout.fragment_challenges) {
    private val binding: FrameBinding by viewBinding(FrameBinding::bind)
    private val navController by navControllerHelper()
    private val viewModel: ChallengesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
