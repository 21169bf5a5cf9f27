package unnamed;

import java.io.IOException;

/**
 * Base for sources that read through a codec and tear it down when a read fails.
 */
public abstract class GuardedSource implements ByteSource {

	public final StreamCodec source;

	public final DelegatingTimeout timeout;

	public boolean closed;

	public GuardedSource(StreamCodec source) {
		super();
		this.source = source;
		// The wrapper lets markClosed swap out the codec's timeout later.
		this.timeout = new DelegatingTimeout(this.source.source.timeout());
	}

	/**
	 * Reads from the codec's source into {@code sink}. On an I/O failure the connection takes no new streams and
	 * this source is closed before the exception is rethrown.
	 *
	 * @param sink      the buffer to read into
	 * @param byteCount the maximum number of bytes to read
	 * @return the number of bytes read
	 */
	@Override
	public long read(DataBuffer sink, long byteCount) {
		StreamCodec source = this.source;
		try {
			return source.source.read(sink, byteCount);
		} catch (final Exception exception) {
			// The delegate may throw IOException without declaring it.
			if (exception instanceof IOException) {
				source.connection.preventNewStreams();
				this.markClosed();
			}
			// Rethrows the original exception unwrapped, whether it is checked or not.
			throw sneakyThrow(exception);
		}
	}

	@Override
	public final IoTimeout timeout() {
		return this.timeout;
	}

	/**
	 * Detaches the timeout and marks the codec as closed.
	 */
	public final void markClosed() {
		StreamCodec source = this.source;

		int i = source.state;
		// State 6 means already closed, so a repeat call does nothing. Any state other than 5 or 6
		// throws.
		if (i == 6) {
			return;
		}
		if (i != 5) {
			throw new IllegalStateException("state: " + source.state);
		}
		DelegatingTimeout timeout = this.timeout;

		IoTimeout timeout2 = timeout.delegate;
		IoTimeout none = IoTimeout.NONE;
		// The delegate is replaced before the old timeout is cleared, so this source no longer
		// applies it.
		timeout.delegate = none;
		timeout2.clearDeadline();
		timeout2.clearTimeout();
		source.state = 6;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
