/*
 * Acts as an entry point that opens no UI of its own. It checks that a guide strategy other than
 * the legacy notification-access one exists, picks either the accessibility process screen or the
 * regular permission guide, forwards the on-exit route extras, and finishes.
 */
package com.taltazo.permission;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.taltazo.permission.utils.BackgroundPermissionHelper;
import com.taltazo.permission.utils.TPBaseActivity;

@Deprecated
public class PermissionGuideMainActivity extends TPBaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    if (intent == null) {
      Log.w("PermissionGuideMainActivity", "intent is null");
      finish();
      return;
    }

    boolean isSupported = !(PermissionGuideStrategyFactory.createPermissionGuideStrategy(this, false) instanceof LegacyNotificationAccessGuide);

    if (!isSupported) {
      Log.w("PermissionGuideMainActivity", "no permission guide available");
      finish();
      return;
    }

    // Accessibility mode defaults to true when the extra is absent, and is forced off when no
    // special permission is required.
    boolean accessibilityMode = intent.hasExtra("accessibility") ? intent.getBooleanExtra("accessibility", true) : true;
    accessibilityMode = BackgroundPermissionHelper.isSpecialPermissionRequired() ? accessibilityMode : false;

    boolean route = false;
    Intent routeIntent = null;
    // The route is honored only when both extras are present.
    if (intent.hasExtra("start_activity_on_exit") && intent.hasExtra("intent")) {
      route = intent.getBooleanExtra("start_activity_on_exit", false);
      routeIntent = intent.getParcelableExtra("intent");
    }

    Intent target = new Intent();
    if (accessibilityMode) {
      target.setClass(this, AccessibilityPermissionProcessActivity.class);
    } else {
      target.setClass(this, PermissionGuideActivity.class);
    }
    if (route && routeIntent != null) {
      target.putExtra("start_activity_on_exit", true);
      target.putExtra("intent", routeIntent);
    }
    startActivity(target);
    finish();
  }
}
