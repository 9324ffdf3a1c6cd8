/*
 * Hooks Hilt field injection into the SymbolReachPriceDialogFragment bottom sheet through its
 * attach lifecycle. Either onAttach overload calls initializeComponentContext, which on its first
 * call wraps the host context, gets the component from generatedComponent and injects the
 * subclass. getContext and onGetLayoutInflater then hand out the wrapped context.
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

public abstract class Hilt_SymbolReachPriceDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager
{
    /**
     * Null until the first attach; getContext returns this field, so it yields null before
     * onAttach runs.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager; the
     * second check under the lock keeps it to one per instance.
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
            // super.getContext is needed because this class's getContext returns the still-null
            // field. The field is set before injection, so injected code calling getContext sees
            // the wrapper. The cast fails unless this is a SymbolReachPriceDialogFragment.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((SymbolReachPriceDialogFragment_GeneratedInjector) this.generatedComponent())
                    .injectSymbolReachPriceDialogFragment((SymbolReachPriceDialogFragment) this);
        }
    }
    
    public void onAttach(final Context context) {
        // super.onAttach comes first so the host context exists when it is wrapped; if both
        // overloads run, the null guard makes the second call a no-op.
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
        // Example: attached to activity A, reattaching to A passes, but reattaching to B fails
        // with this message because the wrapper still resolves to A.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
    }
}
