/*
 * Wires MarginTradingWarningDialog, a bottom-sheet fragment, into dependency injection at attach
 * time. initializeComponentContext, called from both onAttach overloads, swaps in a fragment-bound
 * context wrapper and has the lazily built component inject the subclass. It acts only while
 * componentContext is null, so one attach performs the injection and any further calls fall
 * through. getContext, the layout inflater and the ViewModel factory all rely on this state.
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

/** Generated Hilt wrapper for MarginTradingWarningDialog. */
public abstract class Hilt_MarginTradingWarningDialog extends BaseBottomSheetDialogFragment implements
    GeneratedComponentManager {
  /**
   * Volatile so that the reference published inside the lock is visible to the unlocked fast path.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Null until attach, so calling getContext earlier returns null.
   */
  public ContextWrapper componentContext;

  /**
   * The lock is taken at most until the manager exists, and the nested null check prevents a
   * duplicate when two threads race.
   */
  @Override
  public final Object generatedComponent() {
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
    return this.componentContext;
  }

  /**
   * Returns the per-fragment factory when one exists, otherwise the inherited one.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * The wrapper is built from super.getContext() because the overridden getContext still yields
   * null. The cast assumes this object is a MarginTradingWarningDialog.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((MarginTradingWarningDialog_GeneratedInjector) generatedComponent()).injectMarginTradingWarningDialog((MarginTradingWarningDialog) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  /**
   * Views inflated with the returned inflater see a context wrapped around this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * A repeat attach is accepted only when the existing wrapper resolves to the same activity.
   * Otherwise the check fails and the stale binding is never reused.
   */
  @Deprecated
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    boolean isValid =
        componentContext == null
          || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        isValid,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
  }
}
