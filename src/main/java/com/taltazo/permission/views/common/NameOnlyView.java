/*
 * Inflates the given layout into this LinearLayout, sets the hint drawable as its background and
 * puts the ShellConfig label into hintName.
 */
package com.taltazo.permission.views.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.config.ShellConfig;

final class NameOnlyView extends LinearLayout {
    public NameOnlyView(Context context, int layoutId, int bgResId) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(layoutId, this, true);
        contentView.setBackgroundResource(bgResId);
        // hintName must be in the layout, else setText throws.
        TextView nameTv = contentView.findViewById(ViewIds.hintName);
        nameTv.setText(ShellConfig.getInstance().getLabel());
    }

}
