/*
 * Describes the navigation action from the activity detail screen to a category detail screen,
 * carrying the category id as an Int argument under the key "categoryId".
 */
package app.activitydetail

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.move.blijvansport.R

data class ActionActivityDetailToCategoryDetail(
    val categoryId: Int
) : NavDirections {

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            __result.putInt("categoryId", this.categoryId)
            return __result
        }
    override val actionId: Int
        get() = R.id.action_activityDetail_to_categoryDetail

}
