/*
 * Declares the app's Koin dependency graph as six private modules, exposed together through the
 * public modules list. Network code builds a Moshi instance and a single Retrofit client, both
 * under the "sport_id" qualifier. The two API services are created from that Retrofit. The Room
 * database uses the same qualified Moshi for its type converter. The repository and view models
 * then take their dependencies by type. Koin resolves each get() only when an instance is
 * requested, so the modules may be listed in any order.
 */
package di

import analytics.RegisterAnalyticsViewModel
import androidx.room.Room
import sportid.auth.SportIdAuthenticator as ApiAuthenticator
import sportid.auth.SportIdHeaderInterceptor as ApiInterceptor
import sportid.auth.SportIdAuthApi as AuthenticationService
import sportid.auth.LocationImageApi as LocationService
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import converter.MoshiTypeConverter
import app.network.EnvelopedAdapterFactory as MoshiAdapters
import app.network.PagedCollectionConverterFactory as ResponseConverterFactory
import nl.quanoro.country_data.moshi.CountryAdapter
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import nu.veldezo.sportid.data.db.SportIdDatabase
import nu.veldezo.sportid.image.ImageViewModel
import app.sportid.RegisterViewModel
import sportid.repository.SportIdRepository

object AppModules {

	/**
	 * These are factory definitions, so each injection builds a new view model, with every get()
	 * resolved by constructor parameter type.
	 */
	private val presentationModule = module {
		factory { RegisterViewModel(get(), get(), get()) }
		factory { ImageViewModel(get()) }
	}

	private val dataModule = module {
		// This is a single definition, so one repository lives for the life of the Koin app, and
		// its five dependencies are resolved by type.
		single {
			SportIdRepository(
				get(),
				get(),
				get(),
				get(),
				get(),
			)
		}
	}

	private val serviceModule = module {
		// Each request creates a new service proxy, but all proxies share the one Retrofit
		// singleton.
		factory<AuthenticationService> {
			val retrofit = get<Retrofit>(named("sport_id"))
			retrofit.create(AuthenticationService::class.java)
		}

		factory<LocationService> {
			val retrofit = get<Retrofit>(named("sport_id"))
			retrofit.create(LocationService::class.java)
		}
	}

	private val analyticsModule = module {
		// androidContext() only works after the context is registered at startup, which
		// KoinAppInitializer does.
		single {
			RegisterAnalyticsViewModel(FirebaseAnalytics.getInstance(androidContext()))
		}
	}

	private val networkModule = module {
		// This is a factory, so each lookup builds a fresh Moshi, and the qualifier must match the
		// ones used for Retrofit and the type converter.
		factory(named("sport_id")) {
			Moshi.Builder()
				.add(MoshiAdapters)
				.add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
				.add(CountryAdapter())
				.build()
		}

		single(named("sport_id")) {
			val moshi = get<Moshi>(named("sport_id"))
			// Converter factories are tried in the order they are added, so
			// ResponseConverterFactory gets first chance before the general MoshiConverterFactory.
			Retrofit.Builder()
				.client(
					OkHttpClient().newBuilder()
						.addInterceptor(ApiInterceptor())
						.authenticator(ApiAuthenticator())
						.build()
				)
				.addConverterFactory(ResponseConverterFactory(moshi))
				.addConverterFactory(MoshiConverterFactory.create(moshi))
				.baseUrl(System.getProperty("sportid.api.url") ?: "https://api.platform.example/")
				.build()
		}
	}

	private val databaseModule = module {

		single {
			Room
				.databaseBuilder(
					androidContext(),
					SportIdDatabase::class.java,
					"database_sport_id.db",
				)
				.apply {
					// This gets its own Moshi instance from the qualified factory, configured the
					// same way as the network one.
					addTypeConverter(MoshiTypeConverter(get(named("sport_id"))))
				}
				.fallbackToDestructiveMigration()
				.build()
		}

		// The DAO is exposed as its own single so it can be injected by type.
		single {
			val database = get<SportIdDatabase>()
			database.userDao
		}
	}

	val modules = listOf(
		presentationModule,
		dataModule,
		serviceModule,
		analyticsModule,
		networkModule,
		databaseModule,
	)

}
