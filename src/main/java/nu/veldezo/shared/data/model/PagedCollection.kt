package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

/**
 * One page of a paged list: the items and, when the server pages the list, where the next page is.
 */
@JsonClass(generateAdapter = true)
data class PagedCollection<T>(
    val pagination: Pagination? = null,
    val items: List<T> = emptyList(),
) {
    /** The URL of the next page, or null on the last page and for unpaged lists. */
    fun nextPage(): String? = pagination?.next
}

/** total counts the items of all pages; next is the URL of the next page, null on the last one. */
@JsonClass(generateAdapter = true)
data class Pagination(
    val total: Int,
    val pages: Int,
    val next: String?,
)
