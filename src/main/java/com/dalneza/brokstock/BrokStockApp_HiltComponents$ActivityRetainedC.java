/*
 * Component retained across activity configuration changes; its entry point supplies the builder
 * used to create activity components.
 */
package com.dalneza.brokstock;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BrokStockApp_HiltComponents$ActivityRetainedC implements 
    ActivityRetainedComponent,

    ActivityComponentManager.ActivityComponentBuilderEntryPoint,

    GeneratedComponent
{
}
