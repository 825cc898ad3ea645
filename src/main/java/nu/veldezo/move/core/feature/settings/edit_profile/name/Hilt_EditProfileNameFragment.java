/*
 * Makes a fragment subclass injectable by Hilt. On attach it builds and caches a
 * FragmentContextWrapper, then on the first attach only casts the lazily created component to
 * EditProfileNameComponent and calls its injection. getContext returns that wrapper instead of the
 * raw base context. The layout inflater and the default view model factory are also wrapped by
 * Hilt.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.name;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import ig.EditProfileNameComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EditProfileNameFragment extends Fragment implements GeneratedComponentManager {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean hasParentContext;
   /**
    * Lazily made by generatedComponent under componentLock; volatile so readers outside the lock
    * see the finished object.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_EditProfileNameFragment() {
   }

   public Hilt_EditProfileNameFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * Throws IllegalStateException via checkState if this instance is attached to a second activity
    * while it still holds a wrapper from the first one.
    */
   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // Example: first attach, wrapper null, passes; reattach to the same activity, findActivity
      // matches, passes; a new activity fails.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         EditProfileNameComponent component = (EditProfileNameComponent)this.generatedComponent();
         EditProfileNameFragment fragment = (EditProfileNameFragment)this;
         component.injectEditProfileNameFragment();
      }
   }

   /**
    * When hosted by an activity, AndroidX routes this call through onAttach(Activity) first, so
    * the wrapper and injection here usually find their work already done.
    */
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         EditProfileNameComponent component = (EditProfileNameComponent)this.generatedComponent();
         EditProfileNameFragment fragment = (EditProfileNameFragment)this;
         component.injectEditProfileNameFragment();
      }
   }

   /**
    * The returned inflater carries a Hilt wrapper of the inflater's own context tied to this
    * fragment.
    */
   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            // The repeated check under the lock ensures a single manager even if several threads
            // arrive at once.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      // The wrapper is made only once; later calls keep the first wrapper and the flag recorded
      // with it.
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Returns null only while the base context is null and the flag is false; since the flag is
      // set when the wrapper is built, a true flag always means a cached wrapper exists to return.
      if (super.getContext() == null && !this.hasParentContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }
}
