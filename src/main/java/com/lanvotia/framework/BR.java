/*
 * Integer keys for data-binding variables; 0 stands for all properties.
 */
package com.lanvotia.framework;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
