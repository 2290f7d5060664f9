package com.privevia.share;

/**
 * Holds the one live ShareManager, so that a WeChat callback activity can report the result of
 * its share to it. A new manager replaces the old one; a reported result clears it.
 */
public final class ShareRegistry {
    private static final ShareRegistry instance = new ShareRegistry();

    private ShareManager manager;

    private ShareRegistry() {
    }

    public static ShareRegistry getInstance() {
        return instance;
    }

    final void register(ShareManager manager) {
        this.manager = manager;
    }

    final void clear() {
        this.manager = null;
    }

    /**
     * The live manager, or null when no share is under way.
     */
    public final ShareManager getManager() {
        return manager;
    }
}
