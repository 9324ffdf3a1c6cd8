/*
 * Adds Hilt injection for OpenedPositionCloseHomeDialogFragment on top of
 * OpenedPositionCloseDialogFragment, whose attach logic runs first through super. A second wrapper
 * layered over the parent's is kept in this class's own componentContext, which hides the parent's
 * field. inject is overridden so that the home injector runs, and a flag makes sure it runs only
 * once.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_OpenedPositionCloseHomeDialogFragment extends OpenedPositionCloseDialogFragment {
  public ContextWrapper componentContext;

  /**
   * The parent's onAttach calls inject(), which dispatches to this override, and this class's
   * onAttach calls it again. The flag lets only the first of these calls inject.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Reads this class's field, so callers get the outer wrapper rather than the parent's.
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((OpenedPositionCloseHomeDialogFragment_GeneratedInjector) generatedComponent()).injectOpenedPositionCloseHomeDialogFragment((OpenedPositionCloseHomeDialogFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (this.componentContext == null) {
      // Wraps the parent's component context, which the parent's own onAttach has already set up
      this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.componentContext, this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The parent has already wrapped the inflater once, so this adds a second wrapper tied to this
    // fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.componentContext;
    // Checks this class's wrapper, not the parent's. A later attach must resolve to the same
    // activity.
    Preconditions.checkState(wrappedContext == null ||
      FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (this.componentContext == null) {
      this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.componentContext, this);
      inject();
    }
  }
}
