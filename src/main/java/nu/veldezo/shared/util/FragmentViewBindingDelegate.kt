/*
 * Lends a fragment a ViewBinding tied to its current view. At construction it observes the
 * fragment's lifecycle; on onCreate it watches the view-owner LiveData and attaches a destroy
 * observer to each new view lifecycle. getValue builds the binding on first read from requireView
 * and caches it; the destroy observer runs onViewDestroyed on the cached binding and clears it, so
 * the next view gets a fresh binding.
 */
package nu.veldezo.shared.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The view binding of a fragment: bound from the fragment's view on first use and dropped when
 * that view is destroyed, after [onViewDestroyed] has run on it (to detach adapters, listeners).
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T,
    val onViewDestroyed: (T.() -> Unit)?,
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Holds at most one binding, the one for the view that currently exists; null between views.
     */
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so this runs for each view the fragment
                // creates; a null owner between views is skipped by the safe calls.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // The callback runs before the field is cleared, so it still gets the
                            // old view's binding.
                            binding?.let { onViewDestroyed?.invoke(it) }
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A cached binding is returned without checking the view lifecycle.
        binding?.let { return it }
        val state = fragment.viewLifecycleOwner.lifecycle.currentState
        // A destroyed view lifecycle is below INITIALIZED and fails here with a named message.
        check(state.isAtLeast(Lifecycle.State.INITIALIZED)) {
            "The binding of ${fragment.javaClass.simpleName} is used after its view was destroyed"
        }
        // The binding is cached before returning, so later reads for the same view reuse it.
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}
