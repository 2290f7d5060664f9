/*
 * Adapter over LocalVideoDO records. Each bound row loads the record's videoPath into its image
 * view through ImageUtil and installs an ItemClickListener. That listener reports the row position
 * to the OnItemClickListener set through setListener.
 */
package com.melmerix.callassistant.business.mime.localvideo;

import android.content.Context;
import android.widget.ImageView;

import com.privevia.assemble.adapter.BaseRecyclerAdapter;
import com.privevia.assemble.adapter.BaseViewHolder;
import com.privevia.assemble.image.ImageUtil;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.LocalVideoDO;

public final class LocalVideoAdapter extends BaseRecyclerAdapter<LocalVideoDO> {
    /**
     * Read by ItemClickListener at click time; while it is null, clicks are ignored.
     */
    OnItemClickListener listener;

    public LocalVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_local_video;
    }

    @Override
    public final void bindHolder(BaseViewHolder holder, int position) {
        final LocalVideoDO localVideo = getData().get(position);
        // Fetched on every bind because the base adapter recycles row views, so the view may still
        // show an earlier record.
        ImageView iv_local_video = (ImageView) holder.findView(R.id.iv_localvideo);
        ImageUtil.getInstance().loadWithError(context, localVideo.videoPath, iv_local_video);
        // A new listener is created on each bind, replacing the one left by the row's earlier
        // position, so the reported index matches the data just bound.
        iv_local_video.setOnClickListener(new ItemClickListener(this, position, iv_local_video));
    }

    public final void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
