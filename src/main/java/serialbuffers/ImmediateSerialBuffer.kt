package serialbuffers

/**
 * For protocols without a fixed frame size: every chunk is handed on as it arrives.
 */
class ImmediateSerialBuffer(
    private val onData: (ByteArray) -> Unit,
) : SerialBuffer {

    override fun append(data: ByteArray) {
        if (data.isNotEmpty()) onData(data)
    }

    override fun clear() = Unit
}
