/*
 * A view model for the web screen that adds nothing to ToolbarViewModel.
 */
package com.lorririx.battery.model.x5_web

import com.lorririx.battery.view.ToolbarViewModel

class X5WebViewModel : ToolbarViewModel() {
}
