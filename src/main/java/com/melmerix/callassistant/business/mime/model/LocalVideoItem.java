/*
 * Pairs a LocalVideoDO with a weak link to the widgets of the pager page that last bound it.
 */
package com.melmerix.callassistant.business.mime.model;

import com.melmerix.callassistant.api.domain.LocalVideoDO;
import com.melmerix.callassistant.business.mime.localvideo.VideoDetailHolder;

import java.lang.ref.WeakReference;

// 本地视频渲染所需的完整数据
public final class LocalVideoItem {
    public LocalVideoDO video;
    public WeakReference<VideoDetailHolder> holder;
}
