/*
 * A ViewModel for the challenges screen that declares no members of its own.
 */
package nu.veldezo.move.core.feature.challenges

import androidx.lifecycle.ViewModel

class ChallengesViewModel : ViewModel() {
}
