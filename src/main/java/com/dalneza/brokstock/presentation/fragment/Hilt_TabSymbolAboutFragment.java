/*
 * Sets up Hilt injection for the TabSymbolAboutFragment tab, built on BaseFragment. Attaching
 * calls initializeComponentContext, which wraps the host context once, asks the lazily built
 * FragmentComponentManager for the component, and injects the subclass through
 * TabSymbolAboutFragment_GeneratedInjector. The stored wrapper then backs getContext and the
 * inflater from onGetLayoutInflater, and the Activity overload refuses reattachment to a different
 * activity.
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

public abstract class Hilt_TabSymbolAboutFragment extends BaseFragment implements GeneratedComponentManager
{
    /**
     * Null until first attach; getContext hands this out unchanged.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object for the one-time manager creation in generatedComponent.
     */
    public final Object componentManagerLock = new Object();
    
    /**
     * The volatile field plus a second check inside the lock keep two threads from building two
     * managers.
     */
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
            // The casts require this to be a TabSymbolAboutFragment; otherwise injection throws
            // ClassCastException.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((TabSymbolAboutFragment_GeneratedInjector) this.generatedComponent())
                    .injectTabSymbolAboutFragment((TabSymbolAboutFragment) this);
        }
    }
    
    public void onAttach(final Context context) {
        // Must follow super.onAttach, which gives super.getContext a host to return.
        super.onAttach(context);
        this.initializeComponentContext();
    }
    
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        // The base inflater comes from super.onGetLayoutInflater before being rewrapped with the
        // fragment context.
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @SuppressWarnings("deprecation")
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Example: attaching to activity A and then to A again passes; attaching to A and then to
        // B fails, since the saved wrapper resolves to A.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
    }
}
