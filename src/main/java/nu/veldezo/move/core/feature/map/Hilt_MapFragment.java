package nu.veldezo.move.core.feature.map;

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

import map.MapEntryPoint;

import util.DifficultyMapper;

import viewmodel.ViewModelFactories;

/**
 * Base for MapFragment. Its wrapper field is px_contextWrapper, filled by ensureContextWrapper.
 */
public abstract class Hilt_MapFragment extends Fragment implements ComponentHolder {
   public ViewComponentManager$FragmentContextWrapper px_contextWrapper;
   public volatile f componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   @Override
   public final void onAttach(Activity activity) {
      this.U = true;
      ViewComponentManager$FragmentContextWrapper wrapper = this.px_contextWrapper;
      boolean valid;
      // The first attach passes because no wrapper exists yet. A later attach passes only if f.b
      // of the kept wrapper is the same activity.
      if (wrapper == null || f.b(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      DifficultyMapper.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The flag is set before the injector call, so a second attach or the other overload never
      // injects again.
      if (!this.injectionDone) {
         this.injectionDone = true;
         MapEntryPoint injector = (MapEntryPoint)this.generatedComponent();
         MapFragment fragment = (MapFragment)this;
         injector.injectMapFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         MapEntryPoint injector = (MapEntryPoint)this.generatedComponent();
         MapFragment fragment = (MapFragment)this;
         injector.injectMapFragment();
      }

   }

   @Override
   public final LayoutInflater M(Bundle bundle) {
      LayoutInflater inflater = super.M(bundle);
      return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking over the volatile field keeps one f per fragment.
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
    * The body runs once, so usesHiltContext reflects super.n() at that moment only.
    */
   public final void ensureContextWrapper() {
      if (this.px_contextWrapper == null) {
         this.px_contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
         this.usesHiltContext = HiltContextCheck.usesHiltContext(super.n());
      }

   }

   @Override
   public final Context n() {
      // This returns null only when super.n() is null and usesHiltContext is false. Otherwise it
      // always returns the cached wrapper.
      if (super.n() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.px_contextWrapper;
      }
   }

   public Hilt_MapFragment() {
   }

   public Hilt_MapFragment(int layoutId) {
      super(layoutId);
   }
}
