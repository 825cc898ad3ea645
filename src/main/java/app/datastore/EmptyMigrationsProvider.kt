package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/** Default [DataStore] migrations provider. Returns an empty list of migrations. */
fun EmptyMigrationsProvider(): (Context) -> List<DataMigration<Preferences>> = { emptyList() }
