package error;

import androidx.annotation.NonNull;

import com.fennerex.common.datatypes.ErrorPriority;
import com.google.gson.JsonParseException;

import ua.in.checkbox.R;
import app.bundle.StringResources;
import app.errors.ErrorInfo;

import resources.ColorUtils;

/**
 * Mutable: resolve overwrites title, message and priority in place.
 */
public final class ErrorMessage {
    private Throwable throwable;
    private String title;
    private String message;
    private ErrorPriority priority;

    public ErrorMessage(Throwable throwable, String title, String message, ErrorPriority priority) {
        this.throwable = throwable;
        this.title = title;
        this.message = message;
        this.priority = priority;
    }

    public static final class ErrorMessageCompanion {
        private ErrorMessageCompanion() {
        }

        @NonNull
        private ErrorMessage createError(Throwable throwable, String message, StringResources resourceManager) {
            String errorMessage = message;

            if (errorMessage == null) {
                errorMessage = resourceManager.getString(R.string.defaultErrorMessage);
            }

            return new ErrorMessage(throwable, null, errorMessage, ErrorPriority.MEDIUM);
        }

        @NonNull
        public ErrorMessage create(@NonNull Throwable throwable, String message, StringResources resourceManager) {
            // resolve then lets the exception type override the message, title and priority.
            return createError(throwable, message, resourceManager).resolve(throwable, resourceManager);
        }

        /** The same as create, under the name callers use: ErrorMessage.Companion.resolve(...). */
        @NonNull
        public ErrorMessage resolve(@NonNull Throwable throwable, String message, StringResources resourceManager) {
            return create(throwable, message, resourceManager);
        }
    }

    @NonNull
    public static final ErrorMessageCompanion companion = new ErrorMessageCompanion();

    /** The companion under its Kotlin name, for callers written as ErrorMessage.Companion.resolve(...). */
    @NonNull
    public static final ErrorMessageCompanion Companion = companion;

    /**
     * The static form Kotlin callers use for companion.create: a null message falls back to the
     * default error text, then the exception type may override message, title and priority.
     */
    @NonNull
    public static ErrorMessage resolve(@NonNull Throwable throwable, String message, StringResources resourceManager) {
        return companion.create(throwable, message, resourceManager);
    }

    /*
     * interprets exception and deal with error. additionally applies message correction
     */
    public ErrorMessage resolve(Throwable throwable, StringResources resourceManager) {
        // A parse failure always replaces the message, even one the caller supplied.
        if (throwable instanceof JsonParseException) {
            message = resourceManager.getString(R.string.jsonParseError);
        } else if (throwable instanceof ErrorInfo) {
            ColorUtils colorUtils = ColorUtils.INSTANCE;
            // Only ids that pass isValidColor are looked up; otherwise the existing title is kept.
            if (colorUtils.isValidColor(((ErrorInfo)throwable).getTitleResId())) { // exception supplies its own title resource
                title = resourceManager.getString(((ErrorInfo)throwable).getTitleResId());
            }

            // The same check applies to the getMessageResId id; if it fails, the earlier message stays.
            if (colorUtils.isValidColor(((ErrorInfo)throwable).getMessageResId())) {
                message = resourceManager.getString(((ErrorInfo)throwable).getMessageResId());
            }

            ErrorPriority tempPriority = ((ErrorInfo)throwable).getPriority();
            // A null priority from the exception keeps the current one, which is MEDIUM when built
            // by create.
            if (tempPriority != null) {
                priority = tempPriority;
            }
        }

        // Returns the same mutated instance so calls can chain, as create does.
        return this;
    } //resolve()

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * Null after create unless resolve found a valid title id on an ErrorInfo.
     */
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public ErrorPriority getPriority() {
        return priority;
    }

    public void setMessage(@NonNull String message) {
        this.message = message;
    }
}
