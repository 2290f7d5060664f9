/*
 * Full-screen incoming-call layout that can show a live camera preview behind the caller's name,
 * number, avatar and icon. The constructor inflates the layout and wires a swipe listener on the
 * shimmer text, plus click listeners on the hang-up and pick-up buttons. startPreview opens the
 * camera and registers PreviewSurfaceCallback on a new SurfaceView. That callback reads the
 * package-visible camera and surfaceHolder fields to bind and start the preview once the surface
 * exists. releaseCamera frees the camera, and startPreview calls it first so that a repeated call
 * does not leave an earlier camera open.
 */
package com.melmerix.callassistant.business.call.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privevia.assemble.image.ImageUtil;
import com.bluliondotcn.phone_caller_show.R;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.melmerix.callassistant.util.DeviceUtil;

import java.lang.reflect.Field;

public final class IncomingCallView extends RelativeLayout {

  @SuppressLint("NewApi")
  private SurfaceView previewSurface;
  /**
   * Set in the constructor and read by the hang-up listener and by loadAvatar.
   */
  Context context;
  /**
   * PreviewSurfaceCallback reads both surfaceHolder and camera, so startPreview assigns them
   * before it registers the callback.
   */
  SurfaceHolder surfaceHolder;
  Camera camera;
  private FrameLayout surfaceContainer;

  private ShimmerTextView shimmerText;
  private ImageView avatarView;
  private ImageView iconView;
  private TextView nameText;
  private TextView phoneText;
  private View backgroundView;
  private View hangupButton;
  private View pickupButton;

  public IncomingCallView(Context context) {
    super(context);
    this.context = getContext();
    inflate(getContext(), R.layout.layout_incoming_transparent_theme, this);
    surfaceContainer = findViewById(R.id.layout_surfaceview);
    shimmerText = findViewById(R.id.shimmerTextView);
    shimmerText.setOnTouchListener(new SwipeTouchListener(this));
    avatarView = findViewById(R.id.iv_icon);
    iconView = findViewById(R.id.iv_widget);
    backgroundView = findViewById(R.id.view_background);
    hangupButton = findViewById(R.id.iv_hangup);
    pickupButton = findViewById(R.id.iv_pickup);
    nameText = findViewById(R.id.tv_name);
    phoneText = findViewById(R.id.tv_phone);

    hangupButton.setOnClickListener(new CameraOverlayHangupClickListener(this));
    pickupButton.setOnClickListener(new CameraOverlayPickupClickListener(this));
  }

  /**
   * Each call creates a new Shimmer, and the text is made visible as the animation starts.
   */
  public final void startShimmer() {
    Shimmer shimmer = new Shimmer();
    shimmer.start(shimmerText);
    shimmerText.setVisibility(VISIBLE);
  }

  public final void setName(String name) {
    // A null or empty name hides the name view. A non-empty name only sets the text and leaves
    // visibility as it is.
    if (TextUtils.isEmpty(name)) {
      nameText.setVisibility(GONE);
    } else {
      nameText.setText(name);
    }
  }

  public final void setPhone(String phone) {
    phoneText.setText(phone);
  }

  public final void showBackground() {
    backgroundView.setVisibility(VISIBLE);
  }

  @SuppressLint("MissingPermission")
  public final void startPreview() {
    surfaceContainer.setVisibility(VISIBLE);
    // Clearing the container first means repeated calls leave only one SurfaceView in it.
    surfaceContainer.removeAllViews();
    previewSurface = new SurfaceView(getContext());
    previewSurface.setZOrderMediaOverlay(true);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    previewSurface.setLayoutParams(params);
    surfaceContainer.addView(previewSurface);

    //从摄像头捕获图片显示在surfaceView
    releaseCamera();
    // Camera.open with no argument opens the first back-facing camera. The display is then rotated
    // 90 degrees for a portrait screen.
    camera = Camera.open();
    camera.setDisplayOrientation(90);
    Log.d("TransparentTheme111111", "Camera.open");
    boolean isHasCameraPermission = hasCameraPermission(camera);
    boolean isVivo = DeviceUtil.isBrand("VIVO");
    Log.d("TransparentTheme111111", "isHasCameraPermission:" + isHasCameraPermission + ",isVivo:" + isVivo);
    // On VIVO devices without camera permission the preview is skipped
    if (isVivo && !isHasCameraPermission) {
      return;
    }
    surfaceHolder = previewSurface.getHolder();
    surfaceHolder.setFormat(PixelFormat.RGB_565);
    // The callback is added last because it dereferences camera and surfaceHolder when the surface
    // is created and changed.
    surfaceHolder.addCallback(new PreviewSurfaceCallback(this));
  }

  public final void releaseCamera() {
    // Does nothing when no camera is open. Otherwise it clears the preview callback, stops the
    // preview, releases the camera and nulls the field, so a second call is a no-op.
    if (camera != null) {
      camera.setPreviewCallback(null);
      camera.stopPreview();
      camera.release();
      camera = null;
    }
  }

  public final void loadAvatar(String avatarUrl) {
    // A null or empty URL falls back to the bundled portrait drawable.
    if (!TextUtils.isEmpty(avatarUrl)) {
      ImageUtil.getInstance().loadCircle(context, avatarUrl, avatarView);
    } else {
      avatarView.setImageResource(R.drawable.icon_portrait);
    }
  }

  public final void setWidgetIcon(@DrawableRes int resId) {
    // Resource ids are positive, so 0 or a negative value hides the icon. For example,
    // setWidgetIcon(0) makes it INVISIBLE, keeping its layout space, and clears its bitmap.
    if (resId > 0) {
      iconView.setVisibility(VISIBLE);
      iconView.setImageResource(resId);
    } else {
      iconView.setVisibility(INVISIBLE);
      iconView.setImageBitmap(null);
    }
  }

  @SuppressLint("PrivateApi")
  private static boolean hasCameraPermission(Camera camera) {
    try {
      Class cameraClass = camera.getClass();
      Field hasPermissionField = cameraClass.getDeclaredField("mHasPermission");
      hasPermissionField.setAccessible(true);
      return (boolean) hasPermissionField.get(camera);
    } catch (Exception e) {
      return true;
    }

  }
}
