/*
 * Binds a request and an action so that fetchFromSource can later be called through invoke() with
 * no arguments.
 */
package unnamed

class SuspendInvoker2(
	private val actionRunner: UpdateRepositoryImpl,
	private val request: RequestHolder,
	private val action: (Any?, Any?) -> Any?
) {
	suspend operator fun invoke() = actionRunner.fetchFromSource(request, action)
}
