/*
 * Grid adapter for caller show items that appends one footer cell after the data while showFooter
 * is true. Each data cell loads the item's url_gif into an image and reports clicks through
 * CallShowClickListener. The footer is made visible when bound and hidden by onViewAttached. Once
 * onViewDetached sets showFooter to false, the footer is dropped from the count, and no method
 * here sets the flag back.
 */
package com.melmerix.callassistant.business.call.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.adapter.BaseRecyclerAdapter;
import com.privevia.assemble.adapter.BaseViewHolder;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.CallShowDO;

public final class CallShowAdapter extends BaseRecyclerAdapter {
    OnCallShowClickListener listener;
    private View footerView;
    private boolean showFooter = true;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CallShowAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemCount() {
        // With 6 data items and the footer on, the count is 7 and position 6 is the footer.
        if (showFooter) {
            return super.getItemCount() + 1;
        }

        return super.getItemCount();
    }

    @Override
    public final BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 builds a normal item holder tagged 2, matching what
        // getItemViewType returns.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_callshow_footer, parent, false);
            return new BaseViewHolder(view, 1);
        } else {
            View view = inflater.inflate(R.layout.item_callshow, parent, false);
            return new BaseViewHolder(view, 2);
        }
    }

    // Type 1 is the footer after the last data item, type 2 a normal item
    @Override
    public final int getItemViewType(int position) {
        // The test position + 1 == size + 1 reduces to position == size, the slot just past the
        // last data item.
        if (showFooter && (position + 1 == (getData().size()) + 1)) {
            return 1;
        }
        return 2;
    }

    @Override
    public final void bindHolder(BaseViewHolder holder, int position) {
        if (holder.getViewType() == 2) {
            // Only type 2 holders read getData(), so the footer's position, one past the end, is
            // never used as a data index.
            CallShowDO callShowDO = (CallShowDO) getData().get(position);
            View rl_container = holder.findView(R.id.rl_container);
            ImageView iv_callshow = (ImageView) holder.findView(R.id.iv_showcall);
            ImageUtil.getInstance().loadPlaceholder(context, callShowDO.url_gif, iv_callshow);
            // A new listener is set on every bind because recycled holders move between positions
            // and items.
            rl_container.setOnClickListener(new CallShowClickListener(this, rl_container, position, callShowDO));
        } else if (holder.getViewType() == 1) {
            footerView = holder.findView(R.id.rl_container);
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewAttached() {
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onViewDetached() {
        showFooter = false;
    }

    public final void setOnCallShowClickListener(OnCallShowClickListener onCallShowClickListener) {
        listener = onCallShowClickListener;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is installed only if the RecyclerView already has a GridLayoutManager
        // when this adapter attaches; otherwise the footer takes a single cell.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new GridSpanSizeLookup(this, manager));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_callshow;
    }
}
