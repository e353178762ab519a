package serialbuffers

import android.os.SystemClock

/**
 * Joins chunks into frames of frameSize bytes and hands each full frame on. A partial frame older
 * than timeoutMillis is dropped when the next chunk arrives, so a lost byte cannot shift every
 * later frame.
 */
class TimeoutSerialBuffer(
    private val frameSize: Int,
    private val timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS,
    private val onFrame: (ByteArray) -> Unit,
) : SerialBuffer {

    constructor(frameSize: Int, onFrame: (ByteArray) -> Unit) : this(frameSize, DEFAULT_TIMEOUT_MILLIS, onFrame)

    private val buffer = ArrayList<Byte>(frameSize * 2)
    private var lastAppend = 0L

    init {
        require(frameSize > 0) { "Frame size must be positive" }
    }

    override fun append(data: ByteArray) {
        val frames = ArrayList<ByteArray>()
        synchronized(buffer) {
            val now = SystemClock.elapsedRealtime()
            if (buffer.isNotEmpty() && now - lastAppend > timeoutMillis) {
                buffer.clear()
            }
            lastAppend = now
            data.forEach { buffer.add(it) }
            while (buffer.size >= frameSize) {
                val frame = buffer.subList(0, frameSize)
                frames.add(frame.toByteArray())
                frame.clear()
            }
        }
        // Handed on outside the lock, so a slow consumer does not block the reader.
        frames.forEach(onFrame)
    }

    override fun clear() {
        synchronized(buffer) { buffer.clear() }
    }

    companion object {
        const val DEFAULT_TIMEOUT_MILLIS = 500L
    }
}
