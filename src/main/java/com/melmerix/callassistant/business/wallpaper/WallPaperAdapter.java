/*
 * Recycler adapter for the full-screen wallpaper pages. It inflates item_pager_detail for each
 * item but binds nothing per position, because WallPaperBrowseActivity.showPage fills the visible
 * page's views directly.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.content.Context;

import com.privevia.assemble.adapter.BaseRecyclerAdapter;
import com.privevia.assemble.adapter.BaseViewHolder;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.WallPagerDO;

public final class WallPaperAdapter extends BaseRecyclerAdapter<WallPagerDO> {
    public WallPaperAdapter(Context context) {
        super(context);
    }

    @Override
    public final void bindHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_pager_detail;
    }
}
