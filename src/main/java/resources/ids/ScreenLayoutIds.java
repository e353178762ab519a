package resources.ids;

import androidx.annotation.LayoutRes;

import ua.in.checkbox.R;

/**
 * Layouts inflated by the bindings in app.ui.binding2, one per binding.
 */
public abstract class ScreenLayoutIds {

    @LayoutRes public static final int dialogLayout = R.layout.item_receipt_list_dialog;
    @LayoutRes public static final int itemLayout = R.layout.item_receipt_detail;
    @LayoutRes public static final int headerLayout = R.layout.item_loading_header;
    @LayoutRes public static final int footerLayout = R.layout.item_image_text;
}
