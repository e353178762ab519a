package com.fennerex.application.domain.models

import em.c_2

class ListResponse<T>(
        @c_2("meta") val meta: ResponseMeta,
        @c_2("results") val results: List<T>
) {
    /**
     * meta is reused as is. Only results are transformed or filtered.
     */
    inline fun <R> map(transform: (T) -> R): ListResponse<R> = ListResponse(meta, results.map(transform))

    inline fun filter(predicate: (T) -> Boolean): ListResponse<T> = ListResponse(meta, results.filter(predicate))
}
