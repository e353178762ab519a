/*
 * Resolves a color resource id to its color value for the given context by delegating to
 * ContextCompat.
 */
package app.common.android;

import android.content.Context;

import androidx.core.content.ContextCompat;

public abstract class ContextExtKt
{
  public static final int getColorCompat(Context paramContext, int paramInt)
  {
    return ContextCompat.getColor(paramContext, paramInt);
  }
}
