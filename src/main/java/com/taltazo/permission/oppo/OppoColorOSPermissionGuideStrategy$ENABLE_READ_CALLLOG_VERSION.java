package com.taltazo.permission.oppo;

/**
 * The dollar sign is part of a top-level enum name, not nesting.
 */
public enum OppoColorOSPermissionGuideStrategy$ENABLE_READ_CALLLOG_VERSION {
    INVALID,
    V1,
    V2
}
