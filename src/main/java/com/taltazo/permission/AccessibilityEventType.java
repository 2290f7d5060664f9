package com.taltazo.permission;

/**
 * Each constant carries a fixed Chinese display label, returned by getName and never null.
 */
public enum AccessibilityEventType {
    DEFAULT("默认辅助功能"),
    TOAST("悬浮窗"),
    SHORTCUT("快捷键"),
    AUTOBOOT("自启动"),
    CALLRINGTONE("来电铃声修改"),
    CALLPHONE("拨打电话"),
    DIALNOTI("来电通知"),
    TRUST_APP("信任此应用"),
    BACKGROUNDPROTECT("后台保护"),
    SYSTEMDIALING("来电替换页"),
    BACKGROUND_SHOW("后台弹出显示"),
    LOCKSCREENSHOW("锁屏显示"),
    BACKSHOW("后台弹出"),
    SHOWINLOCKSCREEN_PERMISSION("锁屏显示权限"),
    NOTPOWER("禁用电源优化");

    AccessibilityEventType(String v) {
        label = v;
    }

    private String label;

    public final String getName() {
        return label;
    }
}
