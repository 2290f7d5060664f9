/*
 * Tile for one share channel, showing the channel's icon and label; ShareDialog creates one per
 * channel and attaches the click listener.
 */
package com.privevia.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ChannelItemView extends LinearLayout {
    final ShareDialog dialog;

    public ChannelItemView(ShareDialog dialog, Context context, ShareChannel channel) {
        super(context);
        this.dialog = dialog;
        // Inflating with this as root attaches the layout's views to the tile, so findViewById
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.share_channel_item, this);
        ImageView imageView = (ImageView) this.findViewById(R.id.channel_icon);
        TextView textView = (TextView) this.findViewById(R.id.channel_name);
        imageView.setImageResource(channel.drawable());
        textView.setText(channel.getName());
    }
}
