/*
 * Holds three int resource ids as constants: the middle one references the generated R class, and
 * the other two are literals.
 */
package app.resources5;

import ua.in.checkbox.R;

/**
 * Resource ids
 */
public abstract class ResourceIds {
  public static final int firstResId = 2132083007;

  public static final int secondResId = R.style.AppTheme_Dialog;

  public static final int thirdResId = 2132083081;
}
