/*
 * Ties a fragment's attach step to Hilt: on first attach it wraps the host context, builds the
 * fragment component lazily and calls the component's no-argument inject once. getContext returns
 * the same wrapper, the layout inflater is cloned over a context that refers back to this
 * fragment, and view models come from Hilt's wrapped factory. contextWrapper, injected and
 * componentManager are set once and never cleared here, so a later attach has to come from the
 * same activity.
 */
package nu.veldezo.move.core.feature.profile.email_verification;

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

import profile.email_verification.EmailVerificationComponent;

public abstract class Hilt_EmailVerificationFragment extends Fragment implements GeneratedComponentManager<Object> {

    public Hilt_EmailVerificationFragment() {
    }

    public Hilt_EmailVerificationFragment(int contentLayoutId) {
        // Passes the layout id to Fragment, which inflates that layout as the fragment's view.
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper from an earlier attach is kept, so a later attach under a different activity
        // fails here with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // When the host has an activity, Fragment.onAttach(Context) calls this overload from its
        // super call; the flag stops the Context overload from injecting a second time.
        if (!this.injected) {
            this.injected = true;
            EmailVerificationComponent component = (EmailVerificationComponent) generatedComponent();
            // The injector takes no arguments; the cast still checks the fragment type
            EmailVerificationFragment fragment = (EmailVerificationFragment) this;
            component.inject();
        }
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext fix is disabled; getContext returns null for a
            // missing base context only when this is false.
            this.baseContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A fragment with no base context and the fix active returns null; otherwise the wrapper
        // is built on first use and returned.
        if (super.getContext() == null && !this.baseContextChecked) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean baseContextChecked;

    /**
     * volatile so a manager created under componentLock is seen by threads that read it without
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check stops two threads that both saw null from each building a
                // manager.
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
        // Hilt wraps the fragment's default factory so view models requested through it can be
        // built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context from which Hilt can reach this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            EmailVerificationComponent component = (EmailVerificationComponent) generatedComponent();
            // A subclass that is not EmailVerificationFragment fails here with ClassCastException
            // before inject runs.
            EmailVerificationFragment fragment = (EmailVerificationFragment) this;
            component.inject();
        }
    }
}
