/*
 * Wraps a Gson-mapped list of results with its meta. map and filter return a new response that
 * reuses the same meta object with a transformed result list.
 */
package com.fennerex.application.domain.models

import com.google.gson.annotations.SerializedName

class ListResponse<T>(
        @SerializedName("meta") val meta: ResponseMeta,
        @SerializedName("results") val results: List<T>
) {
    inline fun <R> map(transform: (T) -> R): ListResponse<R> = ListResponse(meta, results.map(transform))

    inline fun filter(predicate: (T) -> Boolean): ListResponse<T> = ListResponse(meta, results.filter(predicate))
}
