/*
 * Lists the horizontal alignments text can take: left, center, right.
 */
package com.fennerex.application.util.printform.text

enum class Align {
    LEFT,
    CENTER,
    RIGHT
}
