/*
 * Binds wallpaper items into a grid and, while footerEnabled is true, adds one extra footer cell
 * after the data. getItemCount counts the footer slot, and getItemViewType marks that slot as type
 * 1 and every other slot as type 2. createHolder and bindHolder use that type to choose the footer
 * layout or the wallpaper layout. onAttachedToRecyclerView installs FooterSpanSizeLookup so a
 * type-1 cell fills a whole row, and clicks go through WallPaperClickListener to whatever listener
 * setListener last stored.
 */
package com.melmerix.callassistant.business.wallpaper.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privevia.assemble.adapter.BaseRecyclerAdapter;
import com.privevia.assemble.adapter.BaseViewHolder;
import com.privevia.assemble.image.ImageUtil;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.WallPagerDO;

/**
 * 功能：壁纸列表的数据绑定
 * 重点方法：
 * 1）创建 createHolder
 * 2）绑定 bindHolder
 */

public final class WallPaperGridAdapter extends BaseRecyclerAdapter {
    //控制表格布局最底下的footer是否显示
    private boolean footerEnabled = true;
    /**
     * Set when a footer holder is bound so onViewAttached can hide it; it stays null until a
     * footer has been bound.
     */
    private View footerView;
    /**
     * Package-visible so WallPaperClickListener can read it at click time; null means clicks are
     * ignored.
     */
    OnWallPaperClickListener listener;

    public WallPaperGridAdapter(Context context) {
        super(context);
    }

    /**
     * 条目总数，显示footer时多一个
     */
    @Override
    public final int getItemCount() {
        if (footerEnabled) {
            // Example: 12 wallpapers with the footer on give 13 slots, and the footer sits at
            // index 12.
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // footerSize is added on both sides, so the test reduces to position == data size, which
        // is true only for the slot just past the last wallpaper. With the footer off, no position
        // is type 1.
        int footerSize = 1;
        // footer是否被加载
        boolean showFooter = footerEnabled && position + footerSize == getData().size() + footerSize;
        // 是footer使用1，否则使用2
        return showFooter ? 1 : 2;
    }

    /**创建列表项(onCreateViewHolder)*/
    @Override
    public final BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the footer layout and keeps its given type. Any other type gets the
        // wallpaper layout and is stored as 2, which is the value bindHolder checks.
        if (viewType == 1) {
            //ItemView的View
            View generalView = inflater.inflate(R.layout.item_callshow_footer, parent, false);
            //ItemView的ViewHolder
            return new BaseViewHolder(generalView, viewType);
        } else {
            //ItemView的View
            View customView = inflater.inflate(R.layout. item_wallpager, parent, false);
            //ItemView的ViewHolder
            return new BaseViewHolder(customView, 2);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout. item_wallpager;
    }

    /**绑定列表项(onBindViewHolder)*/
    @Override
    public final void bindHolder(BaseViewHolder holder, final int position) {
        // 按条目类型分别绑定
        if (holder.getViewType() == 2) { //Holder的ViewType
            // Only type-2 positions reach here, and they are all below the data size, so this
            // index stays inside getData().
            final WallPagerDO item = (WallPagerDO) getData().get(position);
            View container = holder.findView(R.id.rl_container);
            ImageView imageView = (ImageView) holder.findView(R.id.iv_wallpager);
            ImageUtil.getInstance().loadPlaceholder(context, item.img, imageView);
            //给条目注册点击事件
            container.setOnClickListener(new WallPaperClickListener(this, container, position, item));
        } else if (holder.getViewType() == 1) {
            // Only the most recently bound footer is remembered. Visibility is set back to VISIBLE
            // because a holder hidden by onViewAttached can be bound again.
            this.footerView = holder.findView(R.id.rl_container);
            this.footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Sends the RecyclerView callback straight to createHolder, so both view types are created
        // in one place.
        return createHolder(parent, viewType);
    }

    /**隐藏footer*/
    @Override
    public final void onViewAttached() {
        // Nothing happens before the first footer bind, because footerView is still null then.
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onViewDetached() {
        // Nothing here sets it back to true. After this call, getItemCount drops the footer slot
        // and getItemViewType returns 2 for every position.
        footerEnabled = false; // 不显示最底下的Footer
    }

    public final void setListener(OnWallPaperClickListener listener) {
        this.listener = listener;
    }

    /** 表格布局的footer的跨格属性*/
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // If no layout manager is set yet, or it is not a grid, instanceof fails and no lookup is
        // installed, so a footer would be laid out like a normal item.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new FooterSpanSizeLookup(this, gridLayoutManager));
        }
    }
}
