/*
 * Maps a status code string to a localized error message taken from string resources. Each known
 * code has its own resource, and a null or unknown code gives an empty string rather than null.
 * The lookup switches on the code's hash and then checks the exact string with equals.
 */
package welmelor;

import app.bundle.StringResources;

import kotlin.jvm.internal.Intrinsics;

import ua.in.checkbox.R;

public final class ErrorMessageMapper {
    /**
     * The mapper holds no state, so one shared instance is enough.
     */
    public static final ErrorMessageMapper INSTANCE = new ErrorMessageMapper();

    private ErrorMessageMapper() {
    }

    /**
     * resourceManager must be non-null, but statusCode may be null.
     */
    public final String getErrorMessage(String statusCode, StringResources resourceManager) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        String str = statusCode;
        // A null code skips the switch and falls through to the empty result.
        if (str != null) {
            // Each case value is the Java String hash of its code: for "903" it is 57*961 + 48*31
            // + 51 = 56316, from the characters '9', '0' and '3'. The equals check inside each
            // case rules out a different string that has the same hash.
            switch (statusCode.hashCode()) {
                case 56316:
                    if (str.equals("903")) {
                        return resourceManager.getString(R.string.welmelor_error_invalid_uid);
                    }
                    // A string that shares the hash but is not the code breaks out and ends with
                    // the empty result.
                    break;
                case 56317:
                    if (str.equals("904")) {
                        return resourceManager.getString(R.string.welmelor_error_welmelor_connection_problem);
                    }
                    break;
                case 56318:
                    if (str.equals("905")) {
                        return resourceManager.getString(R.string.welmelor_error_invalid_type_in_token);
                    }
                    break;
                case 56319:
                    if (str.equals("906")) {
                        return resourceManager.getString(R.string.welmelor_error_invalid_locale);
                    }
                    break;
                case 56320:
                    if (str.equals("907")) {
                        return resourceManager.getString(R.string.welmelor_error_invalid_amount);
                    }
                    break;
                case 56321:
                    if (str.equals("908")) {
                        return resourceManager.getString(R.string.welmelor_error_overlay_detected);
                    }
                    break;
                // Codes 901, 902, 909 and 910 have no case, so they map to the empty string like
                // any other unknown code.
                case 56345:
                    if (str.equals("911")) {
                        return resourceManager.getString(R.string.welmelor_error_developer_mode_detected);
                    }
                    break;
                case 56346:
                    if (str.equals("912")) {
                        return resourceManager.getString(R.string.welmelor_error_split_screen_detected);
                    }
                    break;
                case 56347:
                    if (str.equals("913")) {
                        return resourceManager.getString(R.string.welmelor_error_in_formation_of_request_to_server);
                    }
                    break;
                case 56348:
                    if (str.equals("914")) {
                        return resourceManager.getString(R.string.welmelor_error_encryption);
                    }
                    break;
                case 56349:
                    if (str.equals("915")) {
                        return resourceManager.getString(R.string.welmelor_error_response);
                    }
                    break;
                case 56350:
                    if (str.equals("916")) {
                        return resourceManager.getString(R.string.welmelor_error_response_parsing);
                    }
                    break;
                case 56351:
                    if (str.equals("917")) {
                        return resourceManager.getString(R.string.welmelor_error_no_currency_selected);
                    }
                    break;
                case 56352:
                    if (str.equals("918")) {
                        return resourceManager.getString(R.string.welmelor_error_invalid_data_for_operation);
                    }
                    break;
                case 56353:
                    if (str.equals("919")) {
                        return resourceManager.getString(R.string.welmelor_error_jni);
                    }
                    break;
                case 56375:
                    if (str.equals("920")) {
                        return resourceManager.getString(R.string.welmelor_error_decline_transaction_by_bank);
                    }
                    break;
                case 56376:
                    if (str.equals("921")) {
                        return resourceManager.getString(R.string.welmelor_error_transaction_cancelled_after_execution);
                    }
                    break;
                case 56377:
                    if (str.equals("922")) {
                        return resourceManager.getString(R.string.welmelor_error_lack_of_external_data);
                    }
                    break;
                // Case order does not matter, because the switch jumps straight to the matching
                // hash, so "900" works here even though it is listed out of order.
                case 56313:
                    if (str.equals("900")) {
                        return resourceManager.getString(R.string.welmelor_error_transaction_execution);
                    }
                    break;
                case 56601:
                    // 999 is the only code outside the 900 to 922 range; it maps to the
                    // unknown-status message.
                    if (str.equals("999")) {
                        return resourceManager.getString(R.string.welmelor_error_transaction_status_unknown);
                    }
                    break;
            }
        }
        // This line is reached for null, unmapped or hash-colliding codes; an empty string, never
        // null, means there is no message.
        return "";
    }
}
