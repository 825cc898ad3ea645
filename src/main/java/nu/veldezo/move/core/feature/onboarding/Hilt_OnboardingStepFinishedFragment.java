package nu.veldezo.move.core.feature.onboarding;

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

import nu.veldezo.move.blijvansport.R;

import onboarding.OnboardingStepFinishedFragment_GeneratedInjector;

import util.DifficultyMapper;

import viewmodel.ViewModelFactories;

/**
 * Base for OnboardingStepFinishedFragment. The layout is fixed and injection happens once on
 * attach.
 */
public abstract class Hilt_OnboardingStepFinishedFragment extends Fragment implements ComponentHolder {
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public volatile f componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   /**
    * There is no other constructor, so every instance uses
    * R.layout.fragment_onboarding_step_finished.
    */
   public Hilt_OnboardingStepFinishedFragment() {
      super(R.layout.fragment_onboarding_step_finished);
   }

   @Override
   public final void onAttach(Activity activity) {
      this.U = true;
      ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // The first attach always passes because no wrapper exists yet. Later ones pass only when
      // f.b of the kept wrapper is this activity.
      if (wrapper == null || f.b(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      DifficultyMapper.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The flag is shared, so whichever onAttach overload runs first injects and the other skips.
      // It is set before the call, so a failure is not retried.
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepFinishedFragment_GeneratedInjector injector = (OnboardingStepFinishedFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepFinishedFragment fragment = (OnboardingStepFinishedFragment)this;
         injector.injectOnboardingStepFinishedFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepFinishedFragment_GeneratedInjector injector = (OnboardingStepFinishedFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepFinishedFragment fragment = (OnboardingStepFinishedFragment)this;
         injector.injectOnboardingStepFinishedFragment();
      }

   }

   /**
    * Each inflation gets its own new wrapper, unlike n(), which returns the cached one.
    */
   @Override
   public final LayoutInflater M(Bundle bundle) {
      LayoutInflater inflater = super.M(bundle);
      return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // There is one f per fragment instance, guarded by componentLock and the volatile read.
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
      // This returns null only if super.n() is null and usesHiltContext is false.
      if (super.n() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }
}
