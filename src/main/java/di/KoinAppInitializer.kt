/*
 * Builds a Koin startup configuration as a function object that registers the application context
 * and then all modules.
 */
package di

import android.content.Context
import appconfig.AppConfig as ForgotPasswordRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module
import config.ForgotPasswordRepository

class KoinAppInitializer(
	private val context: Context,
	private val provider: ForgotPasswordRepositoryImpl,
) : (KoinApplication) -> Unit {

	override fun invoke(koinApplication: KoinApplication) {
		// The application context is used instead of the given context so that no shorter-lived
		// context is held by singletons.
		val androidContext = context.applicationContext

		koinApplication.androidContext(androidContext)

		val presentationModule = module {
			// The supplied provider is returned as the ForgotPasswordRepository binding.
			single<ForgotPasswordRepository> { provider }
		}

		koinApplication.modules(presentationModule, *AppModules.modules.toTypedArray())
	}

}
