package holder

import android.app.Application

/**
 * The running application, set once by StartupApplication.onCreate.
 */
object ApplicationHolder {
    lateinit var application: Application
}
