@file:JvmName("CatalogAdapters")

package app.catalog

import app.norsalia.di.ProductListItem

/**
 * The Kotlin call form of the [ProductAdapter] constructor: [onQuantityInputRequested] gets a tap on the row,
 * [onPriceInputRequested] a tap on the price click area (enabled only while price editing is allowed).
 */
fun ProductAdapter(
    onQuantityInputRequested: (ProductListItem.ProductUiModel) -> Unit,
    onPriceInputRequested: (ProductListItem.ProductUiModel) -> Unit,
): ProductAdapter {
    val onRowClick: (Any?) -> Any? = { onQuantityInputRequested(it as ProductListItem.ProductUiModel) }
    val onClickAreaClick: (Any?) -> Any? = { onPriceInputRequested(it as ProductListItem.ProductUiModel) }
    return ProductAdapter(onRowClick, onClickAreaClick)
}

/**
 * The Kotlin call form of the [CategoryProductAdapter] constructor, with the row types each callback receives:
 * [onProductClick] gets a tap on a product's click area, [onLeftoverClick] a tap on the product row.
 */
fun CategoryProductAdapter(
    onGroupClick: (ProductListItem.GroupUiModel) -> Unit,
    onProductClick: (ProductListItem.ProductUiModel) -> Unit,
    onLeftoverClick: (ProductListItem.ProductUiModel) -> Unit,
): CategoryProductAdapter {
    val onGroup: (Any?) -> Any? = { onGroupClick(it as ProductListItem.GroupUiModel) }
    val onProduct: (Any?) -> Any? = { onProductClick(it as ProductListItem.ProductUiModel) }
    val onLeftover: (Any?) -> Any? = { onLeftoverClick(it as ProductListItem.ProductUiModel) }
    return CategoryProductAdapter(onGroup, onProduct, onLeftover)
}
