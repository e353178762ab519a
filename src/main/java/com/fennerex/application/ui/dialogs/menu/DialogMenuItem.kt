/*
 * Parcelable menu entry: optional text, a drawable resource for its icon, and an optional
 * Serializable tag.
 */
package com.fennerex.application.ui.dialogs.menu

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class DialogMenuItem(
    val text: String?,

    @DrawableRes
    val iconRes: Int,

    val tag: Serializable?,
) : Parcelable
