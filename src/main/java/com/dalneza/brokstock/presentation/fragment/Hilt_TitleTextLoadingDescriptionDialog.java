/*
 * Gives a bottom-sheet dialog fragment its injection setup. On first attach it wraps the host
 * context, keeps the wrapper, and injects the TitleTextLoadingDescriptionDialog subclass. It does
 * this through a component taken from a FragmentComponentManager that is created once under a
 * lock. getContext returns that wrapper, or null before attach. onGetLayoutInflater and
 * getDefaultViewModelProviderFactory let views and view models use the same fragment-bound setup.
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

public abstract class Hilt_TitleTextLoadingDescriptionDialog extends BaseBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  /**
   * Written once, under componentManagerLock; volatile so readers outside the lock see the
   * finished object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The outer check spares the lock after creation. The inner one makes sure two threads racing
    // on the first call leave just one manager.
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
    // A null result from DefaultViewModelFactories falls through to the base dialog's own default
    // factory.
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  // Wraps the host context once and injects this fragment on first attach.
  public final void initializeComponentContext() {
    // Non-null means this instance is already wrapped and injected, so repeat attaches return
    // without doing anything.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((TitleTextLoadingDescriptionDialog_GeneratedInjector) this.generatedComponent()).injectTitleTextLoadingDescriptionDialog((TitleTextLoadingDescriptionDialog) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If onAttach(Activity) also runs during the same attach, whichever call comes second hits the
    // null guard and does nothing.
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // Passes for a first attach; later, only the same activity found through the wrapper is
    // accepted, else the state check throws.
    Preconditions.checkState((wrappedActivityContext == null) || (FragmentComponentManager.findActivity(wrappedActivityContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
