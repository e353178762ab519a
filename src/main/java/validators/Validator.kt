package validators

import com.fennerex.common.validation.ValidationResult

/**
 * Checks one input value and tells whether it is valid; an invalid result carries the message to
 * show for it.
 */
abstract class Validator<T> {
    abstract fun validate(value: T): ValidationResult
}
