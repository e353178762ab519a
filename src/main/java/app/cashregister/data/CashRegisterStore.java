/*
 * Stores OfflineCodeEntity values, reads a user's list as a Single, and removes entries by userId
 * and usbDisk.
 */
package app.cashregister.data;

import app.domain.model.OfflineCodeEntity;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
public interface CashRegisterStore {
    void store(OfflineCodeEntity entity);
    Single<List<OfflineCodeEntity>> observe(String userId);
    Completable remove(String userId,String usbDisk);
}
