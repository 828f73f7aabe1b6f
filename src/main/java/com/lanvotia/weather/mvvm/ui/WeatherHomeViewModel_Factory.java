/*
 * Builds WeatherHomeViewModel instances for Dagger. The factory keeps providers for the
 * DataRepository and the Application. Each get() takes one value from each provider and passes
 * them to the constructor, so every call makes a new view model.
 */
package com.lanvotia.weather.mvvm.ui;

import android.app.Application;

import com.lanvotia.weather.mvvm.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherHomeViewModel_Factory implements Factory<WeatherHomeViewModel> {
  private final Provider<DataRepository> dataProvider;

  private final Provider<Application> appProvider;

  public WeatherHomeViewModel_Factory(Provider<DataRepository> dataProvider,
      Provider<Application> appProvider) {
    this.dataProvider = dataProvider;
    this.appProvider = appProvider;
  }

  @Override
  public WeatherHomeViewModel get() {
    return newInstance(dataProvider.get(), appProvider.get());
  }

  public static WeatherHomeViewModel_Factory create(Provider<DataRepository> dataProvider,
      Provider<Application> appProvider) {
    return new WeatherHomeViewModel_Factory(dataProvider, appProvider);
  }

  /**
   * Builds the view model straight from values already in hand, with no providers involved.
   */
  public static WeatherHomeViewModel newInstance(DataRepository data, Application app) {
    return new WeatherHomeViewModel(data, app);
  }
}
