/*
 * Base fragment that hooks a CategoriesFragment into its dependency-injection component when the
 * fragment attaches. Both onAttach overloads first call inject() to build the wrapped context.
 * Then, guarded by the injected flag, they fetch the lazily created component from
 * generatedComponent() and hand it the fragment, so injection runs once per instance. getContext
 * and onGetLayoutInflater return wrapped contexts, and getDefaultViewModelProviderFactory layers
 * the injection-aware factory over the stock one.
 */
package nu.veldezo.move.core.feature.categories;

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

import categories2.CategoriesFragmentComponent;

public abstract class Hilt_CategoriesFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created once by inject() and reused until the instance is discarded.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean getContextFixNeeded;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, and on a reattach to the same
        // activity. A reattach to another activity throws IllegalStateException, because the
        // cached wrapper still points at the old one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The flag is set before the component call, so any later onAttach on this instance skips
        // injection.
        if (!this.injected) {
            this.injected = true;
            ((CategoriesFragmentComponent) generatedComponent()).inject((CategoriesFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((CategoriesFragmentComponent) generatedComponent()).inject((CategoriesFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext keeps the inflater's settings, but views inflated through it get a
        // context that wraps this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public Hilt_CategoriesFragment() {
    }

    public Hilt_CategoriesFragment(int i10) {
        super(i10);
    }

    @Override // pb.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two racing threads from each creating a manager.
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
            // Uses super.getContext() because this class's getContext() calls inject() again while
            // contextWrapper is still null, which would recurse without end.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; otherwise it
        // returns the cached wrapper. For example, after detach super.getContext() is null: with
        // the flag false the result is null, with it true the old wrapper comes back.
        if (super.getContext() == null && !this.getContextFixNeeded) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
