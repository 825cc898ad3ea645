/*
 * Loads categories and exposes them, along with a loading flag, as LiveData. The list comes from
 * observing the repository and is mapped to UI categories. retrieve runs from init, fetches 10
 * categories, sets the loading flag around the fetch and stores the next page key. retrieveNext
 * needs that key before it fetches further pages.
 */
package nu.veldezo.move.core.feature.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.CategoryRepository
import app.listeners2.collectResult
import categories2.RetrieveNextPageCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.mapList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mapper.toCategory
import nu.veldezo.move.core.data.model.dto.CategoryDTO

@HiltViewModel
class CategoriesViewModel @Inject constructor(
    val categoryRepository: CategoryRepository,
) : ViewModel() {

    // Loading more categories is only started while this is set
    var categoryId: String? = null

    /**
     * The categories from the repository, mapped to their UI model
     */
    val categories = categoryRepository.observeCategories().mapList(CategoryDTO::toCategory)
        .asLiveData()

    /**
     * Starts false, and only retrieve changes it, so next-page loads show no spinner.
     */
    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asLiveData()

    init {
        retrieve()
    }

    fun retrieve() {
        viewModelScope.launch {
            loadingState.value = true
            // On success the key becomes nextPage of the result, so a null result or null nextPage
            // disables retrieveNext.
            categoryRepository.getCategories(10).collectResult(onSuccess = { categoryId = it?.nextPage() })
            loadingState.value = false
        }
    }

    fun retrieveNext() {
        // Returns without loading when no next page key is stored.
        val categoryId = categoryId ?: return
        viewModelScope.launch {
            RetrieveNextPageCoroutine(this@CategoriesViewModel, categoryId)()
        }
    }
}
