/*
 * Holds the positions of a product list in a map keyed by product key, and publishes them to the
 * screen through LiveData. Positions are added, merged, edited and removed here. Adding a product
 * goes through findOrCreatePosition, then addPosition, which checks stock against leftovers, and
 * then putPosition, which stores the position and emits any related goods as a one-shot event.
 * Profile requests fetch permissions on the io scheduler and deliver them on the ui scheduler. An
 * edit should call setPendingKey before the matching putPosition, so the edited position replaces
 * its original entry.
 */
package com.fennerex.application.ui.screens.cabinet.products.storage

import app.analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.navigation.CoroutineViewModel
import calc.ReceiptCalcUtils
import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.application.domain.managers.products.ProductsDataManager
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.user.UserPermissions as Permissions
import com.fennerex.application.domain.models.user.User
import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.AddedProductCount
import com.fennerex.application.util.livedata.SingleLiveEvent
import com.fennerex.common.datatypes.ProductCount
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import app.tracking.AnalyticsHolder
import app.norsalia.di.PositionEditEvent
import app.events.OneShotEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.fennerex.application.util.livedata.SingleLiveEvent as MutableEventLiveData
import app.logging.Logger.logWarningException
import app.receipt.IndexedLanvaDex
import app.network.RequestObserver
import app.bundle.StringResources
import app.common.util.SchedulersProvider
import ua.`in`.checkbox.R

class ProductsStorageViewModel(
    private val profileDataManager: ProfileDataManager,
    private val schedulersProvider: SchedulersProvider,
    private val resourceManager: StringResources,
    productsDataManager: ProductsDataManager,
) : CoroutineViewModel() {

  /**
   * mutableMapOf keeps insertion order, so positionList and the indexes derived from it follow the
   * order in which positions were first added.
   */
  private val positionMap = mutableMapOf<Pair<String, Long>, LanvaDex>()
  /**
   * Key of the position being edited; putPosition stores under it once and then clears it.
   */
  private var pendingKey: Pair<String, Long>? = null
  var editing: Boolean = false

  private val mutablePositions: MutableLiveData<List<LanvaDex>> =
      MutableLiveData()
  val positions: LiveData<List<LanvaDex>> =
      mutablePositions

  private val mutableLoading: MutableLiveData<Boolean> =
      MutableLiveData(false)
  val loading: LiveData<Boolean> =
      mutableLoading

  /**
   * Each emission is wrapped in OneShotEvent, so a list of related positions is meant to be
   * handled a single time.
   */
  private val mutableRelatedPositions: MutableLiveData<OneShotEvent<List<IndexedLanvaDex>>> =
      MutableLiveData()
  val relatedPositions: MutableLiveData<OneShotEvent<List<IndexedLanvaDex>>> =
      mutableRelatedPositions

  private val editEvent = MutableEventLiveData<PositionEditEvent>()
  val editEventLiveData: LiveData<PositionEditEvent> = editEvent

  private val permissionsEvent = MutableEventLiveData<Permissions>()
  val permissions: LiveData<Permissions> = permissionsEvent

  /**
   * Starts as false until the organization settings emit, so isCountExceeded skips stock checks
   * before then.
   */
  private val useLeftovers: StateFlow<Boolean> =
      productsDataManager.observeOrganizationSettings()
          .map { it.useLeftovers }
          .stateIn(viewModelScope, SharingStarted.Eagerly, false)

  private val mutableErrors = SingleLiveEvent<String>()
  val errors: LiveData<String> = mutableErrors

  /**
   * Counts matched by product id in isCountExceeded; empty by default, which adds zero.
   */
  private var addedCounts: List<AddedProductCount> = listOf()

  fun setAddedCounts(counts: List<AddedProductCount>) {
    addedCounts = counts
  }

  /**
   * Permissions are only published on success; a failed request is just logged and permissions
   * stays unset.
   */
  init {
    profileDataManager.getProfile(true)
        .subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.ui())
        .subscribe(
            object : RequestObserver<User, ErrorResponse>() {
              override fun onNext(user: User) {
                permissionsEvent.value = user.permissions
              }

              override fun onError(e: RequestException, response: ErrorResponse?) {
                logWarningException(e)
              }
            }
        )
  }

  private fun publishPositions() {
    mutablePositions.value = positionList
  }

  private fun publishRelatedPositions(relatedTo: LanvaDex) {
    val positions = relatedPositions(relatedTo)
    mutableRelatedPositions.value = OneShotEvent(positions)
  }

  private fun positionCount() =
      positionMap.size

  /**
   * Sums the counts of entries for the same product id at a different price, e.g. entries (id, 10)
   * with count 2 and (id, 12) with count 1, checked for price 12, give 2.
   */
  private fun countOfProduct(product: Product): ProductCount {
    val productId = product.id
    val totalCount = positionMap
        .filterKeys { (key, price) -> key == productId && price != product.price }
        .values
        .toList()
        .map { it.count }
        .fold(ProductCount.FACTORY.zero) { sum, it -> sum.add(it) }
    return totalCount
  }

  /**
   * Non-weight items merge into any existing entry with the same key and gain one step, with the
   * index coming from the map; weight items keep the given item and index untouched.
   */
  fun resolvePosition(
      item: LanvaDex,
      index: Int
  ): Pair<LanvaDex, Int> =
      if (!item.product.isWeight) {
        // Non-weight products: merge by product key
        val (position, positionIndex) = findOrCreatePosition(item.product, true)
        val result = Pair(position, positionIndex)
        result
      } else {
        Pair(item, index)
      }

  /**
   * Returns an empty list when relatedGoods is null.
   */
  private fun relatedPositions(product: LanvaDex): List<IndexedLanvaDex> {
    // New related positions are placed one after another at the end of the list
    var newIndex = 0
    return product.product.relatedGoods
        ?.map { relatedProduct ->
          val (position, positionIndex) =
              findOrCreatePosition(relatedProduct, false)
          // Weight goods keep their current count, while other goods gain one step, so a new
          // non-weight item starts at one step.
          val newCount =
              if (relatedProduct.isWeight)
                position.count
              else
                position.count.add(ProductCount.FACTORY.step)
          // A position not yet in the map reports index positionCount(), so newIndex makes new
          // ones consecutive: with 3 stored positions, two new related goods get indexes 3 and 4.
          val newPositionIndex =
              when (positionIndex) {
                positionCount() -> positionIndex + newIndex++
                else -> positionIndex
              }
          IndexedLanvaDex(
              newPositionIndex,
              position.copy(count = newCount, parentProductId = product.product.id)
          )
        } ?: listOf()
  }

  fun findOrCreatePosition(
      product: Product,
      plusStep: Boolean
  ): Pair<LanvaDex, Int> {
    // The stored entry is copied, so adding a step below works on the copy, and the map only
    // changes when putPosition is called.
    val position =
        positionMap[product.key]
            ?.let { Pair(it.copy(), positionList.indexOf(it)) }
    // A missing key yields a zero-count position with index equal to the map size, meaning it
    // would be appended.
    val (position_, positionIndex) =
        position
            ?: Pair(
                LanvaDex(product = product, count = ProductCount.FACTORY.zero),
                positionCount()
            )
    if (plusStep) position_.count = position_.count.add(ProductCount.FACTORY.step)
    return Pair(position_, positionIndex)
  }

  /**
   * The total counts this position, the same product at other prices and addedCounts, against the
   * stock clamped at zero: stock 5 with 3 + 2 + 1 gives 6 > 5, so it is exceeded. A product with
   * null stock always counts as exceeded when leftovers are in use.
   */
  fun isCountExceeded(position: LanvaDex): Boolean {
    if (position.product.isService() || !useLeftovers.value) return false
    if (position.product.count == null) return true
    val productId = position.product.id
    val countThisTotal = position.count
    val countOtherTotal = countOfProduct(position.product)
    val countAdded = addedCounts.find { it.id == productId }?.count ?: ProductCount.FACTORY.zero
    val countProductMax = position.product.count?.coerceAtLeast(0L) ?: 0L
    val productCountMax = ProductCount(countProductMax)
    val result =
        countThisTotal.add(countOtherTotal).add(countAdded) > productCountMax
    return result
  }

  fun copyPositions(): List<LanvaDex> =
      ReceiptCalcUtils.copyPositions(positionList)

  val positionList: List<LanvaDex>
    get() =
      positionMap.values.toList()

  /**
   * Clears the previous edit event before the profile is fetched again, so the event emitted later
   * carries up-to-date permissions.
   */
  fun requestEdit(index: Int, item: LanvaDex) {
    editEvent.value = null

    profileDataManager.getProfile(true)
        .subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.ui())
        .subscribe(
            object :
                RequestObserver<User, ErrorResponse>() {

              override fun onNext(user: User) {
                editEvent.value =
                    PositionEditEvent(index, item, user.permissions)
              }

              override fun onError(e: RequestException, response: ErrorResponse?) {
                logWarningException(e)
              }
            })
  }

  fun showLoading() {
    mutableLoading.value = true
  }

  fun hideLoading() {
    mutableLoading.value = false
  }

  /**
   * The key is found by value first, because an edited position may be stored under a pendingKey
   * that differs from its own product key.
   */
  fun removePosition(position: LanvaDex) {
    val key = positionMap.entries.firstOrNull { it.value == position }?.key ?: position.product.key
    positionMap.remove(key)
    unbindRelatedPositions(position.product)
    publishPositions()
  }

  /**
   * Children of the removed product stay in the map as standalone positions; the loop runs over a
   * filtered copy while it rewrites entries.
   */
  private fun unbindRelatedPositions(product: Product) {
    positionMap
        .filterValues { it.parentProductId == product.id }
        .toList()
        .forEach { (key, position) -> positionMap.put(key, position.copy(parentProductId = null)) }
  }

  fun setPendingKey(position: LanvaDex?) {
    pendingKey = position?.product?.key
  }

  /**
   * Only positions without a parent trigger related goods, so adding a related position does not
   * cascade into its own related goods.
   */
  fun putPosition(position: LanvaDex) {
    positionMap.put(pendingKey ?: position.product.key, position)
    setPendingKey(null)
    publishPositions()
    if (position.parentProductId == null) {
      publishRelatedPositions(position)
    }
  }

  fun addProduct(product: Product) {
    val (lanvaDex, _) = findOrCreatePosition(product, true)
    addPosition(lanvaDex)
  }

  /**
   * Clears pendingKey so a fresh addition is keyed by its own product key. The analytics event is
   * logged before the stock check, so it also fires for additions that are then rejected.
   */
  fun addPosition(position: LanvaDex) {
    setPendingKey(null)
    if (!positionMap.containsKey(position.product.key)) {
      Analytics.get(AnalyticsHolder).logEvent("add_product", null)
    }
    if (isCountExceeded(position)) {
      mutableErrors.value = resourceManager.getString(R.string.products_product_count_exceeded)
      return
    }
    putPosition(position)
  }
}
