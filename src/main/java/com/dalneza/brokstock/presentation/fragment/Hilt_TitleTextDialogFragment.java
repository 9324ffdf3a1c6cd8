/*
 * Readies a bottom-sheet dialog fragment for injection. Attaching stores a FragmentContextWrapper
 * around the host context and then injects the TitleTextDialogFragment subclass. The injection
 * uses a component from a FragmentComponentManager that is created the first time
 * generatedComponent is called. The stored wrapper is what getContext returns, which makes it null
 * before attach. Inflaters are wrapped the same way so inflated views also see this fragment. A
 * second attach adds no injection and must target the same activity as the first.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalneza.brokstock.presentation.base.BaseBottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TitleTextDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach, and its being non-null is what stops injection from running
   * twice.
   */
  public ContextWrapper componentContext;

  /**
   * Marked volatile so the unlocked read in generatedComponent sees a completely built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The first caller creates the manager under the lock. The inner null check stops a racing
    // caller from replacing it, and later callers skip the lock entirely.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefers the DefaultViewModelFactories factory when non-null, falling back to the base dialog's default.
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  // Wraps the host context once and injects this fragment on first attach.
  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is stored before injection, so the guard above is already closed for any later
      // attach.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((TitleTextDialogFragment_GeneratedInjector) this.generatedComponent()).injectTitleTextDialogFragment((TitleTextDialogFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call wraps the inflater's context anew, binding inflated views to this dialog.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // Example: with no wrapper the check passes. With a wrapper whose activity differs from the
    // one passed in, the check throws and attach stops.
    Preconditions.checkState((wrappedActivityContext == null) || (FragmentComponentManager.findActivity(wrappedActivityContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
