package resources.ids;

import androidx.annotation.LayoutRes;

/**
 * Literal layout ids rather than R references; they go stale if the resources change.
 */
public abstract class ScreenLayoutIds {

    @LayoutRes public static final int dialogLayout = 2131558489;
    @LayoutRes public static final int itemLayout = 2131558490;
    @LayoutRes public static final int headerLayout = 2131558492;
    @LayoutRes public static final int footerLayout = 2131558562;
}
