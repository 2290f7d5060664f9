/*
 * Wraps one RecyclerView row view and caches its child views by id, so binding code can look
 * children up repeatedly without walking the view tree each time. An optional view type is kept
 * for adapters that use several layouts; it stays 0 with the one-argument constructor.
 */
package com.privevia.assemble.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/*
 * BaseViewHolder: 将所有view都存在Sparse array 里
 */
public final class BaseViewHolder extends RecyclerView.ViewHolder {

    private int viewType;
    private SparseArray<View> views;

    /**
     * 不需要ViewType的时候 调用该构造方法
     *
     * @param itemView
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * 当需要ViewType的时候 调用该构造方法
     *
     * @param itemView
     * @param viewType ViewType
     */
    public BaseViewHolder(View itemView, int viewType) {
        super(itemView);
        views = new SparseArray<>();
        this.viewType = viewType;
    }

    /**
     * The first call for an id searches itemView and stores the result, and later calls return it
     * from the cache. The cast is unchecked, so asking for the wrong view class fails with
     * ClassCastException where the result is assigned.
     */
    public final <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public final int getViewType() {
        return viewType;
    }

}
