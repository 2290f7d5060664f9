/*
 * Exposes three layout resource ids from this module's R as public constants for callers to
 * reference.
 */
package com.privevia.assemble;

/**
 * 描述：布局资源
 * 注释：给使用者 提供
 */
public final class LayoutResIds {

    public static final int topLayoutId = R.layout.test_default_top_layout ;

    public static final int mainLayoutId = R.layout.test_default_main_layout ;

    public static final int topBottomLayoutId = R.layout.test_default_top_bottom_layout ;

}
