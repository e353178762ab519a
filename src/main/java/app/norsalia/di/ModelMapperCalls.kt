@file:JvmName("ModelMapperCalls")

package app.norsalia.di

import com.fennerex.application.domain.models.group.Group
import com.fennerex.application.domain.models.product.Product

/** The Kotlin call form of [ModelMappers.toGroup]. */
fun ProductListItem.GroupUiModel.toGroup(): Group = ModelMappers.toGroup(this)

/** The Kotlin call form of [ModelMappers.toProduct]. */
fun ProductListItem.ProductUiModel.toProduct(): Product = ModelMappers.toProduct(this)
