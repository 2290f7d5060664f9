/*
 * Recycler adapter for the saved head widget entries: each row shows the contact's avatar with its
 * widget overlay, the contact name and number, a label when the number uses the camera overlay,
 * and an inline player for the number's call show video. Bound players are tracked by position in
 * videoViews, so binding a row or starting playback pauses every other tracked player. The play
 * button toggles playback through VideoPlayClickListener, and the hang-up button forwards a delete
 * request to the listener set by setListener.
 */
package com.melmerix.callassistant.business.more;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privevia.assemble.adapter.BaseRecyclerAdapter;
import com.privevia.assemble.adapter.BaseViewHolder;
import com.privevia.assemble.image.ImageUtil;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.model.ContactModel;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.business.call.overlay.OverlayManager;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;
import com.melmerix.callassistant.player.IjkVideoView;
import com.melmerix.callassistant.util.ContactUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MyHeadWidgetAdapter extends BaseRecyclerAdapter
{

    /**
     * Maps adapter position to the player last bound there; a recycled view may sit under more
     * than one position, which pauseOtherVideos handles by comparing identity.
     */
    HashMap<Integer, IjkVideoView> videoViews = new HashMap<>();
    /**
     * Receiver of delete requests; while it is null, delete clicks do nothing.
     */
    OnHeadWidgetDeleteListener listener;

    public MyHeadWidgetAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Delegates to createHolder so both creation paths inflate the same row layout.
        return createHolder(parent, viewType);
    }

    @Override
    public final int getItemCount()
    {
        return super.getItemCount();
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.item_mycallshow;
    }

    @Override
    public final BaseViewHolder createHolder(ViewGroup parent, int viewType)
    {
        View contentView = inflater.inflate(R.layout.item_mycallshow, parent, false);
        return new BaseViewHolder(contentView);
    }

    @Override
    public final void bindHolder(BaseViewHolder holder, int position)
    {
        // The data list must hold CallerShowHeadEntity objects only, or this cast throws.
        CallerShowHeadEntity item = (CallerShowHeadEntity) getData().get(position);
        CallerShowEntity callerShow = CallShowRepository.getInstance().getCallShow(item.phone);
        // Numbers without their own call show fall back to the repository's default, whose video
        // path is then used for this row.
        if (callerShow == null) {
            callerShow = CallShowRepository.getInstance().getDefaultCallShow();
        }
        IjkVideoView videoView = (IjkVideoView) holder.findView(R.id.ijkVideoView);
        TextView tv_use_video_ring = (TextView) holder.findView(R.id.tv_use_video_ring);
        // Reset to hidden first because rows are recycled; without it a label from a previous
        // entry would stay on this row.
        tv_use_video_ring.setVisibility(View.GONE);
        OverlayManager.getInstance();
        if (OverlayManager.shouldUseCamera(item.phone)) {
            tv_use_video_ring.setVisibility(View.VISIBLE);
            tv_use_video_ring.setText("透明来电秀");
        }
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        TextView tv_phone = (TextView) holder.findView(R.id.tv_phone);
        ImageView iv_hangup = (ImageView) holder.findView(R.id.iv_hangup);
        ImageView iv_pickup = (ImageView) holder.findView(R.id.iv_pickup);
        ImageView iv_widget = (ImageView) holder.findView(R.id.iv_widget);
        ImageView iv_icon = (ImageView) holder.findView(R.id.iv_icon);

        if (item != null) {
            if (!TextUtils.isEmpty(item.headPath)) {
                ImageUtil.getInstance().loadCircle(context, item.headPath, iv_icon);
            } else {
                iv_icon.setImageResource(R.drawable.icon_portrait);
            }
            // headWidget is an index into WidgetItem.ICON_RES_IDS, e.g. 6 selects the seventh
            // drawable; a negative value means no overlay and clears the image.
            if (item.headWidget >= 0) {
                iv_widget.setImageResource(WidgetItem.ICON_RES_IDS[item.headWidget]);
            } else {
                iv_widget.setImageBitmap(null);
            }
        }

        String videoPath = callerShow.videoPath;
        // Registering lets later calls from other rows pause this player; pauseOtherVideos then
        // pauses every tracked player except this one.
        videoViews.put(position, videoView);
        pauseOtherVideos(videoView);

        // The path is captured now, so the play button plays the call show resolved at bind time.
        iv_pickup.setOnClickListener(new VideoPlayClickListener(this, videoView, videoPath));

        // Delete is wired to the hang-up icon and carries the entity, not the position, to the
        // listener.
        iv_hangup.setOnClickListener(new DeleteHeadWidgetClickListener(this, position, item));

        // The name comes from the device contacts by number; an empty name is set when no contact
        // matches so a recycled row drops the old name.
        ContactModel contactModel = ContactUtils.findContactByNumber(item.phone);
        if (contactModel != null) {
            tv_name.setText(contactModel.getContactName());
        } else {
            tv_name.setText("");
        }
        tv_phone.setText(item.phone);
    }

    /**
     * Pauses every tracked view that is not the same object as current. The comparison is by
     * identity.
     */
    void pauseOtherVideos(IjkVideoView current) {
      Set<Map.Entry<Integer, IjkVideoView>> entrySet = videoViews.entrySet();
      Iterator<Map.Entry<Integer, IjkVideoView>> entrySetIterator = entrySet.iterator();
      while (entrySetIterator.hasNext()) {
        Map.Entry<Integer, IjkVideoView> entry = entrySetIterator.next();
        IjkVideoView videoView = entry.getValue();
        if (videoView != current) {
          // A view stored under several positions is paused once per entry it appears in.
          videoView.pause();
        }
      }
    }

    public final void setListener(OnHeadWidgetDeleteListener listener)
    {
        this.listener = listener;
    }

}
