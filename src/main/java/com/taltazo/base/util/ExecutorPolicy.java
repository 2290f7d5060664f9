package com.taltazo.base.util;

/**
 * Marker type with no methods. BackgroundExecutor holds one as its default and current policy.
 */
public interface ExecutorPolicy {
}
