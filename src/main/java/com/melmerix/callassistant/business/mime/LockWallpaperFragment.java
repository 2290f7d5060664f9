/*
 * Shows the saved lock-screen wallpaper video, muted and looping, with its title and a delete
 * button. onCreateView inflates the layout only once, keeps it in rootView, and wires the delete
 * button to a confirm dialog. onViewCreated reads the wallpaper from WallpaperStorage each time
 * the view is created and shows or hides the three views to match. Confirming the deletion clears
 * the storage and hides the views at once, and the lifecycle callbacks pause, resume and stop the
 * player.
 */
package com.melmerix.callassistant.business.mime;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.views.dialog.CustomDialogBuilder;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.wallpaper.storage.WallpaperStorage;
import com.melmerix.callassistant.database.entity.WallPaperEntity;
import com.melmerix.callassistant.player.IjkVideoView;

/**
 * 锁屏壁纸 Fragment
 */

public final class LockWallpaperFragment extends Fragment {

    /**
     * Cached so that a recreated view reuses the same inflated layout, found views and click
     * listener instead of building them again.
     */
    private View rootView;
    IjkVideoView videoView;
    TextView titleView;
    Button deleteButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_screen, container, false);
            videoView = rootView.findViewById(R.id.ijkVideoView);
            titleView = rootView.findViewById(R.id.tv_title);
            deleteButton = rootView.findViewById(R.id.btn_delete);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialogBuilder builder = new CustomDialogBuilder(getContext());
                    builder.setCancelable()
                            .setMessage("确定要删除锁屏壁纸吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The storage is cleared before the views are hidden, so the
                                    // next onViewCreated finds no wallpaper and keeps them hidden.
                                    WallpaperStorage.getInstance().clearScreenWallpaper();
                                    videoView.setVisibility(View.GONE);
                                    deleteButton.setVisibility(View.GONE);
                                    titleView.setVisibility(View.GONE);
                                    ToastUtil.showLong("删除锁屏壁纸成功");
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            });
        }
        return rootView;
    }

    private WallPaperEntity wallpaper;

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read fresh on every view creation, so a wallpaper set or deleted elsewhere shows up when
        // the view is recreated.
        wallpaper = WallpaperStorage.getInstance().getScreenWallpaper();
        if (wallpaper != null) {
            videoView.setVideoPath(wallpaper.path);
            // The preview plays muted and loops.
            videoView.setMuted(true);
            videoView.enableLooping();
            titleView.setText(wallpaper.title);
            videoView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            // With no saved wallpaper, the player, the title and the delete button are all hidden.
            videoView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // videoView is null until onCreateView has run, which is why it is checked here.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resumePlayback();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
