/*
 * Builds an ImageDialog that shows an optional title, image and single button. The setters store
 * the values, and create inflates the image layout and hides each part that was not set. It routes
 * button clicks through ImageDialogClickListener and sizes the window to 70% of the screen width.
 * The context must be an Activity, because create casts it to read the display.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privevia.assemble.LayoutIds;
import com.privevia.assemble.ResourceIds;
import com.privevia.assemble.SingleResIds;

public final class ImageDialogBuilder {
    private Context context;
    private String title;
    private String buttonText;
    /**
     * -1 marks "no image", so create hides the image view unless setImageResource was called with
     * another id.
     */
    private int imageResId = -1;
    DialogInterface.OnClickListener buttonListener;
    private boolean cancelable;

    public ImageDialogBuilder(Context context) {
        this.context = context;
    }

    public final ImageDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public final ImageDialogBuilder setImageResource(int resId) {
        this.imageResId = resId;
        return this;
    }

    public final ImageDialogBuilder setButton(String text,
                                              DialogInterface.OnClickListener listener) {
        buttonText = text;
        buttonListener = listener;
        return this;
    }

    /**
     * Once called, the flag stays true for this builder; without it the dialog cannot be
     * cancelled.
     */
    public final ImageDialogBuilder setCancelable() {
        cancelable = true;
        return this;
    }

    public final ImageDialog create() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ImageDialog dialog = new ImageDialog(context, SingleResIds.dialogStyle);
        dialog.setCancelable(cancelable);
        View layout = inflater.inflate(LayoutIds.imageDialog, null);
        dialog.addContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The title is written into the view with the message-text id.
        TextView titleView = (TextView) layout.findViewById(ResourceIds.messageText);
        Button button = (Button) layout.findViewById(ResourceIds.imageDialogButton);
        ImageView imageView = (ImageView) layout.findViewById(ResourceIds.imageDialogImage);

        // The click handler is attached even with no listener set; in that case a click does
        // nothing and the dialog stays open.
        button.setOnClickListener(new ImageDialogClickListener(this, dialog));

        // An empty or null text hides the button entirely.
        if (!TextUtils.isEmpty(buttonText)) {
            button.setText(buttonText);
        } else {
            button.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (imageResId == -1) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(imageResId);
        }


        dialog.setContentView(layout);
        Display d = ((Activity) context).getWindowManager()
                .getDefaultDisplay(); // 为获取屏幕宽、高

        WindowManager.LayoutParams p = dialog.getWindow()
                .getAttributes(); // 获取外衣窗口的参数
        // For example, a 1000-pixel-wide display gives 700 pixels, and the int cast drops any
        // fraction.
        p.width = (int) (d.getWidth() * .7); // 设置dialog宽度为屏幕的70%
        dialog.getWindow().setAttributes(p); // 设置生效
        return dialog;
    }
}
