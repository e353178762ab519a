/*
 * Acts as the handle for one image request bound to a view. It counts as disposed once the view's
 * request manager holds a different request id. Disposing clears the view's current request only
 * while that id still matches this one.
 */
package app.image.request;

import java.util.UUID;

import app.image.util.Views;
import app.imageloading.ViewTarget;

import kotlin.jvm.internal.Intrinsics;
public final class RequestDisposable implements Disposable {
    private final UUID requestId;
    private final ViewTarget target;

    public RequestDisposable(UUID requestId, ViewTarget target) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(target, "target");
        this.requestId = requestId;
        this.target = target;
    }

    @Override
    public void dispose() {
        // This guard stops a stale handle from clearing a newer request on the same view.
        if (isDisposed()) {
            return;
        }
        Views.getRequestManager(this.target.getView()).clearCurrentRequest();
    }

    @Override
    public boolean isDisposed() {
        // Disposed once the view is bound to a different request
        return !Intrinsics.areEqual(Views.getRequestManager(this.target.getView()).getCurrentRequestId(), this.requestId);
    }
}
