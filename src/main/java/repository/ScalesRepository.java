/*
 * Declares suspend-style operations to read weight and connect scales, plus a Flow of scales
 * lists.
 */
package repository;

import com.fennerex.peripherals.domain.models.Scales;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ScalesRepository {
    Object readWeight(Scales scales, Continuation continuation);

    Flow<java.util.List<Scales>> observeScales();

    Object connectScales(String str, Continuation continuation);
}
