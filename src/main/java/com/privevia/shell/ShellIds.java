package com.privevia.shell;

/**
 * Holds three R.id values in public constants, assigned once by the static initializer.
 */
public final class ShellIds
{
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;

    static {
        firstResId = R.id.ylad_exit_title;
        secondResId = R.id.ylad_template_container;
        thirdResId = R.id.ylad_tt_interaction_btn;
    }
}
