/*
 * Sets the Bugsnag user from a profile; a null profile passes null for id, email and name.
 */
package app.main

import app.activity.model.Profile
import com.bugsnag.android.Bugsnag

object UserReportLambda : Function1<Profile?, Unit> {

    override fun invoke(profile: Profile?) {
        Bugsnag.getClient().setUser(
            profile?.id?.toString(),
            profile?.email,
            profile?.fullName
        )
    }
}
