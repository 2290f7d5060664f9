/*
 * Holds three view ids from the generated R class as static constants, assigned in a static
 * initializer.
 */
package com.privevia.shell;

public final class ShellIds
{
    public static final int exitTitle;
    public static final int templateContainer;
    public static final int interactionButton;

    static {
        exitTitle = R.id.ylad_exit_title;
        templateContainer = R.id.ylad_template_container;
        interactionButton = R.id.ylad_tt_interaction_btn;
    }
}
