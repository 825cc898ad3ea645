/*
 * Navigation action from the categories screen to a category's detail, carrying the id as the
 * "categoryId" Int argument.
 */
package categories2

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.move.blijvansport.R

data class ActionCategoriesToCategoryDetail(val categoryId: Int) : NavDirections {

    override val actionId: Int = R.id.action_categories_to_categoryDetail

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("categoryId", categoryId)
        }
}
