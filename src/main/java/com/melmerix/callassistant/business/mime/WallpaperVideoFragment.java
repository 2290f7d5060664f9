/*
 * Shows the saved desk wallpaper as a muted, looping video with its title and a delete button, or
 * hides all three when none is stored. onCreateView builds and caches the views once.
 * onViewCreated reads WallpaperStorage each time and loads the video. The pause, resume and
 * destroy callbacks keep playback in step with the fragment. The delete dialog's listeners reach
 * the package-visible view fields to hide them after deletion.
 */
package com.melmerix.callassistant.business.mime;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.wallpaper.storage.WallpaperStorage;
import com.melmerix.callassistant.database.entity.WallPaperEntity;
import com.melmerix.callassistant.player.IjkVideoView;

public final class WallpaperVideoFragment extends Fragment {
    private WallPaperEntity wallpaper;
    Button deleteButton;
    private View rootView;
    IjkVideoView videoView;
    TextView titleView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_my_desk_paper, container, false);
            this.videoView = (IjkVideoView) this.rootView.findViewById(R.id.ijkVideoView);
            this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
            this.deleteButton = (Button) this.rootView.findViewById(R.id.btn_delete);
            DeleteClickListener deleteClickListener = new DeleteClickListener(this);
            this.deleteButton.setOnClickListener(deleteClickListener);
        }

        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The wallpaper is read again each time the view is created, so a wallpaper deleted or set
        // elsewhere shows up the next time the view is built.
        this.wallpaper = WallpaperStorage.getInstance().getDeskWallpaper();
        if (this.wallpaper != null) {
            this.videoView.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.VISIBLE);
            this.deleteButton.setVisibility(View.VISIBLE);
            this.videoView.setVideoPath(this.wallpaper.path);
            this.videoView.setMuted(true);
            this.videoView.enableLooping();
            this.titleView.setText(this.wallpaper.title);
        } else {
            this.videoView.setVisibility(View.GONE);
            this.titleView.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // videoView stays null until onCreateView has run, hence the null checks in each lifecycle
        // callback.
        if (this.videoView != null) {
            this.videoView.pause();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.videoView != null) {
            this.videoView.resumePlayback();
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.videoView != null) {
            this.videoView.stopPlayback();
        }

    }
}
