/*
 * Hosts the change-password flow. It reads the sportIdFlavor theme attribute to choose the Veldezo
 * or Material design and installs the matching fragment, passing the launching intent's extras as
 * its arguments. It then reacts to events from its own RegisterViewModel: a newsletter event asks
 * for marketing consent, and a loggedIn event returns RESULT_OK and closes the activity.
 */
package nu.veldezo.sportid.password.change

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import nu.veldezo.move.blijvansport.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityChangePasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.sportid.BaseSportIdActivity
import app.sportid.RegisterViewModel

class ChangePasswordActivity : BaseSportIdActivity() {

    /**
     * NONE skips locking, which holds only while the binding is read on the main thread; the first
     * read, in setContentView, inflates it.
     */
    private val binding: ActivityChangePasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChangePasswordBinding.inflate(layoutInflater)
    }
    private val viewModel: RegisterViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The flavor attribute may be missing from the theme; then 0 (Veldezo) is used.
        val flavor = TypedValue()
            .takeIf { theme.resolveAttribute(R.attr.sportIdFlavor, it, true) }
            ?.data ?: 0
        // Any value other than 1 falls back to the Veldezo design.
        val design = when (flavor) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        supportFragmentManager.commit {
            val fragment: Fragment = when (design) {
                SportIdDesign.VELDEZO -> VeldezoChangePasswordFragment().apply {
                    // Fragment arguments are never null here: without extras an empty bundle is
                    // passed.
                    arguments = intent.extras ?: Bundle.EMPTY
                }

                SportIdDesign.MATERIAL -> MaterialChangePasswordFragment().apply {
                    arguments = intent.extras ?: Bundle.EMPTY
                }
            }
            replace(R.id.content, fragment)
        }

        viewModel.newsletterEvent.observe(this) {
            requestMarketingConsent()
        }

        viewModel.loggedIn.observe(this) {
            // The result is set before finish, so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object
}
