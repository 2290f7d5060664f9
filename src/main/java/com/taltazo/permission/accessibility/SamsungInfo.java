package com.taltazo.permission.accessibility;

/**
 * Values copied from Build. version_num is the major release parsed from version, and 0 when it
 * cannot be parsed.
 */
public final class SamsungInfo {
  public String model;
  public String version;
  public String brand;
  public int version_num;

  @Override
  public final String toString() {
    return "Samsung{"
        + "model='"
        + model
        + '\''
        + ", version='"
        + version
        + '\''
        + ", brand='"
        + brand
        + '\''
        + ", versionNum="
        + version_num
        + '}';
  }
}
