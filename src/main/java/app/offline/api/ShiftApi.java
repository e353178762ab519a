package app.offline.api;

import com.fennerex.application.domain.models.shift.Shift;

import java.util.List;

import zn.a_2;
import zn.k_2;

public interface ShiftApi {
    k_2 findShift(String id);

    a_2 saveShift(Shift shift, String id);

    /**
     * items is a raw List, so the compiler does not check its element type.
     */
    a_2 saveShiftEntries(String id, long number, List items);
}
