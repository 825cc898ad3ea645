package nu.veldezo.move.core.feature.location_detail;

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

import locationdetail.LocationDetailEntryPoint;

import util.DifficultyMapper;

import viewmodel.ViewModelFactories;

/**
 * Base for LocationDetailFragment. Its wrapper field is px__contextWrapper, the one
 * px_ensureContextWrapper fills.
 */
public abstract class Hilt_LocationDetailFragment extends Fragment implements ComponentHolder {
   public ViewComponentManager$FragmentContextWrapper px__contextWrapper;
   public volatile f componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   @Override
   public final void onAttach(Activity activity) {
      this.U = true;
      ViewComponentManager$FragmentContextWrapper wrapper = this.px__contextWrapper;
      boolean valid;
      // valid is false only when a wrapper exists and f.b of it differs from this activity. The
      // check runs before px_ensureContextWrapper, which keeps any existing wrapper.
      if (wrapper == null || f.b(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      DifficultyMapper.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.px_ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         LocationDetailEntryPoint injector = (LocationDetailEntryPoint)this.generatedComponent();
         injector.injectLocationDetailFragment((LocationDetailFragment)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.px_ensureContextWrapper();
      // The flag is shared with the Activity overload, so injection runs once, whichever overload
      // is called first.
      if (!this.injectionDone) {
         this.injectionDone = true;
         LocationDetailEntryPoint injector = (LocationDetailEntryPoint)this.generatedComponent();
         injector.injectLocationDetailFragment((LocationDetailFragment)this);
      }

   }

   /**
    * This builds a new wrapper on every call, separate from the cached px__contextWrapper.
    */
   @Override
   public final LayoutInflater M(Bundle bundle) {
      LayoutInflater inflater = super.M(bundle);
      return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // At most one f is created, and the volatile field makes the unlocked read see a complete
      // object.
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

   public final void px_ensureContextWrapper() {
      if (this.px__contextWrapper == null) {
         this.px__contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
         this.usesHiltContext = HiltContextCheck.usesHiltContext(super.n());
      }

   }

   @Override
   public final Context n() {
      // This returns null only while super.n() is null and usesHiltContext is false.
      if (super.n() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.px_ensureContextWrapper();
         return this.px__contextWrapper;
      }
   }

   public Hilt_LocationDetailFragment() {
   }

   public Hilt_LocationDetailFragment(int layoutId) {
      super(layoutId);
   }
}
