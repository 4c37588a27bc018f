package com.template.muiq.ppt;

/** Attribute resource ids of a styleable declaration. */
public final class StyleableAttrs {
  /**
   * The order of entries fixes the index used to read each attribute from the matching typed
   * array.
   */
  public static final int[] ids = {2130903233, 2130904232, 2130904235};
}
