/*
 * Lists the order statuses the app accepts from JSON and ties each to a label string, a background
 * colour and a text colour resource for display. Gson matches the upper-case value or one of the
 * listed alternate spellings. Many statuses share a colour pair, so on screen only the label tells
 * them apart.
 */
package com.fennerex.application.domain.models.order

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import ua.`in`.checkbox.R

/**
 * All three values are Android resource ids, not text or colour values, so resolve them through
 * Resources or a Context before showing them.
 */
enum class OrderStatus(@StringRes val nameRes: Int,
                       @ColorRes val backgroundColorRes: Int,
                       @ColorRes val textColorRes: Int) {
    /**
     * The alternates cover title and lower case: "PENDING", "Pending" and "pending" all give
     * Pending, while other mixes such as "PeNdInG" match nothing.
     */
    @SerializedName(value = "PENDING", alternate = ["Pending", "pending"])
    Pending(R.string.orders_status_pending,
        R.color.orders_pending,
        R.color.orders_text_pending),

    @SerializedName(value = "SAVING", alternate = ["Saving", "saving"])
    Saving(R.string.orders_status_saving,
        R.color.orders_saved,
        R.color.orders_text_saved),

    @SerializedName(value = "SUCCESS", alternate = ["Success", "success"])
    Success(R.string.orders_status_success,
        R.color.orders_processed,
        R.color.orders_text_processed),

    @SerializedName(value = "CANCELLED", alternate = ["Cancelled", "cancelled"])
    Cancelled(R.string.orders_status_cancelled,
        R.color.light_main_bg_error,
        R.color.light_txt_red),

    /**
     * A separate constant from Cancelled with its own label: "canceled" lands here and "cancelled"
     * lands on Cancelled, and both are drawn with light_main_bg_error and light_txt_red.
     */
    @SerializedName(value = "CANCELED", alternate = ["Canceled", "canceled"])
    CANCELED(R.string.orders_status_canceled,
        R.color.light_main_bg_error,
        R.color.light_txt_red),


    @SerializedName(value = "NEW", alternate = ["New", "new"])
    NEW(R.string.orders_status_new,
        R.color.orders_new,
        R.color.orders_text_new),

    /**
     * Only "IN_WORK" and "in_work" are listed, so "In_work" does not map to this constant.
     */
    @SerializedName(value = "IN_WORK", alternate = ["in_work"])
    IN_WORK(R.string.orders_status_in_work,
        R.color.orders_processed,
        R.color.orders_text_processed),

    @SerializedName(value = "APPROVED", alternate = ["Approved", "approved"])
    APPROVED(R.string.orders_status_approved,
        R.color.orders_processed,
        R.color.orders_text_processed),

    @SerializedName(value = "TRANSFERRED_TO_WMS", alternate = ["Transferred_to_wms", "transferred_to_wms"])
    TRANSFERRED_TO_WMS(R.string.orders_status_transferred_to_wms,
        R.color.orders_processed,
        R.color.orders_text_processed),

    @SerializedName(value = "PREPARING", alternate = ["Preparing", "preparing"])
    PREPARING(R.string.orders_status_preparing,
        R.color.orders_pending,
        R.color.orders_text_pending),

    @SerializedName(value = "DELIVERING", alternate = ["Delivering", "delivering"])
    DELIVERING(R.string.orders_status_delivering,
        R.color.orders_processed,
        R.color.orders_text_processed),

    @SerializedName(value = "DELIVERED", alternate = ["Delivered", "delivered"])
    DELIVERED(R.string.orders_status_delivered,
        R.color.orders_saved,
        R.color.orders_text_saved),

    @SerializedName(value = "DONE", alternate = ["Done", "done"])
    DONE(R.string.orders_status_done,
        R.color.orders_saved,
        R.color.orders_text_saved),

    @SerializedName(value = "TEST", alternate = ["Test", "test"])
    TEST(R.string.orders_status_test,
        R.color.orders_saved,
        R.color.orders_text_saved);

}
