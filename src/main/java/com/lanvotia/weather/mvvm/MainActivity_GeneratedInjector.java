/*
 * Cast target for the activity component in Hilt_MainActivity.inject(), which passes the activity
 * in to have its members filled.
 */
package com.lanvotia.weather.mvvm;

/**
 * Injection entry point: the activity component implements it to fill MainActivity's injected
 * members.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
