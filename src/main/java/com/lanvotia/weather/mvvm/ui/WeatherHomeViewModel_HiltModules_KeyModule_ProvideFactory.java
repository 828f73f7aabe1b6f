/*
 * Supplies the WeatherHomeViewModel key string as a Dagger Factory. Both get() and the static
 * provide() return KeyModule.provide() after a not-null check, and create() returns one shared
 * instance that is held in a nested holder class.
 */
package com.lanvotia.weather.mvvm.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WeatherHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WeatherHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WeatherHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
