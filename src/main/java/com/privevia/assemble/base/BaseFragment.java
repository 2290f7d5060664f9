/*
 * Keeps a Handler and the host context for fragments once onCreate has run; the Handler posts to
 * the looper of the thread running onCreate, and both fields are null before then.
 */
package com.privevia.assemble.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

/**
 * Fragment基类
 * 
 */
public class BaseFragment extends Fragment {
	protected Handler handler;
	protected Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		context = getContext();
	}

}
