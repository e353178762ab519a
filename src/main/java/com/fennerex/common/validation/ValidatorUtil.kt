/*
 * Runs a Validator on a value and, on failure, shows the resolved message as the error of a
 * TextInputLayout, returning whether the value was valid. The Context and Fragment entry points
 * only build a string resolver from a Context and delegate to applyValidation.
 */
package com.fennerex.common.validation

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import validators.Validator

/** Resolves a string resource with its format arguments. */
typealias StringResourceExtractor = (Int, Array<Any>?) -> String

fun Context.validateInContext(value: Any?, validator: Validator<Any?>, resultInputLayout: TextInputLayout) =
    applyValidation(value, validator, resultInputLayout, stringResourceExtractor(this))

fun Fragment.validateInFragment(value: Any?, validator: Validator<Any?>, resultInputLayout: TextInputLayout) =
    applyValidation(value, validator, resultInputLayout, stringResourceExtractor(this.requireContext()))

/**
 * The same check in the call form that passes the fragment as the first argument.
 */
@JvmName("validateWithFragment")
fun validateInFragment(fragment: Fragment, value: Any?, validator: Validator<Any?>, resultInputLayout: TextInputLayout) =
    fragment.validateInFragment(value, validator, resultInputLayout)

/**
 * Null args are treated as no format arguments, so an empty array is spread into getString.
 */
private fun stringResourceExtractor(context: Context): StringResourceExtractor = { res, args ->
    context.getString(res, *(args ?: emptyArray()))
}

fun applyValidation(
    value: Any?,
    validator: Validator<Any?>,
    resultInputLayout: TextInputLayout,
    stringResourceExtractor: StringResourceExtractor
): Boolean {
    val result = validator.validate(value)
    if (result is ValidationResult.Invalid) {
        // The error is only set on failure; a valid result leaves any error already shown on the
        // layout in place.
        resultInputLayout.error = result.getMessage(stringResourceExtractor)
    }
    return result.isValid
}
