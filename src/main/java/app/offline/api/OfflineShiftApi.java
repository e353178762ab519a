/*
 * Declares offline-shift storage keyed by id, with RxJava load, save, clear and status-update
 * calls.
 */
package app.offline.api;

import java.util.List;

import com.fennerex.application.domain.models.offlineshift.DomainOfflineShift;

import io.reactivex.Completable;
import io.reactivex.Single;
public interface OfflineShiftApi {
    Single<List<DomainOfflineShift>> loadOfflineShift(String id);

    Completable saveOfflineShift(DomainOfflineShift offlineShift);

    Completable clearOfflineShift(String id);

    Completable updateOfflineShift(String id, String status);

    /**
     * Unlike the other members this returns a plain boolean, so the answer is computed on the
     * calling thread.
     */
    boolean isOfflineShiftOpen(String id);
}
