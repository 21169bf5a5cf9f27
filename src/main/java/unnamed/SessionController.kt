/*
 * Starts a session on four-finger pointer events and releases it on five-finger ones, sending each
 * through channel. L0 and k1 drop the session at once with channel.cancel instead.
 */
package unnamed

import kotlinx.coroutines.launch

class SessionController : lo1(), TouchListener {

    lateinit var channel: SuspendableDelegate

    var session: Session? = null

    override fun L0() {
        stopSessionNow()
    }

    /**
     * Only Main events count. eventType is read as the finger count, and any value other than 4 or
     * 5 is ignored.
     */
    override fun onPointerEvent(positions: InputEvent, kind: Dispatcher2, type: Long) {
        if (kind == Dispatcher2.Main) {
            val fingerCount = positions.eventType
            if (fingerCount == 4) {
                f1().launch {
                    startSession()
                }
            } else if (fingerCount == 5) {
                f1().launch {
                    stopSession()
                }
            }
        }
    }

    override fun k1() {
        stopSessionNow()
    }

    /**
     * session is set only after invoke returns, so a failing invoke leaves it null.
     */
    suspend fun startSession() {
        if (session == null) {
            val newSession = Session()
            channel.invoke(newSession)
            session = newSession
        }
    }

    suspend fun stopSession() {
        session?.let {
            channel.invoke(SessionRelease(it))
            session = null
        }
    }

    fun stopSessionNow() {
        session?.let {
            channel.cancel(SessionRelease(it))
            session = null
        }
    }
}
