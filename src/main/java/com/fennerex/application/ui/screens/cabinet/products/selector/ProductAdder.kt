package com.fennerex.application.ui.screens.cabinet.products.selector

import app.norsalia.di.ProductEditListener
import com.fennerex.application.domain.models.product.Product

/** The host of the products and groups lists, which adds a picked product to the selection. */
typealias ProductAdder = ProductEditListener

/** Adds [product] without the parameters dialog: the default the listener's own bridge applies. */
fun ProductAdder.addProduct(product: Product) =
    ProductEditListener.AddProductDefaults.addProductWithDefaults(this, product, false, 2, null)
