package app.auth

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import kotlin.jvm.internal.Ref

/**
 * Takes the result of a SportID screen started by [AuthEntryPoint]: unregisters its launcher and, when
 * the screen finished with RESULT_OK, hands [onCompleted] the email that still needs verifying
 * ("extra_email"), or null when the account is signed in.
 */
class ResultListener(
    private val onCompleted: (String?) -> Unit,
    private val launcherRef: Ref.ObjectRef<ActivityResultLauncher<Intent>>,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        launcherRef.element?.unregister()
        if (result.resultCode == Activity.RESULT_OK) {
            onCompleted(result.data?.getStringExtra("extra_email"))
        }
    }
}

/** The registration screen's result is taken the same way. */
typealias RegisterResultListener = ResultListener
