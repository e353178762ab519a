/*
 * Keeps per-type attributes in the smallest ArrayMap that fits, keyed by the integer id that
 * typeRegistry gives each class.
 */
package util.arraymap

import kotlin.reflect.KClass

abstract class AttributeArrayOwner<T : Any> protected constructor(arrayMap: ArrayMap<T>) :
    AttributeOwner<T>() {
  @Suppress("UNCHECKED_CAST")
  constructor() : this(EmptyArrayMap as ArrayMap<T>)

  final override var arrayMap: ArrayMap<T> = arrayMap
    private set

  protected fun put(tClass: KClass<*>, value: T) {
      val index = typeRegistry.getId(tClass)
      // size picks the representation. With nothing stored, put creates a OneElementArrayMap. With
      // one value stored, the map is cast to OneElementArrayMap and is either replaced for the
      // same key or copied with the new value into an ArrayMapImpl. With two or more, the value is
      // set in place.
      when (arrayMap.size) {
          0 -> {
              arrayMap = OneElementArrayMap(value, index)
          }
          1 -> {
              if ((arrayMap as OneElementArrayMap<T>).key == index) {
                  arrayMap =
                      OneElementArrayMap(value, index)
              } else {
                  val arr: ArrayMap<T> = ArrayMapImpl()
                  arr[(arrayMap as OneElementArrayMap<T>).key] =
                      (arrayMap as OneElementArrayMap<T>).value
                  arr[index] = value
                  arrayMap = arr
              }
          }
          else -> {
              arrayMap[index] = value
          }
      }
  }
}
