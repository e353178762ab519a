/*
 * Keeps an ordered, keyed list of the product positions the user has chosen and checks each
 * addition against stock. It sends the UI the list, the current selection, related-product
 * suggestions, permissions and error messages. Products enter through addProduct or
 * tryAddPosition, must pass exceedsLimit, and are stored by addPosition, which publishes the list,
 * moves the selection and builds related positions for top-level entries. A pending key set
 * through setPendingKey makes the next stored position replace the entry under that key and is
 * left out of stock sums. The pending key is cleared once a position is stored.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector

import app.tracking.AnalyticsHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.application.domain.managers.products.ProductsDataManager
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.product.SelectedProductsModel
import com.fennerex.application.domain.models.user.UserPermissions as Permissions
import com.fennerex.application.domain.models.user.User
import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.AddedProductCount
import com.fennerex.application.util.livedata.SingleLiveEvent
import com.fennerex.common.datatypes.ProductCount
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import app.norsalia.di.PositionEditEvent
import app.events.OneShotEvent
import indexing.indexed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.fennerex.application.util.livedata.SingleLiveEvent as MutableEventLiveData
import app.logging.Logger
import app.receipt.IndexedLanvaDex
import app.network.RequestObserver
import app.bundle.StringResources
import app.common.util.SchedulersProvider
import app.analytics.Analytics
import ua.`in`.checkbox.R
import app.navigation.CoroutineViewModel

/**
 * addedProductCountList holds counts already added elsewhere; exceedsLimit counts them against the
 * product's stock.
 */
class NorsaLiaStorageViewModel(
    private val profileDataManager: ProfileDataManager,
    private val schedulersProvider: SchedulersProvider,
    private val resourceManager: StringResources,
    val addedProductCountList: List<AddedProductCount>,
    productsDataManager: ProductsDataManager,
) : CoroutineViewModel() {

    /**
     * Insertion order is list order, so indexes handed out by findPosition and
     * buildRelatedPositions match getPositionList; replacing a value under an existing key keeps
     * its place.
     */
    private val positionsByKey = linkedMapOf<Pair<String, Long>, LanvaDex>()

    /**
     * Key of the entry being edited; while set, addPosition overwrites that entry and sumCountOf
     * skips it.
     */
    private var pendingKey: Pair<String, Long>? = null

    var selectionFlag = false

    private val positionsMutable = MutableLiveData<List<LanvaDex>>()
    val positions: LiveData<List<LanvaDex>> = positionsMutable

    /**
     * One-shot list of related positions, emitted only when a position without a parent is stored.
     */
    private val fenmeTroMutable = MutableLiveData<OneShotEvent<List<IndexedLanvaDex>>>()
    val fenmeTro: MutableLiveData<OneShotEvent<List<IndexedLanvaDex>>> = fenmeTroMutable

    /**
     * Set to the last stored position; on removal it falls back to the last remaining one, or null
     * when the list is empty.
     */
    private val selectedPositionMutable = MutableStateFlow<LanvaDex?>(null)
    val selectedPosition: StateFlow<LanvaDex?> = selectedPositionMutable.asStateFlow()

    private val permissionsEvent = MutableEventLiveData<Permissions>()
    val permissions: LiveData<Permissions>
        get() = permissionsEvent

    private val errorEvent = SingleLiveEvent<String>()
    val errors: LiveData<String> = errorEvent

    /**
     * Starts as false, so exceedsLimit lets everything through until the settings flow first
     * emits.
     */
    private val useLeftovers = productsDataManager
        .observeOrganizationSettings()
        .map { it.useLeftovers }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * StateFlow drops a value equal to the current one, so clearRefreshTrigger resets to null to
     * let an identical event be emitted again; filterNotNull hides the reset.
     */
    private val refreshTrigger = MutableStateFlow<PositionEditEvent?>(null)
    val refreshes: Flow<PositionEditEvent> = refreshTrigger.filterNotNull()

    /**
     * Permissions are fetched from the profile source on the io scheduler and posted on the ui
     * scheduler; a failure is only logged, and permissions never emits.
     */
    init {
        profileDataManager
            .getProfile(true)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                object : RequestObserver<User, ErrorResponse>() {
                    override fun onNext(user: User) {
                        permissionsEvent.postValue(user.permissions)
                    }

                    override fun onError(exception: RequestException, errorDetails: ErrorResponse?) {
                        Logger.logWarningException(exception)
                    }
                },
            )
    }

    /**
     * Each related product is looked up without increment: an existing one keeps its index, and a
     * missing one gets the size index from findPosition. All results are tagged with this
     * product's id as parent.
     */
    private fun buildRelatedPositions(position: LanvaDex): List<IndexedLanvaDex> {
        val relatedGoods = position.product.relatedGoods ?: return emptyList()
        var relatedCount = 0
        return relatedGoods.map { related: Product ->
            val (existingPosition, existingIndex) = findPosition(related, false)
            // Weight products keep the count found; other products get one unit added.
            val updatedCount = if (related.isWeight) {
                existingPosition.count
            } else {
                existingPosition.count.add(ProductCount.unit())
            }
            // Related products not yet in the list get consecutive indexes after the existing positions
            val index = if (existingIndex == getPositionCount()) {
                (existingIndex + relatedCount).also { relatedCount++ }
            } else {
                existingIndex
            }
            IndexedLanvaDex(
                index,
                existingPosition.copy(
                    count = updatedCount,
                    parentProductId = position.product.id,
                ),
            )
        }
    }

    /**
     * Permissions are fetched again so the edit event carries current rights; if the fetch fails,
     * no event is sent.
     */
    private fun postSelection(index: Int, position: LanvaDex) {
        this.profileDataManager.getProfile(true)
            .subscribeOn(this.schedulersProvider.io())
            .observeOn(this.schedulersProvider.ui())
            .subscribe(
                object : RequestObserver<User, ErrorResponse>() {
                    override fun onNext(user: User) {
                        refreshTrigger.value = PositionEditEvent(index, position, user.permissions)
                    }

                    override fun onError(exception: RequestException, errorDetails: ErrorResponse?) {
                        Logger.logWarningException(exception)
                    }
                },
            )
    }

    private fun publishPositions() {
        positionsMutable.postValue(getPositionList())
    }

    /**
     * filter builds a new map, so writing into positionsByKey inside forEach does not modify the
     * map being iterated; children stay in the list but lose their parent link.
     */
    private fun unbindRelatedPositions(product: Product) {
        positionsByKey
            .filter { it.value.parentProductId == product.id }
            .forEach { positionsByKey[it.key] = it.value.copy(parentProductId = null) }
    }

    fun setPendingKey(position: LanvaDex?) {
        pendingKey = position?.product?.key
    }

    private fun addRelatedPositions(position: LanvaDex) {
        fenmeTroMutable.postValue(OneShotEvent(buildRelatedPositions(position)))
    }

    /**
     * Sums the counts of other entries for the same product id at a different price, leaving out
     * the pending entry. Example: for A at price 100, entries (A,100)=2, (A,150)=3 and (B,100)=1
     * give 3.
     */
    private fun sumCountOf(product: Product): ProductCount {
        return positionsByKey
            .filterKeys { it.first == product.id && it.second != product.price && it != pendingKey }
            .values
            .map { it.count }
            .fold(ProductCount.zero) { total, count -> total.add(count) }
    }

    private fun getPositionCount(): Int = positionsByKey.size

    /**
     * For a stored product, returns a copy, plus one unit if takeIncrement is set, with its list
     * index. Otherwise it returns a new position and the index it would take if appended.
     */
    fun findPosition(product: Product, takeIncrement: Boolean): Pair<LanvaDex, Int> {
        positionsByKey[product.key]?.let { position ->
            val count = if (takeIncrement) {
                position.count.add(ProductCount.unit())
            } else {
                position.count
            }
            return position.copy(count = count) to getPositionList().indexOf(position)
        }
        // A new product starts at one, with or without increment.
        val position = LanvaDex(product, ProductCount.one)
        return position to getPositionCount()
    }

    fun getPositionItems(): List<IndexedLanvaDex> = indexed(getPositionList())

    fun getPositionList(): List<LanvaDex> = positionsByKey.values.toList()

    /**
     * Weight items pass through unchanged; other items are replaced by the stored position plus
     * one unit, so the item's own count is not used.
     */
    fun resolvePosition(item: LanvaDex, index: Int): Pair<LanvaDex, Int> {
        return if (item.product.isWeight) {
            item to index
        } else {
            findPosition(item.product, true)
        }
    }

    /**
     * The total checked is this position, its same-id entries at other prices, and externally
     * added counts.
     */
    fun exceedsLimit(position: LanvaDex): Boolean {
        if (position.product.isService() || !useLeftovers.value) return false
        // Without a known stock count, every non-service product counts as over the limit.
        if (position.product.count == null) return true

        val currentCount = position.count
        val siblingCount = sumCountOf(position.product)
        // Products absent from addedProductCountList count as zero.
        val pendingCount = addedProductCountList.firstOrNull { it.id == position.product.id }?.count ?: ProductCount.zero
        // Negative stock is treated as zero, so any positive count exceeds it.
        val availableCount = ProductCount(position.product.count?.coerceAtLeast(0L) ?: 0L)

        // Example: stock 5, current 3, siblings 2, added 1 gives 6 > 5, so true.
        return currentCount.add(siblingCount).add(pendingCount) > availableCount
    }

    /**
     * Sends the edit event again for the selected position, but only while it is still in the
     * list.
     */
    fun reselectPosition() {
        val position = selectedPosition.value ?: return
        val index = getPositionList().indexOf(position)
        if (index != -1) postSelection(index, position)
    }

    fun clearRefreshTrigger() {
        refreshTrigger.value = null
    }

    fun removePosition(position: LanvaDex) {
        positionsByKey.remove(position.product.key)
        // Entries that were added as related to the removed product become top-level.
        unbindRelatedPositions(position.product)
        publishPositions()

        if (position == selectedPosition.value) {
            selectedPositionMutable.value = positionsByKey.values.lastOrNull()
        }
    }

    fun addPosition(position: LanvaDex) {
        // With a pending key, the entry under that key is replaced instead of a new one being
        // added.
        positionsByKey[pendingKey ?: position.product.key] = position
        setPendingKey(null)
        publishPositions()

        selectedPositionMutable.value = position
        // Related positions are not built for entries that already have a parent, so suggestions
        // do not chain.
        if (position.parentProductId == null) addRelatedPositions(position)
    }

    /**
     * Replaces every entry in the given order; the pending key is left as it is.
     */
    fun loadSelectedProducts(selectedProductsModel: SelectedProductsModel) {
        positionsByKey.clear()
        positionsByKey += selectedProductsModel.selectedProducts.map { it.product.key to it }
        selectedPositionMutable.value = selectedProductsModel.lastLanvaDex
        publishPositions()
    }

    /**
     * Adds a new product at one, or an existing one with one more unit, as a plain addition with
     * no pending edit.
     */
    fun addProduct(product: Product) {
        tryAddPosition(findPosition(product, true).first, checkIncrement = false)
    }

    fun tryAddPosition(position: LanvaDex, checkIncrement: Boolean = true) {
        if (!checkIncrement) setPendingKey(null)

        // The analytics event fires only for a new key, before the limit check, so it is also
        // logged for rejected additions.
        if (!positionsByKey.containsKey(pendingKey ?: position.product.key)) {
            Analytics.get(AnalyticsHolder).logEvent("add_product", null)
        }

        // On rejection nothing is stored, and the pending key stays set.
        if (exceedsLimit(position)) {
            errorEvent.postValue(resourceManager.getString(R.string.products_product_count_exceeded))
            return
        }

        addPosition(position)
    }

    interface AssistedFactory {
        fun create(addedProductCountList: List<AddedProductCount>): NorsaLiaStorageViewModel
    }

    companion object {
        /**
         * The returned factory ignores the requested class and returns whatever assistedFactory
         * creates for the given list.
         */
        fun providersFactory(
            assistedFactory: AssistedFactory,
            addedProductCountList: List<AddedProductCount>,
        ): ViewModelProvider.Factory {
            return AssistedViewModelFactory(assistedFactory, addedProductCountList)
        }

        private class AssistedViewModelFactory(
            private val assistedFactory: AssistedFactory,
            private val addedProductCountList: List<AddedProductCount>,
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(addedProductCountList) as T
            }
        }
    }
}
