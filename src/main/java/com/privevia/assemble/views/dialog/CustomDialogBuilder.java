/*
 * Builds a CustomDialog from a layout resource. The setters store texts, listeners and a
 * cancelable flag. create inflates the layout and shows or hides each part depending on what was
 * set. It then wires button clicks through PositiveClickListener and NegativeClickListener and
 * sizes the window to 80% of the screen width. create casts the context to Activity, so the
 * builder needs an Activity. The package-visible listener fields are read by those click listeners
 * when a button is clicked.
 */
package com.privevia.assemble.views.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privevia.assemble.LayoutIds;
import com.privevia.assemble.ResourceIds;
import com.privevia.assemble.SingleResIds;

public final class CustomDialogBuilder {
    private Context context;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    DialogInterface.OnClickListener positiveListener, negativeListener;
    private boolean cancelable;
    private View customView;

    public CustomDialogBuilder(Context context) {
        this.context = context;
    }

    public final CustomDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final CustomDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public final CustomDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Dialogs stay non-cancelable unless this is called, and once called the flag stays true for
     * this builder.
     */
    public final CustomDialogBuilder setCancelable() {
        this.cancelable = true;
        return this;
    }

    public final CustomDialog create() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final CustomDialog dialog = new CustomDialog(context, SingleResIds.dialogStyle);
        dialog.setCancelable(cancelable);
        View layout = inflater.inflate(LayoutIds.customDialog, null);
        dialog.addContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // An empty or null title hides both the title text and its divider.
        if (TextUtils.isEmpty(title)) {
            ((TextView) layout.findViewById(ResourceIds.titleText))
                    .setVisibility(View.GONE);
            layout.findViewById(ResourceIds.titleDivider).setVisibility(View.GONE);
        } else {
            ((TextView) layout.findViewById(ResourceIds.titleText)).setText(title);
            ((TextView) layout.findViewById(ResourceIds.titleText))
                    .setVisibility(View.VISIBLE);
            layout.findViewById(ResourceIds.titleDivider).setVisibility(View.VISIBLE);
        }

        // A null text hides the button. A text with a null listener shows the button with no click
        // handler, so clicking it does nothing.
        if (positiveText != null) {
            ((Button) layout.findViewById(ResourceIds.positiveButton)).setText(positiveText);
            if (positiveListener != null) {
                ((Button) layout.findViewById(ResourceIds.positiveButton))
                        .setOnClickListener(new PositiveClickListener(this, dialog));
            }
        } else {
            layout.findViewById(ResourceIds.positiveButton).setVisibility(View.GONE);
        }
        if (negativeText != null) {
            ((Button) layout.findViewById(ResourceIds.negativeButton))
                    .setText(negativeText);
            if (negativeListener != null) {
                ((Button) layout.findViewById(ResourceIds.negativeButton))
                        .setOnClickListener(new NegativeClickListener(this, dialog));
            }
        } else {
            layout.findViewById(ResourceIds.negativeButton).setVisibility(View.GONE);
        }
        // The divider between the buttons shows only when both texts are non-empty. For example, a
        // positive text of "" keeps that button visible, because it is non-null, but hides the
        // divider.
        if (TextUtils.isEmpty(negativeText) || TextUtils.isEmpty(positiveText)) {
            layout.findViewById(ResourceIds.buttonDivider).setVisibility(View.GONE);
        }

        // A message takes priority over a custom view, and with neither set the whole content
        // container is hidden.
        if (message != null) {
            ((TextView) layout.findViewById(ResourceIds.messageText)).setText(message);
        } else if (customView != null) {
            ((LinearLayout) layout.findViewById(ResourceIds.contentContainer)).removeAllViews();
            ((LinearLayout) layout.findViewById(ResourceIds.contentContainer))
                    .addView(customView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            ((LinearLayout) layout.findViewById(ResourceIds.contentContainer))
                    .setVisibility(View.GONE);
        }
        dialog.setContentView(layout);
        // The cast throws ClassCastException for any Context that is not an Activity.
        Display d = ((Activity) context).getWindowManager()
                .getDefaultDisplay(); // 为获取屏幕宽、高

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取外衣窗口的参数
        // For example, a 1080-pixel-wide display gives 864 pixels, and the int cast drops any
        // fraction.
        p.width = (int) (d.getWidth() * .8); // 设置dialog宽度为屏幕的80%
        dialog.getWindow().setAttributes(p); // 设置生效
        return dialog;
    }
}
