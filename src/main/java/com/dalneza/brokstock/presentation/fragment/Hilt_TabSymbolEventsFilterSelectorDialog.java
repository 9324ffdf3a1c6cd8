/*
 * Gives TabSymbolEventsFilterSelectorDialog its Hilt-injected dependencies when it attaches.
 * initializeComponentContext builds a FragmentContextWrapper around the host context, keeps it in
 * componentContext, and injects the subclass through the component obtained from
 * generatedComponent, which creates its FragmentComponentManager once on demand. Later, getContext
 * and onGetLayoutInflater expose that wrapped context instead of the host's.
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

public abstract class Hilt_TabSymbolEventsFilterSelectorDialog extends BaseBottomSheetDialogFragment implements GeneratedComponentManager
{
    /**
     * Null before attach, so getContext also returns null then.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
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
        final ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
    
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The null guard limits this to one run per instance, so repeated attaches do not
            // inject twice; the cast throws if this object is not a
            // TabSymbolEventsFilterSelectorDialog.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((TabSymbolEventsFilterSelectorDialog_GeneratedInjector) this.generatedComponent())
                    .injectTabSymbolEventsFilterSelectorDialog((TabSymbolEventsFilterSelectorDialog) this);
        }
    }
    
    public void onAttach(final Context context) {
        // Called after super.onAttach, once the host context is available to wrap.
        super.onAttach(context);
        this.initializeComponentContext();
    }
    
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built on each call around the inflater that super returns.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @SuppressWarnings("deprecation")
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Attached once to activity A, the instance may be attached to A again, but attaching it
        // to B throws with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
    }
}
