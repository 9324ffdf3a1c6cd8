/*
 * Activity-scoped Dagger component for the app's two activities: it inherits inject methods for
 * FullscreenChartActivity and MainActivity, plus entry points Hilt uses to get view-model
 * factories and build fragment components.
 */
package com.dalneza.brokstock;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BrokStockApp_HiltComponents$ActivityC implements 
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,

    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    com.dalneza.brokstock.FullscreenChartActivity_GeneratedInjector,
    com.dalneza.brokstock.MainActivity_GeneratedInjector,

    GeneratedComponent
{
}
