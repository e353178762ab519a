/*
 * Content to print, as a sealed Parcelable set of four forms. Two forms carry strings (LinedText
 * and QrCode) and two carry bitmaps (Image and Logo).
 */
package com.fennerex.feature.printer.model

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Печатные формы
 */
sealed class PrintForm : Parcelable {
    /**
     * Ограниченная линия текста
     */
    @Parcelize
    data class LinedText(val text: String) : PrintForm()

    /**
     * Конвертируемая картинка
     */
    @Parcelize
    data class Image(val bitmap: Bitmap) : PrintForm()

    /**
     * Конвертируемая печатная логотип
     */
    @Parcelize
    data class Logo(val bitmap: Bitmap) : PrintForm()


    /**
     * Holds the string to be encoded as a QR code.
     */
    @Parcelize
    data class QrCode(val data: String) : PrintForm()
}
