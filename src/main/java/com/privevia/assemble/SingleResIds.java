package com.privevia.assemble;

/**
 * 描述：单个资源id管理
 */
public final class SingleResIds {

    /**
     * The dialog style of the dialog builders (no title, transparent window background,
     * floating), from this module's R.
     */
    public static final int dialogStyle = R.style.assemble_dialog ;

}
