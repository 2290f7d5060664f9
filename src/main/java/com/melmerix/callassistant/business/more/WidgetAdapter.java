/*
 * Recycler adapter for the widget picker. Each row shows the widget icon, its name and a head
 * preview that is fully opaque when its item is selected and half transparent otherwise.
 * selectItem clears every flag, sets one and rebinds all rows; clicks go through
 * WidgetItemClickListener to the listener set by setListener.
 */
package com.melmerix.callassistant.business.more;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privevia.assemble.adapter.BaseRecyclerAdapter;
import com.privevia.assemble.adapter.BaseViewHolder;
import com.bluliondotcn.phone_caller_show.R;

import java.util.List;

public final class WidgetAdapter extends BaseRecyclerAdapter<WidgetItem>
{

    WidgetSelectListener listener;

    public WidgetAdapter(Context context) {
        super(context);
    }


    @Override
    public final int getLayoutId()
    {
        return R.layout.layout_widget_item;
    }

    @Override
    public final void bindHolder(BaseViewHolder holder, int position)
    {

        View llContent = holder.findView(R.id.rl_widget);

        View ivWidget = holder.findView(R.id.iv_widget);
        View ivHead = holder.findView(R.id.iv_head);
        TextView tvWidgetName = (TextView) holder.findView(R.id.tv_widget);
        WidgetItem info = getData().get(position);

        // Position 0 shows no widget image. Other rows use info.iconIndex as an index into
        // ICON_RES_IDS, not as a resource id.
        if (position == 0)
        {
            ((ImageView)ivWidget).setImageBitmap(null);
        }
        else
            ((ImageView)ivWidget).setImageResource(WidgetItem.ICON_RES_IDS[info.iconIndex]);

        tvWidgetName.setText(info.name);
        // Selection shows only through the head alpha; the item's flag itself is set by
        // selectItem.
        if (info.selected)
            ivHead.setAlpha(1.0f);
        else
            ivHead.setAlpha(0.5f);
        
        llContent.setOnClickListener(new WidgetItemClickListener(this, llContent, info, position));
    }

    /**
     * position must be within the data list. Clearing every flag first keeps at most one item
     * selected, e.g. selecting 3 after 1 leaves only item 3 marked.
     */
    public final void selectItem(int position)
    {
        List<WidgetItem> data = getData();
        for (WidgetItem info : data)
        {
            info.selected = false;
        }
        WidgetItem info = data.get(position);
        info.selected = true;
        // A full refresh because the row of the previous selection also needs rebinding, not just
        // the new one.
        notifyDataSetChanged();
    }

    public final void setListener(WidgetSelectListener listener)
    {
        this.listener = listener;
    }

}
