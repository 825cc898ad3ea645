/*
 * Base fragment that, on first attach, fetches its generated component as a SelectionCallback and
 * calls onSelected on it. Both onAttach overloads call inject() to build the context wrapper once,
 * then use the injected flag so the callback fires a single time per instance.
 * generatedComponent() creates its FragmentComponentManager lazily under componentLock. getContext
 * and onGetLayoutInflater return contexts wrapping this fragment. The default view-model factory
 * is wrapped by DefaultViewModelFactories.
 */
package nu.veldezo.move.core.feature.filter_activities.pick_location;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import app.location.filter.SelectionCallback;

public abstract class Hilt_FilterPickLocationFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile because generatedComponent reads it without holding componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until inject() first runs; after that it is never replaced.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean getContextFixNeeded;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Succeeds when no wrapper exists yet or when it belongs to the same activity; a different
        // activity raises IllegalStateException instead of reusing a stale wrapper.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The flag makes the callback run once, since it is set before onSelected and checked by
        // both overloads.
        if (!this.injected) {
            this.injected = true;
            SelectionCallback callback = (SelectionCallback) generatedComponent();
            // This cast throws ClassCastException if the concrete subclass is not a
            // FilterPickLocationFragment; onSelected itself receives no argument.
            FilterPickLocationFragment fragment = (FilterPickLocationFragment) this;
            callback.onSelected();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            SelectionCallback callback = (SelectionCallback) generatedComponent();
            FilterPickLocationFragment fragment = (FilterPickLocationFragment) this;
            callback.onSelected();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext keeps the inflater's configuration and swaps in a context wrapper tied to
        // this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public Hilt_FilterPickLocationFragment() {
    }

    public Hilt_FilterPickLocationFragment(int i10) {
        super(i10);
    }

    @Override // pb.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test avoids contention after creation, and the
        // locked test ensures exactly one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.contextWrapper == null) {
            // super.getContext() is used because this class's getContext() calls inject(), which
            // would recurse while the wrapper is still null.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and a false flag the result is null; in any other case the wrapper
        // is created if needed and returned.
        if (super.getContext() == null && !this.getContextFixNeeded) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
