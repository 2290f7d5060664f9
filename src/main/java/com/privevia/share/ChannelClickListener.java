/*
 * Click handler for one channel tile: asks the dialog's ShareManager to share to that channel,
 * then dismisses the dialog.
 */
package com.privevia.share;

import android.view.View;

final class ChannelClickListener implements View.OnClickListener {
    final ShareDialog dialog;
    private ShareChannel channel;

    public ChannelClickListener(ShareDialog dialog, ShareChannel channel) {
        super();
        this.dialog = dialog;
        this.channel = channel;
    }

    @Override
    public final void onClick(View v) {
        dialog.manager.shareToChannel(this.channel);
        dialog.dismiss();
    }
}
