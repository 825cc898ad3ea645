/*
 * Wires the app's object graph: a context holder goes in, and out come the JSON parser, HTTP
 * client, Room database, DAOs, Retrofit API interfaces and repositories. The constructor only
 * registers 44 providers. Each one is a SwitchingProvider with an id, and its get() builds one
 * object by pulling that object's own dependencies back through the component's fields. Every
 * Provider field is wrapped in DoubleCheck, so the first get() builds the whole chain below it and
 * later calls return the same instance. That is how Moshi, OkHttpClient, Retrofit and the database
 * end up shared by every API, DAO and repository. inject hands five of these singletons to the
 * application object, and two static factories build fresh repositories on top of the shared ones.
 */
package app.di;

import adapter.LenientAdapterFactory;
import analytics.events.AnalyticsSink;
import analytics.events.FirebaseAnalyticsSink;
import api.ActivityApi;
import api.CalendarApi;
import api.CategoriesApi;
import api.FilterApi;
import api.LocationApi;
import api.NotificationsApi;
import api.OrganisationApi;
import api.PaymentApi;
import api.ProfileApi;
import api.PushTokenApi;
import api.SessionApi;
import api.SportApi;
import api.VersionApi;
import app.auth.AuthEntryPoint;
import app.auth.MapHost;
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin;
import cache.ResourceCache;
import config.ConfigBridge;
import config.ApiConfig;
import retrofit2.converter.moshi.MoshiConverterFactory;
import converters.JsonConverters;
import app.dao.ActivityRepository;
import app.dao.TrackingRepository;
import app.dao.CategoryDao;
import app.dao.FilterDao;
import app.dao.CategorySynchronizer;
import app.dao.NotificationRepository;
import app.dao.OrganisationRepository;
import app.dao.ProfileDao;
import app.dao.SessionDao;
import app.dao.SportDao;
import app.dao.LocationRepository;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import converter.MoshiTypeConverter;
import app.filter2.FilterStore;
import app.global.AppPrefs;
import app.network2.ApplicationIdInterceptor;
import javax.inject.Provider;
import interceptor.ContextInterceptor;
import app.listeners2.MoshiEnumRegistry;
import app.context.ContextHolder;
import app.network.EnvelopedAdapterFactory;
import app.network.PagedCollectionConverterFactory;
import okhttp3.OkHttpClient;
import androidx.room.Room;
import app.data.repository2.ActivityRepositoryImpl;
import app.data.repository2.CalendarRepositoryImpl;
import app.data.repository2.CategoryRepositoryImpl;
import app.data.repository2.FilterRepositoryImpl;
import app.data.repository2.LocationRepositoryImpl;
import app.data.repository2.NotificationRepositoryImpl;
import app.data.repository2.OrganisationRepositoryImpl;
import app.data.repository2.PaymentRepositoryImpl;
import app.data.repository2.ProfileRepositoryImpl;
import app.data.repository2.PushTokenRepository;
import app.data.repository2.SessionRepositoryImpl;
import app.data.repository2.SportRepositoryImpl;
import retrofit2.Retrofit;
import sportid.auth.SportIdAuthenticator;
import sportid.auth.SportIdHeaderInterceptor;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;

import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;

import java.util.Date;
import java.util.List;
import java.util.Set;

import nl.quanoro.country_data.moshi.CountryAdapter;

import nu.veldezo.move.MoveApplication;
import nu.veldezo.move.core.data.database.MoveDatabase;
import nu.veldezo.move.core.data.model.dto.ActivityDifficulty;
import nu.veldezo.move.core.data.model.dto.ActivityGender;
import nu.veldezo.move.core.data.model.dto.Icon;
import nu.veldezo.move.core.data.model.dto.PaymentStatus;
import nu.veldezo.move.core.data.model.dto.SportPersonality;
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize;
import nu.veldezo.move.core.data.model.dto.TrainingLocation;
import nu.veldezo.move.core.data.model.dto.TrainingType;
import nu.veldezo.move.core.moshi.DayOfWeekAdapter;
import nu.veldezo.move.core.moshi.LocalDateAdapter;
import nu.veldezo.move.core.moshi.LocalTimeAdapter;
import nu.veldezo.move.core.moshi.ZonedDateTimeAdapter;

public final class AppComponent extends BaseDialogFragment {
    /**
     * Assigned by a field initializer, which runs before the constructor body, so it already
     * points at this instance when the first provider is created from it.
     */
    public final AppComponent component = this;
    /**
     * Source of the Android Context used by the auth entry point, preferences, analytics, the HTTP
     * context interceptor and the Room builder.
     */
    public final ContextHolder appModule;
    public Provider<ConfigBridge> configBridge;
    /**
     * Declared as MapHost but filled by provider 1, which builds an AuthEntryPoint from the
     * context and the shared config bridge.
     */
    public Provider<MapHost> sessionStore;
    public Provider<BugsnagOkHttpPlugin> bugsnagPlugin;
    public Provider<Moshi> moshi;
    /**
     * Holds the AppPrefs singleton from provider 4; inject copies it into the application's prefs
     * field.
     */
    public Provider<AppPrefs> fitnessTracker;
    public Provider<AnalyticsSink> analytics;
    public Provider<OkHttpClient> okHttpClient;
    public Provider<Retrofit> retrofit;
    public Provider<ActivityApi> activityApi;
    public Provider<MoveDatabase> database;
    public Provider<ActivityRepository> activityDao;
    public Provider<CategorySynchronizer> categorySynchronizer;
    public Provider<ActivityRepositoryImpl> activityRepository;
    public Provider<CategoryDao> categoryDao;
    public Provider<CategoriesApi> categoriesApi;
    public Provider<CategoryRepositoryImpl> categoryRepository;
    public Provider<CalendarApi> calendarApi;
    public Provider<TrackingRepository> calendarDao;
    public Provider<CalendarRepositoryImpl> calendarRepository;
    public Provider<ProfileApi> profileApi;
    public Provider<ProfileDao> profileDao;
    public Provider<ProfileRepositoryImpl> profileRepository;
    public Provider<FilterStore> settingsRepository;
    public Provider<FilterApi> filterApi;
    public Provider<FilterDao> filterDao;
    public Provider<FilterRepositoryImpl> filterRepository;
    public Provider<OrganisationRepository> organisationDao;
    public Provider<OrganisationApi> organisationApi;
    public Provider<OrganisationRepositoryImpl> organisationRepository;
    public Provider<LocationApi> locationApi;
    public Provider<LocationRepository> locationDao;
    public Provider<VersionApi> versionApi;
    public Provider<PushTokenApi> pushTokenApi;
    public Provider<NotificationRepository> notificationDao;
    public Provider<NotificationsApi> notificationsApi;
    public Provider<NotificationRepositoryImpl> notificationRepository;
    public Provider<SportApi> sportApi;
    public Provider<SportDao> sportDao;
    public Provider<SportRepositoryImpl> sportRepository;
    public Provider<SessionDao> sessionDao;
    public Provider<SessionApi> sessionApi;
    public Provider<SessionRepositoryImpl> sessionRepository;
    public Provider<PaymentApi> paymentApi;
    public Provider<PaymentRepositoryImpl> paymentRepository;

    /**
     * Only registers providers and builds nothing, so creating the component is cheap and no
     * network, database or Firebase object exists until some get() asks for it.
     */
    public AppComponent(ContextHolder contextHolder) {
        appModule = contextHolder;
        
        // Each id must match the case in SwitchingProvider.get that returns this field's type. The
        // cast there is unchecked, so a mismatched id only fails later, as a ClassCastException
        // where the value is used.
        configBridge = DoubleCheck.provider(new SwitchingProvider<>(component, 0));
        sessionStore = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        bugsnagPlugin = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        moshi = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        fitnessTracker = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        analytics = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        // The assignment order does not need to follow dependency order: activityRepository is set
        // before activityApi, and retrofit before okHttpClient. Dependencies are read from the
        // fields only when get() runs, and by then all 44 fields are set. Calling any get() inside
        // this constructor before the last line would hit a null field.
        activityRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        activityApi = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        retrofit = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        okHttpClient = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        activityDao = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        database = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        categorySynchronizer = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        categoryRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        categoryDao = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        categoriesApi = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        calendarRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        calendarApi = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        calendarDao = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        profileRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
        profileApi = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
        profileDao = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
        settingsRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
        filterRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
        filterApi = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
        filterDao = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
        organisationRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 26));
        organisationDao = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
        organisationApi = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
        locationApi = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
        locationDao = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
        versionApi = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
        pushTokenApi = DoubleCheck.provider(new SwitchingProvider<>(this, 32));
        notificationRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 33));
        notificationDao = DoubleCheck.provider(new SwitchingProvider<>(this, 34));
        notificationsApi = DoubleCheck.provider(new SwitchingProvider<>(this, 35));
        sportRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 36));
        sportApi = DoubleCheck.provider(new SwitchingProvider<>(this, 37));
        sportDao = DoubleCheck.provider(new SwitchingProvider<>(this, 38));
        sessionRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 39));
        sessionDao = DoubleCheck.provider(new SwitchingProvider<>(this, 40));
        sessionApi = DoubleCheck.provider(new SwitchingProvider<>(this, 41));
        paymentRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 42));
        paymentApi = DoubleCheck.provider(new SwitchingProvider<>(this, 43));
    }

    /**
     * Reading these five providers builds them in dependency order. For example,
     * sessionStore.get() reuses the config bridge already created for appConfig, because
     * configBridge is memoised.
     */
    @Override
    public final void inject(MoveApplication requestedMoveApplication) {
        requestedMoveApplication.appConfig = configBridge.get();
        requestedMoveApplication.authentication = sessionStore.get();
        requestedMoveApplication.bugsnagOkHttpPlugin = bugsnagPlugin.get();
        requestedMoveApplication.moshi = moshi.get();
        requestedMoveApplication.prefs = fitnessTracker.get();
    }

    /**
     * Each call returns a new builder bound to this component, so child components resolve shared
     * singletons from the same fields.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(component);
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(component);
    }

    /**
     * Returns an empty immutable set, so this component contributes no values to that set.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    /**
     * Defers construction to get() and routes to a builder by numeric id, so one class serves
     * every field instead of one provider class per type.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;

        /**
         * An id from 0 to 43; any other value reaches the default branch and throws AssertionError
         * on the first get().
         */
        public final int providerId;

        public SwitchingProvider(AppComponent component, int providerId) {
        this.component = component;
        this.providerId = providerId;
        }

        /**
         * Each branch builds a new object on every call. Single-instance behaviour comes only from
         * the DoubleCheck wrapper around this provider. Calling a SwitchingProvider directly would
         * bypass that and build duplicates. Example for the first activityRepository.get(): case 6
         * calls moshi (case 3), then activityApi (7). Case 7 calls retrofit (8), which reuses the
         * cached moshi and builds okHttpClient (9) from cases 0 and 2. Then activityDao (10) opens
         * the database (11), and categorySynchronizer (12) reuses that database.
         */
        @Override public T get() {
        switch (providerId) {
            // Provider 0 backs the configBridge field, and cases 1, 5, 9 and the push repository
            // factory all read it through that field.
            case 0: return (T) new ResourceCache();

            case 1: return (T) new AuthEntryPoint(component.appModule.context, component.configBridge.get());

            case 2: return (T) new BugsnagOkHttpPlugin(null);

            // Moshi consults adapters in the order they were added, so the enveloped factory gets
            // the first chance at every type. The date and time adapters come before the lenient
            // factory, and the enum and Date registrations come last.
            case 3: {
                Moshi.Builder builder = new Moshi.Builder();
                builder.add(EnvelopedAdapterFactory.INSTANCE);
                builder.add(new LocalDateAdapter());
                builder.add(new LocalTimeAdapter());
                builder.add(new DayOfWeekAdapter());
                builder.add(new ZonedDateTimeAdapter());
                builder.add(new CountryAdapter());
                builder.add(new LenientAdapterFactory());
                // Each call pairs an enum with the constant passed alongside it, e.g. Icon with
                // Icon.UNKNOWN, so the mapping for that enum carries a known fallback value.
                MoshiEnumRegistry.register(builder, Icon.class, Icon.UNKNOWN);
                MoshiEnumRegistry.register(builder, SportPersonality.class, SportPersonality.RELAXED);
                MoshiEnumRegistry.register(builder, TrainingLocation.class, TrainingLocation.UNDECIDED);
                MoshiEnumRegistry.register(builder, TrainingType.class, TrainingType.UNDECIDED);
                MoshiEnumRegistry.register(builder, TrainingGroupSize.class, TrainingGroupSize.INDIVIDUAL);
                MoshiEnumRegistry.register(builder, ActivityDifficulty.class, ActivityDifficulty.All);
                MoshiEnumRegistry.register(builder, ActivityGender.class, ActivityGender.ALL);
                MoshiEnumRegistry.register(builder, PaymentStatus.class, PaymentStatus.Unknown);
                // nullSafe makes a JSON null decode to a null Date and a null Date encode as JSON
                // null, instead of reaching the RFC 3339 parser.
                builder.add(Date.class, new Rfc3339DateJsonAdapter().nullSafe());
                return (T) builder.build();
            }

            case 4: return (T) new AppPrefs(component.appModule.context);

            // Reads the context and the shared config bridge. FirebaseAnalytics.getInstance
            // returns the process-wide Firebase instance, which is wrapped with a fixed label in
            // the sink.
            case 5: {
                Context context = component.appModule.context;
                ConfigBridge configBridge = component.configBridge.get();
                configBridge.getAppKey();
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                return (T) new FirebaseAnalyticsSink("example-brand", instance);
            }

            // The only repository here that also takes Moshi. The category synchroniser it
            // receives is the same memoised instance that provider 13 passes to
            // CategoryRepositoryImpl.
            case 6: return (T) new ActivityRepositoryImpl(component.moshi.get(), component.activityApi.get(), component.activityDao.get(), component.categorySynchronizer.get());

            case 7: return (T) component.retrofit.get().create(ActivityApi.class);

            // Every API interface in this class (cases 7, 15, 17, 20, 24, 28, 29, 31, 32, 35, 37,
            // 41, 43) is created from this one Retrofit. They therefore share its base URL,
            // converters and HTTP client, including its interceptors and authenticator.
            case 8: {
                Moshi moshi = component.moshi.get();
                OkHttpClient okHttpClient = component.okHttpClient.get();
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.callFactory(okHttpClient);
                // Retrofit tries converter factories in list order. The paged-collection factory
                // must precede the Moshi factory, because Moshi's converter accepts any type and
                // would otherwise handle paged responses first.
                List converterFactories = builder.converterFactories();
                converterFactories.add(new PagedCollectionConverterFactory(moshi));
                converterFactories.add(MoshiConverterFactory.create(moshi));
                // The base URL is read once, when Retrofit is first built, and stays fixed for the
                // component's lifetime.
                builder.baseUrl(ApiConfig.INSTANCE.getUrl());
                return (T) builder.build();
            }

            case 9: {
                Context context = component.appModule.context;
                ConfigBridge configBridge = component.configBridge.get();
                BugsnagOkHttpPlugin bugsnagOkHttpPlugin = component.bugsnagPlugin.get();
                // Starting from a fresh default client and calling newBuilder yields OkHttp's
                // default timeouts and pools, then layers the app's settings on top.
                OkHttpClient defaultClient = new OkHttpClient();
                OkHttpClient.Builder builder = defaultClient.newBuilder();
                builder.eventListener(bugsnagOkHttpPlugin);
                // Application interceptors run in the order added for every request: the sport-id
                // header first, then the application id from the config bridge, then the context
                // interceptor.
                List interceptors = builder.interceptors();
                interceptors.add(new SportIdHeaderInterceptor());
                interceptors.add(new ApplicationIdInterceptor(configBridge));
                interceptors.add(new ContextInterceptor(context));
                // OkHttp invokes the authenticator when a response asks for authentication,
                // typically a 401, so it can retry the request with new credentials or give up.
                builder.authenticator(new SportIdAuthenticator());
                return (T) builder.build();
            }

            // Every DAO case calls the same memoised database, so all DAOs share one Room instance
            // and one connection setup.
            case 10:return (T) component.database.get().activityRepository();

            // The type converters reuse the shared Moshi instance, so JSON stored in columns
            // follows the same adapters and enum fallbacks as network payloads.
            case 11: {
                Context context = component.appModule.context;
                Moshi moshi = component.moshi.get();
                RoomDatabase.Builder builder = Room.databaseBuilder(context, MoveDatabase.class, "database_move.db");
                builder.addTypeConverter(new JsonConverters(moshi));
                builder.addTypeConverter(new MoshiTypeConverter(moshi));
                // When no migration path exists between the stored schema version and the current
                // one, Room drops and recreates the tables. Locally cached data is then lost, not
                // migrated.
                builder.fallbackToDestructiveMigration();
                return (T) builder.build();
            }

            case 12:return (T) component.database.get().categorySynchronizer();

            // Categories also read the screen cache, which they share with ActivityRepositoryImpl.
            case 13:return (T) new CategoryRepositoryImpl(component.categoryDao.get(), component.categoriesApi.get(), component.categorySynchronizer.get());

            case 14:return (T) component.database.get().categoryDao();

            case 15:return (T) component.retrofit.get().create(CategoriesApi.class);

            // CalendarRepositoryImpl takes the API first and the DAO second. Some constructors
            // here take the DAO first, so argument order varies per repository.
            case 16:return (T) new CalendarRepositoryImpl(component.calendarApi.get(), component.calendarDao.get());

            case 17:return (T) component.retrofit.get().create(CalendarApi.class);

            case 18:return (T) component.database.get().trackingRepository();

            case 19:return (T) new ProfileRepositoryImpl(component.profileApi.get(), component.profileDao.get());

            case 20:return (T) component.retrofit.get().create(ProfileApi.class);

            case 21:return (T) component.database.get().profileDao();

            // FilterStore wraps the memoised FilterRepositoryImpl, so the settingsRepository and
            // filterRepository fields expose the same underlying repository instance.
            case 22:return (T) new FilterStore(component.filterRepository.get());

            case 23:return (T) new FilterRepositoryImpl(component.filterApi.get(), component.filterDao.get());

            case 24:return (T) component.retrofit.get().create(FilterApi.class);

            case 25:return (T) component.database.get().filterDao();

            case 26:return (T) new OrganisationRepositoryImpl(component.organisationDao.get(), component.organisationApi.get());

            case 27:return (T) component.database.get().organisationRepository();

            case 28:return (T) component.retrofit.get().create(OrganisationApi.class);

            case 29:return (T) component.retrofit.get().create(LocationApi.class);

            case 30:return (T) component.database.get().locationRepository();

            case 31:return (T) component.retrofit.get().create(VersionApi.class);

            case 32:return (T) component.retrofit.get().create(PushTokenApi.class);

            case 33:return (T) new NotificationRepositoryImpl(component.notificationDao.get(), component.notificationsApi.get());

            case 34:return (T) component.database.get().notificationRepository();

            case 35:return (T) component.retrofit.get().create(NotificationsApi.class);

            case 36:return (T) new SportRepositoryImpl(component.sportApi.get(), component.sportDao.get());

            case 37:return (T) component.retrofit.get().create(SportApi.class);

            case 38:return (T) component.database.get().sportDao();

            // The session repository also receives calendarDao, the same tracking DAO that
            // CalendarRepositoryImpl uses in case 16.
            case 39:return (T) new SessionRepositoryImpl(component.sessionDao.get(), component.sessionApi.get(), component.calendarDao.get());

            case 40:return (T) component.database.get().sessionDao();

            case 41:return (T) component.retrofit.get().create(SessionApi.class);

            // Depends only on the payment API and no DAO, so payments are not stored in the local
            // database by this repository.
            case 42:return (T) new PaymentRepositoryImpl(component.paymentApi.get());

            case 43:return (T) component.retrofit.get().create(PaymentApi.class);

            // Reached only by a SwitchingProvider created with an id outside 0 to 43; the error
            // carries that id.
            default: throw new AssertionError(providerId);
        }}

    }
    
    /**
     * Builds a new LocationRepositoryImpl on every call; only the API and DAO inside it are the
     * shared singletons.
     */
    public static LocationRepositoryImpl createLocationRepository(AppComponent requestedInstance) {
        return new LocationRepositoryImpl(requestedInstance.locationApi.get(), requestedInstance.locationDao.get());
    }

    /**
     * Builds a new PushTokenRepository on every call, backed by the shared push-token API and the
     * same config bridge the HTTP interceptors use.
     */
    public static PushTokenRepository createPushRepository(AppComponent requestedInstance) {
        return new PushTokenRepository(requestedInstance.pushTokenApi.get(), requestedInstance.configBridge.get());
    }
}
