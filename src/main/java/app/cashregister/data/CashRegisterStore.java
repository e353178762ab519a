package app.cashregister.data;

import app.domain.model.OfflineCodeEntity;
import zn.a_2;
import zn.u_2;

/**
 * Records are looked up by userId; removal also takes usbDisk.
 */
public interface CashRegisterStore {
    void store(OfflineCodeEntity entity);
    u_2 observe(String userId);
    a_2 remove(String userId,String usbDisk);
}
