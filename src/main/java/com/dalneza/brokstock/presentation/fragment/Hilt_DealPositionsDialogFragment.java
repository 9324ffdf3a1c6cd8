/*
 * Hooks the bottom-sheet dialog DealPositionsDialogFragment into Hilt injection. The first
 * onAttach wraps the host context in a FragmentContextWrapper, lazily creates the
 * FragmentComponentManager and injects the concrete dialog from its component. The wrapper then
 * becomes the dialog's context, and the view-model factory and layout inflater both go through
 * Hilt.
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

public abstract class Hilt_DealPositionsDialogFragment extends BaseBottomSheetDialogFragment
  implements GeneratedComponentManager
{
  public ContextWrapper componentContext;
  /**
   * Volatile so that the lock-free read in generatedComponent sees a completely constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  
  @Override
  public final Object generatedComponent()
  {
    // The unlocked test avoids synchronizing on every call, and the locked test keeps racing first
    // callers from creating two managers.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock)
      {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }
  
  @Override
  public Context getContext()
  {
    // Returns the wrapper from the first attach, and null before it.
    return this.componentContext;
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    ViewModelProvider.Factory localFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // Uses the bottom-sheet base class's factory only when Hilt supplies none.
    if (localFactory != null) {
      return localFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
  
  public final void initializeComponentContext()
  {
    if (this.componentContext == null)
    {
      // Reads the host context via super.getContext(), because this class's getContext returns the
      // field that is still null. The null guard means whichever onAttach overload runs first does
      // the single injection.
      this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((DealPositionsDialogFragment_GeneratedInjector)generatedComponent()).injectDealPositionsDialogFragment((DealPositionsDialogFragment)this);
    }
  }
  
  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    initializeComponentContext();
  }
  
  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    boolean sameActivity;
    // Example: a wrapper made for activity A, followed by onAttach with activity B, gives
    // sameActivity false and a failing checkState. A first attach with no wrapper passes.
    if ((this.componentContext != null) && (FragmentComponentManager.findActivity(this.componentContext) != activity)) {
      sameActivity = false;
    } else {
      sameActivity = true;
    }
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
  {
    LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the dialog's inflater so that views it inflates carry this fragment in their
    // context.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localLayoutInflater, this));
  }
}
