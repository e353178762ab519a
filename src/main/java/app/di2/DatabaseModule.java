/*
 * Opens the encrypted Room database for the cash register and turns it into DAOs and the data
 * sources or repositories built over them. provideDatabase is the root: each DAO method takes the
 * CashRegisterDatabase and calls one accessor on it. Each data-source method takes a DAO from a
 * sibling method, sometimes with Gson, a JsonConverter or a SchedulersProvider. The database
 * accessors are not named after the providers, so the return type ties each pair. No method keeps
 * a field, so every call fetches or creates anew.
 */
package app.di2;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.cashregister.data.CashDao;
import app.cashregister.data.CashRegisterCache;
import app.cashregister.data.CashRegisterStore;
import app.cashregister.data.OrganizationSettingsDao;
import app.cashregister.data.OrderDao;
import app.cashregister.data.PreliminaryReceiptDao;
import app.cashregister.data.ReceiptDao;
import app.cashregister.data.ReceiptDao2;
import app.cashregister.data.ReceiptRepository;
import app.cashregister.data.ReceiptStore;
import app.cashregister.data.ReportDao;
import app.cashregister.data.ServiceDao;
import app.cashregister.data.ShiftDao;
import app.cashregister.data.TaxDao;
import app.cashregister.data.TransactionDao;
import app.crypto.TokenEncryptor;
import json.JsonConverter;
import app.offline.api.CashRegisterApi;
import app.offline.api.OfflineReportApi;
import app.offline.api.OfflineShiftApi;
import app.offline.api.OrganizationSettingsApi;
import app.offline.api.PreliminaryReceiptsApi;
import app.offline.api.ProductCatalogApi;
import app.offline.api.ProductsApi;
import app.offline.api.ReceiptApi;
import app.offline.api.ReceiptsApi;
import app.offline.api.ReportingApi;
import app.offline.api.ServiceReceiptsApi;
import app.offline.api.ShiftApi;
import app.offline.api.TaxesApi;
import app.offline.api.UserApi;
import app.repository.OfflineReportRepositoryImpl;
import app.repository.OrdersRepositoryImpl;
import app.repository.OrganizationSettingsRepositoryImpl;
import app.common.util.SchedulersProvider;
import migrations.CashRegisterNumberMigration;
import migrations.CashRegisterTableRebuildMigration;
import migrations.CashRegisterVehicleMigration;
import migrations.CashRegistryEncryptionMigration;
import migrations.OfflineProductWeightMigration;
import migrations.OrderStockCodeMigration;
import migrations.PreliminaryReceiptNameMigration;
import migrations.TransactionFiscalDateMigration;
import order.api.OrderApi;

import com.fennerex.application.CashRegisterApplication;
import com.fennerex.application.data.database.rro.CashRegisterDatabase;
import com.fennerex.application.data.database.rro.datasource.CashRegisterDataSource;
import com.fennerex.application.data.database.rro.datasource.RensaTroDataSource;
import com.fennerex.application.data.database.rro.datasource.OfflineProductsDataSource;
import com.fennerex.application.data.database.rro.datasource.OfflineReceiptsDataSource;
import com.fennerex.application.data.database.rro.datasource.OfflineShiftDataSource;
import com.fennerex.application.data.database.rro.datasource.PreliminaryReceiptsDataSource;
import com.fennerex.application.data.database.rro.datasource.ReportDataSource;
import com.fennerex.application.data.database.rro.datasource.ServiceReceiptsDataSource;
import com.fennerex.application.data.database.rro.datasource.ShiftDataSource;
import com.fennerex.application.data.database.rro.datasource.ShiftReceiptsDataSource;
import com.fennerex.application.data.database.rro.datasource.TaxesDataSource;
import com.fennerex.application.data.database.rro.datasource.UserDataSource;
import com.google.gson.Gson;

import java.io.File;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public final class DatabaseModule {
    /**
     * The TransactionDao is whatever db.licenseDao() returns; provideTransactionDataSource
     * consumes it.
     */
    public final TransactionDao provideTransactionDao(CashRegisterDatabase db) {
        return db.licenseDao();
    }

    /**
     * Gson goes first in the constructor, although the DAO is the first parameter of this method.
     */
    public final ReportingApi provideTransactionDataSource(TransactionDao transactionsDao, Gson gson) {
        return new OfflineReportRepositoryImpl(gson, transactionsDao);
    }

    /**
     * CashRegisterCache is read from cashRegisterCacheDao() and becomes the input of
     * provideUserDataSource.
     */
    public final CashRegisterCache provideUserDao(CashRegisterDatabase db) {
        return db.cashRegisterCacheDao();
    }

    public final UserApi provideUserDataSource(CashRegisterCache userDao) {
        return new UserDataSource(userDao);
    }

    /**
     * Each call loads the native library, reads the passphrase from encryptToken() and builds a
     * separate database instance, so a single shared database depends on the binding's scope.
     */
    public final CashRegisterDatabase provideDatabase(CashRegisterApplication application, TokenEncryptor cryptoDataManager) {
        // SQLCipher's native code must be loaded before the open-helper factory below is created
        // and used; repeated loads of the same library name are ignored by the runtime.
        System.loadLibrary("sqlcipher");
        // The file lives in the app's private databases directory, and its absolute path is handed
        // to Room as the database name.
        File databasePath = application.getApplicationContext().getDatabasePath("cash_registry_database.db");
        // The value from encryptToken() is the SQLCipher passphrase; if it differs from the one
        // the file was created with, the existing file cannot be opened.
        SupportOpenHelperFactory factory = new SupportOpenHelperFactory(cryptoDataManager.encryptToken());
        Context applicationContext = application.getApplicationContext();
        RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext, CashRegisterDatabase.class, databasePath.getAbsolutePath());
        // Without this factory Room would open the file as plain SQLite.
        builder.openHelperFactory(factory);
        // Room chains the listed migrations by their start and end versions, not by list order.
        // When no chain covers an upgrade, fallbackToDestructiveMigration drops and recreates the
        // tables, losing every stored row.
        return (CashRegisterDatabase)builder.addMigrations(PreliminaryReceiptNameMigration.INSTANCE, CashRegisterNumberMigration.INSTANCE, OfflineProductWeightMigration.INSTANCE, TransactionFiscalDateMigration.INSTANCE, CashRegisterTableRebuildMigration.INSTANCE, CashRegistryEncryptionMigration.INSTANCE, OrderStockCodeMigration.INSTANCE, CashRegisterVehicleMigration.INSTANCE).fallbackToDestructiveMigration().build();
    }

    /**
     * ReceiptStore comes from cashRegisterDao() and feeds provideCashRegisterDataSource.
     */
    public final ReceiptStore provideCashRegisterDao(CashRegisterDatabase db) {
        return db.cashRegisterDao();
    }

    public final CashRegisterApi provideCashRegisterDataSource(ReceiptStore cashRegisterDao) {
        return new CashRegisterDataSource(cashRegisterDao);
    }

    public final CashRegisterStore provideRensaTroDao(CashRegisterDatabase db) {
        return db.rensaTroDao();
    }

    /**
     * The ReceiptDao2 here is the type provideOfflineReceiptsDao returns, so this data source and
     * provideOfflineReceiptsDataSource both take it.
     */
    public final ProductCatalogApi provideRensaTroDataSource(CashRegisterStore rensaTroDao, ReceiptDao2 offlineReceiptsDao) {
        return new RensaTroDataSource(rensaTroDao, offlineReceiptsDao);
    }

    /**
     * The ReceiptDao for offline products is obtained from shiftDao().
     */
    public final ReceiptDao provideOfflineProductsDao(CashRegisterDatabase db) {
        return db.shiftDao();
    }

    public final ProductsApi provideOfflineProductsDataSource(ReceiptDao dao) {
        return new OfflineProductsDataSource(dao);
    }

    public final ReceiptsApi provideOfflineReceiptsDataSource(ReceiptDao2 receiptsDao) {
        return new OfflineReceiptsDataSource(receiptsDao);
    }

    /**
     * The ReportDao is supplied by provideReportDao, which reads goodDao().
     */
    public final OfflineReportApi provideReportDataSource(ReportDao dao) {
        return new ReportDataSource(dao);
    }

    /**
     * CashDao comes from orderDao() and is wrapped by provideServiceReceiptsDataSource.
     */
    public final CashDao provideServiceReceiptsDao(CashRegisterDatabase db) {
        return db.orderDao();
    }

    public final ServiceReceiptsApi provideServiceReceiptsDataSource(CashDao dao) {
        return new ServiceReceiptsDataSource(dao);
    }

    /**
     * ServiceDao comes from productDao() and backs the offline shift data source.
     */
    public final ServiceDao provideOfflineShiftDao(CashRegisterDatabase db) {
        return db.productDao();
    }

    public final OfflineShiftApi provideOfflineShiftDataSource(ServiceDao dao) {
        return new OfflineShiftDataSource(dao);
    }

    /**
     * OrderDao is read from userDao().
     */
    public final OrderDao provideReceiptsDao(CashRegisterDatabase db) {
        return db.userDao();
    }

    /**
     * Besides the DAO, this repository receives a SchedulersProvider; it is the only object built
     * in this class that does.
     */
    public final OrderApi provideReceiptsRepository(OrderDao dao, SchedulersProvider schedulersProvider) {
        return new OrdersRepositoryImpl(dao, schedulersProvider);
    }

    /**
     * OrganizationSettingsDao comes from taxDao().
     */
    public final OrganizationSettingsDao provideTerminalDao(CashRegisterDatabase db) {
        return db.taxDao();
    }

    public final OrganizationSettingsApi provideTerminalDataSource(OrganizationSettingsDao dao) {
        return new OrganizationSettingsRepositoryImpl(dao);
    }

    /**
     * PreliminaryReceiptDao comes from paymentDao().
     */
    public final PreliminaryReceiptDao providePreliminaryReceiptDao(CashRegisterDatabase db) {
        return db.paymentDao();
    }

    /**
     * This data source is paired with a JsonConverter, whereas the transaction report repository
     * above gets a raw Gson.
     */
    public final PreliminaryReceiptsApi providePreliminaryReceiptsDataSource(PreliminaryReceiptDao preliminaryReceiptDao, JsonConverter jsonConverter) {
        return new PreliminaryReceiptsDataSource(preliminaryReceiptDao, jsonConverter);
    }

    public final ReceiptDao2 provideOfflineReceiptsDao(CashRegisterDatabase db) {
        return db.receiptsDao();
    }

    public final ReportDao provideReportDao(CashRegisterDatabase db) {
        return db.goodDao();
    }

    /**
     * ShiftDao comes from clientDao() and feeds provideShiftDataSource.
     */
    public final ShiftDao provideShiftDao(CashRegisterDatabase db) {
        return db.clientDao();
    }

    /**
     * This ReceiptRepository is a DAO read from reportDao() and is consumed by
     * provideShiftReceiptsDataSource.
     */
    public final ReceiptRepository provideShiftReceiptDao(CashRegisterDatabase db) {
        return db.reportDao();
    }

    public final ReceiptApi provideShiftReceiptsDataSource(ReceiptRepository dao) {
        return new ShiftReceiptsDataSource(dao);
    }

    public final ShiftApi provideShiftDataSource(ShiftDao shiftDao) {
        return new ShiftDataSource(shiftDao);
    }

    /**
     * TaxDao comes from settingsDao() and is wrapped by provideTaxesDataSource.
     */
    public final TaxDao provideTaxDao(CashRegisterDatabase db) {
        return db.settingsDao();
    }

    public final TaxesApi provideTaxesDataSource(TaxDao taxDao) {
        return new TaxesDataSource(taxDao);
    }
}
