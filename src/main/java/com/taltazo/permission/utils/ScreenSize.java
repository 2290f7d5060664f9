/*
 * Screen measurement with final fields, whose equality and hash use only the pixel dimensions.
 */
package com.taltazo.permission.utils;

public final class ScreenSize {
  public final double diagonalInches;

  public final int heightPixels;

  public final int widthPixels;

  ScreenSize(double diagonalInches, int widthPixels, int heightPixels) {
    this.diagonalInches = diagonalInches;
    this.widthPixels = widthPixels;
    this.heightPixels = heightPixels;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ScreenSize) {
      ScreenSize another = (ScreenSize) o;
      return another.widthPixels == widthPixels && another.heightPixels == heightPixels;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Example: 1080x1920 hashes to 31*1080+1920 = 35400.
    return 31 * widthPixels + heightPixels;
  }
}
