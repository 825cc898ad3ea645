/*
 * Gives Room what it needs to open, build, check and empty the app's SQLite database, and hands
 * out one DAO object per interface. createOpenHelper wraps a RoomOpenHelper delegate whose
 * callbacks create or drop the tables, pass lifecycle events on to the callbacks registered on the
 * builder, and compare the tables on disk with column maps built in code. The same eleven table
 * names appear in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a schema change has to reach all five. Each DAO getter builds its
 * implementation on the first call and returns that same object afterwards.
 * getRequiredTypeConverters tells Room which converter instances those DAOs expect.
 */
package nu.veldezo.move.core.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.ActivityDaoImpl;
import app.dao.ActivityRepository;
import app.dao.ActivityScreenCacheDao;
import app.dao.CategoryDao;
import app.dao.CategoryDaoImpl;
import app.dao.CategorySynchronizer;
import app.dao.FilterDao;
import app.dao.FilterDaoImpl;
import app.dao.LocationDaoImpl;
import app.dao.LocationRepository;
import app.dao.NotificationDaoImpl;
import app.dao.NotificationRepository;
import app.dao.OrganisationDaoImpl;
import app.dao.OrganisationRepository;
import app.dao.PersonalCalendarDaoImpl;
import app.dao.ProfileDao;
import app.dao.ProfileDaoImpl;
import app.dao.SessionDao;
import app.dao.SessionDaoImpl;
import app.dao.SportDao;
import app.dao.SportDaoImpl;
import app.dao.TrackingRepository;
import converters.JsonConverters;
import converter.MoshiTypeConverter;

/**
 * The Move database (version 1, eleven tables), in the form Room generates for a @Database class.
 * The tables hold the columns that the DAO implementations in app.dao write and read. The identity
 * hash written into room_master_table is the one handed to RoomOpenHelper, so they change together
 * with the schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MoveDatabase_Impl extends MoveDatabase {
    // Every DAO field starts as null and is written at most once, inside the lock of its getter.
    // volatile makes the finished object visible to threads that read the field without locking.
    private volatile SportDao _sportDao;

    private volatile TrackingRepository _trackingRepository;

    private volatile ActivityRepository _activityRepository;

    private volatile CategoryDao _categoryDao;

    private volatile CategorySynchronizer _categorySynchronizer;

    private volatile FilterDao _filterDao;

    private volatile LocationRepository _locationRepository;

    private volatile NotificationRepository _notificationRepository;

    private volatile OrganisationRepository _organisationRepository;

    private volatile ProfileDao _profileDao;

    private volatile SessionDao _sessionDao;

    // Room calls this while it sets up the database object from the builder's configuration, and
    // the helper it returns is what getOpenHelper gives back later.
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Delegate(1) gives RoomOpenHelper the schema version that this code builds. When the file
        // on disk has another version, RoomOpenHelper moves it through the configured migrations
        // or, where destructive fallback is allowed, through dropAllTables and then
        // createAllTables. The two strings after the delegate are the hashes RoomOpenHelper
        // accepts when it compares them with room_master_table on open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs on a file with no schema yet, and again after a destructive drop.
                // Nullability here and in onValidateSchema must agree column by column:
                // is_accessible is NOT NULL and has notNull true in its map, while price_in_cents
                // in the same table may hold null and has false. IF NOT EXISTS leaves a table that
                // already has the name as it is, whatever its columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`id` INTEGER NOT NULL, `categories` TEXT, `description` TEXT, `image` TEXT, `location` TEXT, `name` TEXT, `notes` TEXT, `is_accessible` INTEGER NOT NULL, `difficulty` TEXT, `gender` TEXT, `age_range` TEXT, `organization` TEXT, `sport` TEXT, `upcoming_session` TEXT, `price_in_cents` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `activity_screen_cache` (`id` INTEGER NOT NULL, `recommendedActivities` TEXT, `categories` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `title` TEXT, `image` TEXT, `order` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `personal_calendar` (`id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `activity_name` TEXT, `end_date` TEXT, `organization_name` TEXT, `start_date` TEXT, `image` TEXT, `subscribed` INTEGER NOT NULL, `available_spots` INTEGER NOT NULL, `sports` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `date_of_birth` TEXT, `gender` TEXT, `avatar_url` TEXT, `email` TEXT, `country` TEXT, `newsletter` INTEGER NOT NULL, `preferences` TEXT, `postal_code` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `filters` (`filterKey` INTEGER NOT NULL, `filter` TEXT, PRIMARY KEY(`filterKey`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `organisation` (`id` INTEGER NOT NULL, `image` TEXT, `description` TEXT, `locations` TEXT, `name` TEXT, `opening_hours` TEXT, `email` TEXT, `phone` TEXT, `social_links` TEXT, `website` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER NOT NULL, `name` TEXT, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `notes` TEXT, `organization` TEXT, `opening_hours` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `sent_at` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sport` (`id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `description` TEXT, `end_date` TEXT, `location` TEXT, `price_in_cents` INTEGER, `start_date` TEXT, `subscribed` INTEGER NOT NULL, `available_spots` INTEGER, `teacher` TEXT, `external_url` TEXT, PRIMARY KEY(`id`))");
                // room_master_table is not one of the eleven tables. It is never dropped,
                // validated, tracked or cleared here, and it holds only the hash RoomOpenHelper
                // compares on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row. Running
                // table creation again therefore overwrites the stored hash instead of adding a
                // second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9634ff9ecad20316f421dc26ee23973e')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Drops the tables in the order they were created and leaves room_master_table
                // alone; createAllTables, which runs next, overwrites its hash. A table left off
                // this list would survive the drop, and IF NOT EXISTS would then keep its old
                // columns.
                db.execSQL("DROP TABLE IF EXISTS `activity`");
                db.execSQL("DROP TABLE IF EXISTS `activity_screen_cache`");
                db.execSQL("DROP TABLE IF EXISTS `category`");
                db.execSQL("DROP TABLE IF EXISTS `personal_calendar`");
                db.execSQL("DROP TABLE IF EXISTS `profile`");
                db.execSQL("DROP TABLE IF EXISTS `filters`");
                db.execSQL("DROP TABLE IF EXISTS `organisation`");
                db.execSQL("DROP TABLE IF EXISTS `location`");
                db.execSQL("DROP TABLE IF EXISTS `notification`");
                db.execSQL("DROP TABLE IF EXISTS `sport`");
                db.execSQL("DROP TABLE IF EXISTS `session`");
                // These handlers run after every table is gone and before createAllTables rebuilds
                // them. mCallbacks is null when the builder registered no callbacks.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this after createAllTables on a new file, so registered
                // callbacks can insert starting rows into tables that already exist.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The open connection is stored first, and the tracker set-up and the onOpen
                // callbacks that follow all work on this same connection.
                mDatabase = db;
                // Runs on every open, not only the first, so that writes to the tables named in
                // createInvalidationTracker are noticed and reach observers.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                // Callbacks run after the tracker is ready, so any writes they make on open are
                // already tracked.
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this before it runs migrations. DBUtil removes Room's FTS
                // content-sync triggers, and the CREATE statements here define no FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing runs after a migration; onValidateSchema is what then checks the result.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Builds the expected shape of each table and compares it with what is on disk, in
                // creation order. The first difference returns at once, so a message names one
                // table even when several differ. RoomOpenHelper uses the result after migrations,
                // and also on an open that finds no room_master_table, and it stops with the
                // message when the result is invalid.
                final HashMap<String, TableInfo.Column> _columnsActivity = new HashMap<String, TableInfo.Column>(15);
                // The column arguments are the name, the SQLite type, notNull, the position in the
                // primary key and the default value. A position of 1 marks the only key column and
                // 0 marks every other column, and a null default means there is none. Example: id
                // is INTEGER, not null and key column 1, which is what PRIMARY KEY(`id`) in
                // createAllTables produces.
                _columnsActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("is_accessible", new TableInfo.Column("is_accessible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("age_range", new TableInfo.Column("age_range", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("sport", new TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("upcoming_session", new TableInfo.Column("upcoming_session", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivity.put("price_in_cents", new TableInfo.Column("price_in_cents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty foreign-key and index sets mirror CREATE statements that declare
                // neither. TableInfo equality compares these sets too, so a key or index added to
                // a statement must be added here as well.
                final TableInfo _infoActivity = new TableInfo("activity", _columnsActivity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the columns, foreign keys and indices that the table has in the file. A
                // missing table reads as one with no columns, which fails the comparison.
                final TableInfo _existingActivity = TableInfo.read(db, "activity");
                // Equality compares, among other things, each column by name with its type
                // affinity, nullability and key position. The columns sit in a map, so their order
                // in the file does not matter.
                if (!_infoActivity.equals(_existingActivity)) {
                    // Both shapes are printed whole, so a differing column type, nullability or
                    // key position can be read off the Expected and Found listings.
                    return new RoomOpenHelper.ValidationResult(false, "activity(ActivityDTO).\n Expected:\n" + _infoActivity + "\n Found:\n" + _existingActivity);
                }
                final HashMap<String, TableInfo.Column> _columnsActivityScreenCache = new HashMap<String, TableInfo.Column>(3);
                _columnsActivityScreenCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // recommendedActivities keeps its camel-case name both here and in the CREATE
                // statement. Names are compared exactly, so renaming it in only one place fails
                // validation.
                _columnsActivityScreenCache.put("recommendedActivities", new TableInfo.Column("recommendedActivities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityScreenCache.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoActivityScreenCache = new TableInfo("activity_screen_cache", _columnsActivityScreenCache, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingActivityScreenCache = TableInfo.read(db, "activity_screen_cache");
                if (!_infoActivityScreenCache.equals(_existingActivityScreenCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "activity_screen_cache(app.cache.ActivityScreenCacheEntity).\n Expected:\n" + _infoActivityScreenCache + "\n Found:\n" + _existingActivityScreenCache);
                }
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
                _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // order is an SQL keyword. The backticks around it in the CREATE statement are
                // what allow it as a column name, while this map key needs none.
                _columnsCategory.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingCategory = TableInfo.read(db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "category(CategoryDTO).\n Expected:\n" + _infoCategory + "\n Found:\n" + _existingCategory);
                }
                final HashMap<String, TableInfo.Column> _columnsPersonalCalendar = new HashMap<String, TableInfo.Column>(10);
                _columnsPersonalCalendar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalCalendar.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalCalendar.put("activity_name", new TableInfo.Column("activity_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalCalendar.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalCalendar.put("organization_name", new TableInfo.Column("organization_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalCalendar.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalCalendar.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalCalendar.put("subscribed", new TableInfo.Column("subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // available_spots is not null in personal_calendar but nullable in session, so a
                // row without a spot count fits only the session table.
                _columnsPersonalCalendar.put("available_spots", new TableInfo.Column("available_spots", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalCalendar.put("sports", new TableInfo.Column("sports", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoPersonalCalendar = new TableInfo("personal_calendar", _columnsPersonalCalendar, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingPersonalCalendar = TableInfo.read(db, "personal_calendar");
                if (!_infoPersonalCalendar.equals(_existingPersonalCalendar)) {
                    return new RoomOpenHelper.ValidationResult(false, "personal_calendar(app.cache.ActivityEntity).\n Expected:\n" + _infoPersonalCalendar + "\n Found:\n" + _existingPersonalCalendar);
                }
                final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(11);
                _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // newsletter is the only NOT NULL column in profile besides id; every other column
                // here may hold null.
                _columnsProfile.put("newsletter", new TableInfo.Column("newsletter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("preferences", new TableInfo.Column("preferences", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfile.put("postal_code", new TableInfo.Column("postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingProfile = TableInfo.read(db, "profile");
                if (!_infoProfile.equals(_existingProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, "profile(ProfileDTO).\n Expected:\n" + _infoProfile + "\n Found:\n" + _existingProfile);
                }
                final HashMap<String, TableInfo.Column> _columnsFilters = new HashMap<String, TableInfo.Column>(2);
                // filters is keyed by filterKey rather than id, so primary-key position 1 sits on
                // that column.
                _columnsFilters.put("filterKey", new TableInfo.Column("filterKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilters.put("filter", new TableInfo.Column("filter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoFilters = new TableInfo("filters", _columnsFilters, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingFilters = TableInfo.read(db, "filters");
                if (!_infoFilters.equals(_existingFilters)) {
                    return new RoomOpenHelper.ValidationResult(false, "filters(app.cache.FilterEntity).\n Expected:\n" + _infoFilters + "\n Found:\n" + _existingFilters);
                }
                final HashMap<String, TableInfo.Column> _columnsOrganisation = new HashMap<String, TableInfo.Column>(10);
                _columnsOrganisation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganisation.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganisation.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganisation.put("locations", new TableInfo.Column("locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganisation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganisation.put("opening_hours", new TableInfo.Column("opening_hours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganisation.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganisation.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganisation.put("social_links", new TableInfo.Column("social_links", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrganisation.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoOrganisation = new TableInfo("organisation", _columnsOrganisation, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingOrganisation = TableInfo.read(db, "organisation");
                if (!_infoOrganisation.equals(_existingOrganisation)) {
                    return new RoomOpenHelper.ValidationResult(false, "organisation(OrganisationDTO).\n Expected:\n" + _infoOrganisation + "\n Found:\n" + _existingOrganisation);
                }
                final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(8);
                _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // latitude and longitude are the schema's only REAL columns, and both are NOT
                // NULL.
                _columnsLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("opening_hours", new TableInfo.Column("opening_hours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingLocation = TableInfo.read(db, "location");
                if (!_infoLocation.equals(_existingLocation)) {
                    return new RoomOpenHelper.ValidationResult(false, "location(LocationDTO).\n Expected:\n" + _infoLocation + "\n Found:\n" + _existingLocation);
                }
                final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(4);
                _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("sent_at", new TableInfo.Column("sent_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingNotification = TableInfo.read(db, "notification");
                if (!_infoNotification.equals(_existingNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification(NotificationDTO).\n Expected:\n" + _infoNotification + "\n Found:\n" + _existingNotification);
                }
                final HashMap<String, TableInfo.Column> _columnsSport = new HashMap<String, TableInfo.Column>(3);
                _columnsSport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSport.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSport.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoSport = new TableInfo("sport", _columnsSport, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingSport = TableInfo.read(db, "sport");
                if (!_infoSport.equals(_existingSport)) {
                    return new RoomOpenHelper.ValidationResult(false, "sport(SportDTO).\n Expected:\n" + _infoSport + "\n Found:\n" + _existingSport);
                }
                final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(11);
                _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // activity_id is NOT NULL, yet no foreign key ties it to the activity table, as
                // the empty foreign-key set shows. Nothing in the schema stops a session from
                // naming an activity that has no row.
                _columnsSession.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSession.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSession.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSession.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSession.put("price_in_cents", new TableInfo.Column("price_in_cents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSession.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSession.put("subscribed", new TableInfo.Column("subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSession.put("available_spots", new TableInfo.Column("available_spots", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSession.put("teacher", new TableInfo.Column("teacher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSession.put("external_url", new TableInfo.Column("external_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoSession = new TableInfo("session", _columnsSession, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingSession = TableInfo.read(db, "session");
                if (!_infoSession.equals(_existingSession)) {
                    return new RoomOpenHelper.ValidationResult(false, "session(SessionDTO).\n Expected:\n" + _infoSession + "\n Found:\n" + _existingSession);
                }
                // Reached only when all eleven tables match, and a valid result carries no
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9634ff9ecad20316f421dc26ee23973e", "ea90c459a2cc1853dbd38a9da634f17c");
        // The file name comes from the builder, and a null name makes SupportSQLiteOpenHelper open
        // an in-memory database. The callback routes every create, upgrade and open of the file
        // through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory comes from the builder's configuration, which picks the SQLite
        // implementation. The helper opens the file only on its first getWritableDatabase or
        // getReadableDatabase call.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // Room asks for the tracker once, when the database object is constructed.
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty because none of the tables is backed by FTS and the schema defines
        // no view.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers are matched by these names, so a table left out here cannot be observed. A new
        // table belongs in this list as well as in the create, drop, validate and clear steps.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "activity", "activity_screen_cache", "category", "personal_calendar", "profile", "filters", "organisation", "location", "notification", "sport", "session");
    }

    // Empties every table but keeps the schema and room_master_table, and afterwards compacts the
    // file when it can.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because deleting every row and then vacuuming can take long.
        super.assertNotMainThread();
        // Fetching the writable database may first create, migrate or validate the file through
        // the delegate, before any row is deleted.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Room's own beginTransaction syncs the invalidation tracker's triggers first. The
            // deletes are therefore recorded, and observers of the cleared tables are told once
            // the transaction ends.
            super.beginTransaction();
            // All eleven deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every table back, so no
            // table is left half cleared.
            _db.execSQL("DELETE FROM `activity`");
            _db.execSQL("DELETE FROM `activity_screen_cache`");
            _db.execSQL("DELETE FROM `category`");
            _db.execSQL("DELETE FROM `personal_calendar`");
            _db.execSQL("DELETE FROM `profile`");
            _db.execSQL("DELETE FROM `filters`");
            _db.execSQL("DELETE FROM `organisation`");
            _db.execSQL("DELETE FROM `location`");
            _db.execSQL("DELETE FROM `notification`");
            _db.execSQL("DELETE FROM `sport`");
            _db.execSQL("DELETE FROM `session`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint moves the pages of the write-ahead log into the main file before
            // vacuuming. Because it sits in finally, it also runs after a clear that was rolled
            // back, and the returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When clearAllTables is called inside an
            // outer transaction, endTransaction above closes only the inner one, so the connection
            // is still in a transaction and VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /** The converters each DAO fetches with getTypeConverter; the builder must be given them. */
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // One shared list serves every DAO whose only converter is JsonConverters. SportDao and
        // CategoryDao get an empty list, meaning no converter, and ProfileDao alone also needs
        // MoshiTypeConverter.
        final List<Class<?>> _json = Collections.<Class<?>>singletonList(JsonConverters.class);
        // The keys are the DAO interfaces that the getters return, not the classes they build; for
        // example, TrackingRepository is the key for the PersonalCalendarDaoImpl that
        // trackingRepository() creates.
        _typeConvertersMap.put(SportDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TrackingRepository.class, _json);
        _typeConvertersMap.put(ActivityRepository.class, _json);
        _typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CategorySynchronizer.class, _json);
        _typeConvertersMap.put(FilterDao.class, _json);
        _typeConvertersMap.put(LocationRepository.class, _json);
        _typeConvertersMap.put(NotificationRepository.class, _json);
        _typeConvertersMap.put(OrganisationRepository.class, _json);
        _typeConvertersMap.put(ProfileDao.class, Arrays.<Class<?>>asList(JsonConverters.class, MoshiTypeConverter.class));
        _typeConvertersMap.put(SessionDao.class, _json);
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so the builder is not asked to provide any.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations for this schema, whatever specs are passed in. A version
        // change must therefore be covered by migrations added to the builder or by destructive
        // fallback.
        return new ArrayList<Migration>();
    }

    @Override
    public SportDao sportDao() {
        // Double-checked locking: this unlocked read serves every call after the first, and the
        // check repeated inside the lock keeps two threads that both saw null from building two
        // SportDaoImpl objects. Every getter below follows the same pattern.
        if (_sportDao != null) {
            return _sportDao;
        }
        // The lock is the database object itself, shared by all eleven getters, so first calls to
        // different getters wait for one another.
        synchronized (this) {
            // Checked again under the lock, because another thread may have built the DAO between
            // the unlocked read and entering synchronized.
            if (_sportDao == null) {
                _sportDao = new SportDaoImpl(this);
            }
            return _sportDao;
        }
    }

    @Override
    public TrackingRepository trackingRepository() {
        if (_trackingRepository != null) {
            return _trackingRepository;
        }
        synchronized (this) {
            if (_trackingRepository == null) {
                // The TrackingRepository handed out is a PersonalCalendarDaoImpl, created with
                // this database.
                _trackingRepository = new PersonalCalendarDaoImpl(this);
            }
            return _trackingRepository;
        }
    }

    @Override
    public ActivityRepository activityRepository() {
        if (_activityRepository != null) {
            return _activityRepository;
        }
        synchronized (this) {
            if (_activityRepository == null) {
                // The ActivityRepository handed out is an ActivityDaoImpl.
                _activityRepository = new ActivityDaoImpl(this);
            }
            return _activityRepository;
        }
    }

    @Override
    public CategoryDao categoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        }
        synchronized (this) {
            if (_categoryDao == null) {
                _categoryDao = new CategoryDaoImpl(this);
            }
            return _categoryDao;
        }
    }

    @Override
    public CategorySynchronizer categorySynchronizer() {
        if (_categorySynchronizer != null) {
            return _categorySynchronizer;
        }
        synchronized (this) {
            if (_categorySynchronizer == null) {
                // The CategorySynchronizer handed out is an ActivityScreenCacheDao, and its
                // converter entry sits under the CategorySynchronizer key.
                _categorySynchronizer = new ActivityScreenCacheDao(this);
            }
            return _categorySynchronizer;
        }
    }

    @Override
    public FilterDao filterDao() {
        if (_filterDao != null) {
            return _filterDao;
        }
        synchronized (this) {
            if (_filterDao == null) {
                _filterDao = new FilterDaoImpl(this);
            }
            return _filterDao;
        }
    }

    @Override
    public LocationRepository locationRepository() {
        if (_locationRepository != null) {
            return _locationRepository;
        }
        synchronized (this) {
            if (_locationRepository == null) {
                // LocationRepository, NotificationRepository and OrganisationRepository are served
                // by LocationDaoImpl, NotificationDaoImpl and OrganisationDaoImpl respectively,
                // each built once per database instance.
                _locationRepository = new LocationDaoImpl(this);
            }
            return _locationRepository;
        }
    }

    @Override
    public NotificationRepository notificationRepository() {
        if (_notificationRepository != null) {
            return _notificationRepository;
        }
        synchronized (this) {
            if (_notificationRepository == null) {
                _notificationRepository = new NotificationDaoImpl(this);
            }
            return _notificationRepository;
        }
    }

    @Override
    public OrganisationRepository organisationRepository() {
        if (_organisationRepository != null) {
            return _organisationRepository;
        }
        synchronized (this) {
            if (_organisationRepository == null) {
                _organisationRepository = new OrganisationDaoImpl(this);
            }
            return _organisationRepository;
        }
    }

    @Override
    public ProfileDao profileDao() {
        if (_profileDao != null) {
            return _profileDao;
        }
        synchronized (this) {
            if (_profileDao == null) {
                _profileDao = new ProfileDaoImpl(this);
            }
            return _profileDao;
        }
    }

    @Override
    public SessionDao sessionDao() {
        if (_sessionDao != null) {
            return _sessionDao;
        }
        synchronized (this) {
            if (_sessionDao == null) {
                _sessionDao = new SessionDaoImpl(this);
            }
            return _sessionDao;
        }
    }
}
