/*
 * Keeps a cart of product positions for a product selector screen and republishes it as LiveData
 * after each add, remove, clear or initial load. Positions are seeded from the assisted
 * SelectedProductsModel, and adding a position without a parent also emits a one-shot list of
 * indexed related goods. Editing is a two-step flow: requestUpdate pushes an edit event carrying
 * fresh permissions into a state flow until clearPendingUpdate resets it, and updatePendingKey
 * makes the next addPosition overwrite the edited entry. Leftover limits are enforced only while
 * the organization setting is on.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.application.domain.managers.products.ProductsDataManager
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.product.SelectedProductsModel
import com.fennerex.application.domain.models.user.User
import com.fennerex.application.domain.models.user.UserPermissions
import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.AddedProductCount
import com.fennerex.application.util.livedata.SingleLiveEvent
import com.fennerex.common.datatypes.ProductCount
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.norsalia.di.PositionEditEvent
import app.events.OneShotEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.fennerex.application.util.livedata.SingleLiveEvent as MutableEventLiveData
import app.logging.Logger
import mappers.PositionsMapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.RequestObserver
import app.receipt.IndexedLanvaDex
import app.bundle.StringResources
import app.common.util.SchedulersProvider
import ua.`in`.checkbox.R
import app.navigation.CoroutineViewModel

class CartViewModel @AssistedInject constructor(
    private val profileDataManager: ProfileDataManager,
    private val schedulers: SchedulersProvider,
    private val resources: StringResources,
    @Assisted private val selectedProducts: SelectedProductsModel,
    productsDataManager: ProductsDataManager
) : CoroutineViewModel() {

    /**
     * A linked map keeps insertion order, so the published list and every computed index follow
     * the order in which positions were first added; countInCart compares a key's first part to
     * the product id and its second part to the price.
     */
    private val positionsByKey = linkedMapOf<Pair<String, Long>, LanvaDex>()
    // Key of the position being edited; the edited position is stored under it
    private var pendingKey: Pair<String, Long>? = null
    private val cartPositions = MutableLiveData<List<LanvaDex>>()
    private val relatedGoods = MutableLiveData<OneShotEvent<List<IndexedLanvaDex>>>()
    private val permissionsLive = MutableEventLiveData<UserPermissions>()
    private val errorMessage = SingleLiveEvent<String>()
    private var loaded = false
    /**
     * Null means no edit is pending, and pendingUpdatesFlow filters it out so collectors see only
     * real events.
     */
    private val pendingUpdates = MutableStateFlow<PositionEditEvent?>(null)
    /**
     * Eager sharing starts collecting right away, but until the settings emit, the value is false
     * and exceedsLimit reports no excess.
     */
    private val limitEnabled: StateFlow<Boolean> = productsDataManager.observeOrganizationSettings()
        .map { it.useLeftovers }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private var alreadyAddedProducts = emptyList<AddedProductCount>()
    var lastPosition: LanvaDex? = null
        private set

    init {
        alreadyAddedProducts = selectedProducts.alreadyAddedProducts
        lastPosition = selectedProducts.lastLanvaDex
        loadPositions(selectedProducts.selectedProducts)

        profileDataManager.getProfile(true)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(object : RequestObserver<User, ErrorResponse>() {
                override fun onError(e: RequestException, response: ErrorResponse?) {
                    Logger.logWarningException(e)
                }

                override fun onNext(value: User) {
                    permissionsLive.setValue(value.permissions)
                }
            })
    }

    val cartPositionsLive: LiveData<List<LanvaDex>> get() = cartPositions
    val relatedGoods2 get() = relatedGoods
    val permissions: LiveData<UserPermissions> get() = permissionsLive
    val alreadyAddedProductsList get() = alreadyAddedProducts
    val errorMessageLive: LiveData<String> get() = errorMessage
    val cartSummary get() = PositionsMapper.map(positions)
    val positions get() = positionsByKey.values.toList()
    val pendingUpdatesFlow: Flow<PositionEditEvent> get() = pendingUpdates.filterNotNull()

    /**
     * Weight items keep the caller's index; other items resolve to the cart entry with the same
     * key, or to a new position, and get their count raised by one.
     */
    fun pairWithIndex(item: LanvaDex, index: Int): Pair<LanvaDex, Int> {
        return when {
            item.product.isWeight -> item to index
            else -> pairForProduct(item.product, true)
        }
    }

    // Checks the position against the product's leftovers, counting what is already in the cart and the receipt
    fun exceedsLimit(position: LanvaDex): Boolean {
        // Services, and any position while leftover tracking is off, never exceed the limit.
        if (position.product.isService() || !limitEnabled.value) return false

        // An unknown leftover count is treated as exceeded.
        val productCount = position.product.count ?: return true
        val currentCount = position.count
        val addedCount = countInCart(position.product)
        val receiptCount = alreadyAddedProducts
            .firstOrNull { it.id == position.product.id }
            ?.count
            ?: ProductCount.FACTORY.zero()
        // Negative leftovers are clamped to zero, so any positive requested amount exceeds them.
        val availableCount = ProductCount(productCount.coerceAtLeast(0L))

        // Example: with leftovers 5, this position 2, the same product at other prices 2 and the
        // receipt 2, the total is 6 > 5, so the result is true.
        return currentCount.add(addedCount).add(receiptCount) > availableCount
    }

    /**
     * The event is emitted only after the profile loads; on error it is only logged and no edit
     * event appears.
     */
    fun requestUpdate(position: Int, item: LanvaDex) {
        profileDataManager.getProfile(true)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(object : RequestObserver<User, ErrorResponse>() {
                override fun onError(e: RequestException, response: ErrorResponse?) {
                    Logger.logWarningException(e)
                }

                override fun onNext(value: User) {
                    pendingUpdates.value = PositionEditEvent(
                        position,
                        item,
                        value.permissions
                    )
                }
            })
    }

    /**
     * StateFlow holds its last value, so without this reset a new collector would receive the
     * handled edit again.
     */
    fun clearPendingUpdate() {
        pendingUpdates.value = null
    }

    fun removePosition(position: LanvaDex) {
        positionsByKey.remove(position.product.key)
        // Positions that pointed at the removed product as their parent lose that link but stay in
        // the cart.
        unbindRelatedPositions(position.product)
        publishCart()
        // Falls back to the first remaining position, or null when the cart is now empty.
        if (lastPosition == position) {
            lastPosition = positionsByKey.values.firstOrNull()
        }
    }

    fun clearPositions() {
        positionsByKey.clear()
        publishCart()
        lastPosition = null
    }

    fun updatePendingKey(position: LanvaDex?) {
        pendingKey = position?.product?.key
    }

    fun addPosition(position: LanvaDex) {
        // While editing, the position is stored under the old key even if its price changed, so
        // the edited entry is replaced instead of duplicated.
        val key = pendingKey ?: position.product.key
        positionsByKey[key] = position
        // Clearing here makes the pending key apply to exactly one add.
        updatePendingKey(null)
        publishCart()
        lastPosition = position
        // Only top-level positions trigger related goods, so adding a related item does not
        // cascade.
        if (position.parentProductId == null) {
            publishRelatedGoods(position)
        }
    }

    fun tryAddPosition(position: LanvaDex) {
        // On excess only the message is emitted; the cart and lastPosition stay unchanged.
        if (exceedsLimit(position)) {
            errorMessage.setValue(resources.getString(R.string.products_product_count_exceeded))
            return
        }

        addPosition(position)
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    private fun publishCart() {
        cartPositions.setValue(positions)
    }

    private fun publishRelatedGoods(position: LanvaDex) {
        relatedGoods.setValue(OneShotEvent(relatedPositionsFor(position)))
    }

    // Sum of the product's positions that are in the cart at a different price
    private fun countInCart(product: Product): ProductCount {
        // The entry under the product's own key and the one being edited are excluded because the
        // checked position will replace them.
        return positionsByKey
            .filterKeys { it.first == product.id && it.second != product.price && it != pendingKey }
            .values
            .map { it.count }
            .fold(ProductCount.FACTORY.zero(), ProductCount::add)
    }

    private fun loadPositions(list: List<LanvaDex>) {
        positionsByKey.clear()
        // Entries sharing a key collapse to the last one, which keeps the slot where the first was
        // inserted.
        positionsByKey.putAll(list.map { it.product.key to it })
        publishCart()
    }

    private fun unbindRelatedPositions(product: Product) {
        positionsByKey
            .filterValues { item -> item.parentProductId == product.id }
            .forEach { (key, item) ->
                positionsByKey[key] = item.copy(parentProductId = null)
            }
    }

    private fun positionCount(): Int {
        return positionsByKey.size
    }

    private fun pairForProduct(
        product: Product,
        increment: Boolean
    ): Pair<LanvaDex, Int> {
        // The stored position is copied so that the increment below changes only the returned
        // copy; a product not in the cart gets a zero-count position indexed at the cart's end.
        val positionPair = positionsByKey[product.key]
            ?.let { position -> position.copy() to positions.indexOf(position) }
            ?: (LanvaDex(product, ProductCount.FACTORY.zero()) to positionCount())

        return positionPair.apply {
            if (increment) {
                first.count = first.count.add(ProductCount.FACTORY.one())
            }
        }
    }

    private fun relatedPositionsFor(position: LanvaDex): List<IndexedLanvaDex> {
        // Related goods not yet in the cart get consecutive indexes after its end
        var newPositionOffset = 0
        // A product without related goods yields an empty list.
        return position.product.relatedGoods?.map { product ->
            val (relatedPosition, indexRelated) = pairForProduct(product, false)
            var relatedIndex = indexRelated
            // A non-weight related product is offered with one more than its cart count, so one
            // for a new item; a weight product keeps its current count.
            val relatedCount = when {
                product.isWeight -> relatedPosition.count
                else -> relatedPosition.count.add(ProductCount.FACTORY.one())
            }

            // Products not yet in the cart all resolve to the cart size, so they are spread out:
            // with 3 positions, two new related goods get indexes 3 and 4.
            if (relatedIndex == positionCount()) {
                relatedIndex += newPositionOffset
                newPositionOffset++
            }

            IndexedLanvaDex(
                relatedIndex,
                relatedPosition.copy(
                    count = relatedCount,
                    parentProductId = position.product.id
                )
            )
        }.orEmpty()
    }

    companion object {
        /**
         * Bridges the assisted factory to ViewModelProvider so the SelectedProductsModel reaches
         * the constructor; the cast is unchecked and returns a CartViewModel whatever class is
         * requested.
         */
        fun factoryFor(
            assistedFactory: AssistedFactory,
            selectedProductsModel: SelectedProductsModel
        ) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(selectedProductsModel) as T
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(selectedProductsModel: SelectedProductsModel): CartViewModel
    }
}
