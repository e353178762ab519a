// Stand-in for the app's server: an error answer in the shape the app reads (ErrorResponse: message + detail).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Thrown by request handling; the server turns it into {"message": ..., "detail": [...]} with the given status. */
final class ApiError extends RuntimeException {
    final int status;
    final String detailMessage;
    final String type;
    final String[] location;

    ApiError(int status, String message) {
        this(status, message, null, null);
    }

    /**
     * With a detail the answer also carries one entry naming the field, e.g. ("header", "X-License-Key");
     * the app shows "message:\n - detail".
     */
    ApiError(int status, String message, String detailMessage, String type, String... location) {
        super(message);
        this.status = status;
        this.detailMessage = detailMessage;
        this.type = type;
        this.location = location;
    }

    JsonObject toJson() {
        JsonObject body = new JsonObject();
        body.addProperty("message", getMessage());
        if (detailMessage != null) {
            JsonObject detail = new JsonObject();
            JsonArray loc = new JsonArray();
            for (String part : location) loc.add(part);
            detail.add("loc", loc);
            detail.addProperty("msg", detailMessage);
            detail.addProperty("type", type);
            JsonArray details = new JsonArray();
            details.add(detail);
            body.add("detail", details);
        }
        return body;
    }
}
