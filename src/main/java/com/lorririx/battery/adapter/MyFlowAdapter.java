/*
 * Feeds a list of strings into a FlowLayout, inflating one item view per entry and giving a single
 * selected index a different background. The selected index starts at 0. It can be set from
 * outside through setPosition or changed by a tap. Each change calls notifyDataSetChanged, so
 * every bound view repaints its background. Taps only take effect once a click listener has been
 * set.
 */
package com.lorririx.battery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanqix.flowlayout.FlowAdapter;
import com.lanqix.flowlayout.FlowLayout;
import com.lorririx.battery.R;

import java.util.List;

public class MyFlowAdapter extends FlowAdapter<View> {
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T t, View itemView);
    }

    private OnItemClickListener<String> itemClickListener;

    private List<String> data;
    private Context context;
    /**
     * Selected index; it is never checked against the list size, so a value outside the list
     * leaves no item highlighted.
     */
    private int position = 0;

    public MyFlowAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public View onCreateViewHolder(FlowLayout parent, int viewType) {
        View child = LayoutInflater.from(context).inflate(R.layout.feedback_item, parent, false);
        return child;
    }

    @Override
    public void onBindViewHolder(View view, int position) {
        TextView textView = view.findViewById(R.id.tv);
        textView.setText(data.get(position));
        if (this.position == position) {
            view.setBackgroundResource(R.drawable.shape_feedback_select);
        } else {
            view.setBackgroundResource(R.drawable.shape_feedback_normal);
        }


        view.setOnClickListener(v->{
            // With no listener set, a tap neither moves the selection nor repaints.
            if (itemClickListener != null) {
                this.position = position;
                // The listener receives the inner TextView as itemView, not the whole inflated
                // item.
                itemClickListener.onItemClick(position, data.get(position), textView);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void setItemClickListener(OnItemClickListener<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
