package app.widget;

import androidx.constraintlayout.core.c_2;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Holds its children in an ArrayList and points each added child's parent at this list.
 */
public abstract class WidgetList extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        // Detach the widget from its previous parent before adopting it.
        if (widget.K() != null) {
            // The previous parent must be a WidgetList, or this cast throws ClassCastException.
            WidgetList container = (WidgetList) widget.K();
            container.removeChild(widget);
        }
        widget.W0(this);
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.q0();
    }

    public void clearChildren() {
        // Unlike removeChild, this does not pass the cleared children to q0.
        children.clear();
    }

    @Override
    public void q0() {
        children.clear();
        super.q0();
    }

    @Override
    public void t0(c_2 system) {
        // The list's own t0 runs before its children's.
        super.t0(system);
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.t0(system);
        }
    }

    public abstract void layoutChildren();

}
