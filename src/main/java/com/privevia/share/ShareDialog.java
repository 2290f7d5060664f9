/*
 * Bottom sheet that lists share channels. onCreate builds one ChannelItemView per channel, each
 * with a ChannelClickListener that shares through the ShareManager and then dismisses the dialog.
 * The close button instead reports success to the manager. The manager field is package-visible so
 * that those listeners can reach it.
 */
package com.privevia.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.List;

public final class ShareDialog extends Dialog implements View.OnClickListener {
    private List<ShareChannel> channels;
    ShareManager manager;

    /**
     * 构建
     * 
     * @param context 上下文对象
     * @param manager 分享管理
     * @param channels 分享通道
     */
    ShareDialog(Context context, ShareManager manager, List<ShareChannel> channels) {
        super(context);
        this.manager = manager;
        this.channels = channels;
    }

	@Override
    protected final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            // Full screen width; together with bottom gravity and the transparent window
            // background, this lets the layout's own background form the sheet.
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside taps don't dismiss the dialog, so a channel tile or the close button has to end
        // it.
        setCanceledOnTouchOutside(false);
        LinearLayout channelLayout = (LinearLayout) this.findViewById(R.id.channel_container);
        for (ShareChannel channel : this.channels) {
            ChannelItemView view = new ChannelItemView(this, this.getContext(), channel);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // 15 dp converted to pixels, e.g. 30 px at density 2.0; the cast truncates any
            // fraction.
            layoutParams.leftMargin = (int) ((15.0F * this.getContext().getResources().getDisplayMetrics().density));
            view.setLayoutParams(layoutParams);
            view.setOnClickListener(new ChannelClickListener(this, channel));
            channelLayout.addView(view);
        }
        this.findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.close) {
            // Closing without picking a channel is reported as success, and notifySuccess also
            // clears the registry.
            this.manager.notifySuccess();
            this.dismiss();
        }
    }

	@Override
    public final void show() {
        // Exceptions from showing or dismissing are swallowed, so a dialog whose window is gone
        // fails silently instead of crashing the caller.
        try {
            super.show();
        } catch (Exception ignore) {
        }
    }

	@Override
    public final void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignore) {
        }
    }
}
