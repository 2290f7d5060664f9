/*
 * A ViewPager subclass whose constructors and setAdapter only pass through to ViewPager; the
 * Handler it creates binds to the looper of the thread that constructs the view, and this class
 * does not use it.
 */
package com.privevia.assemble.views.photo.photoscan;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class PsViewPager extends ViewPager {

	public PsViewPager(Context context) {
		super(context);
	}

	public PsViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    Handler handler = new Handler();
	@Override  
    public void setAdapter(final PagerAdapter adapter) {
		super.setAdapter(adapter);
		
    }
}
