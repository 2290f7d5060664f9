/*
 * Shared parent for this module's ViewModels; it adds nothing to ViewModel.
 */
package com.privevia.assemble.base;

import android.arch.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
	
}
