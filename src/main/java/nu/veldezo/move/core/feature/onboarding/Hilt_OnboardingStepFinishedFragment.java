/*
 * Gives a fragment subclass Hilt injection and fixes its layout to the finished step screen. On
 * attach it checks the host, wraps the host context, and runs member injection once through a
 * lazily made fragment component cast to its entry point. getContext and the layout inflater share
 * the wrapper, and view models come from a Hilt-aware factory.
 */
package nu.veldezo.move.core.feature.onboarding;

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

import nu.veldezo.move.blijvansport.R;

import onboarding.OnboardingStepFinishedFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OnboardingStepFinishedFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Built once from the host context; every later getContext call returns this instance.
    */
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   /**
    * Hands the fixed layout resource to Fragment, whose default onCreateView inflates it.
    */
   public Hilt_OnboardingStepFinishedFragment() {
      super(R.layout.fragment_onboarding_step_finished);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // Accepted when no wrapper exists yet, or when the wrapper's activity is identical to the
      // one passed in. Attaching to any other activity makes the state check fail.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // Set before the injector call, so injection happens once however many times onAttach runs.
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepFinishedFragment_GeneratedInjector injector = (OnboardingStepFinishedFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepFinishedFragment fragment = (OnboardingStepFinishedFragment)this;
         injector.injectOnboardingStepFinishedFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      // An activity host makes this super call run onAttach(Activity) first, so the wrapper and
      // injectionDone are usually set by the time the code below runs.
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepFinishedFragment_GeneratedInjector injector = (OnboardingStepFinishedFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepFinishedFragment fragment = (OnboardingStepFinishedFragment)this;
         injector.injectOnboardingStepFinishedFragment();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated here get a context wrapper linked to this fragment rather than the raw host
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The volatile field plus a recheck inside the synchronized block means concurrent first
      // calls still store a single manager.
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
      // Injected view models come from Hilt, and the default factory handles the rest.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // super.getContext() reaches the host context, which the overridden getContext would hide
         // behind the wrapper.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Returns null only while detached with the recorded flag false; otherwise it makes sure the
      // wrapper exists and returns it.
      if (super.getContext() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }
}
