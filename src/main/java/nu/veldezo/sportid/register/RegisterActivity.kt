/*
 * Hosts the registration screen. On create it applies optional transition animations from the
 * intent, logs a view event, and picks the Veldezo or Material fragment from the theme's
 * sportIdFlavor attribute, handing the intent extras to it. It then observes RegisterViewModel:
 * the terms and age LiveData show or dismiss lazily built error snackbars, and any registerState
 * emission sets a result and finishes the activity.
 */
package nu.veldezo.sportid.register

import analytics.RegisterAnalyticsViewModel
import android.app.Activity
import android.content.Intent
import sportid.state.RegisterState
import app.sportid.dismiss
import app.sportid.updateIcon
import app.sportid.icon
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.commit
import app.sportid.BaseSportIdActivity
import app.sportid.ParcelableOptionalInts
import app.sportid.RegisterViewModel
import databinding.ActivityRegisterBinding
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as e_2
import nu.veldezo.move.blijvansport.R
import nu.veldezo.sportid.SportIdDesign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import config.ForgotPasswordRepository
import app.sportid.getColorError
import app.widget.Snackbar

class RegisterActivity : BaseSportIdActivity() {
    /**
     * Inflated on first access, which setContentView in onCreate triggers; NONE skips locking, so
     * it must only be read on the main thread.
     */
    private val binding: ActivityRegisterBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRegisterBinding.inflate(
            layoutInflater,
        )
    }
    private val registerViewModel: RegisterViewModel by viewModel()
    /**
     * Built on first show or dismiss, after setContentView, so android.R.id.content exists. A
     * dismiss before any show still creates the snackbar.
     */
    val termsError = lazy {
        Snackbar.Factory.create(findViewById(android.R.id.content)).apply {
            showMessage(getString(R.string.register_terms_and_conditions_error_required))
            updateIcon()
            binding.icon.setColorFilter(getColorError(this@RegisterActivity))
            autoHide = true
        }
    }
    val ageError = lazy {
        Snackbar.Factory.create(findViewById(android.R.id.content)).apply {
            showMessage(getString(R.string.register_age_condition_required))
            updateIcon()
            binding.icon.setColorFilter(getColorError(this@RegisterActivity))
            autoHide = true
        }
    }

    private val analytics: RegisterAnalyticsViewModel by inject()
    private val sportIdSettings: ForgotPasswordRepository by inject()
    /**
     * When the extra is missing, this falls back to an instance built from two nulls, so onCreate
     * never sees null here.
     */
    private val customization = lazy {
        intent.getParcelableExtra<ParcelableOptionalInts>("extra_customization")
            ?: ParcelableOptionalInts(null, null)
    }

    init {
        // Registration must happen before the activity is started, so it is done at construction;
        // any result from the launched activity finishes this one.
        registerForActivityResult(e_2()) { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only exactly two values are used, destructured as enter then exit animation; any other
        // count keeps the default transition.
        customization.value.values
            ?.takeIf { it.size == 2 }
            ?.let { (enterAnim, exitAnim) ->
                overridePendingTransition(enterAnim, exitAnim)
            }

        analytics.send(RegisterAnalyticsViewModel.RegisterView())

        // An unresolved sportIdFlavor attribute falls back to 0. Only the value 1 selects
        // MATERIAL, and every other value gives VELDEZO.
        val design =
            when (
                TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdFlavor, it, true) }?.data
                    ?: DEFAULT_VALUE
            ) {
                1 -> SportIdDesign.MATERIAL
                else -> SportIdDesign.VELDEZO
            }
        when (design) {
            SportIdDesign.VELDEZO -> supportFragmentManager.commit {
                // Every design passes the intent extras, or an empty Bundle when there are none,
                // as the fragment arguments.
                replace(
                    R.id.content,
                    VeldezoRegisterFragment().apply { arguments = intent.extras ?: Bundle.EMPTY },
                )
            }

            SportIdDesign.MATERIAL -> supportFragmentManager.commit {
                replace(
                    R.id.content,
                    MaterialRegisterFragment().apply { arguments = intent.extras ?: Bundle.EMPTY },
                )
            }
        }

        // A non-null Int shows the snackbar and null dismisses it; ageError below follows the same
        // rule.
        registerViewModel.termsError.observe(this) { visible: Int? ->
            if (visible != null) termsError.value.show() else termsError.value.dismiss()
        }
        registerViewModel.ageError.observe(this) { visible: Int? ->
            if (visible != null) ageError.value.show() else ageError.value.dismiss()
        }
        registerViewModel.registerState.observe(this) {
            // Every state ends the screen with RESULT_OK; the email extra carries a value only for
            // RegisterState.Error and is null otherwise.
            setResult(Activity.RESULT_OK, Intent().putExtra("extra_email", (it as? RegisterState.Error)?.email))
            finish()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
