/*
 * Application base that owns the Hilt singleton component and injects the app before the
 * framework's start code runs. The component manager builds the component on the first
 * generatedComponent call, using the supplier below.
 */
package com.lanvotia.weather;

import androidx.annotation.CallSuper;

import com.lanvotia.framework.BaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for App, written by hand in the form the Hilt compiler generates: holds the
 * singleton component and injects App in onCreate.
 */
public abstract class Hilt_App extends BaseApp implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The component gets this application as its context module, so bindings that ask for the
      // application context receive it.
      return DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // This is a known unsafe cast, but is safe in the only correct use case:
    // App extends Hilt_App
    ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    // Injection happens before super.onCreate, so BaseApp's setup and everything after it see the
    // injected fields.
    super.onCreate();
  }
}
