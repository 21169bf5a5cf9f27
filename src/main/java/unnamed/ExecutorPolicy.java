/*
 * Starts text layout prefetching on a background Executor taken from a composition local, for
 * composable text of a suitable length. launchOnExecutor opens a different group key depending on
 * whether a prefetch is started, so the composer records a distinct structure for each branch. The
 * prefetch task collects the text, style, layout direction, font loader, font resolver,
 * placeholders and soft-wrap flag, and runs them on the executor.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class ExecutorPolicy {
    /**
     * Null until the first call with a length in range; after that it holds whether the device has
     * at least four cores.
     */
    public static Boolean multiCoreCache;
    public static final Config executorLocal;

    static {
        ValueFactory generator = new ValueFactory(26);
        executorLocal = new Config(generator);
    }

    public static final void launchOnExecutor(Node annotatedString, TextStyle textStyle, FontResolver fontResolver, List list, boolean z, ComposeContext composer) {
        Composer composer2 = (Composer) composer;
        Executor executor = (Executor) composer2.consume(executorLocal);
        // Example: a 5-character text returns here without touching the core cache, and so does
        // any text when no executor has been provided.
        if (executor == null || !hasEnoughCores(annotatedString.value.length())) {
            composer2.startGroup(317137883);
            composer2.endGroup(false);
            return;
        }
        composer2.startGroup(315439796);
        LayoutDirection direction = (LayoutDirection) composer2.consume(LocalErrorThrower.layoutDirectionLocal);
        CanvasContext platformFontLoader = (CanvasContext) composer2.consume(LocalErrorThrower.fontLoaderLocal);
        try {
            TextPrefetchTask task = new TextPrefetchTask();
            task.textStyle = textStyle;
            task.layoutDirection = direction;
            task.placeholders = list;
            task.text = annotatedString;
            task.fontLoader = platformFontLoader;
            task.fontResolver = fontResolver;
            task.softWrap = z;
            VarHandle.storeStoreFence();
            executor.execute(task);
        } catch (RejectedExecutionException ignored) {}
        composer2.endGroup(false);
    }

    // Only texts of 8 to 999 characters on devices with at least four cores; the core check is cached.
    public static final boolean hasEnoughCores(int textLength) {
		if (8 <= textLength && textLength < 1000) {
			Boolean bool = multiCoreCache;
			if (bool == null) {
				bool = Boolean.valueOf(Runtime.getRuntime().availableProcessors() >= 4);
				multiCoreCache = bool;
			}
			if (bool.booleanValue()) {
				return true;
			}
		}
		return false;
	}

}
