/*
 * Describes a load as pending, in progress with a percentage, or finished.
 */
package com.fennerex.application.domain.models

sealed class LoadingProgress {
    object Pending : LoadingProgress()

    data class Progress(val percentProgress: Int) : LoadingProgress()

    object Finished : LoadingProgress()
}
