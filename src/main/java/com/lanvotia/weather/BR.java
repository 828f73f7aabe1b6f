package com.lanvotia.weather;

/**
 * A generated class to hold constants required for data binding.
 */
public class BR {
  /**
   * 0 stands for all variables. vm, with id 1, must match InnerBrLookup and the id App gives BRV.
   */
  public static final int _all = 0;

  public static final int vm = 1;
}
