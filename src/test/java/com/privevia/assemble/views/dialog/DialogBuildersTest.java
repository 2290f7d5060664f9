package com.privevia.assemble.views.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.privevia.assemble.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogBuildersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> clicks = new ArrayList<>();

    private DialogInterface.OnClickListener record(final String name) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicks.add(name + which);
            }
        };
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private CustomDialog showConfirm() {
        CustomDialog dialog = new CustomDialogBuilder(activity)
                .setMessage("确定删除此头像挂件吗？")
                .setNegativeButton("取消", record("no"))
                .setPositiveButton("确定", record("yes"))
                .create();
        dialog.show();
        return dialog;
    }

    @Test
    public void customDialogShowsItsTextAndEachButtonReachesItsListener() {
        CustomDialog dialog = showConfirm();
        assertEquals("确定删除此头像挂件吗？", text(dialog, ResourceIds.messageText));
        assertEquals(View.GONE, dialog.findViewById(ResourceIds.titleText).getVisibility());
        assertEquals("确定", text(dialog, ResourceIds.positiveButton));
        dialog.findViewById(ResourceIds.positiveButton).performClick();
        assertFalse(dialog.isShowing());

        dialog = showConfirm();
        assertEquals("取消", text(dialog, ResourceIds.negativeButton));
        dialog.findViewById(ResourceIds.negativeButton).performClick();
        assertFalse(dialog.isShowing());

        assertEquals("[yes" + DialogInterface.BUTTON_POSITIVE + ", no" + DialogInterface.BUTTON_NEGATIVE + "]",
                clicks.toString());
    }

    @Test
    public void customDialogWithOneButtonHidesTheOther() {
        CustomDialog dialog = new CustomDialogBuilder(activity).setMessage("m")
                .setPositiveButton("好", record("yes")).create();
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(ResourceIds.negativeButton).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(ResourceIds.buttonDivider).getVisibility());
    }

    @Test
    public void imageDialogShowsTitleAndImageAndItsButtonDismisses() {
        ImageDialog dialog = new ImageDialogBuilder(activity)
                .setTitle("设置成功")
                .setImageResource(android.R.drawable.star_on)
                .setButton("知道了", record("ok"))
                .create();
        dialog.show();
        assertEquals("设置成功", text(dialog, ResourceIds.messageText));
        assertEquals("知道了", text(dialog, ResourceIds.imageDialogButton));
        assertEquals(View.VISIBLE, dialog.findViewById(ResourceIds.imageDialogImage).getVisibility());
        dialog.findViewById(ResourceIds.imageDialogButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(clicks.contains("ok" + DialogInterface.BUTTON1));
    }
}
