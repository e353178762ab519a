package app.mvp;

/**
 * Marker for everything a presenter can be attached to. The concrete view contracts
 * (PaymentFormatView, MessageDisplay, ...) extend it with their own callbacks.
 */
public interface BaseView {
}
