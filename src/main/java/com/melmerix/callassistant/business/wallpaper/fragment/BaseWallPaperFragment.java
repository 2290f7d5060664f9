/*
 * Loads one wallpaper category page by page into a three-column grid that supports refresh.
 * onCreateView builds the view, adapter and callbacks once, and onViewCreated starts the first
 * request. fetchData formats urlFormat with pageIndex and sends the request, and its callback
 * passes the results to onPageLoaded. onPageLoaded replaces or extends wallPapers depending on
 * pageIndex, and showWallPapers gives the adapter an ad-free copy of that list. pageIndex and
 * wallPapers are shared with the refresh, data and click helpers in this package, which read or
 * change them directly.
 */
package com.melmerix.callassistant.business.wallpaper.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privevia.assemble.log.Logger;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.WallPaperApi;
import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.business.wallpaper.adapter.WallPaperGridAdapter;
import com.melmerix.callassistant.customviews.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：根据当前的页数，加载其所有的壁纸页对应的信息
 * 重点方法：
 * 1）初始化 setUrlFormat 、onCreateView 和 onViewCreated
 * 2）拉取数据 fetchData
 * 3）更新数据 showWallPapers
 */

public class BaseWallPaperFragment extends Fragment {
    protected RefreshRecyclerView refreshView;
    protected WallPaperGridAdapter adapter;
    //用于请求网络的页面
    private String urlFormat;
    /**
     * Kept across view recreation so onCreateView returns the same view and adapter instead of
     * building them again.
     */
    private View rootView;

    //页码数: from 1, the page that replaces the list (pull-to-refresh sets it again)
    int pageIndex = 1;
    //当前页的壁纸对象列表
    protected List<WallPagerDO> wallPapers = new ArrayList<>();

    /**设置页面的请求路径格式*/
    public final void setUrlFormat(String format) {
        this.urlFormat = format;
    }

    /**将布局转换为View，并创建ContentAdapter*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; the adapter and both listeners are created once and keep
        // referring to this fragment.
        if (rootView == null) {
            //第1步：加载页面布局
            rootView = inflater.inflate(R.layout.fragment_pager, container, false);
            // 第2步：获取可刷新的列表
            refreshView = (RefreshRecyclerView) rootView.findViewById(R.id.layout_refresh_recyclerview);
            // 第3步：创建壁纸列表的适配器
            adapter = new WallPaperGridAdapter(this.getContext());
            //设置Item的点击事件 （关键）
            adapter.setListener(new WallPaperItemClickHandler(this));
            //每行显示3列
            refreshView.setSpanCount(3);
            //第4步：设置recyclerView适配器
            refreshView.setAdapter(this.adapter);
            //第5步：设置下拉刷新和上拉加载的回调
            refreshView.setRefreshCallback(new WallPaperRefreshListener(this));
        }
        return rootView;
    }

    /**当界面创建完成之后去拉取数据  */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view recreated after later pages were loaded (pageIndex above 1) does not refetch,
        // since the reused adapter still holds its data.
        if (pageIndex == 1) {
            fetchData();
        }
    }

    /**拉数据(urlFormat, pageIndex) */
    protected void fetchData() {
        // urlFormat must be set through setUrlFormat before the first call, and it must take
        // pageIndex as its one integer argument. For example, list_%d with pageIndex 2 becomes
        // list_2.
        Logger.debug("fetchData pageIndex:"+pageIndex);
        // pageIndex starts at 1, so the first request after view creation uses page 1. Refresh
        // resets it to 1.
        String url = String.format(urlFormat, pageIndex);
        Logger.debug("fetchData url:"+url);
        // On success the callback ends the refresh and hands the list to onPageLoaded. On error it
        // ends the refresh and steps back a later page.
        new WallPaperApi().loadWallPapers(url, new WallPaperDataCallback(this));
    }

    /**加载完数据取更新显示(list)*/
    protected final void onPageLoaded(List<WallPagerDO> list) {
        // On page 1 the received list object itself becomes wallPapers, and later pages are
        // appended to it. For example, page 1 with 20 items followed by page 2 with 20 more gives
        // 40.
        if (pageIndex == 1) {
            wallPapers.clear();
            wallPapers = list;
        } else {
            wallPapers.addAll(list);
        }
        showWallPapers(wallPapers);
    }

    /**更新并展示数据(list) - 设置当前页面全部的壁纸列表*/
    protected final void showWallPapers(List<WallPagerDO> list) {
        // Filtering builds a new list, so wallPapers keeps its ad entries while the adapter shows
        // only the rest; 20 loaded items with 2 ads leave 18 cells. The click handler chooses
        // between these two lists.
        List<WallPagerDO> wallPapers = new ArrayList<>();
        for (WallPagerDO wallPaper : list) {
            //广告需要被去除
            if (!wallPaper.is_ad) {
                wallPapers.add(wallPaper);
            }
        }
        //设置当前壁纸页的数据
        this.adapter.setData(wallPapers);
    }

}
