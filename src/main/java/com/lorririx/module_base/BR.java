/*
 * Ids for the data binding variables _all and bean, which module_base's mapper turns back into
 * these names.
 */
package com.lorririx.module_base;

public class BR {
    public static final int _all = 0;

    public static final int bean = 1;
}
