/*
 * Declares no methods; FragmentDialog and its Builder hold button listeners of this type.
 */
package com.privevia.assemble.views.dialog;

public interface DialogButtonListener {

	

}
