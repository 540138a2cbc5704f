package com.lanqix.flowlayout;

/**
 * Stand-in for the FlowLayout library's adapter (the library is not served): makes and binds the
 * views a FlowLayout shows.
 */
public abstract class FlowAdapter<T> {
    private FlowLayout layout;

    public abstract T onCreateViewHolder(FlowLayout parent, int viewType);

    public abstract void onBindViewHolder(T holder, int position);

    public abstract Object getItem(int position);

    public abstract int getItemCount();

    void attach(FlowLayout layout) {
        this.layout = layout;
    }

    public void notifyDataSetChanged() {
        if (layout != null) {
            layout.populate();
        }
    }
}
