package app.transition;

import app.imageloading.ViewTarget;

/**
 * A view target that a transition can run on: it shows each load outcome in its own View.
 */
public interface TransitionTarget extends ViewTarget {
}
