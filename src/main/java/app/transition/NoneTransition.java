package app.transition;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import kotlin.Unit;
/** Passes the result's drawable straight to the target. */
public final class NoneTransition implements b_2 {

    /**
     * The only instance; the private constructor below prevents any other.
     */
    public static final NoneTransition c = new NoneTransition();

    private NoneTransition() {}

    /**
     * Result types other than SuccessResult and ErrorResult leave the target untouched.
     */
    @Override
    public Object a(final c_2 target, final ImageResult result, final kotlin.coroutines.Continuation $completion) {
        if (result instanceof SuccessResult) {
            target.onSuccess(((SuccessResult) result).getDrawable());
        } else {
            if (result instanceof ErrorResult) {
                target.onError(result.getDrawable());
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "coil.transition.NoneTransition";
    }
}
