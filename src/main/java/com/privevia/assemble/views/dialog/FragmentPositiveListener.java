/*
 * Click handler that FragmentDialog attaches to its positive button; it keeps the dialog so it can
 * reach positiveListener.
 */
package com.privevia.assemble.views.dialog;

import android.view.View;

final class FragmentPositiveListener implements View.OnClickListener {
    
	final FragmentDialog dialog;

    FragmentPositiveListener(FragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DialogButtonListener listener = dialog.positiveListener;
        
    }
}
