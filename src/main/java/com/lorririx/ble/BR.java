/*
 * Fixed integer ids, numbered 0 to 4, one for each listed name.
 */
package com.lorririx.ble;

public class BR{
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int device = 2;
    public static final int toolbarViewModel = 3;
    public static final int viewModel = 4;
}
