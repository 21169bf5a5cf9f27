/*
 * Single ActionFunction whose kind picks one of thirty no-argument actions against payload.
 * payload must be set, and be of the type that kind casts to, before invoke. Branches range from
 * pure lookups, such as returning a field, a system service or shared preferences, to side
 * effects: pruning the operation log, cancelling jobs, dirtying layout passes, entering a
 * remembered store and flushing queued local-value invalidations. Most side-effecting branches
 * return Unit.INSTANCE, and nothing is cached on this object itself.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.alberia.app.ui.update.UpdateViewModel;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class SwitchCallable implements ActionFunction {
    public final int kind;
    public Object payload;

    public SwitchCallable(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Removes every logged entry whose id matches this entry's id. For example, ids
                // [3, 5, 3] with id 3 leave [5]. The lock on the logger makes concurrent removals
                // read and replace the list one at a time, so one removal cannot overwrite
                // another. A new list is built and pushed instead of mutating the current one.
                LogEntry alarm = (LogEntry) this.payload;
                OperationLogger logger = OperationLogger.INSTANCE;
                long id = alarm.id;
                synchronized (logger) {
                    MessageChannel channel = OperationLogger.logEntries;
                    Iterable logEntries = (Iterable) channel.getValue();
                    ArrayList newEntries = new ArrayList<>();
                    for (Object element : logEntries) {
                        Object entry;
                        Object obj = entry = element;
                        boolean sameId = ((LogEntry) entry).id == id;
                        if (!sameId) newEntries.add(obj);
                    }
                    channel.getClass();
                    channel.updateState(null, newEntries);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Cancels the binder's scope with a null cause.
                AsnUtil.cancel(((ViewBinder) this.payload).scope, null);
                return Unit.INSTANCE;
            }
            case 2: {
                return ((Registry) this.payload).resolve();
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 4: {
                ((UpdateViewModel) this.payload).checkForUpdate();
                return Unit.INSTANCE;
            }
            case 5: {
                ((CompatNode) this.payload).element.getClass();
                throw new ClassCastException();
            }
            case 6: {
                return (Node) this.payload;
            }
            case 7: {
                return (Rect2) this.payload;
            }
            case 8: {
                // Lazily creates the node's cache scope and stores it on the node, so later calls
                // reuse it. The scope is reset and refilled only when its value is null.
                CacheDrawModifierNode drawModifierNode = (CacheDrawModifierNode) this.payload;
                CacheScope cacheScope = drawModifierNode.job;
                if (cacheScope == null) {
                    cacheScope = new CacheScope();
                    drawModifierNode.job = cacheScope;
                }
                if (cacheScope.value == null) {
                    NodeScope scope = NodeSupport.scopeOf(drawModifierNode);
                    cacheScope.reset();
                    cacheScope.value = scope;
                }
                return cacheScope;
            }
            case 9: {
                // Reports TRUE whether or not a callback was present to run.
                ActionFunction callback = ((CallbackNode) this.payload).callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Boolean.TRUE;
            }
            case 10: {
                // Computes the window size in pixels and dp. When the packed comparison holds, it
                // uses the first Activity, InputMethodService or Application in the context chain.
                // For that owner it uses the SDK 34 metrics strategy on API 34 and above, and the
                // legacy strategy below that. Without such an owner it converts the
                // configuration's screenWidthDp and screenHeightDp to pixels. Otherwise it returns
                // a zero pixel size paired with that zero converted to dp.
                ViewOwner viewOwner = (ViewOwner) this.payload;
                boolean sizesEqual = PackedSize.equalsPacked(0L, 0L);
                View view = viewOwner.view;
                if (sizesEqual) {
                    Context viewContext = view.getContext();
                    Context context = null;
                    ContextWrapper wrapper;
                    // Walk the wrapper chain up to the owning Activity, input method service or Application
                    for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                        if (current instanceof Activity || current instanceof InputMethodService
                                || current instanceof Application) {
                            context = current;
                            break;
                        }
                        wrapper = (ContextWrapper) current;
                        // Stops at a wrapper with no base context, leaving context null so the
                        // configuration fallback is used.
                        if (wrapper.getBaseContext() == null) {
                            break;
                        }
                    }
                    if (context != null) {
                        WindowMetricsSupport.INSTANCE.getClass();
                        WindowMetricsDefaults defaults = WindowMetricsDefaults.INSTANCE;
                        MetricsConfig config = WindowMetricsDefaults.config;
                        config.getClass();
                        WindowBoundsInfo info = (Build.VERSION.SDK_INT >= 34 ? ApiWindowStrategy.API_34 : LegacyWindowStrategy.INSTANCE)
                                .computeMetrics(context, config.options);
                        // Width in the high 32 bits, height in the low 32 bits
                        long size = (long) info.getBounds().width() << 32 | info.getBounds().height() & 0xffffffffL;
                        long dpSize = AnimationSpecs2.densityOf(context).toDpSize(CommonUtils.toFloatPair(size));
                        return new SizePair(size, dpSize);
                    }
                    Configuration configuration = viewContext.getResources().getConfiguration();
                    CanvasContext density = AnimationSpecs2.densityOf(viewContext);
                    long dpSize = SizePacking.packDp(configuration.screenWidthDp, configuration.screenHeightDp);
                    long size = CommonUtils.canonicalizeFloatPair(density.toPxSize(dpSize));
                    return new SizePair(size, dpSize);
                }
                long dpSize = AnimationSpecs2.densityOf(view.getContext()).toDpSize(CommonUtils.toFloatPair(0L));
                return new SizePair(0L, dpSize);
            }
            case 11: {
                return ((ContextHost) this.payload).resolve();
            }
            case 12: {
                return new ValueSnapshot((ValueSource) this.payload, 0.0f);
            }
            case 13: {
                // Returns the element at index 2. A list with fewer than three items throws
                // IndexOutOfBoundsException, and a null element fails on getClass().
                Object value = ((List) this.payload).get(2);
                value.getClass();
                return (Integer) value;
            }
            case 14: {
                ((Message) this.payload).close();
                return Unit.INSTANCE;
            }
            case 15: {
                ((AnimatedDrawNode) this.payload).updateState();
                return Unit.INSTANCE;
            }
            case 16: {
                ((CompositionTracker) this.payload).onLeftComposition();
                return Unit.INSTANCE;
            }
            case 17: {
                ((ConfigConsumer) this.payload).accept(AppUtils.createPickerConfig());
                return Unit.INSTANCE;
            }
            case 18: {
                return Wrappers.wrap(((ValueProvider) this.payload).current());
            }
            case 19: {
                // Looks up the input method service from the view's context; a null service fails
                // on getClass() before the cast.
                Object systemService4 = ((View) ((FeatureRepository) this.payload).view).getContext().getSystemService("input_method");
                systemService4.getClass();
                return (InputMethodManager) systemService4;
            }
            case 20: {
                Object systemService5 = ((View) ((AnimationHost) this.payload).view).getContext().getSystemService("input_method");
                systemService5.getClass();
                return (InputMethodManager) systemService5;
            }
            case 21: {
                // Marks the measure pass's children dirty, and the lookahead pass's children too
                // when a lookahead pass exists.
                LayoutDelegate layoutDelegate = ((LayoutOwner) this.payload).layoutDelegate;
                layoutDelegate.measurePass.childrenDirty = true;
                LookaheadPassDelegate lookaheadPass = layoutDelegate.lookaheadPass;
                if (lookaheadPass != null) {
                    lookaheadPass.childrenDirty = true;
                }
                return Unit.INSTANCE;
            }
            case 22: {
                JobHolder jobHolder = (JobHolder) this.payload;
                // Cancels the job only when the active flag is false; while active, nothing is
                // cancelled.
                if (!(Boolean) jobHolder.active.getValue()) {
                    Task job = jobHolder.job;
                    if (job != null) {
                        job.cancel();
                    }
                }
                return Unit.INSTANCE;
            }
            case 23: {
                View view = ((InputViewHolder) this.payload).view;
                return new BaseInputConnection(view, false);
            }
            case 24: {
                RememberManager rememberManager = (RememberManager) ((StoreOwner) this.payload).holder.store;
                // A closed store is skipped. An open store may be entered once; a second entry
                // calls ComposeErrors.raise before enter runs again.
                if (!rememberManager.closed) {
                    if (rememberManager.entered) {
                        ComposeErrors.raise("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    rememberManager.enter();
                    rememberManager.entered = true;
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // Clears the invalidation flag first, then flushes two queues. In each, the node
                // at index i is paired with the key at the same index of its parallel key vector,
                // which is created if missing. Only attached nodes are invalidated. Both node and
                // key vectors are cleared afterwards, so the next flush starts empty and the
                // indexes stay aligned.
                LocalUpdateManager manager = (LocalUpdateManager) this.payload;
                manager.invalidated = false;
                HashSet hashSet = new HashSet<>();
                NodeVector layoutNodes = manager.layoutNodes;
                if (layoutNodes != null) {
                    Object[] items = layoutNodes.items;
                    int size = layoutNodes.size;
                    for (int i = 0; i < size; i++) {
                        LayoutOwner layoutOwner = (LayoutOwner) items[i];
                        NodeVector layoutKeys = manager.layoutKeys;
                        if (layoutKeys == null) {
                            layoutKeys = new NodeVector();
                            manager.layoutKeys = layoutKeys;
                        }
                        NodeLocalKey key = (NodeLocalKey) layoutKeys.get(i);
                        ModifierNode head = layoutOwner.nodes.head;
                        if (head.isAttached) {
                            LocalUpdateManager.invalidateConsumers(head, key);
                        }
                    }
                    layoutNodes.clear();
                    NodeVector layoutKeys = manager.layoutKeys;
                    if (layoutKeys != null) {
                        layoutKeys.clear();
                    }
                }
                NodeVector compatNodes = manager.compatNodes;
                if (compatNodes != null) {
                    Object[] items = compatNodes.items;
                    int size = compatNodes.size;
                    for (int i = 0; i < size; i++) {
                        ModifierNode node = (CompatNode) items[i];
                        NodeVector compatKeys = manager.compatKeys;
                        if (compatKeys == null) {
                            compatKeys = new NodeVector();
                            manager.compatKeys = compatKeys;
                        }
                        NodeLocalKey key = (NodeLocalKey) compatKeys.get(i);
                        if (node.isAttached) {
                            LocalUpdateManager.invalidateConsumers(node, key);
                        }
                    }
                    compatNodes.clear();
                    NodeVector compatKeys = manager.compatKeys;
                    if (compatKeys != null) {
                        compatKeys.clear();
                    }
                }
                for (CompatNode compatNode : (HashSet<CompatNode>) hashSet) {
                    compatNode.updateConsumers();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                return ((NestedScrollHandler2) this.payload).target;
            }
            case 27: {
                return ((LazyHolder) this.payload).compute();
            }
            case 28: {
                // Opens the app-private preferences file named notification_settings; mode 0 is
                // Context.MODE_PRIVATE.
                return ((NotificationRepository) this.payload).context.getSharedPreferences("notification_settings", 0);
            }
            default: {
                // Wires a new ChainStep holding config into a ChainLink, attaches the link to the
                // result and stores it back on the result. Each fence publishes the preceding
                // field writes before the objects are shared further.
                ChainConfig config = (ChainConfig) this.payload;
                ChainResult result = new ChainResult();
                ChainStep step = new ChainStep();
                step.config = config;
                VarHandle.storeStoreFence();
                ChainLink link = new ChainLink(step);
                link.attach(result);
                result.link = link;
                VarHandle.storeStoreFence();
                return result;
            }
        }
    }
}
