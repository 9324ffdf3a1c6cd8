/*
 * Injects dependencies into LeverageChangeWarningDialogFragment, a bottom-sheet dialog, the first
 * time it attaches. Either onAttach overload leads to initializeComponentContext. It wraps the
 * host context in a fragment-bound wrapper and asks the lazily created component to inject the
 * concrete subclass. Later calls find componentContext already set and do nothing, so injection
 * happens once per instance.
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

/** Generated Hilt wrapper for LeverageChangeWarningDialogFragment. */
public abstract class Hilt_LeverageChangeWarningDialogFragment
    extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Created lazily by generatedComponent and, in this class, assigned only while it is still null.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Holds the fragment-bound wrapper that getContext hands out in place of the raw host context.
   */
  public ContextWrapper componentContext;

  /**
   * Locks only on the first call, and the recheck inside keeps concurrent callers from creating
   * separate managers.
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
   * The per-fragment factory takes priority, and the superclass default is used only for a null
   * result.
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
   * The cast requires this object to be a LeverageChangeWarningDialogFragment. Once
   * componentContext is set, repeat calls skip both wrapping and injection.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((LeverageChangeWarningDialogFragment_GeneratedInjector) this.generatedComponent())
          .injectLeverageChangeWarningDialogFragment((LeverageChangeWarningDialogFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  /**
   * Each call wraps a fresh inflater, so views built from it see a context linked to this
   * fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Example: a first attach to activity A passes because componentContext is null, a second attach
   * to A passes because findActivity returns A, and a second attach to B fails.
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
