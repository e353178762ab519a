/*
 * Converts the domain objects, lists, dates and signature type that Room stores into column values
 * and back. Most pairs write Gson JSON text, Date maps to epoch milliseconds and SignatureType
 * maps to its constant name. Every method builds a fresh Gson, so the converters share no state
 * and can be called in any order. Room picks a converter by its parameter and return types, not by
 * its name. Apart from the ReceiptItem and ReceiptPayment lists, every converter turns null into
 * null.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.domain.model.OfflineProductEntity
import com.fennerex.application.data.database.rro.entity.DiscountEntity
import com.fennerex.application.domain.models.CashRegister
import com.fennerex.application.domain.models.SignatureType
import com.fennerex.application.domain.models.order.OrderDeliveryDetails
import com.fennerex.application.domain.models.order.OrderPaymentMethod
import com.fennerex.application.domain.models.order.OrderReceiptDraft
import com.fennerex.application.domain.models.order.OrderStatus
import com.fennerex.application.domain.models.offlinereport.OfflineTax
import com.fennerex.application.domain.models.receipt.discount.Discount
import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.domain.models.receipt.RecipientDelivery
import com.fennerex.application.domain.models.reports.CommonReport
import com.fennerex.application.domain.models.shift.Balance
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.application.domain.models.shift.ShiftTransaction
import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.application.domain.models.tax.TaxCode
import com.fennerex.application.domain.models.user.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class JsonConverters {

    /**
     * Gson reads and writes objects by reflection over their field names, so renaming a field in
     * any stored model changes the JSON keys, and older rows no longer fill that field when read.
     */
    @TypeConverter
    fun receiptPaymentsToJson(value: List<ReceiptPayment>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun orderStatusToJson(status: OrderStatus?): String? {
        // The let skips Gson for null, so a null property is stored as SQL NULL rather than as the
        // JSON text null.
        return status?.let { Gson().toJson(it) }
    }
    @TypeConverter
    fun orderStatusFromJson(json: String?): OrderStatus? {
        // The anonymous TypeToken subclass passes the full type to Gson. Malformed JSON makes
        // fromJson throw JsonSyntaxException, and nothing here catches it.
        return json?.let { Gson().fromJson(it, object : TypeToken<OrderStatus>() {}.type) }
    }

    @TypeConverter
    fun receiptItemsToJson(value: List<ReceiptItem>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun receiptItemsFromJson(value: String): List<ReceiptItem> {
        // Without the TypeToken, erasure would leave Gson only a raw List, and the elements would
        // come back as maps rather than ReceiptItem objects. Keys missing from the stored JSON can
        // be left null or zero by Gson, even where the Kotlin type is non-null.
        return Gson().fromJson(value, object : TypeToken<List<ReceiptItem>>() {}.type)
    }

    @TypeConverter
    fun receiptPaymentToJson(payment: ReceiptPayment?): String? {
        return payment?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun receiptPaymentFromJson(json: String?): ReceiptPayment? {
        return json?.let { Gson().fromJson(it, object : TypeToken<ReceiptPayment>() {}.type) }
    }

    @TypeConverter
    fun receiptPaymentsFromJson(value: String): List<ReceiptPayment> {
        return Gson().fromJson(value, object : TypeToken<List<ReceiptPayment>>() {}.type)
    }

    @TypeConverter
    fun recipientDeliveryToJson(delivery: RecipientDelivery?): String? {
        return delivery?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun recipientDeliveryFromJson(json: String?): RecipientDelivery? {
        return json?.let { Gson().fromJson(it, object : TypeToken<RecipientDelivery>() {}.type) }
    }

    @TypeConverter
    fun balanceToJson(balance: Balance?): String? {
        return balance?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun balanceFromJson(json: String?): Balance? {
        return json?.let { Gson().fromJson(it, object : TypeToken<Balance>() {}.type) }
    }

    @TypeConverter
    fun shiftStatusToJson(status: ShiftStatus?): String? {
        return status?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun shiftStatusFromJson(json: String?): ShiftStatus? {
        return json?.let { Gson().fromJson(it, object : TypeToken<ShiftStatus>() {}.type) }
    }

    @TypeConverter
    fun cashRegisterToJson(register: CashRegister?): String? {
        return register?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun cashRegisterFromJson(json: String?): CashRegister? {
        return json?.let { Gson().fromJson(it, object : TypeToken<CashRegister>() {}.type) }
    }

    @TypeConverter
    fun userToJson(user: User?): String? {
        return user?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun userFromJson(json: String?): User? {
        return json?.let { Gson().fromJson(it, object : TypeToken<User>() {}.type) }
    }

    @TypeConverter
    fun shiftTransactionToJson(transaction: ShiftTransaction?): String? {
        return transaction?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun shiftTransactionFromJson(json: String?): ShiftTransaction? {
        return json?.let { Gson().fromJson(it, object : TypeToken<ShiftTransaction>() {}.type) }
    }

    @TypeConverter
    fun taxesToJson(list: List<Tax>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun taxesFromJson(json: String?): List<Tax>? {
        return json?.let { Gson().fromJson(it, object : TypeToken<List<Tax>>() {}.type) }
    }

    @TypeConverter
    fun discountsToJson(list: List<Discount>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun discountsFromJson(json: String?): List<Discount>? {
        return json?.let { Gson().fromJson(it, object : TypeToken<List<Discount>>() {}.type) }
    }
    @TypeConverter
    fun discountEntitiesToJson(list: List<DiscountEntity>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun discountEntitiesFromJson(json: String?): List<DiscountEntity>? {
        return json?.let { Gson().fromJson(it, object : TypeToken<List<DiscountEntity>>() {}.type) }
    }

    @TypeConverter
    fun reportToJson(report: CommonReport?): String? {
        return report?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun reportFromJson(json: String?): CommonReport? {
        return json?.let { Gson().fromJson(it, object : TypeToken<CommonReport>() {}.type) }
    }

    @TypeConverter
    fun taxCodesToJson(list: List<TaxCode>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun taxCodesFromJson(json: String?): List<TaxCode>? {
        return json?.let { Gson().fromJson(it, object : TypeToken<List<TaxCode>>() {}.type) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun timestampToDate(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    @TypeConverter
    fun receiptDiscountsToJson(list: List<OfflineProductEntity>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun receiptDiscountsFromJson(json: String?): List<OfflineProductEntity>? {
        return json?.let { Gson().fromJson(it, object : TypeToken<List<OfflineProductEntity>>() {}.type) }
    }

    @TypeConverter
    fun offlineTaxesToJson(list: List<OfflineTax>?): String? {
        return list?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun offlineTaxesFromJson(json: String?): List<OfflineTax>? {
        return json?.let { Gson().fromJson(it, object : TypeToken<List<OfflineTax>>() {}.type) }
    }

    @TypeConverter
    fun deliveryDetailsToJson(details: OrderDeliveryDetails?): String? {
        return details?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun deliveryDetailsFromJson(json: String?): OrderDeliveryDetails? {
        return json?.let { Gson().fromJson(it, object : TypeToken<OrderDeliveryDetails>() {}.type) }
    }

    @TypeConverter
    fun paymentMethodToJson(method: OrderPaymentMethod?): String? {
        return method?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun paymentMethodFromJson(json: String?): OrderPaymentMethod? {
        return json?.let { Gson().fromJson(it, object : TypeToken<OrderPaymentMethod>() {}.type) }
    }

    @TypeConverter
    fun receiptDraftToJson(draft: OrderReceiptDraft?): String? {
        return draft?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun receiptDraftFromJson(json: String?): OrderReceiptDraft? {
        return json?.let { Gson().fromJson(it, object : TypeToken<OrderReceiptDraft>() {}.type) }
    }



    @TypeConverter
    fun signatureTypeToString(type: SignatureType?): String? {
        return type?.name
    }

    @TypeConverter
    fun signatureTypeFromString(json: String?): SignatureType? {
        return json?.let { SignatureType.valueOf(it) }
    }
}
