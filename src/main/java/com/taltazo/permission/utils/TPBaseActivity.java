package com.taltazo.permission.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

import java.util.HashMap;

/**
 * Activity基类
 */
public abstract class TPBaseActivity extends Activity {

	private int resumeSeconds;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.taltazo.base.util.ActivityUtil.setup(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeSeconds = (int) System.currentTimeMillis() / 1000;
	}

	@Override
	protected void onPause() {
		super.onPause();

		int pauseSeconds = (int) System.currentTimeMillis() / 1000;
		int totalSeconds = pauseSeconds - resumeSeconds;
		HashMap<String, Object> infos = new HashMap<>();
		infos.put("page_name", getClass().getName());
		infos.put("second", totalSeconds);
	}

	/**
	 * A null parent is ignored, but wrapperView must be non-null. Raw-resource wrappers add a new
	 * ImageView on every call.
	 */
	protected void addWrapperToGroup(ViewGroup parent, IPermissionWrapperView wrapperView) {
		if (parent != null) {
			if (wrapperView.isUseRawResource()) {
				ImageView imageView = new ImageView(this);
				imageView.setImageResource(wrapperView.getRawId());
				parent.addView(imageView);
			} else {
				// A view that already has a parent cannot be added again. Removing it first avoids
				// IllegalStateException when the same view is returned.
				parent.removeView(wrapperView.getWrapperView(this));
				parent.addView(wrapperView.getWrapperView(this));
			}
		}
	}
}
