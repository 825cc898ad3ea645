/*
 * Empty callback used as the adapter's default when no previous-page loading is wanted.
 */
package organisations

object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
