package com.taltazo.permission.ShowCaseGuide;

/**
 * The area a ShowCaseImageView leaves clear, in pixels of the screen: x is its horizontal centre,
 * y its top edge.
 */
public final class FocusArea {
    FocusShape shape = FocusShape.ROUNDED_RECTANGLE;
    int width;
    int height;
    int x;
    int y;

    public void setShape(FocusShape shape) {
        this.shape = shape;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
