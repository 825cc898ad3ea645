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

import onboarding.OnboardingStepGroupSizeFragment_GeneratedInjector;

import util.DifficultyMapper;

import viewmodel.ViewModelFactories;

/**
 * Base for OnboardingStepGroupSizeFragment. It is injected on first attach and hands out a wrapped
 * context.
 */
public abstract class Hilt_OnboardingStepGroupSizeFragment extends Fragment implements ComponentHolder {
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public volatile f componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   /**
    * This is the sole constructor, tying every instance to
    * R.layout.fragment_onboarding_step_group_size.
    */
   public Hilt_OnboardingStepGroupSizeFragment() {
      super(R.layout.fragment_onboarding_step_group_size);
   }

   @Override
   public final void onAttach(Activity activity) {
      this.U = true;
      ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // valid is false only when f.b of an existing wrapper is not this activity. The check must
      // come before ensureContextWrapper, which never swaps the wrapper.
      if (wrapper == null || f.b(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      DifficultyMapper.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The flag is raised before injecting, so each instance is injected at most once across both
      // overloads.
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepGroupSizeFragment_GeneratedInjector injector = (OnboardingStepGroupSizeFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepGroupSizeFragment fragment = (OnboardingStepGroupSizeFragment)this;
         injector.injectOnboardingStepGroupSizeFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepGroupSizeFragment_GeneratedInjector injector = (OnboardingStepGroupSizeFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepGroupSizeFragment fragment = (OnboardingStepGroupSizeFragment)this;
         injector.injectOnboardingStepGroupSizeFragment();
      }

   }

   @Override
   public final LayoutInflater M(Bundle bundle) {
      LayoutInflater inflater = super.M(bundle);
      return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking means the volatile field only ever exposes one f.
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
    * usesHiltContext is read from super.n() on the first call only.
    */
   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
         this.usesHiltContext = HiltContextCheck.usesHiltContext(super.n());
      }

   }

   @Override
   public final Context n() {
      // While usesHiltContext is true, the wrapper is returned even if super.n() is null.
      // Otherwise a null from super.n() gives null.
      if (super.n() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }
}
