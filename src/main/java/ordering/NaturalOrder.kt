/*
 * Compares values by their own compareTo; reversing it yields ReverseOrder, which reverses back to
 * this.
 */
package ordering

object NaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(
        a: Comparable<Any?>,
        b: Comparable<Any?>,
    ): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrder
}
