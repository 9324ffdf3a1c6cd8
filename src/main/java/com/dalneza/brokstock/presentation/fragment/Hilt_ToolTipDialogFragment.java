/*
 * Connects a bottom-sheet dialog fragment to its injection component. The first attach wraps the
 * host context in a FragmentContextWrapper and injects the ToolTipDialogFragment subclass. The
 * component comes from a FragmentComponentManager that generatedComponent creates lazily and then
 * reuses. Because getContext returns only that wrapper, it gives null before attach. Inflaters get
 * the same wrapping, and view models use the factory chosen in getDefaultViewModelProviderFactory.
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

public abstract class Hilt_ToolTipDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Holds the wrapper made on first attach. Its non-null value blocks repeat injection, and
   * onAttach(Activity) uses it to find the original activity.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor used only while creating componentManager; it keeps concurrent first calls from
   * building two managers.
   */
  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Once the volatile field is set, this test lets every later call return without locking.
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
    // A non-null factory from DefaultViewModelFactories overrides the base dialog's default.
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  // Wraps the host context once and injects this fragment on first attach.
  public final void initializeComponentContext() {
    // Once-only guard: whichever onAttach overload runs first does the wrapping and injection, and
    // any later call does nothing.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((ToolTipDialogFragment_GeneratedInjector) this.generatedComponent()).injectToolTipDialogFragment((ToolTipDialogFragment) this);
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
    // Each inflater request builds a new wrapper, so inflated views get a context bound to this
    // dialog.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // Worked case: a first attach passes with a null wrapper. A later attach to the same activity
    // passes; one to a different activity makes the check fail.
    Preconditions.checkState((wrappedActivityContext == null) || (FragmentComponentManager.findActivity(wrappedActivityContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
