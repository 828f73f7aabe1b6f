/*
 * Declares the method through which a WeatherHomeFragment receives its injected members.
 */
package com.lanvotia.weather.mvvm.ui;

public interface WeatherHomeFragment_GeneratedInjector {
  void injectWeatherHomeFragment(WeatherHomeFragment weatherHomeFragment);
}
