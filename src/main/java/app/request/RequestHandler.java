package app.request;

import coil.size.Size;

import app.image.request.h_2;

import kotlin.coroutines.Continuation;

public interface RequestHandler {

    /**
     * This is a suspending call seen from Java, so the result may arrive through the continuation
     * rather than the return value.
     */
    Object handle(RequestParams params, Continuation continuation);

    interface RequestParams {
        h_2 getClient();

        Size getSize();
    }
}
