/*
 * Binds the edit-profile screen to Hilt. First attach creates a wrapped context and, lazily, a
 * fragment component, which is cast to EditProfileCallback and told onProfileReady once. The
 * wrapper backs getContext and the layout inflater, and Hilt's factory produces view models.
 */
package nu.veldezo.move.core.feature.settings.edit_profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import editprofile.EditProfileCallback;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EditProfileFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Held as FragmentContextWrapper, so initializeComponentContext casts the value returned by
     * createContextWrapper. A different wrapper type would fail that cast with ClassCastException.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile for the double-checked creation in generatedComponent, which reads it without
     * holding componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // pb.ComponentProvider
    public final Object generatedComponent() {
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
    public final Context getContext() {
        // A null base context means the fragment is not attached. The null is passed on unless the
        // flag from the first attached context disables that behaviour.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * The layout resource id is handed to Fragment's content-layout constructor.
     */
    public Hilt_EditProfileFragment(int i10) {
        super(i10);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // The cached wrapper is bound to the activity of the first attach. Attaching this instance
        // to another activity fails here rather than reusing a wrapper for the old one.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // Setting the flag first means that when both overloads run for the same attach, only
            // the first reaches onProfileReady.
            this.injected = true;
            EditProfileCallback component = (EditProfileCallback) generatedComponent();
            // Cast checks the concrete fragment type before injecting
            EditProfileFragment fragment = (EditProfileFragment) this;
            component.onProfileReady();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            EditProfileCallback component = (EditProfileCallback) generatedComponent();
            // Cast checks the concrete fragment type before injecting
            EditProfileFragment fragment = (EditProfileFragment) this;
            component.onProfileReady();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext keeps the inflater's settings but swaps in a wrapper tied to this
        // fragment, so inflated views can look up its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call with a null wrapper does any work; later calls keep the wrapper and
        // flag from that first context.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_EditProfileFragment() {
    }
}
