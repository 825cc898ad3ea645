/*
 * Base fragment that injects a CategoryDetailFragment through its generated component the first
 * time it attaches. Each onAttach overload calls inject() to create the context wrapper once, then
 * uses the injected flag to call the component's inject method a single time. generatedComponent()
 * builds its FragmentComponentManager lazily under a lock. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route lookups through the wrapper and the injection-aware
 * view-model factory. The subclass must be a CategoryDetailFragment for the cast to succeed.
 */
package nu.veldezo.move.core.feature.category_detail;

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

import app.categorydetail.CategoryDetailFragmentComponent;

public abstract class Hilt_CategoryDetailFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Read without the lock on the fast path, so it must be volatile for double-checked locking to
     * work.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean getContextFixNeeded;
    /**
     * Written once in inject() and read by getContext to decide whether a missing host context
     * yields null.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A second attach is allowed only when the cached wrapper's activity is this same
        // activity; otherwise an IllegalStateException stops reuse of a stale context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The injected flag makes injection idempotent even though onAttach can run on both
        // overloads or run again.
        if (!this.injected) {
            this.injected = true;
            ((CategoryDetailFragmentComponent) generatedComponent()).inject((CategoryDetailFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((CategoryDetailFragmentComponent) generatedComponent()).inject((CategoryDetailFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public Hilt_CategoryDetailFragment() {
    }

    public Hilt_CategoryDetailFragment(int i10) {
        super(i10);
    }

    @Override // pb.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first null test avoids locking on every call, and the second, inside the lock,
        // ensures only one manager is ever created.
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
            // This reads super.getContext() because the overridden getContext() would call
            // inject() and loop while the wrapper is null.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // If the fragment is not attached and the flag is false, this returns null; in every other
        // case it ensures the wrapper exists and returns it, even when the host context is gone.
        if (super.getContext() == null && !this.getContextFixNeeded) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
