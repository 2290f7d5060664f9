package com.taltazo.base.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.ViewIds;

/**
 * Title bar of the permission screens: a back area (funcBarBack, holding the backButton glyph)
 * and a title. The screen sets the bar's height and the back listeners.
 */
public class FuncBarSecondaryView extends RelativeLayout {

    private final TextView titleView;

    public FuncBarSecondaryView(Context context) {
        super(context);
        inflate(context, LayoutIds.funcBarSecondary, this);
        titleView = (TextView) findViewById(ViewIds.funcBarTitle);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }
}
