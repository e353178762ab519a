/*
 * The contract for handling an image request, given its request and target size, as a suspending
 * call.
 */
package app.request;

import coil.size.Size;

import coil.request.ImageRequest;
import kotlin.coroutines.Continuation;

public interface RequestHandler {

    Object handle(RequestParams params, Continuation continuation);

    interface RequestParams {
        ImageRequest getClient();

        Size getSize();
    }
}
