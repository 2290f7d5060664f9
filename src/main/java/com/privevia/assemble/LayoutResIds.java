package com.privevia.assemble;

/**
 * 描述：布局资源
 * 注释：给使用者 提供
 */
public final class LayoutResIds {

    /**
     * First, second and third map to the top, main and top-bottom layouts.
     */
    public static final int firstLayoutId = R.layout.test_default_top_layout ;

    public static final int secondLayoutId = R.layout.test_default_main_layout ;

    public static final int thirdLayoutId = R.layout.test_default_top_bottom_layout ;

}
