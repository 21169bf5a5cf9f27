package unnamed

/** 将收到的连接状态转换为“是否已连接”，并转发给 [delegate]。 */
class ConnectedStateCollector(
    val mode: Int) : xo0<Any?> {

    var delegate: xo0<Boolean>? = null

    /**
     * delegate must be set before a is called, or the !! throws.
     */
    override suspend fun a(value: Any?) {
        when (mode) {
            0 -> delegate!!.a(value == ConnectionState2.CONNECTED)
            else -> {
                delegate!!.a(value is ConnectedState)
            }
        }
    }
}
