/*
 * Swaps fragments in a container, using the enter and exit animation ids from AnimResIds only when
 * an existing fragment is being replaced.
 */
package com.privevia.assemble.log;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.privevia.assemble.AnimResIds;

/**
 * Fragment 工具
 */
public final class FragmentUtil {
    /**
     * Adds fragment if the container is empty, or replaces the one in it; animations run only when
     * replacing.
     */
    public static void replaceFragment(FragmentManager fm, Fragment fragment, String tag, int containerId) {
        // Zero ids mean no animation, which stays the case when the container is empty.
        int enterAnim = 0;
        int exitAnim = 0;
        boolean hasAnim = false;

        // 如果当前已经有fragment了，使用过度动画
        if (fm.findFragmentById(containerId) != null) {
            hasAnim = true;
        }

        if (hasAnim) {
            enterAnim = AnimResIds.enterAnimId;
            exitAnim = AnimResIds.exitAnimId;
        }
        FragmentTransaction ft = fm.beginTransaction();
        // The pop animations are zero, and this transaction is never added to the back stack.
        ft.setCustomAnimations(enterAnim, exitAnim, 0, 0);
        if (fm.findFragmentById(containerId) != null) {
            ft.replace(containerId, fragment, tag);
        }else{
            ft.add(containerId, fragment, tag);
        }
        // Commits even after the host has saved its state, so the change can be lost if that state
        // is later restored.
        ft.commitAllowingStateLoss();
    }
}
