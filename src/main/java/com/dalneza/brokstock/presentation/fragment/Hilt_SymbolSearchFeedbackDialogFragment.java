/*
 * Connects SymbolSearchFeedbackDialogFragment to Hilt: attaching the bottom sheet wraps its host
 * context, builds the fragment component on demand and injects the subclass's dependencies. The
 * wrapper is kept in componentContext and served by getContext and by every inflater from
 * onGetLayoutInflater, so views see a context tied to this fragment.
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

public abstract class Hilt_SymbolSearchFeedbackDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager
{
    /**
     * Stays null before the first attach, so getContext returns null until then.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so only one manager is ever built per
        // instance even if two threads race here.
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
            // Reads super.getContext because the overridden getContext would return the still-null
            // field.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((SymbolSearchFeedbackDialogFragment_GeneratedInjector) this.generatedComponent())
                    .injectSymbolSearchFeedbackDialogFragment((SymbolSearchFeedbackDialogFragment) this);
        }
    }
    
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so the host context is already set when it is wrapped.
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
        // Passes on the first attach and on reattaching to the same activity; any other activity
        // fails the check. Because componentContext is then non-null, initializeComponentContext
        // below does nothing and injection is not repeated.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
    }
}
