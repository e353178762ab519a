/*
 * Maps products among the domain Product, the DataProduct model and the offline
 * OfflineProductEntity by copying fields one to one and recursing into relatedGoods; JvmName fixes
 * the Java-visible class name of these top-level functions.
 */
@file:JvmName("DataProductKt")

package com.fennerex.application.domain.models.product

import app.domain.model.OfflineProductEntity

/**
 * Related goods are converted recursively, so a nested tree keeps its shape; a null list stays
 * null.
 */
fun Product.toDataModel(): DataProduct {
    return DataProduct(
        id = this.id,
        code = this.code,
        barcode = this.barcode,
        name = this.name,
        type = this.type,
        price = this.price,
        count = this.count,
        uktzed = this.uktzed,
        taxes = this.taxes,
        isWeight = this.isWeight,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        relatedGoods = this.relatedGoods?.map { it.toDataModel() },
    )
}

/**
 * Copies each DataProduct field back onto Product and recurses into relatedGoods the same way.
 */
fun DataProduct.toDomainModel(): Product {
    return Product(
        id = this.id,
        code = this.code,
        barcode = this.barcode,
        name = this.name,
        type = this.type,
        price = this.price,
        count = this.count,
        uktzed = this.uktzed,
        taxes = this.taxes,
        isWeight = this.isWeight,
        relatedGoods = this.relatedGoods?.map { it.toDomainModel() },
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
    )
}

/**
 * Arguments are positional, so their order must match the OfflineProductEntity constructor; count
 * comes before name here, and userId passes down to every nested related good.
 */
fun DataProduct.toEntityModel(userId: String): OfflineProductEntity {
    return OfflineProductEntity(
        this.id,
        userId,
        this.code,
        this.barcode,
        this.count,
        this.name,
        this.type,
        this.price,
        this.uktzed,
        this.taxes,
        this.isWeight,
        this.createdAt,
        this.updatedAt,
        this.relatedGoods?.map { it.toEntityModel(userId) },
    )
}
