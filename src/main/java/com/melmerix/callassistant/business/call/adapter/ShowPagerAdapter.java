/*
 * Supplies the pages of a ViewPager that shows one call show per page, binding each page's title
 * from a list of CallShowHolder items. Each page view is inflated once, and its child views are
 * cached in a ShowViewHolder stored as the view's tag. destroyItem parks removed views in a queue,
 * and instantiateItem takes from that queue before inflating a new one. Each bound item gets a
 * weak reference to the holder of the view now showing it, and the root view itself is the page
 * key returned to the pager.
 */
package com.melmerix.callassistant.business.call.adapter;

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
import com.jaren.lib.view.LikeView;
import com.melmerix.callassistant.business.call.model.CallShowHolder;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class ShowPagerAdapter extends PagerAdapter {

    private final Context context;

    private final List<CallShowHolder> items;

    // 已销毁页面的视图，供下次 instantiateItem 复用
    private final LinkedList<View> recycledViews;
    /**
     * Set from setPrimaryItem to the root view of the page the pager currently reports as primary.
     */
    private View currentView;

    public ShowPagerAdapter(Context appContext, List<CallShowHolder> items) {
        this.context = appContext;
        this.items = items;
        recycledViews = new LinkedList<>();
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing here.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Logger.debug("instantiateItem " + position);
        View rootView;
        ShowViewHolder viewHolder;
        // A new view is inflated only when no destroyed view is waiting; removeFirst takes the
        // oldest parked view, since destroyItem appends at the end.
        if (recycledViews.size() == 0) {
            // Inflated without a parent; the view is attached further down with an explicit
            // match-parent size.
            rootView = LayoutInflater.from(context).inflate(R.layout.item_show_detail, null, false);

            FrameLayout flVideoWraper = (FrameLayout) rootView.findViewById(R.id.fl_video_wraper);
            ImageView ivBackground = (ImageView) rootView.findViewById(R.id.iv_background);
            ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            CheckBox cbVoice = (CheckBox) rootView.findViewById(R.id.cb_voice);
            Button btnSet = (Button) rootView.findViewById(R.id.btn_set);
            LikeView likeView = (LikeView) rootView.findViewById(R.id.checked_likeView);
            RelativeLayout loadFailView = (RelativeLayout) rootView.findViewById(R.id.rl_load_fail);

            viewHolder = new ShowViewHolder();
            viewHolder.videoWrapper = flVideoWraper;
            viewHolder.titleView = tvTitle;
            viewHolder.backView = ivBack;
            viewHolder.voiceBox = cbVoice;
            viewHolder.backgroundView = ivBackground;
            viewHolder.setButton = btnSet;
            viewHolder.likeView = likeView;
            viewHolder.loadFailView = loadFailView;
            // The recycled branch reads this tag back, so every view that reaches the queue
            // carries its holder.
            rootView.setTag(viewHolder);
        } else {
            rootView = recycledViews.removeFirst();
            viewHolder = (ShowViewHolder) rootView.getTag();
        }

        CallShowHolder callShowHolder = items.get(position);
        String title = callShowHolder.callShow.title;
        viewHolder.titleView.setText(title);
        // The weak reference lets code holding the item reach this page's views without keeping
        // them from being collected after the page is gone.
        callShowHolder.viewHolderRef = new WeakReference<>(viewHolder);
        Logger.debug("bindData");

        // The page has to be added to the container here; the pager does not attach the returned
        // object itself.
        container.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return rootView;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Logger.debug("setPrimaryItem " + position);
        currentView = (View) object;
    }

    public final CallShowHolder getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Logger.debug("destroyItem " + position);
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the root view as the page key.
        return view == object;
    }
}
