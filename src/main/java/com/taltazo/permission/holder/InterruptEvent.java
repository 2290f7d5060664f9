package com.taltazo.permission.holder;

/**
 * Posted on the module's EventBus when the system interrupts the accessibility service's feedback.
 */
public final class InterruptEvent {
}
