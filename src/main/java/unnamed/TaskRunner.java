/*
 * Action that runs one of fifteen small tasks chosen by id, using the untyped receiver and
 * argument fields. Each case casts those fields to its own types, so they must match the chosen id
 * or a ClassCastException follows. Cases include dismissing an update prompt, slider and counter
 * checks, walking a packed set, regex matching, computing text-cursor offsets, and starting
 * intents or links. Most cases return the unit instance. Others return a Boolean, Float, String or
 * wrapped packed offset, and some paths return null.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import com.alberia.app.ui.update.UpdateViewModel;

import java.util.List;
import java.util.regex.Matcher;

public final class TaskRunner implements ActionFunction {
    public Object argument;
    public Object receiver;
    public final int id;

    public TaskRunner(int i) {
        this.id = i;
    }

    @Override
    public final Object run() {
        int id = this.id;
        // Packed "unspecified" offset, returned when no position can be resolved.
        long packed = 9205357640488583168L;
        UnitValue unit = UnitValue.INSTANCE;
        switch (id) {
            case 0: {
                UpdateViewModel updateViewModel = (UpdateViewModel) this.receiver;
                ((MutableValue) this.argument).setValue(Boolean.FALSE);
                updateViewModel.dismissUpdate();
                return unit;
            }
            case 1: {
                SliderStateBase sliderState = (SliderState) this.receiver;
                ReadableValue pressed = (MutableValue) this.argument;
                // Case 1 is true only when scrollState() is 1, the flinger is not running and the
                // pressed flag is false. The result is boxed to a Boolean.
                return !(sliderState.scrollState() != 1 || sliderState.flinger.isRunning() || ((Boolean) pressed.getValue()).booleanValue());
            }
            case 2: {
                FeatureRepository repository = (FeatureRepository) this.receiver;
                Completion completion = (Completion) this.argument;
                // Case 2 completes only when the repository counter reads zero; otherwise it does
                // nothing.
                if (((Counter) repository.counter).get() == 0) {
                    completion.complete();
                }
                return unit;
            }
            case 3: {
                SelectionResult selectionResult = (SelectionResult) this.receiver;
                ((MutableValue) this.argument).setValue(selectionResult.value);
                return unit;
            }
            case 4: {
                PackedSet set = (PackedSet) this.receiver;
                ElementConsumer consumer = (ElementConsumer) this.argument;
                // Case 4 walks an open-addressing set. Each metadata long holds eight one-byte
                // slot tags, and a tag below 128 marks an occupied slot whose element is at group
                // * 8 + slot.
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // The last metadata word is excluded from the walk, and with fewer than two words
                // nothing is visited.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // This mask test skips a group only when every one of its eight tags has
                        // the high bit set and the lowest bit clear, so no slot in it is read.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // count is 8 for groups before lastIndex and 7 for the last group,
                            // because ~(group - lastIndex) >>> 31 is 0 while group is below
                            // lastIndex and 1 when it equals it. For example, with lastIndex 1,
                            // group 0 scans 8 slots and group 1 scans 7.
                            int count = 8 - (~(group - lastIndex) >>> 31);
                            for (int slot = 0; slot < count; slot++) {
                                if ((0xffL & slots) < 128L) {
                                    consumer.accept(elements[(group << 3) + slot]);
                                }
                                // Shifting by one byte brings the next slot's tag into the low 8
                                // bits.
                                slots >>= 8;
                            }
                            // Only the final group has count 7, so finishing it ends the walk.
                            if (count != 8) {
                                return unit;
                            }
                        }
                        // This exit is reached when the final group was skipped by the mask test.
                        if (group == lastIndex) {
                            return unit;
                        }
                        group++;
                    }
                }
                return unit;
            }
            case 5: {
                PassphrasePatterns passphrasePatterns = (PassphrasePatterns) this.receiver;
                CharSequence charSequence = (CharSequence) this.argument;
                // Case 5 matches the pattern against the text and returns whatever
                // ValueWriter.write produces from the matcher, start 0 and the text.
                Matcher matcher = passphrasePatterns.pattern.matcher(charSequence);
                return ValueWriter.write(matcher, 0, charSequence);
            }
            case 6: {
                String str = (String) this.receiver;
                String str2 = (String) this.argument;
                // Case 6 returns the empty string when the receiver is non-empty, and otherwise
                // returns the argument.
                return str.length() > 0 ? "" : str2;
            }
            // Case 7 measures the layout node with Defaults.DEFAULT and stores the result in the
            // holder.
            case 7:
                ((OverlayResultHolder) this.receiver).value = AsnUtil.measure((DelegatingLayoutNode) this.argument, Defaults.DEFAULT);
                return unit;
            case 8: {
                SelectionContainer selectionContainer = (SelectionContainer) this.receiver;
                // Case 8 reads the current packed offset from the argument state. The result stays
                // unspecified if there is no selection or the anchor type is null.
                long packedValue = ((OffsetValue) ((MutableValue) this.argument).getValue()).packedValue;
                SelectionPair selection = selectionContainer.getSelection();
                if (selection != null) {
                    AnchorType anchorType = selectionContainer.getAnchorType();
                    // A null anchor type yields -1, which leaves the unspecified result; otherwise
                    // the type's ordinal is mapped through the switch table.
                    int index = anchorType == null ? -1 : CursorEnumSwitchMap.anchorTypeMap[anchorType.ordinal()];
                    if (index != -1) {
                        // Index 1 resolves against the selection start, and index 2 against the
                        // selection end.
                        if (index == 1) {
                            packed = AnimationSpecs2.resolveOffset(selectionContainer, packedValue, selection.start);
                        } else if (index == 2) {
                            packed = AnimationSpecs2.resolveOffset(selectionContainer, packedValue, selection.end);
                        } else if (index == 3) {
                            // Index 3 logs a warning and returns null instead of an offset. Any
                            // other index goes to Failures.throwUnsupported.
                            Logger2.warn("SelectionContainer does not support cursor");
                            return null;
                        } else {
                            Failures.throwUnsupported();
                            return null;
                        }
                    }
                }
                // The packed offset, resolved or unspecified, is wrapped by ElapsedTime.of.
                return ElapsedTime.of(packed);
            }
            case 9: {
                ScreenState screenState = (ScreenState) this.receiver;
                List list = (List) this.argument;
                int index = screenState.getIndex();
                // Case 9 adds the list entry at the screen index to the base, using 0 when the
                // index is out of range. For example, base 10, index 1 and list [4, 7] give 17.0f,
                // and index 5 gives 10.0f.
                int value = ((Number) (index >= 0 && index < list.size() ? list.get(index) : Integer.valueOf(0))).intValue();
                return (float) (screenState.getBase() + value);
            }
            case 10: {
                Context context = (Context) this.receiver;
                TextClassification textClassification = (TextClassification) this.argument;
                String text = textClassification.getText();
                // Case 10 builds an activity PendingIntent from the classification's intent and
                // passes it to Objects2.launch. The request code is the text's hash, or 0 when the
                // text is null, so different texts usually get separate PendingIntents.
                Objects2.launch(PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592));
                return unit;
            }
            case 11: {
                TextSelection textSelection = (TextSelection) this.receiver;
                // Case 11 computes a cursor handle position. The result stays unspecified unless
                // there is an anchor, a non-empty node, a mapped anchor type, a host, a layout
                // result and a layout node.
                long dragOffset = ((OffsetValue) ((MutableValue) this.argument).getValue()).packedValue;
                ElapsedTime anchor = textSelection.getAnchor();
                if (anchor != null) {
                    long anchorValue = anchor.packedValue;
                    Node node = textSelection.getNode();
                    if (node != null && node.text.length() != 0) {
                        AnchorType value = (AnchorType) textSelection.anchorState.getValue();
                        int index = value == null ? -1 : EnumSwitchMap.anchorTypeMap[value.ordinal()];
                        if (index != -1) {
                            long rangeOffset;
                            // Types 1 and 2 take the high 32 bits of the offsets, type 3 takes the
                            // low 32 bits, and any other type goes to throwUnsupported.
                            if (index != 1 && index != 2) {
                                if (index != 3) {
                                    Failures.throwUnsupported();
                                    return null;
                                }
                                rangeOffset = textSelection.getOffsets().packedValue & 0xffffffffL;
                            } else {
                                rangeOffset = textSelection.getOffsets().packedValue >> 32;
                            }
                            int offset = (int) rangeOffset;
                            ContextHost host = textSelection.host;
                            if (host != null) {
                                LayoutResult layoutResult = host.getLayoutResult();
                                if (layoutResult != null) {
                                    ContextHost currentHost = textSelection.host;
                                    if (currentHost != null) {
                                        Node layoutNode = currentHost.holder.node;
                                        if (layoutNode != null) {
                                            // The layout offset becomes a character offset clamped
                                            // to 0..text length, and that character's line
                                            // supplies the edges and vertical bounds used below.
                                            int charOffset = MathUtils.clamp(textSelection.layoutState.toCharOffset(offset), 0, layoutNode.text.length());
                                            float x = Float.intBitsToFloat((int) (layoutResult.positionOf(anchorValue) >> 32));
                                            TextLayoutState state = layoutResult.state;
                                            TextLayout layout = state.layout;
                                            int line = layout.lineFor(charOffset);
                                            float lineLeft = state.getLineLeft(line);
                                            float lineRight = state.getLineRight(line);
                                            // The anchor's x is clamped between the line's left
                                            // and right edges, whichever order they come in.
                                            float clampedX = MathUtils.clampFloat(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                            // A position is produced when
                                            // OffsetValue.compare(dragOffset, 0) holds, or when
                                            // clamping moved x by no more than half the int in
                                            // dragOffset's high 32 bits (integer division).
                                            // Otherwise the result stays unspecified.
                                            if (OffsetValue.compare(dragOffset, 0L)
                                                    || !(Math.abs(x - clampedX) > (int) (dragOffset >> 32) / 2)) {
                                                float top = layout.getTop(line);
                                                float centerY = (layout.getBottom(line) - top) / 2.0f + top;
                                                // Packs clampedX in the high half and the line's
                                                // vertical center in the low half. For example, top
                                                // 10 and bottom 30 give centerY 20.
                                                packed = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return ElapsedTime.of(packed);
            }
            case 12: {
                LinkHolder linkHolder = (LinkHolder) this.receiver;
                ActivityHost hostView = (ActivityHost) this.argument;
                AbstractSlot slot = (AbstractSlot) linkHolder.slot;
                // Case 12 acts only on a LinkSlot, opening its URL with a VIEW intent; other slot
                // types do nothing.
                if (slot instanceof LinkSlot) {
                    try {
                        String url = ((LinkSlot) slot).url;
                        try {
                            hostView.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // A missing handler is rethrown as IllegalArgumentException, which the
                            // outer catch swallows, so the failure returns unit silently.
                            throw new IllegalArgumentException(Errors.format("Can't open ", url, "."), e);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return unit;
            }
            case 13: {
                LaunchSpec launchSpec = (LaunchSpec) this.receiver;
                Context themedContext = (Context) this.argument;
                try {
                    boolean hasAction = launchSpec.hasAction;
                    String action = launchSpec.action;
                    Intent intent;
                    // Case 13 uses the action when hasAction is set and the action is non-null.
                    // Otherwise it targets the explicit package and class names.
                    if (hasAction && action != null) {
                        intent = new Intent(action);
                    } else {
                        intent = new Intent();
                        intent.setClassName(launchSpec.packageName, launchSpec.className);
                    }
                    themedContext.startActivity(intent);
                } catch (Exception ignored) {
                    // Any exception while building or starting the intent shows a toast with a
                    // fixed message instead of propagating.
                    Errors.showToast(themedContext, themedContext, "启动失败，出现这个提示大概率说明你的机型不支持这个功能。", 1);
                }
                return unit;
            }
            default: {
                String str5 = (String) this.receiver;
                ActionFunction action = (ActionFunction) this.argument;
                // Any other id runs the action only when the receiver string is exactly six
                // characters long.
                if (str5.length() == 6) {
                    action.run();
                }
                return unit;
            }
        }
    }
}
