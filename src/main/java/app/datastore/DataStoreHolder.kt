package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

/**
 * Holder for a [DataStore]. The backing preferences file will have a name of `${name}` and the file
 * path will be `"${context.filesDir}/datastore/${name}.preferences_pb"`.
 *
 * @param produceMigrations A function returning a list of [DataMigration] for migrating previous
 *   preferences to DataStore preferences.
 * @param scope The coroutine scope for the data store's operations.
 */
class DataStoreHolder(
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    val scope: CoroutineScope
) {
    // Must be @Volatile
    @Volatile
    var store: DataStore<Preferences>? = null
    /**
     * Fixed name, so every holder maps to the same file. DataStore allows only one active instance
     * per file, so keep one holder.
     */
    val name: String = "shared_prefs"

    val lock = Any()
}
