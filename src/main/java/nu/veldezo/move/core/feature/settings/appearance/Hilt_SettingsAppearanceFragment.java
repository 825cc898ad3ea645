/*
 * Attaches the appearance settings screen to Hilt. At first attach it builds a wrapped context and
 * a lazily created fragment component, then casts the component to ActionCallback and calls its
 * onAction. Wrapped contexts are handed out through getContext and the layout inflater, and view
 * models come from Hilt's fragment factory.
 */
package nu.veldezo.move.core.feature.settings.appearance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.menu.ActionCallback;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingsAppearanceFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile because generatedComponent reads it outside componentLock; the lock only serializes
     * creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before onAction, so re-entry through the other onAttach overload, or a later attach
     * of the same instance, skips it.
     */
    public boolean injected = false;

    @Override // pb.ComponentProvider
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two racing threads from each building a
        // FragmentComponentManager. The first check avoids locking once one exists.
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
        // Example: called before onAttach with the fix enabled, super.getContext() is null and
        // this returns null. After attach it returns the wrapper built from the host context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public Hilt_SettingsAppearanceFragment(int i10) {
        super(i10);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // With no wrapper yet the check passes. With one, its activity must be the one now
        // attaching, or it throws with the given message.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // generatedComponent creates the manager on first use, so the component is built here
            // during attach if nothing asked for it earlier.
            ActionCallback component = (ActionCallback) generatedComponent();
            // Cast checks the concrete fragment type before injecting
            SettingsAppearanceFragment fragment = (SettingsAppearanceFragment) this;
            component.onAction();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ActionCallback component = (ActionCallback) generatedComponent();
            // Cast checks the concrete fragment type before injecting
            SettingsAppearanceFragment fragment = (SettingsAppearanceFragment) this;
            component.onAction();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory gets the superclass default to fall back on for view models it
        // does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_SettingsAppearanceFragment() {
    }
}
