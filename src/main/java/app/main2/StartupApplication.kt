/*
 * Sets up process-wide services when the application starts. On API 24 it first prepares TLS and
 * the Play Services security provider. It then starts Bugsnag, fills static holders, and installs
 * logging and the RxJava error handler. Next it applies the saved night mode and creates the
 * general notification channel. Config, avatar paths and authentication come last. Every injected
 * lateinit field is read here, so one left unset throws on access.
 */
package app.main2

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import app.auth.AvatarPaths
import app.auth.MapHost
import app.global.AppPrefs
import app.network.NetworkErrors
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.squareup.moshi.Moshi
import config.ConfigBridge
import holder.ApplicationHolder
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logging.LogTree
import nu.veldezo.move.blijvansport.R
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import javax.net.ssl.SSLContext
import timber.log.Timber

@Suppress("DEPRECATION")
open class StartupApplication : Application() {

    @Inject
    lateinit var authentication: MapHost

    @Inject
    lateinit var appConfig: ConfigBridge

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var bugsnagOkHttpPlugin: BugsnagOkHttpPlugin

    @Inject
    lateinit var prefs: AppPrefs


    override fun onCreate() {
        super.onCreate()

        // Android 7.0 (API 24) only: TLS 1.2 context and security provider setup
        if (Build.VERSION.SDK_INT == 24) {
            try {
                SSLContext.getInstance("TLSv1.2")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            try {
                // Play Services failures are only printed, so startup continues without the
                // provider update.
                ProviderInstaller.installIfNeeded(this)
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }
        }
        try {
            // A manifest read failure is rethrown as IllegalStateException, which aborts onCreate
            // and so the app start.
            Configuration.load(this)
        } catch (e: Exception) {
            throw IllegalStateException(
                "Bugsnag is unable to read config from manifest.",
                e
            )
        }.apply {
            projectPackages =
                setOf(
                    "nu.veldezo.move",
                    "nu.veldezo.shared",
                    "nu.veldezo.sportid"
                )

            // Native crash capture is switched off and every report is tagged with the production
            // release stage.
            enabledErrorTypes.ndkCrashes = false
            releaseStage = "production"

            // The plugin is added to the config before Bugsnag.start, which takes its plugins from
            // this config.
            addPlugin(bugsnagOkHttpPlugin)
        }.also { config ->
            // Start the Bugsnag client only once
            Bugsnag.start(this, config)
        }

        // Set static application instances
        NetworkErrors.moshi = moshi
        ApplicationHolder.application = this

        // Plant logger
        Timber.plant(LogTree())

        // Set error handler
        RxJavaPlugins.setErrorHandler(ErrorHandler(this))

        // Apply the stored dark mode setting right away
        runBlocking {
            // runBlocking holds the main thread until the dark-mode flow emits its first value, so
            // the mode is set before startup goes on; a flow that never emits would hang it here.
            AppCompatDelegate.setDefaultNightMode(prefs.darkModeFlow.first().setting)
        }

        // Create default notification channel
        val defaultChannelId = "CHANNEL_GENERAL"
        // Builds the general channel with its localized name and description; the compat call does
        // nothing on platform levels without channels.
        NotificationChannelCompat.Builder(
            defaultChannelId,
            4
        )
            .apply {
                setName(getString(R.string.channel_name_general))
                setDescription(getString(R.string.channel_description_general))
            }
            .also { builder ->
                val context = this@StartupApplication
                val notificationManager = NotificationManagerCompat.from(context)
                val channels = listOf(builder.build())
                notificationManager.createNotificationChannelsCompat(channels)
            }

        // Runs after Bugsnag has started, so an uncaught exception from here on reaches the
        // reporter.
        appConfig.initialize()

        val deepLinkBaseUrl = getString(R.string.deep_link_base_url)
        // Avatar temp files go under the cache directory, while the public path is the deep-link
        // base URL string resource.
        AvatarPaths.tempPath = cacheDir.absolutePath
        AvatarPaths.publicPath = deepLinkBaseUrl

        authentication.detach()
    }
}
