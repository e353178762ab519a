/*
 * Receives either a structured terminal error model or a plain text message.
 */
package app.errors.di;

import com.fennerex.application.domain.managers.errors.logger.TerminalErrorModel;

public interface TerminalErrorListener {
    void onError(TerminalErrorModel error);

    void onMessage(String message);
}
