package nu.veldezo.move.core.feature.profile.email_verification

import base.BaseViewModel

/**
 * Takes no constructor parameters, so the default viewModels() factory can create it.
 */
class EmailVerificationViewModel : BaseViewModel()
