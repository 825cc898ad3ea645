package app.categorydetail

import app.activity.model.Category
import coil.load
import nu.veldezo.move.core.feature.category_detail.CategoryDetailFragment

/**
 * Observer callback that loads the category's image and shows the
 * category's name whenever the selected category changes.
 */
class CategoryImageBinder(
    private val fragment: CategoryDetailFragment
) : (Category?) -> Unit {

    /**
     * A null category loads an empty string into the image and sets the title text to null.
     */
    override fun invoke(category: Category?) {
        fragment.binding.ivCategoryImage.apply {
            load(category?.url.orEmpty())
        }
        fragment.binding.title.text = category?.name
    }
}
