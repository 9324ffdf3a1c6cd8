/*
 * Wires Hilt field injection into TabSymbolChartFragment, a BaseFragment tab. On first attach,
 * initializeComponentContext stores a FragmentContextWrapper around the host context and injects
 * the subclass using the component from generatedComponent, whose manager is created lazily and
 * only once. getContext returns that stored wrapper, so it is null before attach, and the Activity
 * overload of onAttach rejects moving the instance to another activity.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalneza.brokstock.presentation.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TabSymbolChartFragment extends BaseFragment implements GeneratedComponentManager
{
    public ContextWrapper componentContext;
    /**
     * Volatile, so a manager assigned inside the lock is fully visible to the unlocked check in
     * generatedComponent.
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
        // Delegates to the single manager, so every call on this instance goes through the same
        // FragmentComponentManager.
        return this.componentManager.generatedComponent();
    }
    
    public Context getContext() {
        return this.componentContext;
    }
    
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the factory from DefaultViewModelFactories.getFragmentFactory; when that returns null, the
        // superclass factory is used.
        final ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
    
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Only the first call gets past the null check; the field is assigned before
            // injection, so getContext during injection returns the wrapper rather than null.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((TabSymbolChartFragment_GeneratedInjector) this.generatedComponent())
                    .injectTabSymbolChartFragment((TabSymbolChartFragment) this);
        }
    }
    
    public void onAttach(final Context context) {
        // super.onAttach runs first so super.getContext has a host context to wrap.
        super.onAttach(context);
        this.initializeComponentContext();
    }
    
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        // Built from super.onGetLayoutInflater; the wrap gives inflated views the fragment-scoped
        // context.
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @SuppressWarnings("deprecation")
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A null wrapper means a first attach and passes; otherwise its activity must be this one,
        // and initializeComponentContext below is then a no-op, so injection is not repeated.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
    }
}
