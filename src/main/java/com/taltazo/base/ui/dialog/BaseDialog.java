package com.taltazo.base.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.ViewIds;

/**
 * Dialog with its own frame: a header with the title (dialogHeader), the body that
 * setContentView fills, and a positive button. Style 1 shows that button; with style 0 the
 * content brings its own buttons.
 */
public class BaseDialog extends android.app.Dialog {

    private final TextView titleView;
    private final FrameLayout body;
    private final TextView positiveButton;

    public BaseDialog(Context context, int style) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(LayoutIds.baseDialog);
        titleView = (TextView) findViewById(ViewIds.dialogTitle);
        body = (FrameLayout) findViewById(ViewIds.dialogBody);
        positiveButton = (TextView) findViewById(ViewIds.dialogPositive);
        positiveButton.setVisibility(style == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setContentView(View view) {
        body.removeAllViews();
        body.addView(view);
    }

    public void setPositiveButton(int textId) {
        positiveButton.setText(textId);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }
}
