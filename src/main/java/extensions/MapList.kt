package extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Maps every element of each list the flow emits; a null list becomes an empty one. */
fun <A, B> Flow<List<A>?>.mapList(transform: (A) -> B): Flow<List<B>> = map { it.orEmpty().map(transform) }
