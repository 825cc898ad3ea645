package nu.veldezo.sportid.password.forgot

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import app.sportid.BaseSportIdActivity
import app.sportid.ParcelableOptionalInts
import app.sportid.RegisterViewModel
import forgotpassword.ForgotPasswordSuccessHandler
import nu.veldezo.move.blijvansport.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityForgotPasswordBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sportid.repository.SportIdRepository as SportIdService
import config.ForgotPasswordRepository

/**
 * Used when the theme does not define sportIdFlavor, which selects the Veldezo design.
 */
private const val DEFAULT_FLAVOR = 0

class ForgotPasswordActivity : BaseSportIdActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityForgotPasswordBinding.inflate(layoutInflater) }
    private val viewModel: RegisterViewModel by viewModel()
    private val sportIdService: SportIdService by inject()
    /**
     * A missing extra falls back to an instance built with two nulls, so the transition step below
     * is skipped.
     */
    val customization = lazy { intent.getParcelableExtra<ParcelableOptionalInts>("extra_customization") ?: ParcelableOptionalInts(null, null) }

    /** The SportID settings of the app; the success handler counts the request against it. */
    val analytics = inject<ForgotPasswordRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Enter and exit animations are only applied when both are given
        customization.value.values?.takeIf { it.size == 2 }?.let { overridePendingTransition(it.first(), it[1]) }

        val typedValue = TypedValue()
        val flavor =
            if (theme.resolveAttribute(R.attr.sportIdFlavor, typedValue, true)) typedValue.data else DEFAULT_FLAVOR
        // Only flavor 1 selects Material. Any other value, including the default 0, gives
        // Veldezo.
        val design = when (flavor) {
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        val forgotFragment: Fragment = when (design) {
            SportIdDesign.MATERIAL -> MaterialForgotPasswordFragment()
            else -> VeldezoForgotPasswordFragment()
        }
        // The fragments read "extra_customization" from these arguments. Bundle.EMPTY keeps their
        // requireArguments() from throwing when the intent has no extras.
        forgotFragment.arguments = intent.extras ?: Bundle.EMPTY

        supportFragmentManager.beginTransaction()
            .replace(R.id.content, forgotFragment)
            .commit()
        // The fragments share this activity-scoped view model, so a reset they trigger reaches
        // this observer.
        viewModel.resetSuccess.observe(this, ForgotPasswordSuccessHandler(this))
    }
}
