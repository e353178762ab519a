/*
 * Stores offline reports, receipts and shift openings as TransactionsEntity rows through
 * TransactionDao. Each save method builds an entity with the matching private builder and returns
 * the dao's insert Completable. Every entity carries the item's id, the user id, a type label, a
 * status, the item serialized to JSON with Gson, a formatted fiscal date or an empty string, the
 * current time and a null last field. clearOfflineReports wraps the dao's deleteAll in a deferred
 * Completable.
 */
package app.repository;

import com.fennerex.application.domain.models.offlinereport.OfflineReportReceipt;
import com.fennerex.application.domain.models.receipt.Receipt;
import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import com.fennerex.application.domain.models.shift.Shift;
import com.fennerex.common.formatter.DateDisplayFormat;
import com.google.gson.Gson;

import app.cashregister.data.TransactionDao;
import app.domain.model.TransactionsEntity;
import app.formatting.DateUtilsKt;
import app.offline.api.ReportingApi;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import java.util.Date;

public final class OfflineReportRepositoryImpl implements ReportingApi {

    private final Gson gson;
    private final TransactionDao dao;

    public OfflineReportRepositoryImpl(Gson gson, TransactionDao dao) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.gson = gson;
        this.dao = dao;
    }

    @Override
    public Completable saveOfflineReport(final OfflineReportReceipt report, final String userId) {
        Intrinsics.checkNotNullParameter(report, "report");
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Offline reports are always saved with the status OfflineCreated; the other save methods
        // take the status from the caller.
        final TransactionsEntity entity = buildReportEntity(report, userId, ReceiptStatus.OfflineCreated);
        return dao.insert(entity);
    }

    @Override
    public Completable clearOfflineReports() {
        // fromAction defers deleteAll until the Completable is subscribed, and each subscription
        // runs it again; an exception thrown by it reaches the subscriber as onError.
        Completable fromAction = Completable.fromAction(() -> clearDao(OfflineReportRepositoryImpl.this));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction(...)");
        return fromAction;
    }

    @Override
    public Completable saveShiftReport(
            final Shift shift,
            final String userId,
            final ReceiptStatus status) {
        Intrinsics.checkNotNullParameter(shift, "shift");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(status, "status");
        final TransactionsEntity entity = buildShiftEntity(shift, userId, status);
        return dao.insert(entity);
    }

    @Override
    public Completable saveReceiptReport(Receipt receipt, String userId, ReceiptStatus status) {
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(status, "status");
        final TransactionsEntity entity = buildReceiptEntity(receipt, userId, status);
        return dao.insert(entity);
    }

    /**
     * Static helper that takes the repository explicitly; it is the body of the fromAction lambda
     * in clearOfflineReports.
     */
    private static final void clearDao(OfflineReportRepositoryImpl repository) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        repository.dao.deleteAll();
    }

    private TransactionsEntity buildReportEntity(
            OfflineReportReceipt receipt,
            String userId,
            ReceiptStatus status) {
        Date fiscalDate = receipt.getFiscalDate();
        // The fiscal date is formatted with REQUEST_DATETIME_FORMAT. A null date, or a null result
        // from the formatter, becomes an empty string, so the entity never gets a null date
        // string.
        String fiscalDateStrByDate = fiscalDate != null
                ? DateUtilsKt.formatDateWith(fiscalDate, DateDisplayFormat.REQUEST_DATETIME_FORMAT, null)
                : null;
        if (fiscalDateStrByDate == null) {
            fiscalDateStrByDate = "";
        }
        // The type label depends on isZReport: Z_REPORT for a Z report and X_REPORT otherwise. The
        // whole receipt is stored as Gson JSON, and new Date() stamps the time the entity is
        // built.
        return new TransactionsEntity(
                receipt.getId(),
                userId,
                receipt.isZReport() ? "Z_REPORT" : "X_REPORT",
                status,
                gson.toJson(receipt),
                fiscalDateStrByDate,
                new Date(),
                null
        );
    }

    /**
     * Works like buildReportEntity but for a Receipt, and the type label is always RECEIPT.
     */
    private TransactionsEntity buildReceiptEntity(
            Receipt receipt,
            String userId,
            ReceiptStatus status) {
        Date fiscalDate = receipt.getFiscalDate();
        String fiscalDateStrByDate = fiscalDate != null
                ? DateUtilsKt.formatDateWith(fiscalDate, DateDisplayFormat.REQUEST_DATETIME_FORMAT, null)
                : null;
        if (fiscalDateStrByDate == null) {
            fiscalDateStrByDate = "";
        }
        return new TransactionsEntity(
                receipt.getId(),
                userId,
                "RECEIPT",
                status,
                gson.toJson(receipt),
                fiscalDateStrByDate,
                new Date(),
                null
        );
    }

    /**
     * Shift entities get the type SHIFT_OPEN and an empty fiscal date string, because no date is
     * read from the shift.
     */
    private TransactionsEntity buildShiftEntity(
            Shift shift,
            String userId,
            ReceiptStatus status
    ) {
        return new TransactionsEntity(
                shift.getId(),
                userId,
                "SHIFT_OPEN",
                status,
                gson.toJson(shift),
                "",
                new Date(),
                null
        );
    }

}
