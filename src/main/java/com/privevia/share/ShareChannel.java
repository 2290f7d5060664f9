/*
 * Share targets, each with a numeric type, a display label and an icon. Each constant also carries
 * a public entry that, when set, replaces the manager's entity for that channel. Because enum
 * constants are singletons, this override is shared process-wide.
 */
package com.privevia.share;

public enum ShareChannel {
    TIMELINE(1, "朋友圈"),
    SESSION(2, "微信好友"),
    WEIBO(3, "微博"),
    QQ(4, "QQ"),
    QZONE(5, "Q空间");
    private final int type;
    private final String label;
    public ShareEntity entry;

    ShareChannel(int type, String label) {
        this.type = type;
        this.label = label;
    }

    /**
     * Unknown types fall back to TIMELINE, e.g. from(9) returns TIMELINE.
     */
    public static ShareChannel from(int type) {
        for (ShareChannel channel : values()) {
            if (channel.type == type) {
                return channel;
            }
        }
        return TIMELINE;
    }

    public final String getName() {
        return label;
    }

    public final int getType() {
        return type;
    }

    public final int drawable() {
        switch (type) {
            case 1:
                return R.drawable.share_timeline;
            case 2:
                return R.drawable.share_session;
            case 3:
                return R.drawable.share_weibo;
            case 4:
                return R.drawable.share_qq;
            case 5:
                return R.drawable.share_qzone;
            default:
                return 0;
        }
    }
}
