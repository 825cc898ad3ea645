package app.data.repository

/**
 * Progress, Success and Failure each carry an index; Idle carries none.
 * As a calendar config it names whose schedule is loaded: Idle the user's own, Progress(index) the
 * activity's, Success(index) the location's, Failure(index) the organisation's.
 */
sealed class LoadRequest {
    object Idle : LoadRequest()
    class Progress(val index: Int) : LoadRequest()
    class Success(val index: Int) : LoadRequest()
    class Failure(val index: Int) : LoadRequest()
}
