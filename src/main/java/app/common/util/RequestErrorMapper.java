/*
 * Builds an ErrorMessage in two steps. First comes a fallback carrying the exception cause, MEDIUM
 * priority, and either the caller's message or a generic unexpected-error string. Then HTTP
 * failures get a message chosen from status code and server response, while other kinds pass
 * through errorMessage.resolve with the cause. The singleton holds no fields.
 */
package app.common.util;

import com.fennerex.application.domain.models.StatusCode;
import com.fennerex.common.exceptions.RequestException;
import com.fennerex.common.datatypes.ErrorPriority;
import com.fennerex.common.models.ErrorResponse;

import app.bundle.StringResources;

import ua.in.checkbox.R;

import error.ErrorMessage;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
/** Converts request/network failures into user-facing error payloads. */
public final class RequestErrorMapper {
    public static final RequestErrorMapper INSTANCE = new RequestErrorMapper();

    private RequestErrorMapper() {}

    /** Maps a RequestException into a ErrorMessage for UI consumption. */
    public final ErrorMessage toError(StringResources resourceManager, RequestException requestException, ErrorResponse errorResponse, String message) {
        ErrorMessage result;
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(requestException, "requestException");
        // The fallback is built for every kind, so both branches start from the same cause,
        // priority and default text.
        ErrorMessage errorMessage = createFallbackError(requestException, message, resourceManager);
        if (requestException.getKind() == RequestException.Kind.HTTP) {
            result = applyStatusMessage(errorMessage, requestException.getStatusCode(), errorResponse, message, resourceManager);
        } else {
            // Non-HTTP kinds skip status handling and return whatever resolve produces from the
            // cause.
            result = errorMessage.resolve(requestException.getCause(), resourceManager);
        }
        return result;
    }
    /**
     * The form Kotlin callers use: the static call without a message, as toError$default does.
     */
    public static ErrorMessage toError(StringResources resourceManager, RequestException requestException, ErrorResponse errorResponse) {
        return INSTANCE.toError(resourceManager, requestException, errorResponse, null);
    }

    public static ErrorMessage toError$default(RequestErrorMapper requestErrorMapper, StringResources resourceManager, RequestException requestException, ErrorResponse errorResponse, String message, int mask, Object obj) {
        // Bit 8 of mask marks the fourth argument, message, as omitted, so it is forced to null;
        // the other mask bits and obj are ignored.
        if ((mask & 8) != 0) {
            message = null;
        }
        return requestErrorMapper.toError(resourceManager, requestException, errorResponse, message);
    }

    /**
     * A null or whitespace-only message falls back to the generic unexpected-error resource.
     */
    private final ErrorMessage createFallbackError(RequestException requestException, String message, StringResources resourceManager) {
        String message2;
        if (message == null || StringsKt.isBlank(message)) {
            message2 = resourceManager.getString(R.string.common_error_unexpected_terminal);
        } else {
            message2 = message;
        }
        return new ErrorMessage(requestException.getCause(), null, message2, ErrorPriority.MEDIUM);
    }

    /**
     * Message precedence: a SERVER_ERROR status always uses the status default resource, ignoring
     * both server text and caller message. Otherwise a non-blank response getCompleteMessage wins,
     * then a non-blank caller message, then the status default. With a non-server status, response
     * text "X" and message "Y", the result is "X". The passed ErrorMessage is mutated and
     * returned, so its fallback text is always overwritten.
     */
    private final ErrorMessage applyStatusMessage(ErrorMessage errorMessage, int statusCode, ErrorResponse errorResponse, String message, StringResources resourceManager) {
        String message2;
        StatusCode status = StatusCode.Companion.getCode(statusCode);
        if (errorResponse != null) {
            message2 = errorResponse.getCompleteMessage();
        } else {
            message2 = null;
        }
        if (status == StatusCode.SERVER_ERROR) {
            message = resourceManager.getString(status.getDefaultMessageResource());
        } else {
            if (message2 != null && !StringsKt.isBlank(message2)) {
                message = message2;
            } else {
                if (message == null || StringsKt.isBlank(message)) {
                    message = resourceManager.getString(status.getDefaultMessageResource());
                }
            }
        }
        errorMessage.setMessage(message);
        return errorMessage;
    }
}
