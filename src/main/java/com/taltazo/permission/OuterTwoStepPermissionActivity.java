package com.taltazo.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltazo.permission.utils.TPBaseActivity;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;
import com.taltazo.permission.views.PermissionViewManager;

/**
 * Guide laid over a maker's settings page in up to four rows, each a text ("guide_text_row_N")
 * and its pictures ("guide_img_row_N", rows 1 and 2 a second one "guide_img_row_N_2"), rows 1 to
 * 3 with a tap gesture ("guide_gesture_row_N") set in by a dimen ("guide_gesture_maring_left_row_N",
 * as the callers spell it). A guide from the accessibility flow ("guide_from_accessibility")
 * closes itself after a while, so that the flow's pointer can show the row to tap; a tap closes
 * any.
 */
public class OuterTwoStepPermissionActivity extends TPBaseActivity implements View.OnClickListener, Runnable {

    /**
     * How long a guide from the accessibility flow stays, in ms.
     */
    static final long ACCESSIBILITY_GUIDE_MILLIS = 5000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.outerTwoStep);
        Intent intent = getIntent();
        ((FrameLayout.LayoutParams) findViewById(ViewIds.guidePanel).getLayoutParams()).gravity = panelGravity();
        LinearLayout rows = (LinearLayout) findViewById(ViewIds.guideRowsContainer);
        for (int i = 1; i <= 4; i++) {
            String text = intent.getStringExtra("guide_text_row_" + i);
            IPermissionWrapperView picture = (IPermissionWrapperView) intent.getSerializableExtra("guide_img_row_" + i);
            if (text == null && picture == null) {
                continue;
            }
            View row = LayoutInflater.from(this).inflate(LayoutIds.outerGuideRow, rows, false);
            TextView title = (TextView) row.findViewById(ViewIds.rowTitle);
            title.setText(OuterPermissionActivity.withAppLabel(text));
            title.setVisibility(text == null ? View.GONE : View.VISIBLE);
            ViewGroup pictures = (ViewGroup) row.findViewById(ViewIds.rowImages);
            if (picture != null) {
                addWrapperToGroup(pictures, picture);
            }
            IPermissionWrapperView second = (IPermissionWrapperView) intent.getSerializableExtra("guide_img_row_" + i + "_2");
            if (second != null) {
                addWrapperToGroup(pictures, second);
            }
            if (intent.getBooleanExtra("guide_gesture_row_" + i, false)) {
                View gesture = row.findViewById(ViewIds.rowGesture);
                int margin = intent.getIntExtra("guide_gesture_maring_left_row_" + i, 0);
                ((LinearLayout.LayoutParams) gesture.getLayoutParams()).leftMargin = margin == 0 ? 0 : getResources().getDimensionPixelSize(margin);
                gesture.setVisibility(View.VISIBLE);
            }
            rows.addView(row);
        }
        findViewById(ViewIds.guideRoot).setOnClickListener(this);
        if (intent.getBooleanExtra("guide_from_accessibility", false)) {
            rows.postDelayed(this, ACCESSIBILITY_GUIDE_MILLIS);
        }
    }

    /**
     * Where the guide sits on the screen, so that the row to tap on the page below stays in view.
     */
    protected int panelGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * The guide of a step in two rows, each a text and a picture of the registry.
     */
    public static Intent twoRows(Context context, String textOne, int pictureOne, String textTwo, int pictureTwo) {
        Intent intent = new Intent(context, OuterTwoStepPermissionActivity.class);
        intent.putExtra("guide_text_row_1", textOne);
        intent.putExtra("guide_img_row_1", PermissionViewManager.getInstance().getView(pictureOne));
        intent.putExtra("guide_text_row_2", textTwo);
        intent.putExtra("guide_img_row_2", PermissionViewManager.getInstance().getView(pictureTwo));
        return intent;
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void run() {
        finish();
    }
}
