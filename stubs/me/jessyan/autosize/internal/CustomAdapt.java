package me.jessyan.autosize.internal;

/**
 * Stand-in for AutoSize's CustomAdapt (the library is not served): a screen names the size, in
 * dp, that its layout is designed for.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
