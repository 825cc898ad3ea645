/*
 * Base fragment that gives FilterActivitiesFragment to its generated component once, on first
 * attach, through bindFragment. Both onAttach overloads call inject() to build the context
 * wrapper, then use the injected flag so bindFragment runs a single time per instance.
 * generatedComponent() creates its FragmentComponentManager lazily with double-checked locking on
 * componentLock. getContext and onGetLayoutInflater hand out the wrapper so inflated views can
 * reach the component. getDefaultViewModelProviderFactory wraps the stock factory for injected
 * view models.
 */
package nu.veldezo.move.core.feature.filter_activities;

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

import app.filter2.FilterActivitiesCallback;

public abstract class Hilt_FilterActivitiesFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so a thread that sees it non-null on the unlocked path also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set in inject() from the flag lookup on the host context; getContext reads it when that
     * context is gone.
     */
    public boolean getContextFixNeeded;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity, so
        // a fragment kept across activities cannot reuse the old context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The flag is flipped before binding, so bindFragment is called at most once even if
        // onAttach runs again.
        if (!this.injected) {
            this.injected = true;
            ((FilterActivitiesCallback) generatedComponent()).bindFragment((FilterActivitiesFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((FilterActivitiesCallback) generatedComponent()).bindFragment((FilterActivitiesFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public Hilt_FilterActivitiesFragment() {
    }

    public Hilt_FilterActivitiesFragment(int i10) {
        super(i10);
    }

    @Override // pb.GeneratedComponentManager
    public final Object generatedComponent() {
        // The outer test skips synchronization once the manager exists, and the inner test keeps
        // two threads from each creating one.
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
            // Reads super.getContext(), since this class's getContext() calls back into inject()
            // and would recurse while contextWrapper is null.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // For example, once the host is detached super.getContext() is null: a false flag gives
        // null, while a true flag returns the wrapper built during the earlier attach.
        if (super.getContext() == null && !this.getContextFixNeeded) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
