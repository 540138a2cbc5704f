/*
 * Toolbar view model for the description screen that adds nothing to the base's data setup.
 */
package com.lorririx.battery.model.description;

import com.lorririx.battery.view.ToolbarViewModel;

public class DescriptionViewModel extends ToolbarViewModel{

    @Override
    public void initData() {
        super.initData();
    }
}
