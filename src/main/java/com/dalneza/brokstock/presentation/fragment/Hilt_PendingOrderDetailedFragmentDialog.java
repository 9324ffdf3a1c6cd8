/*
 * Sets up Hilt injection for PendingOrderDetailedFragmentDialog, whose behavior comes from
 * BasePortfolioDetailedEntityFragmentDialog. When attached, initializeComponentContext records a
 * FragmentContextWrapper around the host context and injects the subclass once. That injection
 * goes through the component from generatedComponent, which creates its manager lazily and at most
 * once. The recorded wrapper then serves as the context and as the inflater base, and Hilt's
 * ViewModel factory is used when available.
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

/**
 * Injection casts this to PendingOrderDetailedFragmentDialog, so that must be the concrete
 * subclass.
 */
public abstract class Hilt_PendingOrderDetailedFragmentDialog<VM> extends
        BasePortfolioDetailedEntityFragmentDialog implements GeneratedComponentManager<Object> {

  /**
   * The ViewComponentManager.FragmentContextWrapper for this Fragment, created when the Fragment
   * is attached.
   */
  public ContextWrapper componentContext;

  /**
   * The generated Component for this Fragment. This is lazily created.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * A lock to instantiate `componentManager`.
   */
  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent(){
    // The volatile field lets later calls skip locking, and the repeated check under
    // componentManagerLock stops a second manager from being created during a race.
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
  public Context getContext(){
    // componentContext stays null until initializeComponentContext runs on attach.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // Hilt's factory wins when present; otherwise the superclass supplies the default.
    return fragmentFactory != null ? fragmentFactory : super.getDefaultViewModelProviderFactory();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() is needed because this class's getContext returns the field being
      // initialized. Because the wrapper is stored before injection, a second call from the other
      // onAttach overload leaves the existing injection in place.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((PendingOrderDetailedFragmentDialog_GeneratedInjector) generatedComponent())
          .injectPendingOrderDetailedFragmentDialog((PendingOrderDetailedFragmentDialog) this);
    }
  };

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();

  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every inflater is rebuilt over a FragmentContextWrapper, so inflated views resolve their
    // context through this fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not "
            + "be retained.");
    // Only reached if the activity check passed, either on first attach or when reattaching to the
    // same activity.
    initializeComponentContext();
  }
}
