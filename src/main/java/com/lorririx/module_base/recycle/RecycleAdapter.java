/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row and pushes each
 * list element into the binding variable brId. The list is held by reference. setDatas swaps in a
 * new list, while notifyData clears and refills the current list in place. Both end by notifying
 * the RecyclerView so it redraws.
 */
package com.lorririx.module_base.recycle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecycleAdapter<T> extends RecyclerView.Adapter<ViewHolder> {


    /**
     * Shared by reference with the caller; notifyData changes this same list object.
     */
    private List<T> mDatas;
    private int layoutId;
    private int brId;

    public RecycleAdapter(List<T> mDatas, int layoutId, int brId) {
        this.mDatas = mDatas;
        this.layoutId = layoutId;
        this.brId = brId;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> mDatas) {
        try {
            // With a null argument, the previous list stays in place and only this first notify
            // happens.
            notifyDataSetChanged();
            if (null == mDatas) {
                return;
            }
            this.mDatas = mDatas;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params without being added to it.
        ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false);

        ViewHolder holder = new ViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // executePendingBindings applies the new variable immediately, so a recycled row does
            // not briefly show the previous item's data.
            holder.getBinding().setVariable(brId, mDatas.get(position));
            holder.getBinding().executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void notifyData(List<T> list) {
        if (list != null) {
            // Example: with 3 old rows and a 5-element list, range (0,3) is reported removed and
            // then range (0,5) inserted.
            int pos = mDatas.size();
            mDatas.clear();
            notifyItemRangeRemoved(0, pos);
            mDatas.addAll(list);
            notifyItemRangeInserted(0, list.size());
        }
    }


}
