/*
 * ViewPager adapter that shows one LocalVideoItem per page and reuses page views. instantiateItem
 * takes a view from the recycled queue or inflates a new one with a VideoDetailHolder as its tag.
 * It then sets the title and hands the holder to the item through a weak reference. destroyItem
 * detaches the view and queues it for reuse, so code that drives a page reaches its widgets
 * through item.holder rather than by keeping views. The item list is held by reference, and
 * getCount treats a null list as empty.
 */
package com.melmerix.callassistant.business.mime.localvideo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privevia.assemble.log.Logger;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.LocalVideoDO;
import com.melmerix.callassistant.business.mime.model.LocalVideoItem;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 本地视频详情的 ViewPager 适配器，销毁的页面视图会被回收复用
 */
public final class LocalVideoPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Views detached by destroyItem and waiting for reuse; each keeps its VideoDetailHolder as
     * tag, so reuse needs no inflation and no findViewById.
     */
    private final LinkedList<View> recycledViews;
    private final List<LocalVideoItem> items;
    /**
     * Last object the ViewPager passed to setPrimaryItem, that is the page it treats as primary.
     */
    private View currentView;

    public LocalVideoPagerAdapter(Context context, List<LocalVideoItem> items) {
        super();
        this.context = context;
        this.items = items;
        this.recycledViews = new LinkedList<>();
    }

    @Override
    public final int getCount() {
        if (this.items == null) return 0;
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Logger.debug("instantiateItem " + position);
        View view;
        VideoDetailHolder holder;
        // Empty queue: inflate without attaching (null parent, false), because the view is added
        // to the container below, and store the holder as tag for later reuse.
        if (recycledViews.size() == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_local_video_detail, null, false);
            FrameLayout fl_video_wraper = view.findViewById(R.id.fl_video_wraper);
            ImageView iv_background = view.findViewById(R.id.iv_background);
            ImageView iv_back = view.findViewById(R.id.iv_back);
            TextView tv_title = view.findViewById(R.id.tv_title);
            CheckBox cb_voice = view.findViewById(R.id.cb_voice);
            Button btn_set_callershow = view.findViewById(R.id.btn_set_callershow);
            Button btn_set_wallpaper = view.findViewById(R.id.btn_set_wallpaper);
            RelativeLayout rl_load_fail = view.findViewById(R.id.rl_load_fail);

            holder = new VideoDetailHolder();
            holder.wrapperLayout = fl_video_wraper;
            holder.backButton = iv_back;
            holder.titleView = tv_title;
            holder.voiceCheckBox = cb_voice;
            holder.backgroundView = iv_background;
            holder.failLayout = rl_load_fail;
            holder.wallpaperButton = btn_set_wallpaper;
            holder.callerShowButton = btn_set_callershow;
            view.setTag(holder);
        } else {
            // A reused view still shows the previous item's title until it is set below.
            view = recycledViews.removeFirst();
            holder = (VideoDetailHolder) view.getTag();
        }
        LocalVideoItem item = items.get(position);
        LocalVideoDO video = item.video;
        String title = video.title;
        holder.titleView.setText(title);
        // The weak reference keeps a LocalVideoItem from holding a detached page's widgets alive.
        // A reused view gives its same holder to the new item, so an item whose page was destroyed
        // may still reach widgets now showing another video.
        item.holder = new WeakReference<>(holder);
        Logger.debug("bindData");
        // Added at match-parent size; the same view is returned as the page key that
        // isViewFromObject compares.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Logger.debug("setPrimaryItem " + position);
        this.currentView = (View) object;
    }

    public final LocalVideoItem getItem(int position) {
        // No bounds or null check; position must lie in 0..getCount()-1.
        return items.get(position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Logger.debug("destroyItem " + position);
        View view = (View) object;
        // Removing the view from the container first leaves it without a parent, so a later
        // addView of the same view succeeds.
        container.removeView(view);
        recycledViews.add(view);
    }
}
