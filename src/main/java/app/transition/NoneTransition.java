package app.transition;

import app.image.request.e_2;
import app.image.request.i_2;
import app.image.request.l_2;
import zo.j_2;

/** Passes the result's drawable straight to the target. */
public final class NoneTransition implements b_2 {

    /**
     * The only instance; the private constructor below prevents any other.
     */
    public static final NoneTransition c = new NoneTransition();

    private NoneTransition() {}

    /**
     * Result types other than l_2 and e_2 leave the target untouched.
     */
    @Override
    public Object a(final c_2 target, final i_2 result, final dp.c_2 $completion) {
        if (result instanceof l_2) {
            target.b(((l_2) result).a());
        } else {
            if (result instanceof e_2) {
                target.d(result.a());
            }
        }
        return j_2.a;
    }

    @Override
    public String toString() {
        return "coil.transition.NoneTransition";
    }
}
