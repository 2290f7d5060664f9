/*
 * Lists the saved caller shows in a two-column grid. onCreate sets up CallShowAdapter with a
 * CallShowDeleteDialogOpener and then calls loadData. loadData reads all caller shows and contacts
 * from CallShowRepository. When there are none, it posts a tab-switch MessageEvent over EventBus
 * and closes the screen. The adapter keeps its players in videoViews, which onStop pauses and
 * onDestroy stops. showDeleteDialog asks for confirmation and hands the answer to
 * ConfirmDeleteCallShowListener or DismissDialogListener.
 */
package com.melmerix.callassistant.business.mime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.event.MessageEvent;
import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.views.dialog.CustomDialogBuilder;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.config.CallShowConstants;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;
import com.melmerix.callassistant.player.IjkVideoView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public class MyCallerShowActivity extends BaseActivity {

    private List<CallerShowEntity> callerShows;
    private List<CallerShowHeadEntity> headWidgets;
    private CallShowAdapter callerShowAdapter;
    private RecyclerView recyclerView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCallerShowActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_caller_show);
        showTitle("我的来电秀");
        recyclerView = (RecyclerView) findViewById(R.id.layout_refresh_recyclerview);

        callerShowAdapter = new CallShowAdapter(this);
        recyclerView.setAdapter(callerShowAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        callerShowAdapter.setDeleteListener(new CallShowDeleteDialogOpener(this));
        loadData();
    }

    /**
     * Replaces the adapter data with a fresh repository read. A null list and an empty list are
     * both treated as having no caller shows.
     */
    final void loadData() {
        callerShows = CallShowRepository.getInstance().getAllCallShows();
        headWidgets = CallShowRepository.getInstance().getAllContacts();
        if (callerShows != null && callerShows.size() > 0) {
            callerShowAdapter.setData(callerShows);
        } else {
            ToastUtil.showLong("来电秀列表为空，赶快设置一个来电秀吧！");
            // Instead of leaving an empty grid, it posts switchTabType and finishes, so the user
            // is sent elsewhere to set up a caller show.
            MessageEvent messageEvent = new MessageEvent(CallShowConstants.switchTabType);
            EventBus.getDefault().post(messageEvent);
            finish();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug("pauseVideo...");
        // If one player throws, the loop stops and the exception is only printed, so the players
        // after it in the map are not paused.
        try {
            for (Map.Entry<Integer, IjkVideoView> entry : callerShowAdapter.videoViews.entrySet()) {
                IjkVideoView videoView = entry.getValue();
                videoView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug("stopVideo...");
        try {
            // Same pattern as onStop, but each player is stopped rather than paused.
            for (Map.Entry<Integer, IjkVideoView> entry : callerShowAdapter.videoViews.entrySet()) {
                IjkVideoView videoView = entry.getValue();
                videoView.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm deletes callerShow through ConfirmDeleteCallShowListener; cancel goes to
     * DismissDialogListener.
     */
    void showDeleteDialog(CallerShowEntity callerShow) {
        new CustomDialogBuilder(this)
                .setMessage("确定删除此来电秀吗？")
                .setPositiveButton("确定", new ConfirmDeleteCallShowListener(this, callerShow))
                .setNegativeButton("取消", new DismissDialogListener(this))
                .create().show();
    }

}
