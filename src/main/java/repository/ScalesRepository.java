package repository;

import com.fennerex.peripherals.domain.models.Scales;

import app.coroutines.c_2;

import kotlinx.coroutines.flow.Flow;

/**
 * Scales are connected by a string and observed as a Flow.
 */
public interface ScalesRepository {
    Object readWeight(Scales scales, c_2 continuation);

    Flow observeScales();

    Object connectScales(String str, c_2 continuation);
}
