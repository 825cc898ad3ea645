package sportid

import android.content.Context
import androidx.room.Room
import app.network.EnvelopedAdapterFactory
import app.network.PagedCollectionConverterFactory
import app.util.AndroidUtils
import appconfig.AppConfig
import cache.ResourceCache
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import config.ForgotPasswordRepository
import converter.MoshiTypeConverter
import java.util.Date
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.sportid.data.db.SportIdDatabase
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sportid.auth.LocationImageApi
import sportid.auth.NetworkErrorMapper
import sportid.auth.SportIdAuthApi
import sportid.auth.SportIdAuthenticator
import sportid.auth.SportIdHeaderInterceptor
import sportid.repository.SportIdRepository

/**
 * The SportID part of the Koin graph as di/AppModules declares it (network, database, data and
 * services; the screens' view models left out), started globally with the preferences and Moshi
 * that AuthEntryPoint.detach sets. The client goes to the sportid.api.url setting.
 */
object SportIdGraph {

    fun start(context: Context) {
        startKoin {
            androidContext(context)
            modules(module {
                single<ForgotPasswordRepository> { AppConfig(ResourceCache()) }
                factory(named("sport_id")) {
                    Moshi.Builder()
                        .add(EnvelopedAdapterFactory)
                        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                        .add(CountryAdapter())
                        .build()
                }
                single(named("sport_id")) {
                    val moshi = get<Moshi>(named("sport_id"))
                    Retrofit.Builder()
                        .client(OkHttpClient().newBuilder()
                            .addInterceptor(SportIdHeaderInterceptor())
                            .authenticator(SportIdAuthenticator())
                            .build())
                        .addConverterFactory(PagedCollectionConverterFactory(moshi))
                        .addConverterFactory(MoshiConverterFactory.create(moshi))
                        .baseUrl(System.getProperty("sportid.api.url") ?: "https://api.platform.example/")
                        .build()
                }
                factory { get<Retrofit>(named("sport_id")).create(SportIdAuthApi::class.java) }
                factory { get<Retrofit>(named("sport_id")).create(LocationImageApi::class.java) }
                single {
                    Room.databaseBuilder(androidContext(), SportIdDatabase::class.java, "database_sport_id.db")
                        .addTypeConverter(MoshiTypeConverter(get(named("sport_id"))))
                        .fallbackToDestructiveMigration()
                        .build()
                }
                single { get<SportIdDatabase>().userDao }
                single { SportIdRepository(get(), get(), get(), get(), get()) }
            })
        }
        AndroidUtils.defaultPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        AndroidUtils.shouldBackupPreferences = context.getSharedPreferences("should_backup", Context.MODE_PRIVATE)
        val moshi = org.koin.core.context.GlobalContext.get().get<Moshi>(named("sport_id"))
        AndroidUtils.moshi = moshi
        NetworkErrorMapper.moshi = moshi
    }
}
