/*
 * Plugs the date-of-birth editor into Hilt. On the first attach it wraps the host context, lazily
 * creates a fragment component, casts it to DateOfBirthCallback and calls onReady once. Afterwards
 * getContext and the layout inflater expose the wrapper, and view models come through Hilt's
 * fragment factory. initializeComponentContext must have run before getContext can return a
 * wrapper.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth;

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

import app.settings.dateofbirth.DateOfBirthCallback;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EditProfileDateOfBirthFragment extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Read lock-free by generatedComponent. Volatile ensures that a manager created under
     * componentLock by one thread is seen whole by others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Per-instance flag that keeps onReady to one call, even when both onAttach overloads run.
     */
    public boolean injected = false;

    @Override // pb.ComponentProvider
    public final Object generatedComponent() {
        // Example: two threads call this together with no manager, and both pass the outer check.
        // One takes the lock and creates the manager; the other then sees it non-null on the inner
        // check and reuses it.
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
        // Returns null only when there is no base context and the fix flag is off. Otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public Hilt_EditProfileDateOfBirthFragment(int i10) {
        super(i10);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Checks that a wrapper from an earlier attach belongs to the activity now attaching; a
        // mismatch throws with the given message.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The cast requires the component built by generatedComponent to implement
            // DateOfBirthCallback, otherwise a ClassCastException is thrown during attach.
            DateOfBirthCallback component = (DateOfBirthCallback) generatedComponent();
            // Cast checks the concrete fragment type before injecting
            EditProfileDateOfBirthFragment fragment = (EditProfileDateOfBirthFragment) this;
            component.onReady();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            DateOfBirthCallback component = (DateOfBirthCallback) generatedComponent();
            // Cast checks the concrete fragment type before injecting
            EditProfileDateOfBirthFragment fragment = (EditProfileDateOfBirthFragment) this;
            component.onReady();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the superclass factory lets Hilt supply the view models it knows and defer to
        // the default for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_EditProfileDateOfBirthFragment() {
    }
}
