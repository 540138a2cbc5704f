/*
 * Callback pair for a version check: success delivers the fetched AppVersionBean, while fail
 * carries no detail.
 */
package com.lorririx.module_base.progress;

import com.lorririx.module_base.bean.AppVersionBean;

public interface OnAppVersionListener {
    void success(AppVersionBean versionBean);
    void fail();

}
