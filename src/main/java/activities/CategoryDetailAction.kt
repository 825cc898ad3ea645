/*
 * Navigates from the activities screen to a category's detail screen, putting the category id into
 * the arguments bundle as an Int under categoryId.
 */
package activities

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.move.blijvansport.R

data class CategoryDetailAction(
    val categoryId: Int
) : NavDirections {
    override val actionId = R.id.action_activities_to_categoryDetail

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("categoryId", this.categoryId)
            return result
        }

    override fun toString(): String = "ActionActivitiesToCategoryDetail(categoryId=$categoryId)"
}
