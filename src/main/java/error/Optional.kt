package error

/** A value that may be absent, under the name the return screen uses for [ValueHolder]. */
typealias Optional<T> = ValueHolder<T?>
