/*
 * Implemented by SingletonC, through which App receives its injected fields.
 */
package com.lanvotia.weather;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
