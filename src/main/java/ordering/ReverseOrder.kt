/*
 * Swaps the arguments to compareTo so larger values sort first; reversing yields NaturalOrder.
 */
package ordering

object ReverseOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
