/*
 * Carries a single string message posted on EventBus and handled by BaseActivity's subscribers.
 */
package com.privevia.assemble.event;

/**
 * eventbus 的定点消息事件
 * 
 */
public final class MessageEvent {
	private String message;

	public MessageEvent(String message) {
		this.message = message;
	}
	
	public final String getMessage() {
		return message;
	}

}
