package com.melmerix.callassistant.reward;

import com.privevia.assemble.context.AppContext;
import com.privevia.assemble.log.ProcessUtil;

/**
 * Which ad slots the browse pages load. As in AdConstant, only the production process takes the
 * first (production) set; any other process is a test and takes the second.
 */
public final class AdConfig {
    private static final String PRODUCTION_PROCESS = "com.privevia.caller_show";

    public static boolean isTestMode() {
        return !useFirstSlot();
    }

    public static boolean useFirstSlot() {
        return PRODUCTION_PROCESS.equals(ProcessUtil.getCurrentProcessName(AppContext.getContext()));
    }
}
