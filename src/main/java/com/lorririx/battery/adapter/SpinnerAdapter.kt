/*
 * Supplies spinner rows from a list of strings, inflating one text row per position. A row is
 * white when its position equals the shared selectItem value and gray otherwise. Because
 * selectItem is held by reference, a change made elsewhere recolors the rows the next time they
 * are drawn.
 */
package com.lorririx.battery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.databinding.ObservableInt
import com.lorririx.battery.R

class SpinnerAdapter(
    var context: Context,
    var selectItem: ObservableInt,
    var str: ArrayList<String>
) : BaseAdapter() {
    override fun getCount(): Int {
        return str.size
    }

    /**
     * position must be in 0 until str.size, or indexing str throws.
     */
    override fun getItem(position: Int): Any {
        return str[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View? {
        var view = view
        val layoutInflater = LayoutInflater.from(context)
        // The view passed in is never reused; a new row is inflated on every call.
        view = layoutInflater.inflate(R.layout.history_day_item_dropdown, viewGroup, false)
        if (view != null) {
            val tv = view.findViewById<TextView>(R.id.tv)
            tv.text = str[position]
            // Example: if selectItem holds 2, row 2 is white and the others are gray; a value of
            // -1 makes every row gray.
            if (position == selectItem.get()) {
                tv.setTextColor(context.resources.getColor(R.color.colorWhite))
            } else {
                tv.setTextColor(context.resources.getColor(R.color.grayColor))
            }
        }
        return view
    }

}
