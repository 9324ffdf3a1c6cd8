/*
 * Attaches Hilt injection to a ClosedDealDialogFragment built on the bottom-sheet base. Whichever
 * onAttach comes first wraps the base context and injects the fragment through the component held
 * by a FragmentComponentManager created on demand. The wrapper then serves getContext and each
 * layout inflater. Until that first attach, getContext returns null.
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

public abstract class Hilt_ClosedDealDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Non-null after the first attach, which keeps initializeComponentContext from injecting
     * again.
     */
    public ContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // The manager is created at most once: the lock is entered only while none exists, and the
        // field is checked again inside it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override 
    public Context getContext() {
        return this.componentContext;
    }

    @Override 
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        // The superclass factory is the fallback when Hilt provides no fragment factory.
        return fragmentFactory != null ? fragmentFactory : super.getDefaultViewModelProviderFactory();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext() supplies the base context, because this class's getContext is
            // still null at this point; the downcast throws unless this is a
            // ClosedDealDialogFragment.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((ClosedDealDialogFragment_GeneratedInjector) generatedComponent()).injectClosedDealDialogFragment((ClosedDealDialogFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A repeat call sees the wrapper already in place and performs no second injection.
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Builds the inflater over a wrapper so inflated views get the fragment-scoped context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Attaching again to a different activity than the wrapper's fails this check with an
        // exception.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
