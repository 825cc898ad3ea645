/*
 * Turns a clicked list position into an organisation click, ignoring rows that are not
 * organisations.
 */
package organisations

import app.activity.model.ListedOrganisation

class ItemClickLambda(private val adapter: OrganisationAdapter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val position = (p1 as Number).toInt()
        (adapter.currentList[position] as? ListedOrganisation)?.let(adapter.onItemClick)
    }
}
