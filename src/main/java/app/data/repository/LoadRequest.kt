package app.data.repository

/**
 * Progress, Success and Failure each carry an index; Idle carries none.
 */
sealed class LoadRequest {
    object Idle : LoadRequest()
    class Progress(val index: Int) : LoadRequest()
    class Success(val index: Int) : LoadRequest()
    class Failure(val index: Int) : LoadRequest()
}
