/*
 * Abstract frame layout base whose two-argument constructor is the one the layout inflater calls
 * for views declared in XML.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;

import app.mvp.MvpFrameLayout;

import kotlin.jvm.internal.Intrinsics;
public abstract class BaseLayout extends MvpFrameLayout {
    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
