/*
 * Provides a RecyclerView adapter over an in-memory list, where subclasses supply one item layout
 * and a bind step. onCreateViewHolder goes through createHolder, which inflates getLayoutId() into
 * a BaseViewHolder. Both onBindViewHolder overloads cast the holder back and call bindHolder with
 * the position. The item count is the size of data, which setData replaces wholesale before
 * redrawing the list. Because every holder is cast to BaseViewHolder, an overridden createHolder
 * must still return that type.
 */
package com.privevia.assemble.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用的RecyclerView adapter包装
 *        STEP1. getLayoutId() 绑定项目的item 布局id
 *        STEP2. 重写bindHolder() data数据与item view的绑定
 *        STEP3. 设置数据: setData()
 * @param <T>
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: setData adds the caller's elements into this list rather than keeping
     * the caller's collection, so later changes to that collection are not seen here.
     */
    protected List<T> data = new ArrayList<>();
    protected LayoutInflater inflater;
    public Context context;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //================abstract func ============================

    /**
     * RecyclerView的item layoutid
     *
     * @return id
     */
    public abstract int getLayoutId();

    /**
     * 将item_item和数据data绑定
     *
     * @param holder
     * @param position
     */
    public abstract void bindHolder(BaseViewHolder holder, int position);

    /**
     * 你可以在此更改holder的属性
     *
     * @return
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the item take the parent's layout params while
        // RecyclerView adds the view itself later.
        View v = inflater.inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(v);
    }

    /**
     * hook
     */
    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        // RecyclerView calls this with partial-update payloads. Only an empty list, which means a
        // full rebind, reaches bindHolder, so a payload-only change leaves the row as it was.
        if (payloads.isEmpty()) {
            bindHolder(baseViewHolder, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public final List<T> getData() {
        return data;
    }

    public final void setData(Collection<T> d) {
        // A null collection is ignored and the current rows stay. An empty one clears the list and
        // shows no rows.
        if (d == null) {
            return;
        } else {
            data.clear();
            data.addAll(d);
            notifyDataSetChanged();
        }
    }


}
