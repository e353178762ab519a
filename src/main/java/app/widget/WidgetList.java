package app.widget;

import androidx.constraintlayout.core.Cache;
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
        if (widget.getParent() != null) {
            // The previous parent must be a WidgetList, or this cast throws ClassCastException.
            WidgetList container = (WidgetList) widget.getParent();
            container.removeChild(widget);
        }
        widget.setParent(this);
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.reset();
    }

    public void clearChildren() {
        // Unlike removeChild, this does not pass the cleared children to reset.
        children.clear();
    }

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    @Override
    public void resetSolverVariables(Cache system) {
        // The list's own resetSolverVariables runs before its children's.
        super.resetSolverVariables(system);
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables(system);
        }
    }

    public abstract void layoutChildren();

}
