package com.melmerix.callassistant.business.wallpaper.adapter;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaren.lib.view.LikeView;

/**
 * 壁纸区页面View
 */

public final class PageViewHolder {
    /** 播放视频的容器*/
    public FrameLayout container;
    /** 喜欢*/
    public LikeView likeView;
    /** 返回退出*/
    public ImageView backButton;
    /** 标题*/
    public TextView titleView;
    /** 背景图*/
    public ImageView backgroundView;
    /** 设置*/
    public Button setButton;
}
