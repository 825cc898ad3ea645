/*
 * Implements MapHost on top of SportID. attach and show register a launcher in the host activity's
 * result registry under a fixed key and launch the login or registration screen at once. Each
 * hands onCompleted and a reference to its launcher to a listener. detach starts the SportID Koin
 * graph and assigns the shared preferences and Moshi fields in AndroidUtils. isReady reads those
 * same AndroidUtils fields to check whether a token is stored.
 */
package app.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity
import app.sportid.ParcelableOptionalInts
import app.sportid.SportId as SportIdAuth
import appconfig.AppConfig
import config.ConfigBridge
import di.KoinAppInitializer
import org.koin.dsl.koinApplication as KoinApp
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import app.util.AndroidUtils
import com.squareup.moshi.internal.NullSafeJsonAdapter as TokenDeserializer
import sportid.auth.NetworkErrorMapper

class AuthEntryPoint(
    val context: Context,
    val configBridge: ConfigBridge
) : MapHost {

    /**
     * Registers under the key login and launches LoginActivity. The ref is filled after register
     * returns and before launch, so the listener can reach the launcher when a result arrives.
     */
    override fun attach(hostActivity: FragmentActivity, onCompleted: (String?) -> Unit) {
        // Lets the result callback unregister the launcher once a result arrives
        val launcherRef = Ref.ObjectRef<ActivityResultLauncher<Intent>>()
        val getResult = hostActivity.activityResultRegistry.register(
            "login",
            ActivityResultContracts.StartActivityForResult(),
            ResultListener(onCompleted, launcherRef)
        )
        launcherRef.element = getResult

        getResult.launch(
            Intent(hostActivity, LoginActivity::class.java).apply {
                putExtra("extra_customization", ParcelableOptionalInts(null, null))
            }
        )
    }

    override suspend fun await() {
        SportIdAuth.logout(true)
    }

    override fun detach() {
        val koinApplication = KoinApp()
        // Builds a new Koin application and fills it through KoinAppInitializer, using an
        // AppConfig over configBridge, before it is started below.
        KoinAppInitializer(context, AppConfig(configBridge)).invoke(koinApplication)
        // The SportID graph becomes the process's Koin, which its KoinComponents resolve from; one
        // left by an earlier start of the app in this process is replaced.
        stopKoin()
        startKoin(koinApplication)

        // Opens the file named after the package plus _preferences, which is the name Android uses
        // for default shared preferences, and publishes it through AndroidUtils where isReady
        // reads it.
        val preferences = context.getSharedPreferences(
            context.packageName + "_preferences", Context.MODE_PRIVATE
        )

        AndroidUtils.defaultPreferences = preferences
        AndroidUtils.shouldBackupPreferences = context.getSharedPreferences(
            "should_backup",
            Context.MODE_PRIVATE
        )

        // Both AndroidUtils and NetworkErrorMapper receive the value of SportIdAuth.preferences.
        // isReady uses AndroidUtils.moshi to build its token adapter.
        AndroidUtils.moshi = SportIdAuth.preferences.value
        NetworkErrorMapper.moshi = SportIdAuth.preferences.value
    }

    /**
     * Returns true only when a token string is stored and parses to a non-null AuthToken. A
     * missing key returns false without touching Moshi.
     */
    override fun isReady(): Boolean {
        val tokenJson: String? = AndroidUtils.defaultPreferences.getString("token", null)

        val authToken = tokenJson?.let {
            val adapter = AndroidUtils.moshi.adapter(AuthToken::class.java)
            // The null-safe wrapper returns null for a JSON null literal, so a stored "null",
            // which StoreAuthTokenEditor writes for a null token, also counts as not ready.
            // Malformed JSON throws here instead of returning false.
            TokenDeserializer(adapter).fromJson(it)
        }
        return authToken != null
    }

    /**
     * Follows the same steps as attach, but uses the key register, RegisterResultListener and
     * RegisterActivity.
     */
    override fun show(
        hostActivity: FragmentActivity, onCompleted: (String?) -> Unit
    ) {
        // Lets the result callback unregister the launcher once a result arrives
        val launcherRef = Ref.ObjectRef<ActivityResultLauncher<Intent>>()
        val register = hostActivity.activityResultRegistry.register(
            "register",
            ActivityResultContracts.StartActivityForResult(),
            RegisterResultListener(onCompleted, launcherRef)
        )
        launcherRef.element = register

        register.launch(
            Intent(hostActivity, RegisterActivity::class.java).apply {
                // Only the registration intent sets extra_uses_poe_editor; the login intent passes
                // just the customization extra.
                putExtra("extra_uses_poe_editor", true)
                putExtra("extra_customization", ParcelableOptionalInts(null, null))
            }
        )
    }
}
