/*
 * Wires Hilt injection into SymbolSelectDialogFragment, a bottom sheet built on
 * BaseBottomSheetDialogFragment. Attaching the fragment runs initializeComponentContext, which on
 * its first call wraps the host context, obtains the fragment component from a lazily created
 * FragmentComponentManager and injects the subclass. getContext and onGetLayoutInflater then
 * supply that wrapped context.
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

public abstract class Hilt_SymbolSelectDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager
{
    /**
     * Set once on first attach and never cleared by this class, so it outlives a detach.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the lock-free read in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    
    public Context getContext() {
        return this.componentContext;
    }
    
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the factory from DefaultViewModelFactories.getFragmentFactory when it returns non-null, otherwise the
        // superclass default.
        final ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
    
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The field is assigned before the injector call, so any getContext call made during
            // injection returns the wrapper; the cast throws ClassCastException unless this object
            // is a SymbolSelectDialogFragment.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((SymbolSelectDialogFragment_GeneratedInjector) this.generatedComponent())
                    .injectSymbolSelectDialogFragment((SymbolSelectDialogFragment) this);
        }
    }
    
    public void onAttach(final Context context) {
        // If both attach overloads run, only the first to reach initializeComponentContext
        // injects; the second finds componentContext already set.
        super.onAttach(context);
        this.initializeComponentContext();
    }
    
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is built on each call around the inflater that super returns.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @SuppressWarnings("deprecation")
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Compares the activity behind the saved wrapper with the new one; a null wrapper means a
        // first attach and always passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
    }
}
