/*
 * Gives activities an EventBus registration tied to their lifecycle, a PermissionHelper that
 * receives permission results, and a one-call toolbar setup. onCreate registers with the default
 * bus and onDestroy unregisters, so subclasses that override these must call super to keep the
 * pair balanced.
 */
package com.privevia.assemble.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.privevia.assemble.ResourceIds;
import com.privevia.assemble.event.MessageEvent;
import com.privevia.assemble.permission2.PermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类 : 附加eventbus功能
 * 
 */
public class BaseActivity extends AppCompatActivity {
	public BaseActivity activity;
	public PermissionHelper permissionHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// EventBus refuses to register an object with no @Subscribe methods. The two empty
		// handlers below meet that rule, and subclasses override them to receive MessageEvent on
		// the main thread.
		EventBus.getDefault().register(this);
		this.activity = this;
		permissionHelper = new PermissionHelper(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
	}
	
	/**
	 * 显示Toolbar
	 */
	protected final void showTitle(String title) {
		// Needs views with ids toolbar, toolbarTitle and toolbarRight in the current layout. The
		// navigation icon is shown and, since no listener is given, tapping it finishes this
		// activity.
		new ToolbarBuilder().setToolbar((Toolbar)findViewById(ResourceIds.toolbar)).setTitle(title).showNavIcon().apply(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(final MessageEvent messageEvent) {

	}
	
    /**
     * Sticky: the last sticky MessageEvent posted before registration is delivered right after
     * register in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(MessageEvent messageEvent) {

    }

}
