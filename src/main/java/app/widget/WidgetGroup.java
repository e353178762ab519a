package app.widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Helper;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps children in a growable array. Only the first widgetCount slots are in use.
 */
public abstract class WidgetGroup extends ConstraintWidget implements Helper {

    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    @Override
    public void removeAllIds() {
        widgetCount = 0;
        // Nulls every slot, so the array keeps its length but holds no stale references.
        Arrays.fill(widgets, null);
    }

    @Override
    public void add(ConstraintWidget widget) {
        // Null and the group itself are ignored. Duplicates are not checked and are stored again.
        if (widget == this || widget == null) {
            return;
        }

        // Double the backing array once it is full.
        if (widgetCount + 1 > widgets.length) {
            // For example, with length 4 the fifth widget grows the array to 8.
            widgets = Arrays.copyOf(widgets, widgets.length * 2);
        }

        widgets[widgetCount] = widget;
        widgetCount++;
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer system) {
    }

    public void addChildren(ArrayList container, int orientation, androidx.constraintlayout.core.widgets.analyzer.WidgetGroup measurer) {
        int count = widgetCount;

        // Every child goes through measurer.add before any child reaches Grouping.findDependents. Merging the two
        // loops would change that order.
        for (int i = 0; i < count; i++) {
            measurer.add(widgets[i]);
        }

        for (int i = 0; i < count; i++) {
            Grouping.findDependents(widgets[i], orientation, container, measurer);
        }
    }

    // Returns the first value set on a child for the given orientation, or -1 if none is set.
    public int findAnchor(int orientation) {
        int count = widgetCount;

        // Any orientation other than 0 or 1 always gives -1.
        for (int i = 0; i < count; i++) {
            ConstraintWidget child = widgets[i];
            if (orientation == 0 && child.horizontalGroup != -1) {
                return child.horizontalGroup;
            }
            if (orientation == 1 && child.verticalGroup != -1) {
                return child.verticalGroup;
            }
        }

        return -1;
    }

}
