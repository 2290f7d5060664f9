/*
 * Supplies ViewPager pages for a list of WallpaperHolder items and reuses page views through a
 * pool. destroyItem removes a page view from the container and queues it. instantiateItem takes
 * the first queued view with its PageViewHolder tag, or inflates a new one when the pool is empty.
 * It then writes the item's wallpaper tag as the title and links the item to that holder. The page
 * view itself is the key handed to the pager, so isViewFromObject compares by identity, and
 * setPrimaryItem records the view currently shown.
 */
package com.melmerix.callassistant.business.wallpaper.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privevia.assemble.log.Logger;
import com.bluliondotcn.phone_caller_show.R;
import com.jaren.lib.view.LikeView;
import com.melmerix.callassistant.business.wallpaper.holder.WallpaperHolder;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 功能：壁纸浏览Pager的数据绑定
 * 重点方法：
 * 1）记录当前项 setPrimaryItem
 * 2）实例化布局 instantiateItem
 * 3）销毁布局 destroyItem
 */

public final class WallPaperPagerAdapter extends PagerAdapter{
    private final Context context;
    /**
     * Items are indexed by pager position; a null list makes getCount report zero pages.
     */
    private final List<WallpaperHolder> pages;
    /** 回收池*/
    private final LinkedList<View> recycledViews;
    /** 当前项*/
    private View primaryView;

    public WallPaperPagerAdapter(Context context, List<WallpaperHolder> pages){
        this.context = context;
        this.pages = pages;
        // Starts empty, so the first instantiateItem call inflates a new view.
        this.recycledViews = new LinkedList<>();
    }

    /**返回页面总数*/
    @Override
    public final int getCount(){
        if (pages==null) {
            return 0;
        }
        return pages.size();
    }

    /**判断View对象与Object对象是否一致*/
    @Override
    public final boolean isViewFromObject(View view, Object object){
        return  view == object;
    }

    /**告诉框架指定位置的数据项应该显示在界面上*/
    @Override
    public final Object instantiateItem(ViewGroup container, int position){
        Logger.debug("instantiateItem "+position);
        View root;
        PageViewHolder holder;
        if (this.recycledViews.size()==0) {
            // Inflated without a parent because it is added to the container below with explicit
            // MATCH_PARENT sizes. The holder is stored as the tag so a reused view skips these
            // findViewById lookups.
            root = LayoutInflater.from(context).inflate(R.layout.item_pager_detail,  null, false);
            // 第一步：初始化布局
            // 播放视频的区域
            FrameLayout container1 = (FrameLayout) root.findViewById(R.id.fl_video_wraper);
            // 显示壁纸的区域
            ImageView background = (ImageView) root.findViewById(R.id.iv_background);
            // 点赞的区域
            LikeView likeView = (LikeView) root.findViewById(R.id.checked_likeView);
            ImageView backButton = (ImageView) root.findViewById(R.id.iv_back);
            TextView title = (TextView) root.findViewById(R.id.tv_title);
            Button setButton = (Button) root.findViewById(R.id.btn_set);
            // 数据存放的地方
            holder = new PageViewHolder();
            //每个View对象都有PageViewHolder对象，设置到View对象
            holder.container = container1;
            holder.likeView = likeView;
            holder.titleView = title;
            holder.backButton= backButton;
            holder.backgroundView = background;
            holder.setButton = setButton;
            root.setTag(holder);
        }else{
            // 去已有的View中，第一个
            root = recycledViews.removeFirst();
            // A pooled view already carries the PageViewHolder set when it was inflated. Only the
            // title is rewritten below, so the other holder fields keep whatever state they had.
            holder = (PageViewHolder) root.getTag();
        }
        // Example: after the page at position 0 is destroyed, instantiating position 3 pops that
        // view, and its title then shows item 3's tag.
        WallpaperHolder item = pages.get(position);
        // 第二步：展示数据到界面上去
        String tag = item.wallpaper.tag;
        holder.titleView.setText(tag);
        //第三步：数据项持有页面的弱引用
        item.viewHolderRef = new WeakReference<>(holder);
        //第四步：将view添加到viewgroup
        container.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The same view goes back to the pager as its key.
        return root;
    }

    /**移除不显示的界面*/
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object){
        Logger.debug("destroyItem "+position);
        // The object is the root view returned by instantiateItem, so it can be removed and pooled
        // directly. The pool grows by one on each destroy and shrinks by one on each reuse.
        View root = (View) object;
        container.removeView(root);
        recycledViews.add(root);
    }

    /**记录当前显示的项*/
    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object){
        Logger.debug("setPrimaryItem " +  position);
        // The pager calls this for the page in front, and each call overwrites the field.
        primaryView = (View) object;
    }

    public final WallpaperHolder getPage(int index) {
        // The index must lie within getCount; this reads the same list the pages are bound from.
        return this.pages.get(index);
    }

}
