package app.main2

import a0.d0_2
import a0.n_2
import android.app.Application
import android.app.NotificationChannel
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import app.auth.AvatarPaths
import app.auth.MapHost
import app.global.AppPrefs
import app.network.NetworkErrors
import com.bugsnag.android.i_2
import com.bugsnag.android.l_2
import com.bugsnag.android.t_2
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.squareup.moshi.Moshi
import config.ConfigBridge
import holder.ApplicationHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logging.LogTree
import mapping.DifficultyMapper
import nu.veldezo.move.blijvansport.R
import y2.b_2
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import javax.net.ssl.SSLContext

@Suppress("DEPRECATION")
open class StartupApplication : Application() {

    @Inject
    lateinit var authentication: MapHost

    @Inject
    lateinit var appConfig: ConfigBridge

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var bugsnagOkHttpPlugin: b_2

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
                x6.a_2.a(this)
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }
        }
        // Unreadable manifest metadata stops startup. Otherwise the value of this try is the
        // config changed below.
        try {
            val applicationInfo: ApplicationInfo =
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA,
                )
            n8.a_2.J(applicationInfo.metaData)
        } catch (e: Exception) {
            throw IllegalStateException(
                "Bugsnag is unable to read config from manifest.",
                e
            )
        }.apply {
            A(
                setOf(
                    "nu.veldezo.move",
                    "nu.veldezo.shared",
                    "nu.veldezo.sportid"
                )
            )

            (q as t_2).apply {
                m.b = false
                g = "production"

                D.add(bugsnagOkHttpPlugin)
            }
        }.also { config ->
            // Start the Bugsnag client only once
            synchronized(i_2.a) {
                // Only the first call creates the client under the lock. Later calls keep it and
                // log a warning.
                if (i_2.b == null) {
                    i_2.b = l_2(this, config)
                } else {
                    i_2.a().q.k("Multiple Bugsnag.start calls detected. Ignoring.")
                }
            }
        }

        // Set static application instances
        NetworkErrors.moshi = moshi
        ApplicationHolder.application = this

        // Plant logger
        val tree: fj.a_2.b_2 = LogTree()
        // require throws IllegalArgumentException here before anything is added.
        require(tree !== fj.a_2.a) { "Cannot plant Timber into itself." }
        val trees = fj.a_2.b
        // The array copy is rebuilt under the same lock as the list, so both always hold the same
        // trees.
        synchronized(trees) {
            trees.add(tree)
            fj.a_2.c = trees.toTypedArray()
        }

        // Set error handler
        DifficultyMapper.setErrorHandler(ErrorHandler(this))

        // Apply the stored dark mode setting right away
        runBlocking {
            // Blocks onCreate until darkModeFlow emits once. The setting is applied before any
            // screen is shown.
            g.f.v(prefs.darkModeFlow.first().setting)
        }

        // Create default notification channel
        val defaultChannelId = "CHANNEL_GENERAL"
        n_2(
            defaultChannelId,
            4
        )
            .apply {
                b = getString(R.string.channel_name_general)
                d = getString(R.string.channel_description_general)
            }
            .also { builder ->
                val context = this@StartupApplication
                val notificationManager = d0_2(context)
                val channels = listOf(builder)
                // Channels exist only from API 26. Below that, none are created.
                if (Build.VERSION.SDK_INT >= 26 && channels.isNotEmpty()) {
                    val platformChannels = ArrayList<NotificationChannel>(channels.size)
                    for (channel in channels) {
                        platformChannels.add(channel.a())
                    }
                    notificationManager.a.createNotificationChannels(platformChannels)
                }
            }

        appConfig.initialize()

        val deepLinkBaseUrl = getString(R.string.deep_link_base_url)
        AvatarPaths.tempPath = 6.toString()
        AvatarPaths.publicPath = deepLinkBaseUrl

        authentication.detach()
    }
}
