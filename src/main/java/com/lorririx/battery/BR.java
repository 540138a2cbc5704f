/*
 * Fixed integer ids, one per bindable variable name, with _all set to 0.
 */
package com.lorririx.battery;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int device = 2;

  public static final int toolbarViewModel = 3;

  public static final int viewModel = 4;
}
