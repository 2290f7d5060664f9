/*
 * Records which settings action was applied last. Each overridden apply method runs the parent's
 * version first. It then resets the MeizuPermissionFlow dispatcher's steps and stores the matching
 * AccessibilityEventType. Until some apply method runs, the type stays DEFAULT.
 */
package com.taltazo.permission.meizu;

import android.content.Context;

import com.taltazo.permission.AccessibilityEventType;
import com.taltazo.permission.BasePermissionGuide;

public class MeizuPermissionStrategyBase extends BasePermissionGuide {

  public AccessibilityEventType eventType = AccessibilityEventType.DEFAULT;
  /**
   * Built from the same context handed to the parent constructor, so both share one context.
   */
  public MeizuPermissionFlow dispatcher;
  /**
   * Created during field initialization, before the constructor body builds the dispatcher.
   */
  public PermissionSettingsFlow stateHolder = new PermissionSettingsFlow();

  public MeizuPermissionStrategyBase(Context context) {
    super(context);
    this.dispatcher = new MeizuPermissionFlow(context);
  }

  /**
   * The event type changes only after the parent call returns normally; if the parent throws, the
   * previous type and steps are kept.
   */
  @Override protected void applyInstallShortCutSetting() {
    super.applyInstallShortCutSetting();
    setEventType(AccessibilityEventType.SHORTCUT);
  }

  @Override protected void applyToastSetting() {
    super.applyToastSetting();
    setEventType(AccessibilityEventType.TOAST);
  }

  @Override protected void applyAutoBootSetting() {
    super.applyAutoBootSetting();
    setEventType(AccessibilityEventType.AUTOBOOT);
  }

  @Override protected void applyCallRingtoneSetting() {
    super.applyCallRingtoneSetting();
    setEventType(AccessibilityEventType.CALLRINGTONE);
  }

  @Override protected void applyDialNotiSetting() {
    super.applyDialNotiSetting();
    setEventType(AccessibilityEventType.DIALNOTI);
  }

  @Override protected void applyShowInLockscreenSetting() {
    super.applyShowInLockscreenSetting();
    setEventType(AccessibilityEventType.LOCKSCREENSHOW);
  }

  @Override protected void applyBackgroundProtectLockSetting() {
    super.applyBackgroundProtectLockSetting();
    setEventType(AccessibilityEventType.BACKGROUNDPROTECT);
  }

  // Restarts the flow before tracking the new event type.
  private void setEventType(AccessibilityEventType eventType) {
    this.dispatcher.resetSteps();
    this.eventType = eventType;
  }

  public enum VERSION {
    SEC_2_2, SEC_3_4, SEC_3_6, SEC_4_1, SEC_5_2, SEC_5_x_xbeta
  }

}
