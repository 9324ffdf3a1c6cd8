/*
 * Service-scoped component; its inherited inject methods supply dependencies to the
 * FirebasePushEventService and FirebasePushService instances.
 */
package com.dalneza.brokstock;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BrokStockApp_HiltComponents$ServiceC implements 
    ServiceComponent,
    com.dalneza.brokstock.FirebasePushEventService_GeneratedInjector,
    com.dalneza.brokstock.FirebasePushService_GeneratedInjector,
    GeneratedComponent
{
}
