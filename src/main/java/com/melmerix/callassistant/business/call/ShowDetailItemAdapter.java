/*
 * Recycler adapter for caller show items that inflates item_show_detail for each row; bindHolder
 * adds nothing to the row, so rows show the layout as inflated.
 */
package com.melmerix.callassistant.business.call;

import android.content.Context;

import com.privevia.assemble.adapter.BaseRecyclerAdapter;
import com.privevia.assemble.adapter.BaseViewHolder;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.CallShowDO;

public final class ShowDetailItemAdapter extends BaseRecyclerAdapter<CallShowDO> {
    public ShowDetailItemAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_show_detail;
    }

    @Override
    public final void bindHolder(BaseViewHolder holder, int position) {
    }
}
