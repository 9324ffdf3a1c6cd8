/*
 * Abstract Hilt base for AccountSelectDialogFragment, a bottom-sheet dialog, that injects
 * dependencies on first attach. initializeComponentContext creates the FragmentContextWrapper and
 * hands this fragment to AccountSelectDialogFragment_GeneratedInjector, obtained by casting the
 * component from generatedComponent. The FragmentComponentManager behind that component is built
 * lazily under componentManagerLock, and the wrapper then backs getContext and the layout
 * inflater.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalneza.brokstock.presentation.base.BaseBottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Serves both as the context handed out by getContext and as the run-once marker for injection.
 */
public abstract class Hilt_AccountSelectDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {  public ContextWrapper componentContext;

  /**
   * Read outside the lock in generatedComponent, so it must be volatile.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();

  @Override
  @CallSuper
  @Nullable
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A non-null factory from DefaultViewModelFactories.getFragmentFactory takes precedence over the base default.
    ViewModelProvider.Factory parentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    return parentFactory != null ? parentFactory : super.getDefaultViewModelProviderFactory();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps super.getContext() rather than getContext(), because getContext() would return this
      // field, which is still null.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((AccountSelectDialogFragment_GeneratedInjector) generatedComponent()).injectAccountSelectDialogFragment(((AccountSelectDialogFragment) this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Both attach overloads funnel here; the null check in initializeComponentContext makes the
    // second call a no-op.
    initializeComponentContext();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the Hilt fragment context.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Accepts the first attach and a reattach to the same activity; any other activity stops with
    // an error.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Reached only by the first thread to take the lock while the manager is still null.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
