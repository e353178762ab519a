package view;

import android.content.Context;
import android.util.AttributeSet;

import com.hannesdorfmann.mosby3.mvp.layout.a_2;

import kotlin.jvm.internal.Intrinsics;
/**
 * Two-argument constructor, the form Android uses when inflating a view from XML layout.
 */
public abstract class BaseLayout extends a_2 {
    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
