/*
 * Ties a fragment's attach step to Hilt: on first attach it wraps the host context, builds the
 * fragment component lazily and passes the fragment to the component's inject method once.
 * getContext returns the same wrapper, the layout inflater is cloned over a context referring back
 * to this fragment, and view models come from Hilt's wrapped factory. contextWrapper, injected and
 * componentManager are set once and never cleared here, so reattaching must use the same activity.
 */
package nu.veldezo.move.core.feature.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import profile.handlers.ProfileComponent;

public abstract class Hilt_ProfileFragment extends Fragment implements GeneratedComponentManager<Object> {

    public Hilt_ProfileFragment() {
    }

    public Hilt_ProfileFragment(int contentLayoutId) {
        // Passes the layout id to Fragment, which inflates it as the fragment's view.
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is kept across attaches, so a different activity on a later attach fails
        // here with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // When the host has an activity, Fragment.onAttach(Context) reaches this overload from its
        // super call, and the flag keeps inject to one call per instance.
        if (!this.injected) {
            this.injected = true;
            ((ProfileComponent) generatedComponent()).inject((ProfileFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Whether Hilt's getContext fix is disabled; getContext returns null for a missing
            // base context only when this is false.
            this.baseContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the fix active returns null; otherwise the wrapper is built if
        // absent and returned.
        if (super.getContext() == null && !this.baseContextChecked) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean baseContextChecked;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The inner check under the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context from which Hilt can find this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload does no activity check before building the wrapper.
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ProfileComponent) generatedComponent()).inject((ProfileFragment) this);
        }
    }
}
