/*
 * Holds the editable state of a new receipt: positions, receipt-level discounts and an optional
 * preliminary receipt, each in its own MutableStateFlow, combined into a ReceiptDraft that is
 * recalculated whenever any of them changes. Screen code changes positions through addPosition,
 * addPositions and the position-discount methods, all of which go through applyPosition, and reads
 * results back through the exposed flows. A position is found by its product key, unless
 * setLastProductKey has marked one; isExceedingAvailableCount reads that mark and applyPosition
 * clears it. Profile permissions gate adding and replacing discounts, and leftover checks follow
 * organization settings. One-shot events are nullable state flows that the screen clears after
 * handling.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.sell.standard

import androidx.lifecycle.viewModelScope
import app.bundle.StringResources
import ua.`in`.checkbox.R
import app.common.extensions.removeAt
import app.common.extensions.removeAtIndices
import app.common.extensions.replaceFirstMatch
import app.common.extensions.setAt
import app.common.util.ListUtils
import app.di.profile.ObservableProfileUseCase
import app.logging.Logger
import app.navigation.CoroutineViewModel
import calc.ReceiptCalcUtils
import com.fennerex.application.domain.managers.products.ProductsDataManager
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.receipt.PreliminaryReceipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.domain.models.receipt.discount.DiscountWithAmount
import com.fennerex.application.domain.models.receipt.discount.toDiscountItem
import com.fennerex.application.domain.models.tax.TaxCode
import com.fennerex.application.domain.models.user.UserPermissions
import com.fennerex.common.datatypes.ProductCount
import error.ErrorMessage
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

/**
 * productsDataManager and getProfileUseCase are used only while the object is being built;
 * resourceManager is kept to build error messages.
 */
class NewStandardSellReceiptViewModel(
    productsDataManager: ProductsDataManager,
    getProfileUseCase: ObservableProfileUseCase,
    private val resourceManager: StringResources
) : CoroutineViewModel() {

    /**
     * Событие увеличения количества связанных продуктов.
     */
    data class IncreaseRelatedProductsEvent(val value: List<LanvaDex>)

    /**
     * Carries the discounted total that reached the threshold in checkMaxSumExceeded.
     */
    data class ShowReceiptConfirmationDialogEvent(val sum: Long)

    /**
     * When set, applyPosition replaces the position with this key rather than the one matching the
     * incoming product's key, so an edit lands on the marked position even if the product key
     * changed; it is cleared after every applyPosition call.
     */
    private var lastProductKey: Pair<String, Long>? = null

    /**
     * Holds default UserPermissions until the profile callback delivers real ones; the discount
     * methods read .value synchronously.
     */
    private val permissionsMutable = MutableStateFlow(UserPermissions())
    private val permissions = permissionsMutable.asStateFlow()

    /**
     * Nullable so that a handled event can be cleared. Because StateFlow replays its value, a
     * collector that subscribes again sees the last event until clearRelatedProductsEvent runs,
     * and an event equal to the current one is not emitted again.
     */
    private val relatedProductsEventsMutable = MutableStateFlow<IncreaseRelatedProductsEvent?>(null)
    private val relatedProductsEvents = relatedProductsEventsMutable.filterNotNull()

    /**
     * Uses the same clear-after-handling pattern as the related-products event.
     */
    private val confirmationEventMutable = MutableStateFlow<ShowReceiptConfirmationDialogEvent?>(null)
    private val confirmationEvents = confirmationEventMutable.filterNotNull()

    /**
     * List order is display order, and every positionIndex argument in this class is an index into
     * this list.
     */
    private val positionsMutable = MutableStateFlow(listOf<LanvaDex>())
    private val positions = positionsMutable.asStateFlow()

    private val discountsMutable = MutableStateFlow(listOf<DiscountItem>())

    private val preliminaryReceiptMutable = MutableStateFlow<PreliminaryReceipt?>(null)
    private val preliminaryReceipt = preliminaryReceiptMutable.asStateFlow()

    /**
     * Started eagerly so that .value is always current for synchronous readers such as
     * checkMaxSumExceeded; until combine first emits, the value is an empty draft with no
     * preliminary receipt id.
     */
    private val receiptDraft = combine(
        positions,
        discountsMutable,
        preliminaryReceipt
    ) { positions, discountItems, preliminaryReceipt ->
        return@combine ReceiptDraft.fromPositions(
            positions = positions,
            sellReceipt = false,
            discounts = discountItems,
            preliminaryReceiptId = preliminaryReceipt?.id
        )
    }.stateIn(
        this,
        SharingStarted.Eagerly,
        ReceiptDraft.fromPositions(
            positions = emptyList(),
            sellReceipt = false,
            discounts = emptyList()
        )
    )

    /**
     * Cold flow, so each collector runs its own combine.
     */
    private val receiptDiscountsWithAmount = combine(
        discountsMutable,
        receiptDraft
    ) { discounts, receiptDraft ->
        DiscountWithAmount.mapFromDiscounts(discounts, receiptDraft)
    }

    /**
     * Stays false until settings emit, so before that isExceedingAvailableCount never blocks an
     * add.
     */
    private val useLeftovers = productsDataManager
        .observeOrganizationSettings()
        .map { it.useLeftovers }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val positionsEmpty: Flow<Boolean> = positions.map { it.isEmpty() }

    init {
        // Only a non-null permissions object overwrites the current one; errors are only logged
        // and leave the defaults in place.
        getProfileUseCase(
            this,
            true,
            onError = { error, message ->
                Logger.logWarningException(error)
            }
        ) { result ->
            result.permissions?.let {
                permissionsMutable.value = it
            }
        }

        // Runs on every emission of an empty list, including the initial one, so receipt discounts
        // never outlive the last position.
        launch {
            positionsEmpty
                .filter { it }
                .onEach {
                    // Когда позиций в чеке нет, скидки на чек сбрасываются
                    discountsMutable.update { emptyList() }
                }
                .launchIn(this)
        }
    }

    /**
     * Sums counts per product id, so positions of the same product under different keys become one
     * entry; for example, counts 1 and 2 of product p yield AddedProductCount(p, 3), in order of
     * first appearance.
     */
    fun getAddedProductCounts(): ArrayList<AddedProductCount> {
        return ArrayList(
            getPositions()
                .groupBy {
                    it.product.id
                }.map { (productId, positions) ->
                    AddedProductCount(
                        id = productId,
                        count = positions.fold(
                            initial = ProductCount.ZERO,
                        ) { acc, lanvaDex ->
                            acc.add(lanvaDex.count)
                        }
                    )
                }
        )
    }

    /**
     * A total of exactly 50_000_000 already counts as exceeded. The true result tells the caller
     * to wait for the dialog event that was just emitted.
     */
    fun checkMaxSumExceeded(): Boolean {
        val receiptTotalSum = receiptDraft.value.totalSumWithDiscount

        if (receiptTotalSum >= 50_000_000L) {
            confirmationEventMutable.value = ShowReceiptConfirmationDialogEvent(receiptTotalSum)

            return true
        }

        return false
    }

    fun clearConfirmationEvent() {
        confirmationEventMutable.value = null
    }

    fun getConfirmationEventFlow(): Flow<ShowReceiptConfirmationDialogEvent> = confirmationEvents

    /**
     * Matches by LanvaDex equality and returns -1 when nothing is equal.
     */
    fun indexOfPosition(item: LanvaDex): Int {
        return positionsMutable.value.indexOf(item)
    }

    /**
     * Looks up the stored position by the item's product key and checks its excises against the
     * count being proposed. Returns false when the product needs no excise or is not on the
     * receipt.
     */
    fun hasExciseAmountIncorrect(item: LanvaDex): Boolean {
        if (!item.product.needHaveExcise) return false
        val positionKey = item.product.key
        val positionIndex = indexOfProductKey(positionKey) ?: return false
        val position = getPositions().getOrNull(positionIndex) ?: return false
        return position.isExcisesAmountIncorrect(item.count)
    }

    /**
     * Without permission the call is silently ignored; an equal discount can be appended twice.
     */
    fun addReceiptDiscount(discount: DiscountItem) {
        if (permissions.value.addDiscounts) {
            discountsMutable.update { it + discount }
        }
    }

    fun updateReceiptDiscount(discount: DiscountItem) {
        if (permissions.value.addDiscounts) {
            discountsMutable.update {
                it.replaceFirstMatch(discount) { inListDiscount ->
                    inListDiscount.id == discount.id
                }
            }
        }
    }

    /**
     * Only single adds check stock; addPositions goes straight to applyPosition.
     */
    fun addPosition(item: LanvaDex) {
        if (isExceedingAvailableCount(item)) {
            stateFlow.value = ErrorMessage(message = resourceManager.getString(R.string.products_product_count_exceeded))
            return
        }

        applyPosition(item)
    }

    /**
     * Each item is merged into an existing position: counts are summed, excise barcodes are
     * merged, and no related-product event is raised.
     */
    fun addPositions(positions: List<LanvaDex>) {
        positions.forEach { position ->
            applyPosition(position, addToExisting = true)
        }
    }

    private fun applyPosition(
        item: LanvaDex,
        addToExisting: Boolean = false
    ) {
        // If the marked key no longer matches any position, the elvis falls back to the item's own
        // key.
        val positionIndex = lastProductKey?.let(::indexOfProductKey)
            ?: indexOfProductKey(item.product.key)

        lastProductKey = null

        if (positionIndex != null) {
            // A count of zero or less removes the position instead of updating it.
            if (item.count > ProductCount.ZERO) {
                // Compared before the update; for example, a stored count of 2 and a new count of
                // 3 gives true.
                val increaseCount = item.count.value > getPositions()[positionIndex].count.value

                val newExcises = if (addToExisting)
                    ListUtils.INSTANCE.mergeLists(
                        getPositions()[positionIndex].exciseBarcodes,
                        item.exciseBarcodes
                    )
                else item.exciseBarcodes

                // Keeps the existing parent link when the incoming item has none.
                val parentId = item.parentProductId ?: getPositions()[positionIndex].parentProductId

                positionsMutable.update {
                    it.setAt(
                        positionIndex,
                        it[positionIndex].copy(
                            product = item.product,
                            count = if (addToExisting) it[positionIndex].count.add(item.count) else item.count,
                            discounts = item.discounts,
                            exciseBarcodes = newExcises,
                            parentProductId = parentId,
                        )
                    )
                }

                // Only a direct edit that raises the count of a position with no parent triggers
                // the related-products event.
                if (!addToExisting && increaseCount && item.parentProductId == null) {
                    updateRelatedPositionCounts(item.product.id)
                }
            } else {
                positionsMutable.update {
                    it.removeAt(positionIndex)
                }
            }
        } else {
            // A new item is appended as is, without checking its count.
            positionsMutable.update { it + item }
        }
    }

    private fun indexOfProductKey(key: Pair<String, Long>): Int? {
        return getPositions()
            .indexOfFirst { it.product.key == key }
            .takeIf { it >= 0 }
    }

    /**
     * Allowed when toAdd + sumForProduct − alreadyAdded ≤ stock. For example, with stock 5,
     * product positions totalling 3, and a position of 2 edited to 4: 4+3−2=5 passes, while
     * editing it to 5 gives 6 and is blocked. Services, manual products and disabled leftovers
     * always pass; a null stock always blocks, and negative stock counts as 0.
     */
    private fun isExceedingAvailableCount(position: LanvaDex): Boolean {
        val productToAdd = position.product

        if (productToAdd.isService() || !useLeftovers.value || productToAdd.isManual) return false

        val productMaxCount = productToAdd.count ?: return true
        val productCountToAdd = position.count
        val productSumCount = sumCountForProduct(productToAdd)

        val lastPosition = getPositions().firstOrNull { it.product.key == lastProductKey }
        val alreadyAddedCount = lastPosition?.count
            ?: getPositions().firstOrNull { it.product.key == productToAdd.key }?.count
            ?: ProductCount.ZERO

        return productCountToAdd.add(productSumCount)
            .subtract(
                alreadyAddedCount
            ) > ProductCount(
            productMaxCount.coerceAtLeast(0)
        )
    }

    /**
     * Groups by product id, not by key, so every variant of the product counts toward stock.
     */
    private fun sumCountForProduct(product: Product): ProductCount {
        return getPositions()
            .filter { it.product.id == product.id }
            .map { it.count }
            .fold(ProductCount.ZERO) { acc, count ->
                acc.add(count)
            }
    }

    /**
     * The copy gets a new list, so the stored position's list is not mutated. When the position
     * has no discounts, nothing changes. discountIndex must be valid in the existing list.
     * applyPosition then finds the target by key, or by a pending lastProductKey, not by
     * positionIndex.
     */
    fun replaceDiscountOfPosition(
        positionIndex: Int,
        discountIndex: Int,
        discount: DiscountItem
    ) {
        if (!permissions.value.addDiscounts) return

        val position = getPositions().getOrNull(positionIndex) ?: return
        val newPosition = position.copy()
        val updatedDiscounts = newPosition.discounts?.toMutableList()
        updatedDiscounts?.set(discountIndex, discount)
        newPosition.discounts = updatedDiscounts

        applyPosition(newPosition)
    }

    /**
     * A null or empty discount list starts a new one with just this discount.
     */
    fun addDiscountToPosition(positionIndex: Int, discount: DiscountItem) {
        if (!permissions.value.addDiscounts) return

        val position = getPositions().getOrNull(positionIndex) ?: return
        val newPosition = position.copy()

        val updatedDiscounts = ArrayList<DiscountItem>()
        val discounts = newPosition.discounts
        if (!discounts.isNullOrEmpty()) {
            updatedDiscounts.addAll(discounts)
        }
        updatedDiscounts.add(discount)
        newPosition.discounts = updatedDiscounts

        applyPosition(newPosition)
    }

    /**
     * Removing a position also removes every position whose parentProductId equals the removed
     * product's id.
     */
    fun removePosition(index: Int) {
        if (index < 0 || index >= getPositions().size) {
            return
        }
        val parentProductId = getPositions().getOrNull(index)?.product?.id ?: return
        positionsMutable.update { it.removeAt(index) }
        updateRelatedPositionIndices(parentProductId)
    }

    /**
     * Changes no positions; it emits the related positions with count + 1 for the screen to apply.
     */
    private fun updateRelatedPositionCounts(parentProductId: String) {
        val relatedPositions = getPositions()
            .filter { it.parentProductId == parentProductId }
            .map {
                it.copy(count = it.count.add(ProductCount.ONE))
            }
        relatedProductsEventsMutable.value = IncreaseRelatedProductsEvent(relatedPositions)
    }

    /**
     * Runs after the parent's removal, so the indices refer to the already shortened list.
     */
    private fun updateRelatedPositionIndices(parentProductId: String) {
        val indicesToRemove = getPositions()
            .withIndex()
            .filter { it.value.parentProductId == parentProductId }
            .map { it.index }
        positionsMutable.update { it.removeAtIndices(indicesToRemove) }
    }

    /**
     * Passing null clears the mark.
     */
    fun setLastProductKey(lastPosition: LanvaDex?) {
        lastProductKey = lastPosition?.product?.key
    }

    companion object {
        /**
         * Combined with the item index in initPreliminaryReceipt, for example manual_product__2
         * for the third item.
         */
        private const val MANUAL_PRODUCT_PREFIX = "manual_product__"
    }

    fun getRelatedProductsEvents(): Flow<IncreaseRelatedProductsEvent> {
        return relatedProductsEvents
    }

    fun clearRelatedProductsEvent() {
        relatedProductsEventsMutable.value = null
    }

    fun getPositions(): List<LanvaDex> {
        return positions.value
    }

    fun getPermissions(): StateFlow<UserPermissions> {
        return permissions
    }

    fun getPositionsFlow(): StateFlow<List<LanvaDex>> {
        return positions
    }

    fun getPreliminaryReceiptState(): StateFlow<PreliminaryReceipt?> {
        return preliminaryReceipt
    }

    /**
     * Replaces all state rather than merging: positions, discounts and the preliminary receipt
     * itself. Tax ids from each item's good are appended to the product's existing taxes as
     * TaxCode(id, null); an item with no tax ids is left unchanged.
     */
    fun initPreliminaryReceipt(preliminaryReceipt: PreliminaryReceipt) {
        preliminaryReceiptMutable.value = preliminaryReceipt

        positionsMutable.value = preliminaryReceipt.items.mapIndexed { index, preliminaryReceiptItem ->
            val preliminaryReceiptFenmeTro = LanvaDex.fromReceiptItem(preliminaryReceiptItem) {
                MANUAL_PRODUCT_PREFIX + index
            }

            val updatedTaxCodes = preliminaryReceiptFenmeTro.product.taxes.orEmpty().toMutableList()
            preliminaryReceiptItem.good.tax?.takeIf { it.isNotEmpty() }?.let { taxIds ->
                updatedTaxCodes.addAll(
                    taxIds.map { TaxCode(it, null) }
                )
                preliminaryReceiptFenmeTro.copy(
                    product = preliminaryReceiptFenmeTro.product.copy(taxes = updatedTaxCodes)
                )
            } ?: preliminaryReceiptFenmeTro
        }
        discountsMutable.value = preliminaryReceipt.discounts?.map { it.toDiscountItem() }.orEmpty()
    }

    /**
     * Checks run in this order and stop at the first failure, which posts its error to stateFlow.
     */
    fun validateReceipt(): Boolean {
        if (getPositions().isEmpty()) {
            stateFlow.value = ErrorMessage(message = resourceManager.getString(R.string.receipt_empty_error))
            return false
        }
        if (getPositions().any { it.amountWithDiscount < 0 }) {
            stateFlow.value = ErrorMessage(message = resourceManager.getString(R.string.receipt_position_sum_error))
            return false
        }
        if (getPositions().any { it.isExcisesAmountIncorrect() }) {
            stateFlow.value = ErrorMessage(message = resourceManager.getString(R.string.receipt_position_excises_error))
            return false
        }
        return true
    }

    fun getPositionsCopy(): List<LanvaDex> {
        return ReceiptCalcUtils.copyPositions(getPositions())
    }

    /**
     * Unlike adding, removal needs no permission; the list minus operation drops only the first
     * equal discount.
     */
    fun removeReceiptDiscount(discount: DiscountItem) {
        discountsMutable.update { it - discount }
    }

    fun getPositionsEmptyFlow(): Flow<Boolean> = positionsEmpty

    /**
     * Recomputed from the discounts and the current draft for each collector.
     */
    fun getReceiptDiscountsWithAmount(): Flow<List<DiscountWithAmount>> {
        return receiptDiscountsWithAmount
    }

    fun getReceiptDraft(): StateFlow<ReceiptDraft> {
        return receiptDraft
    }
}
