/*
 * Stores the given ComponentLookup in the ShiftView's presentersFactory field, without checking it
 * for null.
 */
package app.shift;

import com.fennerex.application.ui.widgets.shift.ShiftView;

import app.injection2.ComponentLookup;

public abstract class ShiftViewInjector {
    public static void inject(ShiftView target, ComponentLookup presentersFactory) {
        target.presentersFactory = presentersFactory;
    }
}
