/*
 * Hosts the login screen. It applies an optional opening transition from the intent and picks a
 * Material or Veldezo login fragment from the theme's sportIdFlavor attribute. It passes the
 * intent extras on to that fragment and watches two activity-level events on the
 * RegisterViewModel.
 */
package nu.veldezo.sportid.login

import analytics.RegisterAnalyticsViewModel
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.sportid.BaseSportIdActivity
import app.sportid.ParcelableOptionalInts
import app.sportid.RegisterViewModel
import kotlin.LazyThreadSafetyMode
import nu.veldezo.move.blijvansport.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityLoginBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginActivity : BaseSportIdActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLoginBinding.inflate(layoutInflater) }
    /**
     * This is the activity-scoped instance, and it is the same one the fragments get through
     * Koin's sharedViewModel, so form state and events flow between them.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<RegisterViewModel>() }
    val service: RegisterAnalyticsViewModel by inject()

    // Animation and theming
    private val customization by lazy {
        // With no extra, both fields are null, so neither the transition below nor the fragment's
        // tint is applied.
        intent.getParcelableExtra<ParcelableOptionalInts>("extra_customization")
            ?: ParcelableOptionalInts(null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The transition is overridden only for exactly two values: with [a, b], a is the enter
        // animation and b the exit animation; any other size leaves the default.
        customization.values?.takeIf { it.size == 2 }?.let { (enterAnim, exitAnim) ->
            overridePendingTransition(enterAnim, exitAnim)
        }

        // Design flavor from the theme attribute, if set
        val flavor = TypedValue()
            .takeIf { theme.resolveAttribute(R.attr.sportIdFlavor, it, true) }
            ?.data ?: DEFAULT_FLAVOR
        // Any flavor value other than 1 falls back to VELDEZO, matching DEFAULT_FLAVOR.
        val design = when (flavor) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        // Both fragments get the whole intent extras, so "extra_customization" reaches their
        // requireArguments(). Bundle.EMPTY keeps requireArguments() from throwing when the intent
        // has no extras.
        val fragment: Fragment = when (design) {
            SportIdDesign.MATERIAL -> MaterialLoginFragment().apply {
                arguments = intent.extras ?: Bundle.EMPTY
            }
            else -> VeldezoLoginFragment().apply {
                arguments = intent.extras ?: Bundle.EMPTY
            }
        }

        // This runs on every onCreate, including recreation, so a new fragment replaces whatever
        // the container held.
        supportFragmentManager.commit {
            replace(R.id.content, fragment)
        }

        // Observe the viewModel
        with(viewModel) {
            agePermissionEvent.observe(this@LoginActivity, AgePermissionHandler(this@LoginActivity))
            resetResult.observe(this@LoginActivity, ResetResultHandler(this@LoginActivity))
        }
    }

    companion object {

        private const val DEFAULT_FLAVOR = 0
    }
}
