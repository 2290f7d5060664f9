/*
 * Click handler that FragmentDialog attaches to its negative button; it keeps the dialog so it can
 * reach negativeListener.
 */
package com.privevia.assemble.views.dialog;

import android.view.View;

final class FragmentNegativeListener implements View.OnClickListener {
    
	final FragmentDialog dialog;

    FragmentNegativeListener(FragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DialogButtonListener listener = dialog.negativeListener;
        
    }
}
