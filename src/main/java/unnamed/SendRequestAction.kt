/*
 * Converts the item's elapsed value to an ElapsedTime and sends it with the request through the
 * client.
 */
package unnamed

class SendRequestAction(
    private val client: TriFunction,
    private val request: FlowSource2,
    private val item: SliderItem
) {
    suspend fun run() {
        val rx = ElapsedTime.of(item.elapsed)
        client.send(request, rx)
    }
}
