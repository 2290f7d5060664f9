package com.taltazo.permission.progress;

/**
 * One step in a progress list. computeProgress counts only status 1 as finished.
 */
public final class StepItem {
  // 1 : finish
  public int status;

  public String title;
}
