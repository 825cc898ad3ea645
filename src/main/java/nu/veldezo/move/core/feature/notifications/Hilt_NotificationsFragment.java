/*
 * Wires a fragment subclass into Hilt. Attaching validates the host, builds a context wrapper, and
 * injects members once via a fragment component that is created lazily and cast to its entry
 * point. getContext and the layout inflater share that wrapper, and view models come from a
 * Hilt-aware factory.
 */
package nu.veldezo.move.core.feature.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import notifications.NotificationsEntryPoint;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NotificationsFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Wrapper around the host context, assigned once in ensureContextWrapper and handed out by
    * getContext.
    */
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // Passes on the first attach (no wrapper yet) or when the wrapper still resolves to this
      // same activity. A retained instance moved to another activity fails here.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // Because the flag is set before the call, a second attach pass, through either overload,
      // does no second injection.
      if (!this.injectionDone) {
         this.injectionDone = true;
         NotificationsEntryPoint injector = (NotificationsEntryPoint)this.generatedComponent();
         NotificationsFragment fragment = (NotificationsFragment)this;
         injector.injectNotificationsFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      // If the host is an activity, this super call already invoked onAttach(Activity), which did
      // the check and the injection. The code below then has nothing left to do.
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         NotificationsEntryPoint injector = (NotificationsEntryPoint)this.generatedComponent();
         NotificationsFragment fragment = (NotificationsFragment)this;
         injector.injectNotificationsFragment();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries a wrapper bound to this fragment, so inflated views see that
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The volatile read avoids locking after the first creation, and the recheck under
      // componentLock keeps concurrent first calls from building two managers.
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
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt-aware factory that delegates to the framework default for whatever it does not
      // provide.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // super.getContext() is needed here, since the override returns the wrapper rather than
         // the host.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // While detached, the recorded flag decides the result: false gives null, true keeps
      // returning the wrapper.
      if (super.getContext() == null && !this.usesHiltContext) {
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
