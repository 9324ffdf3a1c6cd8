/*
 * Provides Hilt dependency injection for SymbolSortingDialogFragment on attach. The first onAttach
 * wraps the host context in a FragmentContextWrapper, stores it in componentContext, and injects
 * the subclass through the component that generatedComponent creates lazily under
 * componentManagerLock. Afterwards getContext returns that wrapper and onGetLayoutInflater wraps
 * each inflater the same way.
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

public abstract class Hilt_SymbolSortingDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager
{
    /**
     * getContext returns this directly, so callers get null before attach.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    
    public final Object generatedComponent() {
        // Fast path: once the volatile field is set, no lock is taken.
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
        final ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
    
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Guarded by the null check, this runs once per instance; super.getContext supplies
            // the host context because this.getContext would still return null here.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((SymbolSortingDialogFragment_GeneratedInjector) this.generatedComponent())
                    .injectSymbolSortingDialogFragment((SymbolSortingDialogFragment) this);
        }
    }
    
    public void onAttach(final Context context) {
        // super.onAttach comes first; before it, super.getContext has no host to return.
        super.onAttach(context);
        this.initializeComponentContext();
    }
    
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @SuppressWarnings("deprecation")
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Fails with this message when the instance, once attached to one activity, is attached to
        // another.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
    }
}
