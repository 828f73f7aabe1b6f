/*
 * Registers WeatherHomeViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map keyed by its fully qualified class name, and KeyModule adds that same string to the
 * key set, so both sides use an identical key.
 */
package com.lanvotia.weather.mvvm.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WeatherHomeViewModel_HiltModules {
  /**
   * The private constructor blocks instances, because the outer class only groups the two modules.
   */
  private WeatherHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lanvotia.weather.mvvm.ui.WeatherHomeViewModel")
    public abstract ViewModel binds(WeatherHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lanvotia.weather.mvvm.ui.WeatherHomeViewModel";
    }
  }
}
