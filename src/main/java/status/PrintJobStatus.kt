package status

/**
 * Status of a print job, as PrintTask reports it through its status stream. A finished status
 * (completed or failed) makes the task run its end-of-printing step.
 */
sealed class PrintJobStatus(val isFinished: Boolean) {

    /** Created and waiting to be started. */
    open class PendingState internal constructor() : PrintJobStatus(false) {
        override fun toString(): String = "PendingState"
    }

    /** A task that has not been started yet, or was reset. */
    object IdleState : PendingState() {
        override fun toString(): String = "IdleState"
    }

    /** Connecting to the printer. */
    object StartedState : PrintJobStatus(false) {
        override fun toString(): String = "StartedState"
    }

    /** Sending the print forms. */
    object PrintingState : PrintJobStatus(false) {
        override fun toString(): String = "PrintingState"
    }

    object CompletedState : PrintJobStatus(true) {
        override fun toString(): String = "CompletedState"
    }

    /** The job stopped on an error; error tells why, when known. */
    open class FailedState(val error: Throwable?) : PrintJobStatus(true) {
        override fun toString(): String = "FailedState(error=$error)"
    }

    /** A failure reported by the task itself, always with its cause. */
    class ErrorState(error: Throwable) : FailedState(error) {
        override fun toString(): String = "ErrorState(error=$error)"
    }
}
