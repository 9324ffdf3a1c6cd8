/*
 * Hooks DealPositionDetailDialogFragment into Hilt injection, building on
 * OpenedPositionDetailedFragmentDialog. It keeps its own componentContext, which wraps the
 * parent's, and on first attach builds that wrapper and calls inject. inject uses the inherited
 * generatedComponent to inject the concrete subclass, and getContext returns this class's wrapper.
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

public abstract class Hilt_DealPositionDetailDialogFragment extends OpenedPositionDetailedFragmentDialog
{
  public ContextWrapper componentContext;
  /**
   * Makes inject perform its injection at most once, whatever calls it.
   */
  public boolean injected = false;
  
  @Override
  public Context getContext()
  {
    return this.componentContext;
  }
  
  @Override
  public void inject()
  {
    if (!this.injected)
    {
      this.injected = true;
      ((DealPositionDetailDialogFragment_GeneratedInjector)generatedComponent()).injectDealPositionDetailDialogFragment((DealPositionDetailDialogFragment)this);
    }
  }
  
  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    // Runs after super.onAttach, so the parent's field is read only once the parent's attach logic
    // has run. The null guard keeps wrapping and injection to the first attach.
    if (this.componentContext == null)
    {
      // Wraps the parent's component context, which this class's field hides
      this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.componentContext, this);
      inject();
    }
  }
  
  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    boolean sameActivity;
    // A repeat attach whose activity differs from the one the existing wrapper resolves to fails
    // the state check below.
    if ((this.componentContext != null) && (FragmentComponentManager.findActivity(this.componentContext) != activity)) {
      sameActivity = false;
    } else {
      sameActivity = true;
    }
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (this.componentContext == null)
    {
      this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.componentContext, this);
      inject();
    }
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
  {
    LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the inflater so inflated views get a context bound to this fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localLayoutInflater, this));
  }
}
