package serialbuffers

/**
 * Collects the chunks read from a serial port and hands complete pieces of data on.
 */
interface SerialBuffer {
    fun append(data: ByteArray)

    /** Drops any bytes not yet handed on. */
    fun clear()
}
