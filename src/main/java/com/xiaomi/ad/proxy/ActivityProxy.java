/*
 * Forwards Android lifecycle, state and input callbacks to a wrapped Activity by reflection
 * instead of direct calls. Every method resolves the activity's canonical class name through the
 * supplied class loader. It then looks up the callback by name and exact parameter types and
 * invokes it on the wrapped instance. Arguments pass through unchanged, and the two boolean
 * callbacks hand their result back. No state changes after construction, and the class imposes no
 * call order, so callers drive the lifecycle sequence.
 */
package com.xiaomi.ad.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

final public class ActivityProxy {
	private Activity activity;
	private ClassLoader classLoader;
	/**
	 * Both arguments are required; a null for either is rejected up front so later reflective
	 * calls always have a target instance and a loader.
	 */
	public ActivityProxy(Activity activity, ClassLoader loader) throws IllegalArgumentException{
		if(activity == null || loader == null){
			throw new IllegalArgumentException("Find argument is null");
		}
		this.activity = activity;
		classLoader = loader;
	}
	public final void stop() throws Exception {
		// Class.getMethod finds only public methods, so the wrapped class must override onStop and
		// the other protected Activity callbacks as public, or NoSuchMethodException is thrown.
		// The invoke call also needs the activity to be an instance of the class the loader
		// returns. Exceptions thrown inside the callback arrive wrapped in
		// InvocationTargetException.
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		cls.getMethod("onStop").invoke(activity);
	}
	public final void start() throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		cls.getMethod("onStart").invoke(activity);
	}
	public final void restart() throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		cls.getMethod("onRestart").invoke(activity);
	}
	public final void activityResult(int requestCode, int resultCode, Intent data) throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		// Parameter types must match the declared signature exactly, using int.class for the
		// primitive codes; Integer.class would not find the method.
		cls.getMethod("onActivityResult", new Class[]{int.class, int.class, Intent.class}).invoke(activity, requestCode, resultCode, data);
	}
	public final void resume() throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		cls.getMethod("onResume").invoke(activity);
	}
	public final void pause() throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		cls.getMethod("onPause").invoke(activity);
	}
	public final void destroy() throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		cls.getMethod("onDestroy").invoke(activity);
	}
	public final void create(Bundle savedInstanceState) throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		cls.getMethod("onCreate", new Class[]{Bundle.class}).invoke(activity, savedInstanceState);
	}
	
	public final void setProxy(Activity proxyActivity) throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		// setProxy is not an Activity method, so the wrapped class must itself declare a public
		// setProxy(Activity) that receives the host activity.
		cls.getMethod("setProxy", new Class[]{Activity.class}).invoke(activity, proxyActivity);
	}
	public final void saveInstanceState(Bundle outState) throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		cls.getMethod("onSaveInstanceState", new Class[]{Bundle.class}).invoke(activity, outState);
	}
	public final void newIntent(Intent intent) throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		cls.getMethod("onNewIntent", new Class[]{Intent.class}).invoke(activity, intent);
	}
	
	public final void restoreInstanceState(Bundle savedInstanceState) throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		cls.getMethod("onRestoreInstanceState", new Class[]{Bundle.class}).invoke(activity, savedInstanceState);
	}
	
	public final boolean touchEvent(MotionEvent ev) throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		// The invoke call returns the boolean result boxed, and the cast unboxes it for the
		// caller.
		return (Boolean)cls.getMethod("onTouchEvent", new Class[]{MotionEvent.class}).invoke(activity, ev);
	}
	
	public final boolean keyUp(int keyCode, KeyEvent event) throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		return (Boolean)cls.getMethod("onKeyUp", new Class[]{int.class , KeyEvent.class}).invoke(activity, keyCode, event);
	}
	
	public final void windowAttributesChanged(WindowManager.LayoutParams params) throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		cls.getMethod("onWindowAttributesChanged", new Class[]{WindowManager.LayoutParams.class}).invoke(activity, params);
	}
	
	public final void windowFocusChanged(boolean hasFocus) throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		// boolean.class matches the primitive parameter of onWindowFocusChanged; the hasFocus
		// value is autoboxed for invoke and unboxed again by reflection.
		cls.getMethod("onWindowFocusChanged", new Class[]{boolean.class}).invoke(activity, hasFocus);
	}
	
	public final void backPressed() throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		cls.getMethod("onBackPressed").invoke(activity);
	}
	
	public final void finishActivity() throws Exception {
		Class<?> cls = classLoader.loadClass(activity.getClass().getCanonicalName());
		// finish is already public on Activity, so this lookup succeeds even when the wrapped
		// class does not override it.
		cls.getMethod("finish").invoke(activity);
	}
}
