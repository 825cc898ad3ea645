package nu.veldezo.move.core.feature.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.g1_2;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f;

import hiltcontext.HiltContextCheck;

import notifications.NotificationsEntryPoint;

import util.DifficultyMapper;

import viewmodel.ViewModelFactories;

/**
 * Base for NotificationsFragment. Injection and the context wrapper are set up on the first
 * attach.
 */
public abstract class Hilt_NotificationsFragment extends Fragment implements ComponentHolder {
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
      // valid is false only when f.b of an existing wrapper is not this activity.
      // ensureContextWrapper would not rebuild the wrapper for a new activity.
      if (wrapper == null || f.b(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      DifficultyMapper.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // injectionDone is raised before the call, giving one injection per instance across both
      // overloads and no retry after a throw.
      if (!this.injectionDone) {
         this.injectionDone = true;
         NotificationsEntryPoint injector = (NotificationsEntryPoint)this.generatedComponent();
         NotificationsFragment fragment = (NotificationsFragment)this;
         injector.injectNotificationsFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         NotificationsEntryPoint injector = (NotificationsEntryPoint)this.generatedComponent();
         NotificationsFragment fragment = (NotificationsFragment)this;
         injector.injectNotificationsFragment();
      }

   }

   /**
    * This wraps a clone of the super.M inflater. The wrapper is new on each call and is not the
    * cached contextWrapper.
    */
   @Override
   public final LayoutInflater M(Bundle bundle) {
      LayoutInflater inflater = super.M(bundle);
      return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked read comes first and the locked re-check second, and volatile ensures a
      // single, fully built f.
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

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
         this.usesHiltContext = HiltContextCheck.usesHiltContext(super.n());
      }

   }

   @Override
   public final Context n() {
      // Once usesHiltContext is true, this never returns null, even after super.n() becomes null.
      if (super.n() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   public Hilt_NotificationsFragment() {
   }

   public Hilt_NotificationsFragment(int layoutId) {
      super(layoutId);
   }
}
