/*
 * Callback told the index of the item a wheel has selected.
 */
package com.lorririx.battery.view.pickerview.listener;

public interface OnItemSelectedListener{
	void onItemSelected(int index);
}
