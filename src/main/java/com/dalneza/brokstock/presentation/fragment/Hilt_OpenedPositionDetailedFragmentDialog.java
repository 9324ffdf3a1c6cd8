/*
 * Adds Hilt injection to OpenedPositionDetailedFragmentDialog on top of
 * BasePortfolioDetailedEntityFragmentDialog. Each onAttach overload wraps the host context once,
 * keeps the wrapper and calls inject(), which passes this fragment to its injector through the
 * component that generatedComponent creates lazily. inject() is overridable, so a subclass's
 * override runs instead. getContext and the layout inflater both use the stored wrapper, and
 * Hilt's view-model factory is preferred.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalneza.brokstock.presentation.base.BasePortfolioDetailedEntityFragmentDialog;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OpenedPositionDetailedFragmentDialog<VM> extends BasePortfolioDetailedEntityFragmentDialog implements
    GeneratedComponentManager {
  /**
   * Null until the first attach. Its null state lets the onAttach overloads do the wrapping and
   * injection only once between them.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so that a manager created under the lock is seen fully built by unlocked readers.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The outer check avoids locking once the manager exists. The inner check stops two threads
    // from both creating one.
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
    // Returns null before attach, since only the onAttach overloads assign the field.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the base class's default factory only when Hilt returns none.
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Not final, so a subclass override replaces this injection when onAttach calls it.
   */
  public void inject() {
    ((OpenedPositionDetailedFragmentDialog_GeneratedInjector) generatedComponent())
        .injectOpenedPositionDetailedFragmentDialog((OpenedPositionDetailedFragmentDialog) this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      // super.getContext() is the unwrapped host context; the override would return the still-null
      // field. The wrapper is stored before inject() runs.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on the first attach. A later attach must resolve to the activity that the existing
    // wrapper already belongs to.
    Preconditions.checkState(wrappedContext == null ||
      FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      inject();
    }
  }
}
