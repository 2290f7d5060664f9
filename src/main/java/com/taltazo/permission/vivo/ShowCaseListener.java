package com.taltazo.permission.vivo;

/**
 * Marks a screen that points at a row of a maker's settings page through a
 * ShowCaseGuide.ShowCaseImageView (VivoGuildActivity); it asks nothing of it.
 */
public interface ShowCaseListener {
}
