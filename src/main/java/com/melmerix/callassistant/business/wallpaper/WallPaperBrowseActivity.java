/*
 * Full-screen, page-by-page browser for a list of wallpaper videos. The list and the chosen item
 * arrive as Intent extras, and onCreate finds the chosen item's index. It then installs a
 * ViewPagerLayoutManager whose WallPaperPagerCallback reports page selection and release back
 * here. Each selection sets currentItem and calls showPage, which wires the first attached child:
 * an ad container for ad items, or video, title, share, like, back and set controls otherwise.
 * onStop and onResume pause and resume that same child's player.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.log.FileUtils;
import com.privevia.assemble.log.Logger;
import com.privevia.shell.advertisement.tt.TTAdLoader;
import com.bluliondotcn.phone_caller_show.R;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.jaren.lib.view.LikeView;
import com.melmerix.callassistant.api.domain.WallPagerDO;
import com.melmerix.callassistant.base.AppPaths;
import com.melmerix.callassistant.business.call.listener.TouchGestureListener;
import com.melmerix.callassistant.cache.FavWallObject;
import com.melmerix.callassistant.player.IjkVideoView;
import com.melmerix.callassistant.reward.AdConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WallPaperBrowseActivity extends BaseActivity {

    private ArrayList<WallPagerDO> wallPapers;
    /**
     * Adapter position of the shown page. onCreate sets it from the Intent, and
     * WallPaperPagerCallback updates it on each selection.
     */
    int currentPosition =0;
    RecyclerView recyclerView;
    private ViewPagerLayoutManager layoutManager;
    WallPaperAdapter adapter;

    /**
     * @param context 上下文
     * @param wallPapers 壁纸列表
     * @param wallPagerDO       当前选中的壁纸
     */
    public static void start(Context context, List<WallPagerDO> wallPapers, WallPagerDO wallPagerDO) {
        Intent intent = new Intent(context, WallPaperBrowseActivity.class);
        // The List is cast to ArrayList for the extra, so callers must pass an ArrayList. Any
        // other List fails this cast with ClassCastException.
        intent.putParcelableArrayListExtra("extra_domain_list", (ArrayList<? extends Parcelable>) wallPapers);
        intent.putExtra("extra_domain", (Parcelable) wallPagerDO);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_videos_page_browse);
        Intent myIntent = getIntent();
        currentItem = myIntent.getParcelableExtra("extra_domain");
        wallPapers= myIntent.getParcelableArrayListExtra("extra_domain_list");
        // Takes the first entry with the same view_video and is_ad as the chosen item; if none
        // matches, currentPosition stays 0. Example: a list [A, B, C] opened on B gives 1.
        for (int i = 0; i < wallPapers.size(); i++) {
            if(currentItem.view_video.equals(wallPapers.get(i).view_video)&&  wallPapers.get(i).is_ad == currentItem.is_ad){
                currentPosition = i;
                break;
            }
        }
        recyclerView = findViewById(R.id.layout_recyclerview);
        //初始化layoutManager
        layoutManager = new ViewPagerLayoutManager(this);
        adapter = new WallPaperAdapter(this);
        //设置滑动监听
        layoutManager.setOnViewPagerListener(new WallPaperPagerCallback(this));
        recyclerView.setLayoutManager(layoutManager);// 设置布局管理器
        recyclerView.setAdapter(adapter);// 设置Adapter
        layoutManager.scrollToPosition(currentPosition);
        adapter.setData(wallPapers);
    }

    /**
     * The item on screen. The like, permission and favorite checks read it, and
     * WallPaperPagerCallback replaces it before each showPage.
     */
    WallPagerDO currentItem;

    /**
     * Stops the player in the attached child at this index. The index counts views currently laid
     * out, not adapter positions, and a missing child is only logged.
     */
    void releaseVideoAt(int position){
        View itemView = recyclerView.getChildAt(position);
        if (itemView == null){
            Logger.debug("onPageRelease ItemView == null");
            return;
        }
        IjkVideoView videoView = itemView.findViewById(R.id.ijkVideoView);
         videoView.stopPlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null){
            Logger.debug("pauseVideo ItemView == null");
            return;
        }
        IjkVideoView videoView = itemView.findViewById(R.id.ijkVideoView);
        videoView.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null){
            Logger.debug("resumeVideo ItemView == null");
            return;
        }
        IjkVideoView videoView = itemView.findViewById(R.id.ijkVideoView);
        videoView.resumePlayback();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the players in the first two attached children. Any child that is not attached is
        // skipped inside releaseVideoAt.
        releaseVideoAt(1);
        releaseVideoAt(0);
        // Clearing the listener keeps page callbacks from reaching this destroyed activity.
        if (layoutManager != null) {
            layoutManager.setOnViewPagerListener(null);
        }
    }

    /**
     * Fills the first attached child with the given item. A null item or an empty recycler leaves
     * the page untouched.
     */
    void showPage(WallPagerDO wallPagerDO) {
        if (wallPagerDO == null) {
            return;
        }
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null ){
            Logger.debug("onPageRelease ItemView == null");
            return;
        }
        RelativeLayout rl_content = itemView.findViewById(R.id.rl_content);
        FrameLayout fl_ad_layout = itemView.findViewById(R.id.fl_ad_layout);
        // Ad items hide the content layout, show the ad container and load a draw feed ad with a
        // code id chosen by test mode. The method then returns before any other control is wired.
        if(wallPagerDO.isAd()){
            rl_content.setVisibility(View.GONE);
            fl_ad_layout.setVisibility(View.VISIBLE);
            String codeId=AdConfig.isTestMode()?"YOUR_TEST_DRAW_AD_CODE_ID":"YOUR_DRAW_AD_CODE_ID";
            new TTAdLoader(WallPaperBrowseActivity.this)
                    .withCodeId(codeId)
                    .withContainer(fl_ad_layout)
                    .loadDrawFeedAd();
            Logger.debug("ad show");
            return;
        }
        rl_content.setVisibility(View.VISIBLE);
        fl_ad_layout.setVisibility(View.GONE);

        //分享按钮
        View rl_share = itemView.findViewById(R.id.rl_share);
        // The share listener captures this item, so it shares the image of the page it was wired
        // for.
        rl_share.setOnClickListener(new WallPaperShareListener(this,wallPagerDO));
        //视频播放器
        View fl_video_wraper = itemView.findViewById(R.id.fl_video_wraper);
        IjkVideoView ijkVideoView = itemView.findViewById(R.id.ijkVideoView);

        //标题
        TextView tv_title = itemView.findViewById(R.id.tv_title);
        tv_title.setText(wallPagerDO.tag);

        //返回按钮
        View iv_back = itemView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new WallPaperBackListener(this));

        // 点赞按钮
        LikeView checked_likeView = itemView.findViewById(R.id.checked_likeView);
        // Favorite state is looked up for currentItem, which the pager callback sets to this same
        // item before calling showPage.
        if(FavWallObject.getFavWallObject().isFavorite(this.currentItem)){
            checked_likeView.setChecked(false);
            checked_likeView.toggle();
        }else{
            checked_likeView.setChecked(false);
        }

        //设置视频
        String url = wallPagerDO.view_video;
        // If a file named after the URL exists in the wallpaper directory, it is played locally;
        // otherwise the URL is streamed. A player that is already playing resumes instead of
        // getting a new path.
        String fileName = FileUtils.getFileName(url);
        if(FileUtils.fileExists(AppPaths.WALLPAPER_DIR, fileName)){
            File localFile  = new File(AppPaths.WALLPAPER_DIR, fileName);
            Logger.debug("已存在视频");
            if(!ijkVideoView.isPlaying()){
                ijkVideoView.setVideoPath(localFile.getAbsolutePath());
            }else{
                ijkVideoView.resumePlayback();
            }
        }else{
            if(!ijkVideoView.isPlaying()){
                ijkVideoView.setVideoPath(url);
            }else{
                ijkVideoView.resumePlayback();
            }
        }
        ijkVideoView.startLooping();
        //大屏手势
        rl_content.setOnTouchListener(new TouchGestureListener(new WallPaperLikeListener(this,checked_likeView)));

        //设置按钮
        Button btn_set = itemView.findViewById(R.id.btn_set);
        btn_set.setOnClickListener(new WallPaperSetClickListener(this));
    }

    /**
     * 请求权限，然后设置壁纸
     */
    void requestSetWallPaper() {
        // On grant, WallPaperPermissionCallback opens the set-wallpaper dialog for currentItem; on
        // denial it shows a toast.
        permissionHelper.requestStoragePermission(new WallPaperPermissionCallback(this));
    }
}
