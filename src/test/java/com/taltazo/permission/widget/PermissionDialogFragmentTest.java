package com.taltazo.permission.widget;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.TextView;

import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.config.ShellConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogFragmentTest {

    private Activity activity;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        AppContextHolder.setContext(activity.getApplicationContext());
        ShellConfig.getInstance().withAppName("来电秀");
    }

    @Test
    public void halfAutoDialogsShowTheirTextAndEachButtonReachesItsListener() {
        // as CallerShowUtils.showHalfAutoDialog: the permission's title and icon glyph
        Bundle result = new Bundle();
        result.putString("key_title_text", "悬浮窗");
        result.putString("key_logo_icon", "o");
        PermissionDialogFragment dialog = show(result);
        assertEquals(activity.getString(StringIds.dialogTitleFormat, "悬浮窗"), text(dialog, ViewIds.titleText));
        assertEquals("o", text(dialog, ViewIds.logoIcon));
        assertEquals("G", text(dialog, ViewIds.closeButton));
        clickAll(dialog);

        // as showFinishCheckDialog: the exit check, its text naming the app
        Bundle finishCheck = new Bundle();
        finishCheck.putSerializable("key_is_use_finish_check_layout", true);
        dialog = show(finishCheck);
        assertEquals(activity.getString(StringIds.finishCheckDesc, "来电秀"), text(dialog, ViewIds.descText));
        clickAll(dialog);

        // as showHalfAutoDialogWithButtons: the caller's texts
        Bundle withButtons = new Bundle(finishCheck);
        withButtons.putSerializable("button_text_left", "暂不修复");
        withButtons.putSerializable("button_text_right", "立即修复");
        withButtons.putSerializable("key_title_text", "权限未开启");
        withButtons.putSerializable("key_desc_text", "确定暂不修复吗？");
        dialog = show(withButtons);
        assertEquals(Arrays.asList("暂不修复", "立即修复", "权限未开启", "确定暂不修复吗？"), Arrays.asList(
                text(dialog, ViewIds.leftButton), text(dialog, ViewIds.rightButton), text(dialog, ViewIds.titleText),
                text(dialog, ViewIds.descText)));
        clickAll(dialog);

        assertEquals(Arrays.asList("left", "right", "close", "left", "right", "close", "left", "right", "close"), clicks);
    }

    private PermissionDialogFragment show(Bundle arguments) {
        PermissionDialogFragment dialog = new PermissionDialogFragment();
        dialog.setArguments(arguments);
        dialog.setCancelable(true);
        dialog.setListener(new PermissionDialogListener() {
            @Override
            public void onLeftClick(DialogFragment dialogFragment) {
                clicks.add("left");
            }

            @Override
            public void onRightClick(DialogFragment dialogFragment) {
                clicks.add("right");
            }

            @Override
            public void onCloseClick(DialogFragment dialogFragment) {
                clicks.add("close");
                dialogFragment.dismiss();
            }
        });
        dialog.show(activity.getFragmentManager(), "halfAutoDailog");
        activity.getFragmentManager().executePendingTransactions();
        return dialog;
    }

    private static String text(PermissionDialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    private static void clickAll(PermissionDialogFragment dialog) {
        dialog.getDialog().findViewById(ViewIds.leftButton).performClick();
        dialog.getDialog().findViewById(ViewIds.rightButton).performClick();
        dialog.getDialog().findViewById(ViewIds.closeButton).performClick();
    }
}
