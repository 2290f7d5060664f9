/*
 * Handles a click by finishing the activity it was built with; ToolbarBuilder installs it as the
 * navigation listener when none was set.
 */
package com.privevia.assemble.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

final class FinishClickListener implements View.OnClickListener {
		final ToolbarBuilder builder;
		final AppCompatActivity activity;

		FinishClickListener(ToolbarBuilder builder, AppCompatActivity activity) {
			this.builder = builder;
			this.activity = activity;
		}

		@Override
		public final void onClick(View v) {
			activity.finish();
		}
	}
