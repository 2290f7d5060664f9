/*
 * Wraps a RecyclerView in a swipe-refresh container inflated from a layout resource, and forwards
 * both pull-down gestures and reaching the bottom of the list to one RefreshCallback.
 * finishRefresh stops the spinner and then calls onViewAttached on the adapter with no null check,
 * so setAdapter must come first. reloadData only calls onViewDetached on the adapter, when one is
 * set. Each call to setSpanCount replaces the layout manager with a new grid.
 */
package com.melmerix.callassistant.customviews;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.privevia.assemble.adapter.BaseRecyclerAdapter;
import com.bluliondotcn.phone_caller_show.R;

public class RefreshRecyclerView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Package-private so ScrollLoadListener can read it; while it is null, both gestures are
     * ignored.
     */
    RefreshCallback refreshCallback;

    private AutoSwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private Context context;

    public RefreshRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors funnel here. If the inflated layout lacks either id, findViewById
     * returns null and the following call throws NullPointerException.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_refresh_recycleview, this);
        swipeRefreshLayout = findViewById(R.id.layout_swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.layout_recyclerview);
        // The listener reads refreshCallback at scroll time, so a callback set after construction
        // still applies.
        recyclerView.addOnScrollListener(new ScrollLoadListener(this));
    }

    public final void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fetches nothing itself; it only signals the adapter, and does nothing before an adapter is
     * set.
     */
    public final void reloadData() {
        if (adapter != null) {
            adapter.onViewDetached();
        }
    }

    public final void setSpanCount(int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Turns pulling down off, for a list that has nothing to fetch; reaching the end still asks
     * for more.
     */
    public final void disableRefresh() {
        swipeRefreshLayout.setEnabled(false);
    }

    public final void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void onRefresh() {
        if (refreshCallback != null) {
            refreshCallback.onRefreshRequested();
        }
    }

    /**
     * Throws NullPointerException if called before setAdapter.
     */
    public final void finishRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        adapter.onViewAttached();
    }
}
