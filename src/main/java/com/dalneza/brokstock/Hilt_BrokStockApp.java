/*
 * Base application class that builds the app-wide dependency component and injects the
 * BrokStockApp instance at startup. The component manager gets the component from the supplier
 * below, which passes this application in as its context module. onCreate asks for that component
 * and injects into the app before Application.onCreate runs, so a subclass that calls super first
 * sees its fields filled.
 */
package com.dalneza.brokstock;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

@SuppressWarnings({"unchecked", "cast"})
public abstract class Hilt_BrokStockApp extends Application implements GeneratedComponentManager {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return new DaggerBrokStockApp_HiltComponents_SingletonC(
              new ApplicationContextModule(Hilt_BrokStockApp.this), null);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((BrokStockApp_GeneratedInjector) generatedComponent()).injectBrokStockApp(((BrokStockApp) this));
    super.onCreate();
  }
}
