/*
 * Supplies a default value for one composition local, chosen by the case index given at
 * construction. createDefault returns null, a constant, a new mutable state or a new object, or it
 * throws when no provider for that local is present. Case 12 also clears a pending callback as a
 * side effect. Each call to a case that builds an object creates a fresh instance.
 */
package unnamed;

public final class LocalDefaultFactory implements ActionFunction {

    public final int caseindex;

    public LocalDefaultFactory(int caseindex) {
       this.caseindex = caseindex;
    }

    @Override
    public final Object createDefault() {
       switch (this.caseindex) {
          case 0:
             return null;
          case 1:
             return null;
          case 2:
             // The helper is expected to throw; the throw null that follows exists only so the
             // compiler sees the case end, and would raise a NullPointerException if it were
             // reached.
             LocalErrorThrower.throwNotPresent("LocalTextToolbar");
             throw null;
          case 3:
             // Reports the call first and then throws, so this case never returns.
             ErrorReporter.report("Unexpected call to default provider");
             throw new UnexpectedCallException();
          case 4:
             // Cases 4 to 7 each return a fresh mutable state, so two callers never share one
             // holder.
             return ComposeHelpersKt.mutableStateOf("\u6b63\u5728\u4fdd\u5b58\u5f53\u524d\u58c1\u7eb8\u2026");
          case 5:
             return ComposeHelpersKt.mutableStateOf(Boolean.FALSE);
          case 6:
             return ComposeHelpersKt.mutableStateOf(Boolean.FALSE);
          case 7:
             return ComposeHelpersKt.mutableStateOf(null);
          case 8:
             return null;
          case 9:
             return Boolean.TRUE;
          case 10:
             return EmptyState.EMPTY;
          case 11:
             return EmptyMap.INSTANCE;
          case 12: {
             // Removes the pending callback from the handler if one is set, then clears the field
             // in either case and returns Unit.
             PendingRunnable pending = AnalyticsInit.pending;
             if (pending != null) {
                AnalyticsInit.handler.removeCallbacks(pending);
             }

             AnalyticsInit.pending = null;
             return Unit.INSTANCE;
          }
          case 13:
             return Boolean.FALSE;
          case 14:
             throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
          case 15: {
             ScopeContext scope = WallpaperService.defaultScope;
             return ScopeProvider.INSTANCE;
          }
          case 16:
             return null;
          case 17:
             return new LayoutOwner(3);
          case 18:
             return new ScreenState(0, 0);
          case 19:
             return new DefaultHolder();
          case 20:
             return new DefaultHolder();
          case 21:
             return new DefaultHolder();
          case 22:
             // Returns another factory, whose createDefault (case 23) yields 1.0F.
             return new LocalDefaultFactory(23);
          case 23:
             return 1.0F;
          case 24:
             return null;
          case 25:
             return null;
          case 26:
             throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
          case 27:
             return null;
          case 28: {
             CompositionLocalKey key = SavedStateHolder.LOCAL_KEY;
             return Strings.DEFAULT_ENTRY;
          }
          // Covers index 29 and every index above it or below 0.
          default:
             throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
       }
    }
}
