/*
 * Shows a full-screen camera preview behind pick-up and hang-up buttons, as a preview of the
 * transparent caller theme. start checks the camera permission first and launches the activity
 * only once it is granted. onCreate wires the buttons, registers the surface callback and opens
 * the camera, which the callback then attaches to the surface. Pick-up sends a transparent theme
 * item to the set dialog; hang-up closes the screen, and onDestroy releases the camera.
 */
package com.melmerix.callassistant.business.call;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.permission.PermissionUtil;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.CallShowDO;

public class TransparentThemeActivity extends BaseActivity {

    private View pickupView;
    private View hangupView;
    private SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    Camera camera;

    private SurfaceHolder.Callback surfaceCallback = new LoggingPreviewSurfaceCallback(this);

    public static void start(Context context) {
        // The activity is started only from the permission callback, so it never opens without
        // camera permission.
        PermissionUtil.checkAndRequest(context, new CameraPermissionCallback(context), "android.permission.CAMERA");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent_theme);
        pickupView = findViewById(R.id.iv_pickup);
        pickupView.setOnClickListener(new TransparentPickupClickListener(this));

        hangupView = findViewById(R.id.iv_hangup);
        hangupView.setOnClickListener(new TransparentHangupClickListener(this));

        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        // 实例化一个surfaceHodler对象
        // 记下：在使用camera预览的时候必须要将镜头显示在一个surfaceHodler里面
        surfaceHolder = surfaceView.getHolder();

        surfaceHolder.addCallback(new PreviewSurfaceCallback(this));
        // Camera.open() opens the first back-facing camera; the surface callback reads this field
        // when the surface is created.
        camera = Camera.open();
        // Rotates the preview output 90 degrees clockwise.
        camera.setDisplayOrientation(90);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the callback and stops the preview before release, then nulls the field so that a
        // second pass skips this block.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    void setTransparentTheme() {
        CallShowDO callShowDO = new CallShowDO();
        callShowDO.url_video = "";
        callShowDO.title = "透明主题";
        callShowDO.category_id = "0";
        callShowDO.author = "张二狗";
        SetCallerShowDialogActivity.start(this, callShowDO);
    }
}
