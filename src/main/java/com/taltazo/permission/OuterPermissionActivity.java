package com.taltazo.permission;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.utils.TPBaseActivity;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;
import com.taltazo.permission.views.PermissionViewManager;

/**
 * Guide laid over a maker's settings page: the guide layout its caller names ("viewstub_id"),
 * with the picture ("guidepic_id") and hints of the extras. Huawei's general guide gives its
 * hints under "huawei_general_guide_*" and its System Manager generation, which picks the
 * picture. The button ("no_btn" hides it) or a tap anywhere closes it.
 */
public class OuterPermissionActivity extends TPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.outerPermission);
        Intent intent = getIntent();
        ((FrameLayout.LayoutParams) findViewById(ViewIds.guidePanel).getLayoutParams()).gravity = panelGravity();
        ViewStub stub = (ViewStub) findViewById(ViewIds.guideStub);
        stub.setLayoutResource(intent.getIntExtra("viewstub_id", LayoutIds.pictureHintGuide));
        View guide = stub.inflate();
        IPermissionWrapperView picture = (IPermissionWrapperView) intent.getSerializableExtra("guidepic_id");
        if (intent.hasExtra("huawei_general_guide_version")) {
            picture = PermissionViewManager.getInstance().getView(intent.getIntExtra("huawei_general_guide_version", 0) >= 6
                    ? DrawableRes.huaweiGeneralGuideNew : DrawableRes.huaweiGeneralGuideOld);
        }
        if (picture != null) {
            addWrapperToGroup((ViewGroup) guide.findViewById(ViewIds.guidePicture), picture);
        }
        setHint(guide, ViewIds.guideHintOne, intent.hasExtra("guide_hintone") ? intent.getStringExtra("guide_hintone") : intent.getStringExtra("huawei_general_guide_hintone"));
        setHint(guide, ViewIds.guideHintTwo, intent.hasExtra("guide_hinttwo") ? intent.getStringExtra("guide_hinttwo") : intent.getStringExtra("huawei_general_guide_hinttwo"));
        setHint(guide, ViewIds.guideAlt, intent.getStringExtra("huawei_general_guide_alt"));
        View button = findViewById(ViewIds.guideButton);
        button.setVisibility(intent.getBooleanExtra("no_btn", false) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(this);
        findViewById(ViewIds.guideRoot).setOnClickListener(this);
    }

    /**
     * Where the guide sits on the screen, so that the row to tap on the page below stays in view.
     */
    protected int panelGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * A hint that kept a %s for the screen (StringUtils.formatWithAppLabelKeepLastS) gets the
     * app's label there.
     */
    static String withAppLabel(String hint) {
        return hint != null && hint.contains("%s") ? String.format(hint, ShellConfig.getInstance().getLabel()) : hint;
    }

    private static void setHint(View guide, int id, String hint) {
        TextView view = (TextView) guide.findViewById(id);
        if (view != null && hint != null) {
            view.setText(withAppLabel(hint));
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
