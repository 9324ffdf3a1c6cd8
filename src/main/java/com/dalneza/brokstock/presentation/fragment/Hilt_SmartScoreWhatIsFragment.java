/*
 * Sets up Hilt injection for SmartScoreWhatIsFragment, a BaseFragment. Both onAttach overloads
 * call initializeComponentContext, which wraps the host context once and injects the fragment
 * through the component from generatedComponent. Afterwards, getContext and the layout inflater
 * hand out Hilt-aware wrappers, and the default ViewModel factory comes from Hilt when available.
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

public abstract class Hilt_SmartScoreWhatIsFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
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

    @Override
    public Context getContext() {
        // Returns null before the first attach, since the wrapper is not built yet.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() because getContext here returns this still-null field;
            // wrapping and injection happen together, once per instance.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((SmartScoreWhatIsFragment_GeneratedInjector)generatedComponent()).injectSmartScoreWhatIsFragment((SmartScoreWhatIsFragment)this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views from this fragment's layouts receive a wrapper linked to this fragment, and so to
        // its component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists or it belongs to this activity. Otherwise,
        // IllegalStateException stops a retained instance from reusing the old activity's wrapper.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
