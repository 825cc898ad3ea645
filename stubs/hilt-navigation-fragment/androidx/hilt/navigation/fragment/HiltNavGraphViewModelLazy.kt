/*
 * Stand-in for androidx.hilt:hilt-navigation-fragment, which the registry does not serve. It holds the one
 * member the app calls, Fragment.hiltNavGraphViewModels(navGraphId): a view model kept in the back-stack entry
 * of the given navigation graph (so every fragment of that graph shares it) and built by the served
 * androidx.hilt:hilt-navigation HiltViewModelFactory, i.e. through the app's Hilt view-model component.
 */
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val entry: Lazy<NavBackStackEntry> = lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { entry.value.viewModelStore },
        { entry.value.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), entry.value) },
    )
}
