/*
 * Shows the notification for a key through the repository, retrying failed attempts. Each attempt
 * calls the repository once: success returns immediately, a non-success result is turned into an
 * exception, and caught exceptions lead to a fixed 200 ms pause before the next attempt. After the
 * last failure the error is logged and returned as an ActionResult.Error. `repository` must be
 * assigned before `show` is called.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class NotificationUseCase {
    lateinit var repository: NotificationRepository2

    /**
     * 显示通知
     */
    suspend fun show(key: String): ActionResult<Unit> {
        // An empty key fails at once, before any logging or repository call.
        if (key.isEmpty()) {
            return ActionResult.Error(Exception("\u901a\u77e5key\u4e0d\u80fd\u4e3a\u7a7a"))
        }
        val operation = "\u663e\u793a\u901a\u77e5: $key"
        AppLog.main("NotificationUseCase", "\u5f00\u59cb\u6267\u884c: $operation")
        val tag = "NotificationUseCase"

        var retryCount = 0
        val maxRetries = 2
        val backoffDelay = 200L

        var lastException: Exception? = null
        // With maxRetries = 2 the loop allows up to three attempts: retryCount 0, 1 and 2.
        while (retryCount <= maxRetries) {
            try {
                val result = repository.showNotification(key)

                if (result is ActionResult.Success) {
                    val suffix = if (retryCount > 0) " (\u91cd\u8bd5\u7b2c${retryCount}\u6b21)" else ""
                    AppLog.main(tag, "\u6267\u884c\u6210\u529f: $operation$suffix")
                    return ActionResult.Success(Unit)
                }

                // A non-success result is thrown so that it takes the same catch-and-retry path as
                // a thrown exception.
                throw Exception(result.errorMessage() ?: "\u663e\u793a\u901a\u77e5\u5931\u8d25")
            } catch (e: CancellationException) {
                AppLog.main(tag, "\u64cd\u4f5c\u88ab\u53d6\u6d88: $operation")
                throw e
            } catch (e: Exception) {
                lastException = e
            }

            retryCount++
            if (retryCount <= maxRetries) {
                AppLog.userAction(tag, "\u6267\u884c\u5931\u8d25\uff0c\u51c6\u5907\u91cd\u8bd5\u7b2c${retryCount}\u6b21: $operation", lastException)
                // The pause stays at 200 ms for every retry and does not grow.
                delay(backoffDelay)
            } else {
                ErrorLogger.log("\u6267\u884c\u5931\u8d25: ", operation, tag, lastException)
            }
        }

        // The fallback exception is used only when the loop ended without recording any exception.
        return ActionResult.Error(lastException ?: Exception("\u672a\u77e5\u9519\u8bef"))
    }
}
