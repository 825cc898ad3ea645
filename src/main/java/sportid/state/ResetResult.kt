package sportid.state

/** The login screen's result holder carries the login's outcome (LoginCoroutine posts it). */
typealias ResetResult = result.RegisterResult
