package com.fennerex.peripherals.ui.screens.scales.weight

import app.scales.ScaleConnection
import kotlinx.coroutines.flow.Flow

/*
 * The steps of weighing, as WeightViewModel names them, on the scale's own operations.
 */

/** Closes the port of the scales. */
internal fun ScaleConnection.close() = release()

/**
 * Sends the unit price (coins per kilogram) to the scales, so that they weigh for it; 0 clears it.
 * Returns whether the scales took it.
 */
internal suspend fun ScaleConnection.awaitStable(price: Long): Boolean = setPrice(price)

/** The weight readings in grams; null while no stable weight is known. */
internal fun ScaleConnection.weights(): Flow<Int?> = weightFlow()
