/*
 * Gives SettingsNotificationsFragment its Hilt component and injected members. Either onAttach
 * overload wraps the host context once and then injects once, through a component manager built
 * lazily under componentLock. getContext returns that wrapper, and onGetLayoutInflater clones the
 * inflater onto a wrapper made from it and this fragment. Every override here is final, so a
 * subclass cannot bypass the wrapping or the injection.
 */
package nu.veldezo.move.core.feature.settings.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account.ProfileCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for SettingsNotificationsFragment (written after the other Hilt_* bases: the tree had none).
 * It supplies the component, a wrapped context and a wrapped inflater, and injects once on attach.
 */
public abstract class Hilt_SettingsNotificationsFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set on the first attach and kept after detach; onAttach(Activity) reads a non-null value as
     * proof of an earlier attach.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * finished building.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SettingsNotificationsFragment() {
    }

    public Hilt_SettingsNotificationsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: if two threads both see null, they queue on componentLock, and the
        // second finds the manager the first created, so only one is ever built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach disableGetContextFix is still false, so a detached fragment
        // yields null; after a wrap with the flag true, the kept wrapper is returned even once
        // detached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the activity behind the existing wrapper; any other
        // activity fails this state check before the context is reused.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapping comes before inject, so getContext already returns the wrapper while members
        // are being set.
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void inject() {
        // The flag is raised before the injector call, so a later attach, even after a throwing
        // injection, never injects again.
        if (!this.injected) {
            this.injected = true;
            ((ProfileCallback) generatedComponent()).injectSettingsNotificationsFragment((SettingsNotificationsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext keeps the inflater's settings and factories while pointing it at a
        // wrapper built from that inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt this fragment and the stock factory; the returned factory serves default
        // ViewModelProvider lookups on this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call wraps. super.getContext() is used because the overridden getContext
        // calls this method and would recurse.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
