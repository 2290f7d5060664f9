package com.privevia.assemble;

/**
 * 描述：动画资源
 * 注释：给使用者 提供
 */
public final class AnimResIds {


    /**
     * enter_anim
     * exit_anim
     */

    public static final int enterAnimId = R.anim.enter_anim ;

    /**
     * Pairs with enterAnimId. Both are read from this module's R.
     */
    public static final int exitAnimId = R.anim.exit_anim ;

}
