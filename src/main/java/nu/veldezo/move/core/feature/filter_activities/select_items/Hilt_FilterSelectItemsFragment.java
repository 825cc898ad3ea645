package nu.veldezo.move.core.feature.filter_activities.select_items;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.g1_2;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f;

import filter.FilterSelectItemsEntryPoint;

import hiltcontext.HiltContextCheck;

import util.DifficultyMapper;

import viewmodel.ViewModelFactories;

/**
 * Base for FilterSelectItemsFragment. It injects the fragment once on attach and routes its
 * context through a wrapper.
 */
public abstract class Hilt_FilterSelectItemsFragment extends Fragment implements ComponentHolder {
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public volatile f componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   @Override
   public final void onAttach(Activity activity) {
      this.U = true;
      ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // valid is false only when a wrapper already exists and f.b of it is another activity.
      // ensureContextWrapper never replaces a wrapper, so the old one would otherwise stay.
      if (wrapper == null || f.b(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      DifficultyMapper.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The flag is set before injecting, so both overloads together inject at most once, and an
      // injection that throws is not retried.
      if (!this.injectionDone) {
         this.injectionDone = true;
         FilterSelectItemsEntryPoint injector = (FilterSelectItemsEntryPoint)this.generatedComponent();
         FilterSelectItemsFragment fragment = (FilterSelectItemsFragment)this;
         injector.injectFilterSelectItemsFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         FilterSelectItemsEntryPoint injector = (FilterSelectItemsEntryPoint)this.generatedComponent();
         FilterSelectItemsFragment fragment = (FilterSelectItemsFragment)this;
         injector.injectFilterSelectItemsFragment();
      }

   }

   @Override
   public final LayoutInflater M(Bundle bundle) {
      LayoutInflater inflater = super.M(bundle);
      return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on the volatile field keeps at most one f per fragment.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new f(this);
            }
         }
      }

      return this.componentManager.f();
   }

   @Override
   public final g1_2.b_2 g() {
      return ViewModelFactories.fragmentFactory(this, super.g());
   }

   /**
    * The first call fixes both fields. Later super.n() values are ignored.
    */
   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
         this.usesHiltContext = HiltContextCheck.usesHiltContext(super.n());
      }

   }

   @Override
   public final Context n() {
      // After usesHiltContext turns true, the cached wrapper is returned even when super.n() is
      // null.
      if (super.n() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   public Hilt_FilterSelectItemsFragment() {
   }

   public Hilt_FilterSelectItemsFragment(int layoutId) {
      super(layoutId);
   }
}
