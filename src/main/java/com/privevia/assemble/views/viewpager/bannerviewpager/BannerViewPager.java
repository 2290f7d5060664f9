/*
 * Runs a banner pager that rotates on its own. setAdapter moves to a starting position just below
 * Integer.MAX_VALUE/2 that is a multiple of the page count, then starts an AutoScrollTask that
 * steps one page per run. A finger down seen in the intercept path stops the task, and lifting or
 * cancelling restarts it. Attaching to the window restarts it, and detaching stops it.
 */
package com.privevia.assemble.views.viewpager.bannerviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.privevia.assemble.task.RepeatTask;
import com.privevia.assemble.task.TaskScheduler;

public class BannerViewPager extends ViewPager {

	// 是否允许滑动，默认允许滑动
	private boolean scrollEnabled = true;
	
	/**
	 * 无限循环中的一个循环所经过页数
	 */
	private int pageCount;
	
	public BannerViewPager(Context context) {
		super(context);
	}

	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    Handler handler = new Handler();
	@Override  
    public void setAdapter(final PagerAdapter adapter) {
		super.setAdapter(adapter);
		// The count comes from a static field on BannerPagerAdapter, not from the adapter passed
		// in; with a count of zero the loop below never runs and the current item stays where it
		// is.
		pageCount = BannerPagerAdapter.pageCount;
		final int midItemPosition = Integer.MAX_VALUE/2;
		int remainder = midItemPosition;
		// Steps down from 1073741823 until a multiple of pageCount is found; with 5 pages that is
		// 1073741820, reached after three steps, and any pageCount consecutive values contain one
		// multiple, so a count of one or more always finds one.
		for (int i = 0; i < pageCount; i++) {
			remainder--;
			if (remainder%pageCount == 0) {
				this.setCurrentItem(remainder);
				break;
			}
		}
		startAutoScroll();
    }
	
	/**
	 * 开启自动轮播
	 */
	private void startAutoScroll() {
		// Returning here keeps a second task from being scheduled while the current one reports it
		// is running.
		if (autoScrollTask != null && autoScrollTask.isRunning()) {
			return;
		}
		autoScrollTask = new AutoScrollTask(this);
		TaskScheduler.getInstance().schedule(autoScrollTask);
	}
	
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		// 获取触摸动作
		int action = event.getAction();
		// 用户手指离开时开启自动轮播
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			startAutoScroll();
		}
		return scrollEnabled && super.onTouchEvent(event);
    }
	
	/**
	 * 自定义拦截判断，如果滑动不允许，则拦截
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// 获取触摸动作
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// 当手指按下时，停止自动轮播
			stopAutoScroll();
			break;
		case MotionEvent.ACTION_UP:
			// 用户手指离开时开启自动轮播
			startAutoScroll();
			break;
		case MotionEvent.ACTION_CANCEL:
			startAutoScroll();
			break;
		}
		return scrollEnabled && super.onInterceptTouchEvent(event);
	}
	
	/**
	 * 自动轮播定时任务
	 */
	private RepeatTask autoScrollTask;
	
	/**
	 * 停止自动轮播
	 */
	private void stopAutoScroll() {
		TaskScheduler.getInstance().unschedule(autoScrollTask);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// setAdapter starts scrolling by itself, so on reattach the task is restarted only once an
		// adapter exists.
		if (getAdapter() != null) {
			startAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAutoScroll();
		super.onDetachedFromWindow();
	}
}
