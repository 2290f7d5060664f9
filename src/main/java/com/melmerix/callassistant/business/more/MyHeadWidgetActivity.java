/*
 * Lists the saved head widget records from CallShowRepository in a two-column grid and deletes
 * them through a confirmation dialog. onCreate loads the records, shows a toast and finishes when
 * there are none, and gives the adapter a listener that leads to showDeleteDialog. The video views
 * the adapter keeps in its videoViews map are paused in onStop and stopped in onDestroy.
 */
package com.melmerix.callassistant.business.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.views.dialog.CustomDialogBuilder;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;
import com.melmerix.callassistant.player.IjkVideoView;

import java.util.List;
import java.util.Map;

public class MyHeadWidgetActivity extends BaseActivity {

    private RecyclerView recyclerView;
    MyHeadWidgetAdapter widgetAdapter;
    /**
     * Records as returned by getAllContacts, handed to the adapter without change.
     */
    List<CallerShowHeadEntity> widgets;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyHeadWidgetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_head_widget);
        showTitle("我的头像挂件列表");
        recyclerView = findViewById(R.id.widgetRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        widgetAdapter = new MyHeadWidgetAdapter(this);
        recyclerView.setAdapter(widgetAdapter);
        widgets = CallShowRepository.getInstance().getAllContacts();
        // Nothing to show: a toast, then the activity closes.
        if (widgets == null || widgets.size() == 0) {
            ToastUtil.showLong("列表为空，您还没有设置挂件");
            finish();
        }
        widgetAdapter.setData(widgets);
        widgetAdapter.setListener(new HeadWidgetDeleteDialogOpener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Pauses each video view the adapter holds. An exception while iterating is printed, and the
     * remaining entries are skipped.
     */
    final void pauseVideos() {
        Logger.debug("pauseVideo...");
        try {
            for (Map.Entry<Integer, IjkVideoView> entry : widgetAdapter.videoViews.entrySet()) {
                entry.getValue().pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        pauseVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug("stopVideo...");
        try {
            // Stops rather than pauses, because the activity is being destroyed; exceptions are
            // handled as in pauseVideos.
            for (Map.Entry<Integer, IjkVideoView> entry : widgetAdapter.videoViews.entrySet()) {
                entry.getValue().stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel and confirm go to CancelDeleteListener and ConfirmDeleteListener; only the confirm
     * listener receives the entity to delete.
     */
    final void showDeleteDialog(CallerShowHeadEntity entity) {
        new CustomDialogBuilder(this)
                .setMessage("确定删除此头像挂件吗？")
                .setNegativeButton("取消", new CancelDeleteListener(this))
                .setPositiveButton("确定", new ConfirmDeleteListener(this, entity))
                .create()
                .show();
    }
}
