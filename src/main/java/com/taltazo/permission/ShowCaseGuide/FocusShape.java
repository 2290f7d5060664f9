package com.taltazo.permission.ShowCaseGuide;

/**
 * The shape of the hole a ShowCaseImageView leaves in its dim layer.
 */
public enum FocusShape {
    ROUNDED_RECTANGLE
}
