/*
 * Stores values in a growable array indexed directly by integer key, with null marking an empty
 * slot. size counts the filled slots: set raises it only when it writes into an empty slot, and
 * the iterator yields the filled slots in index order.
 */
package util.arraymap

internal class ArrayMapImpl<T : Any>
private constructor(private var values: Array<Any?>,
private var count: Int
  ) : ArrayMap<T>() {
  constructor() : this(arrayOfNulls(20), 0)

  private fun ensureCapacity(i: Int) {
    // Doubles the array until the index fits: with 20 slots, set(45) grows it to 40 and then to
    // 80.
    while (values.size <= i) {
      values = values.copyOf(values.size * 2)
    }
  }

  override val size: Int
    get() = count

  override operator fun set(i: Int, value: T) {
    ensureCapacity(i)
    if (values[i] == null) {
      count = size + 1
    }
    values[i] = value
  }

  @Suppress("UNCHECKED_CAST")
  operator override fun get(i: Int): T? = values.getOrNull(i) as T?

  override operator fun iterator(): Iterator<T> =
      object : AbstractIterator<T>() {
        private var index = -1

        override fun computeNext() {
          // skip empty slots
          do {
            index++
          } while (index < values.size &&
              values[index] == null)

          if (index >= values.size) {
            done()
          } else {
            @Suppress("UNCHECKED_CAST")
            setNext(values[index] as T)
          }
        }
      }

  companion object
}
