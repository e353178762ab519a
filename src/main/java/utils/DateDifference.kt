package utils

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Whole days from [from] to [to], truncated: a 47-hour span gives 1. The result is negative when
 * [to] precedes [from].
 */
fun daysBetween(from: Date, to: Date): Long =
    TimeUnit.DAYS.convert(to.time - from.time, TimeUnit.MILLISECONDS)
