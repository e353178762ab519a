/*
 * Declares shift storage: find a shift by id as a Maybe, save one under an id, and save a list of
 * Tax entries with a number.
 */
package app.offline.api;

import com.fennerex.application.domain.models.shift.Shift;
import com.fennerex.application.domain.models.tax.Tax;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
public interface ShiftApi {
    Maybe<Shift> findShift(String id);

    Completable saveShift(Shift shift, String id);

    Completable saveShiftEntries(String id, long number, List<Tax> items);
}
