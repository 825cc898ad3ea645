/*
 * Hilt-injected fragment that shows the fragment_buddies layout and declares its view model, view
 * binding and navigation controller as lazy delegates, so each is only created on first access.
 */
package nu.veldezo.move.core.feature.buddies

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController as navigator
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentBuddiesBinding
import quanebex.viewBinding

@AndroidEntryPoint(Fragment::class)
class BuddiesFragment : Hilt_BuddiesFragment(R.layout.fragment_buddies) {
    /**
     * Scoped to this fragment, so it survives configuration changes.
     */
    private val viewModel by viewModels<BuddiesViewModel>()
    private val binding by viewBinding(FragmentBuddiesBinding::bind)
    private val navigator by navigator()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }
}
