/*
 * Shows a guide screen that highlights one screen area and closes itself. onCreate reads the
 * area's x, y and height from the launching Intent's extras, draws a rounded-rectangle focus on
 * the show-case view and places the tip view above it. The activity registers with
 * GuildViewManager, and a task tagged guild_view_task finishes it after 20 seconds unless the
 * close button closes it first.
 */
package com.taltazo.permission.vivo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.taltazo.base.util.DelayedTasks;
import com.taltazo.permission.AttributeResourceIds;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.ShowCaseGuide.FocusArea;
import com.taltazo.permission.ShowCaseGuide.FocusShape;
import com.taltazo.permission.ShowCaseGuide.ShowCaseImageView;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.utils.DimenUtils;
import com.taltazo.permission.utils.TPBaseActivity;
import com.taltazo.permission.vivo.guide.GuildViewManager;

public class VivoGuildActivity extends TPBaseActivity implements View.OnClickListener, ShowCaseListener {
    private View closeView;
    private View guideView;

    private int highlightY, highlightX, highlightHeight;

    private ShowCaseImageView showCaseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_vivo_guild);

        Intent intent = getIntent();
        // Missing extras default to 0. With all three at 0, the focus is zero-height at x 0, y 0,
        // and the tip view goes to y -10.
        highlightHeight = intent.getIntExtra("height", 0);
        highlightX = intent.getIntExtra("x", 0);
        highlightY = intent.getIntExtra("y", 0);
        closeView = findViewById(ViewIds.R_ID_VIVO_CLOSE);
        guideView = findViewById(ViewIds.R_ID_VIVO_TIP_SHOW_CASE);
        showCaseView = (ShowCaseImageView) findViewById(ViewIds.R_ID_VIVO_SHOW_CASE);
        findViewById(ViewIds.R_ID_VIVO_CLOSE).setOnClickListener(this);

        try {
            // Blocks the main thread for 100 ms before binding and scheduling. An interrupt only
            // prints the stack trace and then carries on.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        GuildViewManager.getInstance().bindClose(this);
        DelayedTasks.postTask("guild_view_task", new GuildViewFinishTask(this), 20000L);
        overridePendingTransition(AttributeResourceIds.styleIdFirst, AttributeResourceIds.styleIdSecond);
        Log.i("VivoPermissionDebug", "ViviGuild show");

        FocusArea focusArea = new FocusArea();
        focusArea.setShape(FocusShape.ROUNDED_RECTANGLE);
        focusArea.setHeight(highlightHeight);
        focusArea.setWidth(DimenUtils.toPixelSize(this, DimenUtils.getGuideWidthRes()));
        focusArea.setX(highlightX);
        // Moves the focus y up by half the height: y=500, height=120 gives 440.
        focusArea.setY(highlightY - highlightHeight / 2);

        showCaseView.stopPulse();
        showCaseView.setFocusArea(focusArea);

        // Places the tip one and a half heights plus 10 above y: 500-120-60-10=310. Integer
        // division makes height 121 subtract 60 as well.
        guideView.setY(highlightY - highlightHeight - highlightHeight / 2 - 10);
    }

    @Override
    public void finish() {
        super.finish();
        // Any close that goes through finish, including the timed task's own, cancels the pending
        // task so it won't run later.
        DelayedTasks.cancelTasks("guild_view_task");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GuildViewManager.getInstance().bindClose(null);
    }

    @Override
    public void onClick(View view) {
        int ID_CLOSE = ViewIds.R_ID_VIVO_CLOSE;
        if (view.getId() == ID_CLOSE) {
            finish();
            overridePendingTransition(AttributeResourceIds.styleIdFirst, AttributeResourceIds.styleIdSecond);
        }
    }

    @Override
    public void onBackPressed() {
        // disable back button
    }

}
