package com.lorririx.module_base.binding.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.module_base.recycle.RecycleAdapter;

import java.util.List;

public final class ViewAdapter {
    public static void scollPosition(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * Each element is bound to brId in a row inflated from layoutId. The first call sets up the
     * adapter (and a vertical list when the layout named no layout manager); later calls hand on
     * the new list.
     */
    public static <T> void setAdapter(RecyclerView recyclerView, List<T> datas, int layoutId, int brId) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        if (recyclerView.getAdapter() instanceof RecycleAdapter) {
            ((RecycleAdapter<T>) recyclerView.getAdapter()).setDatas(datas);
        } else {
            recyclerView.setAdapter(new RecycleAdapter<>(datas, layoutId, brId));
        }
    }
}
