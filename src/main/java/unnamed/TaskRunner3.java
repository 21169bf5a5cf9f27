/*
 * Packs many small callbacks into one ActionFunction. kind picks a branch of the switch in run,
 * and primary and secondary hold that branch's two captured arguments, cast to whatever types the
 * branch expects. kind is fixed by the constructor, and primary and secondary must be filled
 * before run is called, because each branch reads and casts them without checks. Branches copy
 * reports to the clipboard, update drag and accessibility bounds, search a slot table, tear down
 * floating windows, dispatch touch over modifier chains and launch coroutines. Most branches
 * return VoidResult.INSTANCE; the rest return a computed Boolean, node, rect, list or wrapper.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.Toast;

import com.alberia.app.FloatingWindowService;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskRunner3 implements ActionFunction {

    /**
     * Chooses the switch branch. Values outside 0 to 28 fall to the default branch, which launches
     * a probe coroutine.
     */
    public final int kind;
    /**
     * First captured argument, whose type depends on kind: for example, a Context for kinds 0, 13
     * and 24, or an OverlayResultHolder for kinds 4, 20, 21 and 22.
     */
    public Object primary;
    /**
     * Second captured argument, read and cast by the branch together with primary.
     */
    public Object secondary;

    public TaskRunner3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object run() {
        // Loop counter, used only by kind 10; the next three locals serve kinds 17, 14 and 1
        // respectively.
        int i = 0;
        FloatingOverlayView floatingOverlayView = null;
        IndexPath indexPath = null;
        boolean z = true;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.primary;
                // Copies the text held in secondary to the clipboard under a fixed label, then
                // shows a toast with duration 0, which is Toast.LENGTH_SHORT.
                Object systemService = context.getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("高级功能诊断日志", (String) this.secondary));
                Toast.makeText(context, "日志已复制", 0).show();
                return VoidResult.INSTANCE;
            case 1:
                ActionFunction actionFunction = (ActionFunction) this.primary;
                ReplaceHost replaceHost = (ReplaceHost) this.secondary;
                // Returns false as soon as the supplied check fails, so the repository is
                // consulted only after the check passes.
                if (!((Boolean) actionFunction.run()).booleanValue()) {
                    return Boolean.FALSE;
                }
                Repository repository = replaceHost.repository();
                // A missing repository compares as null, so the result is true only when the check
                // passed and the repository name is exactly "main".
                if (!Objects2.areEqual(repository != null ? repository.name : null, "main")) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 2:
                // Returns whatever KeyHandler.handleKeyEvent gives for this handler and event,
                // unchanged.
                return KeyHandler.handleKeyEvent((KeyHandler) this.primary, (KeyEvent) this.secondary);
            case 3:
                DragState dragState = (DragState) this.primary;
                DragContext dragContext = (DragContext) this.secondary;
                ScrollAxisRange scrollAxisRange = dragState.horizontal;
                ScrollAxisRange scrollAxisRange2 = dragState.vertical;
                Float f = dragState.startX;
                Float f2 = dragState.startY;
                // Each delta is the axis's current value minus the value recorded at the last
                // call; a missing axis or a missing start gives 0. For example, startX 10 and a
                // current value of 25 give 15, while a first call with startX null gives 0 and
                // only records the start.
                float floatValue = (scrollAxisRange == null || f == null) ? 0.0f : ((Number) scrollAxisRange.value.run()).floatValue() - f.floatValue();
                float floatValue2 = (scrollAxisRange2 == null || f2 == null) ? 0.0f : ((Number) scrollAxisRange2.value.run()).floatValue() - f2.floatValue();
                // The bounds and layout work below runs only when at least one axis actually
                // moved.
                if (floatValue != 0.0f || floatValue2 != 0.0f) {
                    int indexOf = dragContext.indexOf(dragState.kind);
                    BoundedNode parentLayoutNode = (BoundedNode) dragContext.layoutNodes().get(dragContext.parentId);

                    // Refreshes the on-screen bounds of the previous and current accessibility
                    // nodes. An IllegalStateException from either update is swallowed, so a failed
                    // bounds update does not stop the invalidate and layout steps.
                    if (parentLayoutNode != null) {
                        try {
                            AccessibilityBridge accessibilityBridge = dragContext.prevInfo;
                            if (accessibilityBridge != null) {
                                accessibilityBridge.nodeInfo.setBoundsInScreen(dragContext.boundsOf(parentLayoutNode));
                            }
                        } catch (IllegalStateException unused) {
                        }
                    }
                    BoundedNode currentLayoutNode = (BoundedNode) dragContext.layoutNodes().get(dragContext.currentId);
                    if (currentLayoutNode != null) {
                        try {
                            AccessibilityBridge accessibilityBridge2 = dragContext.currentInfo;
                            if (accessibilityBridge2 != null) {
                                accessibilityBridge2.nodeInfo.setBoundsInScreen(dragContext.boundsOf(currentLayoutNode));
                            }
                        } catch (IllegalStateException unused2) {
                        }
                    }
                    // Invalidates after both bounds updates so the redraw sees them.
                    dragContext.view.invalidate();
                    BoundedNode node3 = (BoundedNode) dragContext.layoutNodes().get(indexOf);
                    TextNode sourceModifier = (node3 == null) ? null : node3.node;

                    // Stores the new ranges at this node's index and reapplies layout only when
                    // the node has both a text node and a layout owner.
                    if (sourceModifier != null) {
                        LayoutOwner node4 = sourceModifier.layoutOwner;
                        if (node4 != null) {
                            if (scrollAxisRange != null) {
                                dragContext.horizontalOffsets.set(indexOf, scrollAxisRange);
                            }
                            if (scrollAxisRange2 != null) {
                                dragContext.verticalOffsets.set(indexOf, scrollAxisRange2);
                            }
                            dragContext.applyLayout(node4);
                        }
                    }
                }
                // Records the current values as the new start on every call, even when nothing
                // moved, so the next call measures its delta from here.
                if (scrollAxisRange != null) {
                    dragState.startX = (Float) scrollAxisRange.value.run();
                }
                if (scrollAxisRange2 != null) {
                    dragState.startY = (Float) scrollAxisRange2.value.run();
                }
                return VoidResult.INSTANCE;
            case 4:
                ((OverlayResultHolder) this.primary).value = ((ActionFunction) this.secondary).run();
                return VoidResult.INSTANCE;
            case 5:
                ((FlowSource) this.primary).emit(this.secondary);
                return VoidResult.INSTANCE;
            case 6:
                ToggleState toggleState = (ToggleState) this.primary;
                BooleanState booleanState = toggleState.state;
                ValueState callbackState = (MutableValue) this.secondary;
                // Fires the callback only when the toggle is inactive while the flag is still
                // true. Clearing the flag first means a repeat call does nothing, and the callback
                // already sees false.
                if (!toggleState.isActive() && ((Boolean) booleanState.getValue()).booleanValue()) {
                    booleanState.setValue(Boolean.FALSE);
                    ((ActionFunction) callbackState.getValue()).run();
                }
                return VoidResult.INSTANCE;
            case 7:
                ((ScopeRefs) this.primary).state = (ActionFunction) this.secondary;
                return VoidResult.INSTANCE;
            case 8:
                Measurer measurer = (Measurer) this.primary;
                DelegatingDrawScope delegatingDrawScope = (DelegatingDrawScope) this.secondary;
                measurer.result = measurer.policy.measure(delegatingDrawScope.drawScope.getSize(), delegatingDrawScope.getLayoutDirection(), delegatingDrawScope);
                return VoidResult.INSTANCE;
            case 9:
                ValueBox valueBox = (ValueBox) this.primary;
                MutableValue mutableState = (MutableValue) this.secondary;
                // Replaces the state only when the key or the value differs, so an equal box
                // causes no state write.
                if (!(KeyMatcher.same(valueBox.key, ((ValueBox) mutableState.getValue()).key) && Objects2.areEqual(valueBox.value, ((ValueBox) mutableState.getValue()).value))) {
                    mutableState.setValue(valueBox);
                }
                return VoidResult.INSTANCE;
            case 10:
                ItemListRenderer itemListRenderer = (ItemListRenderer) this.primary;
                Node node = (Node) this.secondary;
                // A null renderer leaves the node passed in secondary as the result.
                if (itemListRenderer != null) {
                    CoroutineScopeState contentOverloads = itemListRenderer.layout;
                    boolean empty = contentOverloads.isEmpty();
                    Node items = itemListRenderer.items;
                    // Each visitor in the layout list advances the cursor, starting from the
                    // current items, and the cursor's final position becomes the new items. With
                    // an empty list, the items stay as they are.
                    if (!empty) {
                        Cursor2 regionCreator = new Cursor2();
                        regionCreator.start = items;
                        regionCreator.current = items;
                        VarHandle.storeStoreFence();
                        int length = contentOverloads.size();
                        while (i < length) {
                            ((ContinuationCallback) contentOverloads.get(i)).visit(regionCreator);
                            i++;
                        }
                        items = regionCreator.current;
                    }
                    itemListRenderer.items = items;
                    // Returns the new items when present, and otherwise falls back to the node
                    // passed in secondary.
                    if (items != null) {
                        node = items;
                    }
                }
                return node;
            case 11:
                ActionFunction actionFunction2 = (ActionFunction) this.primary;
                CameraState cameraState = (CameraState) this.secondary;
                Rect2 rect2;
                // A rect from the supplied function wins. Otherwise, when the camera config is
                // enabled, a rect of the measured size at offset 0 is built; when it is disabled,
                // null is returned.
                if (actionFunction2 != null && (rect2 = (Rect2) actionFunction2.run()) != null) {
                    return rect2;
                }
                if (!cameraState.getConfig().enabled) {
                    cameraState = null;
                }
                rect2 = cameraState != null ? FloatMath.rectOf(0L, SizeConversions.toSize(cameraState.measuredSize)) : null;
                return rect2;
            case 12:
                ((DrawCacheOwner) this.primary).layerBlock.add((ChainEntry) this.secondary);
                return VoidResult.INSTANCE;
            case 13:
                Context context2 = (Context) this.primary;
                CameraOverview camera = (CameraOverview) this.secondary;
                StringBuilder sb = new StringBuilder("【相机系统检测报告】\n");
                List<CameraDeviceInfo> activeCameras = camera.cameras;
                String driverId = camera.driverId;
                String spectralChip = camera.spectralChip;
                int rearCount;
                // Counts cameras whose facing equals the rear label. An increment that wraps to a
                // negative number is reported through CollectionSupport.throwCountOverflow.
                if (activeCameras != null && activeCameras.isEmpty()) {
                    rearCount = 0;
                } else {
                    Iterator<CameraDeviceInfo> iterator = activeCameras.iterator();
                    rearCount = 0;
                    while (iterator.hasNext()) {
                        if (iterator.next().facing.equals("后置") && ++rearCount < 0) {
                            CollectionSupport.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                int frontCount;
                // Same count again, this time for the front label.
                if (activeCameras != null && activeCameras.isEmpty()) {
                    frontCount = 0;
                } else {
                    Iterator<CameraDeviceInfo> it2 = activeCameras.iterator();
                    frontCount = 0;
                    while (it2.hasNext()) {
                        if (it2.next().facing.equals("前置") && ++frontCount < 0) {
                            CollectionSupport.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Anything neither rear nor front counts as auxiliary. For example, 5 cameras with
                // 3 rear and 1 front give 1 auxiliary, while the lens-count line shows 4.
                int auxiliaryCount = activeCameras.size() - rearCount - frontCount;

                sb.append("检测到镜头数量：" + (rearCount + frontCount) + " 个");
                sb.append('\n');
                sb.append("镜头模组分布：" + rearCount + " 个后置镜头 · " + frontCount + " 个前置镜头");
                sb.append('\n');
                // The auxiliary line appears only when that count is positive.
                if (auxiliaryCount > 0) {
                    sb.append("辅助传感器：" + auxiliaryCount + " 个");
                    sb.append('\n');
                }
                sb.append("硬件规格矩阵：后置 " + camera.rearHardware + "，前置 " + camera.frontHardware);
                sb.append('\n');
                if (spectralChip != null) {
                    sb.append("光谱色温芯片：".concat(spectralChip));
                    sb.append('\n');
                }
                // The driver line is written only when a driver id exists. Missing OIS values for
                // the main and tele lenses both default to the literal "是".
                if (driverId != null) {
                    StringBuilder sb2 = Errors.builderOf("马达驱动ID：", driverId, " (主摄OIS: ");
                    String mainOis = camera.mainOis;
                    if (mainOis == null) {
                        mainOis = "是";
                    }
                    StringBuilder append = sb2.append(mainOis).append(" / 长焦OIS: ");
                    String teleOis = camera.teleOis;
                    if (teleOis == null) {
                        teleOis = "是";
                    }
                    sb.append(append.append(teleOis).append(')').toString());
                    sb.append('\n');
                }
                sb.append("--------------------------------\n");

                // Writes one block per camera, each ending in a blank line. The hardware-id line
                // appears only when sensorIdHex is set.
                for (CameraDeviceInfo deviceInfo : activeCameras) {
                    String name = deviceInfo.name;
                    String sensorIdHex = deviceInfo.sensorIdHex;
                    sb.append("[" + name + "]");
                    sb.append('\n');
                    sb.append("• 传感器型号：" + deviceInfo.sensorModel + " (" + deviceInfo.vendor + ")");
                    sb.append('\n');
                    sb.append("• 物理分辨率：".concat(deviceInfo.resolution));
                    sb.append('\n');
                    sb.append("• 传感器尺寸：".concat(deviceInfo.sensorPhysicalSize));
                    sb.append('\n');
                    sb.append("• 单像素尺寸：" + deviceInfo.pixelPitch);
                    sb.append('\n');
                    sb.append("• 光圈与焦距：" + deviceInfo.aperture + " · " + deviceInfo.focalLength);
                    sb.append('\n');
                    sb.append("• 视场角FOV：".concat(deviceInfo.fov));
                    sb.append('\n');
                    sb.append("• 防抖与对焦：" + deviceInfo.oisStatus + " · " + deviceInfo.focusCapability);
                    sb.append('\n');
                    if (sensorIdHex != null) {
                        sb.append("• 底层硬件ID：".concat(sensorIdHex));
                        sb.append('\n');
                    }
                    sb.append('\n');
                }
                Object systemService2 = context2.getSystemService("clipboard");
                // Copies the report only when the system service really is a ClipboardManager,
                // passing it through TextHelpers.trim first. The toast is shown even when no
                // clipboard is found.
                ClipboardManager clipboardManager = systemService2 instanceof ClipboardManager ? (ClipboardManager) systemService2 : null;
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("相机硬件检测报告", TextHelpers.trim(sb.toString()).toString()));
                }
                Toast.makeText(context2, "相机硬件参数已复制到剪贴板", 0).show();
                return VoidResult.INSTANCE;
            case 14:
                NodeStack nodeStack = (NodeStack) this.primary;
                Object target = this.secondary;
                SlotComposer composer = nodeStack.composer;
                Slots slotTable = composer.slots;
                // Matching uses reference identity, not equals. The reader is closed in the
                // finally block even if the scan throws.
                SlotCursor slotReader = slotTable.openReader();
                int group = 0;
                // Find the first group node or group slot that holds the target, directly or wrapped
                try {
                    int nextGroup;
                    search:
                    for (; group < slotTable.groupsCount; group = nextGroup) {
                        groupCheck:
                        {
                            if (slotReader.isNode(group)) {
                                Object candidateNode = slotReader.node(group);
                                if (candidateNode != target) {
                                    SlotRef slotRef = candidateNode instanceof SlotRef ? (SlotRef) candidateNode : null;
                                    if ((slotRef != null ? slotRef.value : null) != target) {
                                        break groupCheck;
                                    }
                                }
                                indexPath = new IndexPath(group, null);
                                // This unlabelled break leaves the for loop with a node match,
                                // whose slot index is null.
                                break;
                            }
                        }
                        int[] slotLocations = slotReader.groups;
                        int slotStart = Groups.dataAnchor(slotLocations, group);
                        nextGroup = group + 1;
                        // Slot count is the next group's value at offset 4 of its five-int record,
                        // or the reader's slotsSize for the last group, minus this group's start.
                        // For example, a start of 10 and a next value of 14 give 4 slots.
                        int slotCount = (nextGroup < slotReader.groupsSize ? slotLocations[(nextGroup * 5) + 4] : slotReader.slotsSize) - slotStart;
                        int slotIndex = 0;
                        while (slotIndex < slotCount) {
                            Object candidateSlot = slotReader.slot(group, slotIndex);
                            if (candidateSlot != target) {
                                SlotRef slotRef2 = candidateSlot instanceof SlotRef ? (SlotRef) candidateSlot : null;
                                if ((slotRef2 != null ? slotRef2.value : null) != target) {
                                    slotIndex++;
                                    continue;
                                }
                            }
                            // A slot match records both the group and the slot index, then leaves
                            // the whole search through the label.
                            indexPath = new IndexPath(group, slotIndex);
                            break search;
                        }
                    }
                } finally {
                    slotReader.close();
                }
                List list;
                // A found target gets its path from a fresh reader, closed afterwards, and the
                // composer's extra items are appended. No match yields DefaultContext.instance as
                // the list.
                if (indexPath != null) {
                    int indexPathInt = indexPath.groupIndex;
                    Integer slotIndex2 = indexPath.slotIndex;
                    SlotCursor reader = slotTable.openReader();
                    ArrayList path;
                    try {
                        path = SlotPaths.collectPath(reader, indexPathInt, slotIndex2);
                    } finally {
                        reader.close();
                    }
                    list = CollectionsKt3.plus(path, composer.extraItems());
                } else {
                    list = DefaultContext.instance;
                }
                return new PagedItems(list, composer.canLoad);
            case 15:
                // Resolves the request produced by the supplied function, rounds the resulting
                // size and returns it packed.
                return PackedOffsets.pack(AppUtils.roundPackedSize(((Registry) this.primary).resolve((Request) ((ActionFunction) this.secondary).run())));
            case 16:
                ((MessageDispatcher) this.primary).queue.post((QueuedMessage) this.secondary);
                return VoidResult.INSTANCE;
            case 17:
                View view = (View) this.primary;
                ViewManager windowManager = (WindowManager) this.secondary;
                // Removes the view when a window manager is given. Whether removal succeeds,
                // throws an Exception or throws anything else, a FloatingOverlayView is dismissed
                // afterwards; non-Exception throwables are rethrown after that dismiss.
                if (windowManager != null) {
                    try {
                        windowManager.removeView(view);
                    } catch (Exception e) {
                        if (view instanceof FloatingOverlayView) {
                            floatingOverlayView = (FloatingOverlayView) view;
                        }
                        if (floatingOverlayView != null) {
                            floatingOverlayView.dismiss();
                            return VoidResult.INSTANCE;
                        }
                        return VoidResult.INSTANCE;
                    } catch (Throwable th) {
                        if (view instanceof FloatingOverlayView) {
                            floatingOverlayView = (FloatingOverlayView) view;
                        }
                        if (floatingOverlayView != null) {
                            floatingOverlayView.dismiss();
                        }
                        throw th;
                    }
                }
                if (view instanceof FloatingOverlayView) {
                    floatingOverlayView = (FloatingOverlayView) view;
                }
                if (floatingOverlayView == null) {
                    return VoidResult.INSTANCE;
                }
                floatingOverlayView.dismiss();
                return VoidResult.INSTANCE;
            case 18:
                FloatingWindowService floatingWindowService = (FloatingWindowService) this.primary;
                // Tears down the window and stops the service only when the overlay passed in is
                // still the service's current one, so a callback for an overlay that has since
                // been replaced does nothing.
                if (floatingWindowService.overlayView == ((FloatingOverlayView) this.secondary)) {
                    floatingWindowService.removeFloatingWindow();
                    floatingWindowService.stopSelf();
                }
                return VoidResult.INSTANCE;
            case 19:
                MotionEvent motionEvent = (MotionEvent) this.primary;
                GestureDetector gestureDetector = (GestureDetector) this.secondary;
                // Sends the detector a copy of the event with action 3, MotionEvent.ACTION_CANCEL,
                // so it drops its gesture while the original event stays untouched. The copy is
                // recycled after use.
                MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                cancelEvent.setAction(3);
                gestureDetector.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
                return VoidResult.INSTANCE;
            case 20:
                ((OverlayResultHolder) this.primary).value = AsnUtil.stateOfProducer((Producer) this.secondary, Defaults.initial);
                return VoidResult.INSTANCE;
            case 21:
                ((OverlayResultHolder) this.primary).value = ((PendingResult) this.secondary).await();
                return VoidResult.INSTANCE;
            case 22:
                ((OverlayResultHolder) this.primary).value = AsnUtil.stateOfConsumer((ValueConsumer) this.secondary, Defaults.initial);
                return VoidResult.INSTANCE;
            case 23:
                ((ContinuationCallback) this.primary).visit(((ImageSource) this.secondary).value);
                return VoidResult.INSTANCE;
            case 24:
                TaskScope taskScope = (TaskScope) this.secondary;
                Context context3 = (Context) this.primary;
                // Launches PhoneManagerLauncher in the given scope, using the Context captured in
                // primary.
                Launcher.launch(taskScope, null, new PhoneManagerLauncher(context3, null), 3);
                return VoidResult.INSTANCE;
            case 25:
                ((ModifierNodeQueue) this.primary).push((ModifierNode) this.secondary);
                return VoidResult.INSTANCE;
            case 26:
                LayoutOwner layoutOwner = (LayoutOwner) this.primary;
                OverlayResultHolder ref = (OverlayResultHolder) this.secondary;
                ModifierChain chain = layoutOwner.chain;
                // Skips the whole walk unless the tail's aggregate mask has bit 8 set. When it is
                // set, each chain node carrying bit 8 starts a depth-first visit through its
                // delegates.
                if ((chain.tail.aggregateMask & 8) != 0) {
                    for (ModifierNode head = chain.head; head != null; head = head.next) {
                        if ((head.kindMask & 8) != 0) {
                            ModifierNode duplicate = head;
                            NodeBuffer pending = null;
                            while (duplicate != null) {
                                // A TouchHandler receives the shared TouchProperties held in ref.
                                // When the handler is revealing, ref first gets a fresh Holder
                                // marked revealing; when pressed, that holder is flagged pressed.
                                // So ref.value must already be a Holder whenever a handler is
                                // pressed but not revealing.
                                if (duplicate instanceof TouchHandler) {
                                    TouchHandler pointerInputModifierNode2 = (TouchHandler) duplicate;
                                    if (pointerInputModifierNode2.isRevealing()) {
                                        Holder holder = new Holder();
                                        ref.value = holder;
                                        holder.revealing = true;
                                    }
                                    if (pointerInputModifierNode2.isPressed()) {
                                        ((Holder) ref.value).pressed = true;
                                    }
                                    pointerInputModifierNode2.onTouch((TouchProperties) ref.value);
                                } else if ((duplicate.kindMask & 8) != 0 && (duplicate instanceof BaseModifierNode)) {
                                    ModifierNode delegate2 = ((BaseModifierNode) duplicate).child;
                                    int i27 = 0;
                                    for (; delegate2 != null; delegate2 = delegate2.nextDelegate) {
                                        if ((delegate2.kindMask & 8) != 0) {
                                            i27++;
                                            if (i27 == 1) {
                                                duplicate = delegate2;
                                            } else {
                                                if (pending == null) {
                                                    pending = new NodeBuffer(new ModifierNode[16]);
                                                }
                                                if (duplicate != null) {
                                                    pending.add(duplicate);
                                                    duplicate = null;
                                                }
                                                pending.add(delegate2);
                                            }
                                        }
                                    }
                                    // Exactly one match continues the loop with that delegate.
                                    // Otherwise, the next node comes from popLast on the buffer.
                                    if (i27 == 1) {
                                        continue;
                                    }
                                }
                                duplicate = CollectionSupport.popLast(pending);
                            }
                        }
                    }
                }
                return VoidResult.INSTANCE;
            case 27:
                ValueSource valueSource = (ValueSource) this.primary;
                SliderModel sliderModel = (SliderModel) this.secondary;
                // Reads the current value and pairs it with the owner's value range. The fence
                // after filling the entry keeps those field stores ahead of the entry being
                // returned.
                Value value = (Value) valueSource.getValue();
                Pair2 pair = new Pair2((ValueRange) sliderModel.owner.scope.getValue(), value);
                Entry entry = new Entry();
                entry.slider = sliderModel;
                entry.value = value;
                entry.pair = pair;
                VarHandle.storeStoreFence();
                return entry;
            case 28:
                // Wraps the registry and params together with the default layout-direction
                // instance.
                return new LazyMapWrapper((SessionRegistry) this.primary, LayoutDirectionDefault.instance, (Params) this.secondary);
            default:
                // Any other kind launches ProbeCoroutine for the animated value in the given
                // scope.
                Launcher.launch((TaskScope) this.primary, null, new ProbeCoroutine((AnimatedValue) this.secondary, null, 6), 3);
                return VoidResult.INSTANCE;
        }
    }
}
