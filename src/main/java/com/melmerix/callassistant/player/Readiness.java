/*
 * Single check for whether something is prepared; implementers decide what "ready" means.
 */
package com.melmerix.callassistant.player;

public interface Readiness {
	/**
	 * 是否準備好了
	 */
   boolean isReady();
}
