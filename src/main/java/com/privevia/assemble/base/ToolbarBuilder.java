/*
 * Configures a Toolbar as the activity's support action bar in one chained call. The setters only
 * store values, and apply() pushes them onto the toolbar and onto two views looked up in the
 * activity by id: the title text view and the right-side view. The toolbar's own title is blanked
 * so only the separate title view shows text. apply() does nothing and returns null when no
 * toolbar was set, and it installs a finishing click handler when no navigation listener was
 * given.
 */
package com.privevia.assemble.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.privevia.assemble.R;
import com.privevia.assemble.ResourceIds;

public final class ToolbarBuilder {
    private Toolbar toolbar;
    private String title, subtitle, titleColor;
    private android.view.View.OnClickListener rightClickListener, navClickListener;
    private Toolbar.OnMenuItemClickListener menuItemClickListener;
    /**
     * The right-side view starts hidden, and apply sets it to GONE while this stays true.
     */
    private boolean hideRight = true;
    /**
     * -1 means no right-side icon; any other value is used as a drawable resource id.
     */
    private int rightIcon = -1;
    private boolean navIconHidden = false;
    private int navIcon = R.drawable.assemble_toolbar_back;

    public final ToolbarBuilder setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public final ToolbarBuilder setTitle(String title) {
        this.title = title;
        return this;
    }


    public final ToolbarBuilder showNavIcon() {
        this.navIconHidden = false;
        return this;
    }

    public final Toolbar apply(AppCompatActivity activity) {
        if (toolbar != null) {
            if (!navIconHidden) {
                toolbar.setNavigationIcon(navIcon);
            }
            toolbar.setTitle("");
            TextView tvTitle = activity.findViewById(ResourceIds.toolbarTitle);
            tvTitle.setText(title);
            if (!TextUtils.isEmpty(titleColor)) {
                // parseColor throws IllegalArgumentException for text that is not in a form it
                // accepts.
                tvTitle.setTextColor(Color.parseColor(titleColor));
            }

            if (navClickListener == null) {
                navClickListener = new FinishClickListener(this, activity);
            }
            TextView tv = activity.findViewById(ResourceIds.toolbarRight);
            if (!hideRight) {
                if (!TextUtils.isEmpty(subtitle)) {
                    tv.setText(subtitle);
                }
                if (rightIcon != -1) {
                    Drawable drawable = activity.getResources().getDrawable(rightIcon);
                    // setCompoundDrawables draws using the drawable's bounds, so they are set to
                    // its intrinsic size first; otherwise the icon has empty bounds and does not
                    // show.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                    tv.setCompoundDrawables(null, null, drawable, null);
                }

                if (rightClickListener != null) {
                    tv.setOnClickListener(rightClickListener);
                }
            } else {
                tv.setVisibility(View.GONE);
            }
            activity.setSupportActionBar(toolbar);
            // Set after setSupportActionBar, which puts its own navigation listener on the toolbar
            // and would otherwise replace this one.
            toolbar.setNavigationOnClickListener(navClickListener);
            if (menuItemClickListener != null) {
                toolbar.setOnMenuItemClickListener(menuItemClickListener);
            }
        }
        return toolbar;
    }

}
