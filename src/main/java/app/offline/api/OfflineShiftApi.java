package app.offline.api;

import com.fennerex.application.domain.models.offlineshift.DomainOfflineShift;

import zn.a_2;
import zn.u_2;

public interface OfflineShiftApi {
    u_2 loadOfflineShift(String id);

    a_2 saveOfflineShift(DomainOfflineShift offlineShift);

    a_2 clearOfflineShift(String id);

    a_2 updateOfflineShift(String id, String status);

    /**
     * Returns a plain boolean straight away, unlike the other members here.
     */
    boolean isOfflineShiftOpen(String id);
}
