package com.privevia.assemble;

/**
 * 描述：单个资源id管理
 */
public final class SingleResIds {

    /**
     * Holds the id named test_empty_id from this module's R.
     */
    public static final int resId = R.id.test_empty_id ;

}
