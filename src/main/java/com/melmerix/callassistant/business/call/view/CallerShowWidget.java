/*
 * Incoming-call view built from layout_callshow. It holds a looping video, the caller's name,
 * number, avatar and icon, a shimmering text that can be swiped right to dismiss the overlay, and
 * hang-up and pick-up buttons. All child views are looked up once in initViews, which every
 * constructor calls, so the setters and video methods work right after construction. Video goes
 * through the IjkVideoView: playVideo starts a loop, the mute methods act on it, and releaseVideo
 * stops it.
 */
package com.melmerix.callassistant.business.call.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.log.Logger;
import com.bluliondotcn.phone_caller_show.R;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.melmerix.callassistant.player.IjkVideoView;

public class CallerShowWidget extends RelativeLayout {

    private TextView phoneView;
    private TextView nameView;
    private ImageView avatarView;

    private ImageView iconView;
    private ImageView pickupButton;
    private ImageView hangupButton;
    /**
     * Package-visible so the hang-up listener can pass it to TelephonyUtils.endCall; setAvatar
     * also loads images with it.
     */
    Context context;
    private ShimmerTextView shimmerText;

    private IjkVideoView videoView;

    public CallerShowWidget(Context context) {
        super(context);
        initViews(context);
    }

    public CallerShowWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CallerShowWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflating with this widget as root attaches the layout's views to it, which is why
        // findViewById on this works right after.
        inflate(context, R.layout.layout_callshow, this);
        videoView = (IjkVideoView) findViewById(R.id.ijkVideoView);

        shimmerText = (ShimmerTextView) findViewById(R.id.shimmerTextView);
        // Swipe handling sits on the shimmer text: WidgetTouchListener dismisses the overlay after
        // a rightward drag of more than 300 pixels.
        shimmerText.setOnTouchListener(new WidgetTouchListener(this));

        avatarView = (ImageView) findViewById(R.id.iv_icon);
        iconView = (ImageView) findViewById(R.id.iv_widget);
        nameView = (TextView) findViewById(R.id.tv_name);
        phoneView = (TextView) findViewById(R.id.tv_phone);

        hangupButton = (ImageView) findViewById(R.id.iv_hangup);
        hangupButton.setOnClickListener(new CallerShowHangupClickListener(this));

        pickupButton = (ImageView) findViewById(R.id.iv_pickup);
        pickupButton.setOnClickListener(new CallerShowPickupClickListener(this));
    }

    public final void startShimmer(){
        // A new Shimmer is created on each call, and the text is made visible only after its
        // animation has started.
        Shimmer shimmer = new Shimmer();
        shimmer.start(shimmerText);
        shimmerText.setVisibility(View.VISIBLE);
    }
    public final void playVideo(String path){
        videoView.setVideoPath(path);
        videoView.startLooping();
    }

    public final boolean isMuted(){
        return videoView.isMuted();
    }

    public final void toggleMute(){
        videoView.toggleMute();
    }

    public final void mute(){
        Logger.debug("setMute:true");
        videoView.setMuted(true);
    }

    public final void releaseVideo(){
        if (videoView!=null){
            videoView.stopPlayback();
        }
    }

    public final void setName(String name){
        // An empty or null name hides the name view with GONE, freeing its space; a non-empty name
        // only sets the text and leaves visibility as it is.
        if (TextUtils.isEmpty(name)){
            nameView.setVisibility(GONE);
        }else {
            nameView.setText(name);
        }
    }

    public final void setAvatar(String uri){
        // A non-empty uri is loaded by ImageUtil as a circular image; an empty or null one falls
        // back to the bundled portrait drawable.
        if (!TextUtils.isEmpty(uri)){
            ImageUtil.getInstance().loadCircle(context,uri,avatarView);
        }else {
            avatarView.setImageResource(R.drawable.icon_portrait);
        }
    }
    public final void setIconResource(int resource){
        // Any positive resource id shows the icon; zero or below hides it with INVISIBLE, which
        // keeps its space in the layout, and drops the old image.
        if (resource>0){
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(resource);
        }else {
            iconView.setVisibility(INVISIBLE);
            iconView.setImageBitmap(null);
        }
    }

    public final void setPhone(String phone){
        phoneView.setText(phone);
    }
}
