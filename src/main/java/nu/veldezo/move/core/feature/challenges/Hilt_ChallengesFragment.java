/*
 * Base fragment that runs one-time component injection for ChallengesFragment on attach and serves
 * wrapped contexts afterwards. onAttach, in either overload, first calls inject() to create the
 * context wrapper once. It then checks the injected flag and calls inject() on the component
 * returned by generatedComponent(), which builds its manager lazily under componentLock.
 * getContext and onGetLayoutInflater expose the wrapper so inflated views reach the component, and
 * the view-model factory is wrapped for injection.
 */
package nu.veldezo.move.core.feature.challenges;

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

import ve.ChallengesFragmentComponent;

public abstract class Hilt_ChallengesFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile because generatedComponent tests it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Filled in by inject() alongside the wrapper; getContext consults it when no host context
     * exists.
     */
    public boolean getContextFixNeeded;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The first attach always passes, since the wrapper is null. A later attach passes only if
        // the wrapper's activity equals the new activity, so a retained fragment moved to another
        // activity throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Setting the flag first means repeated onAttach calls, from either overload, skip this
        // block.
        if (!this.injected) {
            this.injected = true;
            ChallengesFragmentComponent component = (ChallengesFragmentComponent) generatedComponent();
            // The cast throws ClassCastException unless the concrete subclass is a
            // ChallengesFragment; the component's inject call here takes no argument.
            ChallengesFragment fragment = (ChallengesFragment) this;
            component.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ChallengesFragmentComponent component = (ChallengesFragmentComponent) generatedComponent();
            ChallengesFragment fragment = (ChallengesFragment) this;
            component.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater keeps its factories and settings but inflates with a context
        // wrapping this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public Hilt_ChallengesFragment() {
    }

    public Hilt_ChallengesFragment(int i10) {
        super(i10);
    }

    @Override // pb.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: after the first creation no call takes the lock, and the inner
        // test stops a racing thread from replacing the manager.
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
            // super.getContext() is needed here; calling this class's getContext() would re-enter
            // inject() before the wrapper is set and recurse.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned only when both the host context is missing and the flag is false;
        // otherwise the cached wrapper is returned.
        if (super.getContext() == null && !this.getContextFixNeeded) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
