/*
 * Binds each stored caller show into a row of a recycler list: the contact avatar and widget
 * frame, a ringtone-mode label, the name and phone, a play button and a delete button. Every bound
 * video view is recorded by position so that pauseOtherVideos can pause the rest; binding a row
 * and the play listener both call it. Delete taps reach the listener last given to
 * setDeleteListener.
 */
package com.melmerix.callassistant.business.mime;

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
import com.melmerix.callassistant.business.call.overlay.CameraOverlay;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.business.more.WidgetItem;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;
import com.melmerix.callassistant.player.IjkVideoView;

import java.util.HashMap;
import java.util.Map;

public final class CallShowAdapter extends BaseRecyclerAdapter {
   OnCallShowDeleteListener listener;
   /**
    * Maps each position to the video view last bound there. Rebinding a position overwrites its
    * entry, and entries are never removed here. Because holders are reused, one view can sit under
    * several positions.
    */
   HashMap<Integer, IjkVideoView> videoViews = new HashMap<>();

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createHolder(parent, viewType);
   }

   public CallShowAdapter(Context context) {
      super(context);
   }

   @Override
   public final int getItemCount() {
      return super.getItemCount();
   }

   @Override
   public final int getLayoutId() {
      return R.layout.item_mycallshow;
   }

   @Override
   public final BaseViewHolder createHolder(ViewGroup parent, int viewType) {
      View itemView = this.inflater.inflate(R.layout.item_mycallshow, parent, false);
      return new BaseViewHolder(itemView);
   }

   @Override
   public final void bindHolder(BaseViewHolder holder, int position) {
      // Items are cast to CallerShowEntity, so the adapter's data must hold only that type.
      CallerShowEntity callShow = (CallerShowEntity)this.getData().get(position);
      IjkVideoView videoView = (IjkVideoView)holder.findView(R.id.ijkVideoView);
      TextView useVideoRingView = (TextView)holder.findView(R.id.tv_use_video_ring);
      TextView nameView = (TextView)holder.findView(R.id.tv_name);
      TextView phoneView = (TextView)holder.findView(R.id.tv_phone);
      ImageView hangupView = (ImageView)holder.findView(R.id.iv_hangup);
      ImageView pickupView = (ImageView)holder.findView(R.id.iv_pickup);
      ImageView widgetView = (ImageView)holder.findView(R.id.iv_widget);
      ImageView iconView = (ImageView)holder.findView(R.id.iv_icon);
      // The contact found by the show's phone number supplies the avatar and the widget frame.
      // With no match, both fall back to defaults, which also clears images left over on a reused
      // row.
      CallerShowHeadEntity contact = CallShowRepository.getInstance().getContact(callShow.phone);
      if (contact != null) {
         if (!TextUtils.isEmpty(contact.headPath)) {
            ImageUtil.getInstance().loadCircle(this.context, contact.headPath, iconView);
         } else {
            iconView.setImageResource(R.drawable.icon_portrait);
         }

         // headWidget is used directly as an index into ICON_RES_IDS; 0 or below clears the frame.
         // For example, headWidget 2 shows ICON_RES_IDS[2].
         if (contact.headWidget > 0) {
            widgetView.setImageResource(WidgetItem.ICON_RES_IDS[contact.headWidget]);
         } else {
            widgetView.setImageBitmap(null);
         }
      } else {
         iconView.setImageResource(R.drawable.icon_portrait);
         widgetView.setImageBitmap(null);
      }

      // The label reads "use video's original sound" or "use system ringtone". The
      // transparent-theme check runs after it, so its "transparent caller show" label replaces
      // either one.
      if (callShow.isUseVideoRing()) {
         useVideoRingView.setText("使用视频原声");
      } else {
         useVideoRingView.setText("使用系统铃声");
      }

      if (CameraOverlay.isTransparentTheme(callShow)) {
         useVideoRingView.setText("透明来电秀");
      }

      String videoPath = callShow.videoPath;
      // The view is recorded first, then every other recorded view is paused, so binding a new row
      // stops older previews.
      this.videoViews.put(position, videoView);
      this.pauseOtherVideos(videoView);
      pickupView.setOnClickListener(new CallShowPlayClickListener(this, callShow, videoView, videoPath));
      hangupView.setOnClickListener(new DeleteCallShowClickListener(this, position, callShow));
      nameView.setText(callShow.name);
      phoneView.setText(callShow.phone);
      CallShowRepository.getInstance();
      if (CallShowRepository.isDefaultCallShow(callShow)) {
         nameView.setText("默认来电秀");
      }
   }

   /**
    * Views are compared by reference, so a view stored under several positions is skipped for each
    * of them when it is current.
    */
   void pauseOtherVideos(IjkVideoView current) {
      for (Map.Entry<Integer, IjkVideoView> entry : this.videoViews.entrySet()) {
         IjkVideoView other = entry.getValue();
         if (other != current) {
            other.pause();
         }
      }

   }

   public final void setDeleteListener(OnCallShowDeleteListener listener) {
      this.listener = listener;
   }
}
