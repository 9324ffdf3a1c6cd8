/*
 * Connects InfoWithSubmitButtonDialogFragment, a bottom-sheet fragment, to dependency injection.
 * Both onAttach overloads call initializeComponentContext. That method wraps the host context and
 * injects the concrete subclass, and its null check on componentContext limits this to the first
 * call per instance. After that, getContext, the layout inflater and the ViewModel factory all use
 * the same component.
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

/** Generated Hilt wrapper for InfoWithSubmitButtonDialogFragment. */
public abstract class Hilt_InfoWithSubmitButtonDialogFragment
    extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Volatile, so a thread that skips the lock still sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Stays null until attach, so getContext returns null before then.
   */
  public ContextWrapper componentContext;

  /**
   * The outer check avoids locking once the manager exists, and the inner check stops two racing
   * threads from each building one.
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
   * Uses the factory supplied for this fragment and falls back to the inherited default only when
   * that lookup returns null.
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
   * Reads super.getContext() because this class's own getContext still returns the null field at
   * this point.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((InfoWithSubmitButtonDialogFragment_GeneratedInjector) this.generatedComponent())
          .injectInfoWithSubmitButtonDialogFragment((InfoWithSubmitButtonDialogFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  /**
   * Wraps the inherited inflater so that inflated views receive a context bound to this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * A repeat attach must come from the same activity. A different one fails the check instead of
   * leaving the context and injections from the old host in place.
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
