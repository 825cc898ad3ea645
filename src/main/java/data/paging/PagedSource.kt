package data.paging

/**
 * A [PagedSink] that is also a function from [T] to [V].
 */
public interface PagedSource<in T, V> : PagedSink<V>, (T) -> V {
    public fun flush()
}
