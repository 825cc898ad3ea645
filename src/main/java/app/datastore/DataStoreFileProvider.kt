package app.datastore

import android.content.Context
import java.io.File

/**
 * Returns a file for accessing a [DataStore]'s preferences.
 *
 * The absolute path to the returned file is:
 * `"${applicationContext.filesDir}/datastore/${name}.preferences_pb"`.
 *
 * @param context A context to access the application's files directory.
 * @param holder A [DataStoreHolder] which holds the name of the preferences [DataStore].
 */
class DataStoreFileProvider(val context: Context, val holder: DataStoreHolder) :
    () -> File {
    override fun invoke(): File {
        val dataStoreFileName = "${holder.name}.preferences_pb"
        // Uses applicationContext so the path never depends on the passed context. For example,
        // "shared_prefs" gives filesDir/datastore/shared_prefs.preferences_pb.
        return File(context.applicationContext.filesDir, "datastore/$dataStoreFileName")
    }
}
