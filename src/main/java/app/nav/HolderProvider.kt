/*
 * Contract for objects that can hand out a NavHolder through provide().
 */
package app.nav

import navigation.NavHolder

interface HolderProvider {
    fun provide(): NavHolder
}
