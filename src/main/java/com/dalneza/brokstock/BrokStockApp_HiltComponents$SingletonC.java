/*
 * Application-wide root component: other scopes descend from it, since its entry points give the
 * builders for activity-retained and service components, and its injector fills BrokStockApp's
 * fields.
 */
package com.dalneza.brokstock;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BrokStockApp_HiltComponents$SingletonC implements 
    HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,

    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent,
    com.dalneza.brokstock.BrokStockApp_GeneratedInjector
{
}
