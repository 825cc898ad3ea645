package data.paging

/**
 * A [ValueEmitter] of paged values.
 */
public interface PagedSink<V> : ValueEmitter<V>
