package com.taltazo.base.util;

/**
 * The policy BackgroundExecutor starts with. It adds no behaviour of its own.
 */
final class DefaultExecutorPolicy implements ExecutorPolicy {

    DefaultExecutorPolicy() {
    }
}
