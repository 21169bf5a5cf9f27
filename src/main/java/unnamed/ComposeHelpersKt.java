/*
 * Gathers static helpers for a Jetpack Compose Android app: composable screens and building
 * blocks, remember helpers, 64-bit packed float math, stream and font-metadata readers, and
 * Android settings, permission, navigation and reflection utilities. Each composable here follows
 * one sequence: open a group, fold each argument's change state into dirty bits, run the body or
 * skip the group, then store a block holding all arguments in the scope returned by
 * endRestartGroup. Inside a body, each rememberedValue/updateRememberedValue pair reads the next
 * remembered slot, so those calls must keep the same order between compositions. LabeledSection
 * calls ActionSheet, which calls ActionCard, passing shifted dirty bits and defaults masks down
 * the chain, and AnimatedContainer builds on rememberMutableState and createMutableState. The
 * packed longs here hold an x or width value in the high 32 bits and a y or height value in the
 * low 32 bits.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.alberia.app.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members and is declared abstract, so it is never instantiated directly.
 */
public abstract class ComposeHelpersKt {
    public static final int ZERO = 0;

    /**
     * Wraps the value in a BooleanState built with the NEVER_EQUAL policy; every mutable state
     * made in this class, including strings, sizes and scopes, comes from here.
     */
    public static BooleanState createMutableState(Object initialValue) {
        return new BooleanState(initialValue, NeverEqualPolicy.NEVER_EQUAL);
    }

    /**
     * Recomputes the cursor handle rectangle for the position in value.range and stores it in
     * cursorHandle.handle; when enabled is false nothing happens. Only the rect's top-left corner
     * goes through measureScope.toDpPacked, while its width and height are kept as measured.
     */
    public static void updateSelectionHandle(ValueBox value, SelectionInput input, TextFieldSelectionState selectionState, MeasureScope measureScope, CursorHandle cursorHandle, boolean enabled, EditorState editorState) {
        if (enabled) {
            // The range is narrowed to an int and then mapped by editorState to an offset into the
            // text.
            int offset = editorState.findOffset(RangeUtils.asInt(value.range));
            String label = SelectionMath.EMPTY_LABEL;
            Rect2 cursorRect;
            // Three cases: an offset inside the text uses its own cursor rect; an offset at or
            // past the end steps back one character, so for text "ab" offset 2 uses the rect of
            // offset 1; offset 0 with no text builds a rect from the text style instead.
            if (offset < selectionState.state.text.value.length()) {
                cursorRect = selectionState.getCursorRect(offset);
            } else if (offset != 0) {
                offset--;
                cursorRect = selectionState.getCursorRect(offset);
            } else {
                // With empty text the rect is 1 wide at the origin, and its height is the low 32
                // bits of the packed size from SelectionMath.rectFor, read as an integer rather
                // than as float bits.
                long emptySize = PackedOffset.of(SelectionMath.rectFor(input.style, input.density, input.fontFamilyResolver)).packed;
                cursorRect = new Rect2(0.0f, 0.0f, 1.0f, (int) (emptySize & 4294967295L));
            }
            float top = cursorRect.top;
            float left = cursorRect.left;
            // Packs left into the high 32 bits and top into the low 32 bits as raw float bits,
            // which is the layout toDpPacked receives and returns; the result is unpacked into x
            // and y the same way.
            long converted = measureScope.toDpPacked(((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(top) & 4294967295L));
            float x = Float.intBitsToFloat((int) (converted >> 32));
            float y = Float.intBitsToFloat((int) (converted & 4294967295L));
            long packedOrigin = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
            float width = cursorRect.right - left;
            float height = cursorRect.bottom - top;
            Rect2 handleRect = FloatMath.packRect(packedOrigin, ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L));
            // The rect is written only when the owner's current handle is this same handle, so a
            // handle that is no longer current does not overwrite the active one.
            if (ObjectUtils.areEqual((CursorHandle) cursorHandle.owner.current.get(), cursorHandle)) {
                cursorHandle.handle.set(handleRect);
            }
        }
    }

    /**
     * Returns false only for the exact strings "GET" and "HEAD"; the comparison is case-sensitive,
     * so "get" and "POST" both give true.
     */
    public static final boolean isMutatingMethod(String str) {
        // Throws NullPointerException when str is null, before any comparison.
        str.getClass();
        return (str.equals("GET") || str.equals("HEAD")) ? false : true;
    }

    /**
     * Looks through a big-endian table directory for the record tagged "meta", then through that
     * table's entries for one of two tags, and returns a MetadataTable positioned on the
     * little-endian data found there. It logs and returns null when the count is over 100, no
     * "meta" record exists or no entry matches.
     */
    public static MetadataTable readMetadataBlock(MappedByteBuffer mappedByteBuffer) {
        MetadataTable table;
        // Works on a duplicate so the caller's buffer keeps its position and byte order while this
        // method seeks and switches to little-endian; the duplicate shares the same mapped bytes.
        ByteBuffer buffer = mappedByteBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(buffer.position() + 4);
        // Masking with 0xffff reads the count as unsigned, so a stored 0xFFFF becomes 65535 and is
        // rejected by the limit below instead of turning negative.
        int tableCount = buffer.getShort() & 0xffff;
        if (tableCount > 100) {
            Logger2.error("Cannot read metadata.");
        } else {
            ((Buffer) buffer).position(buffer.position() + 6);
            long metaOffset = -1;
            // Each record is 16 bytes: tag, a skipped 4-byte field, the table offset and another
            // skipped 4-byte field; the loop stops at the first matching tag.
            for (int i = 0; i < tableCount; i++) {
                int tag = buffer.getInt();
                ((Buffer) buffer).position(buffer.position() + 4);
                // Widening and masking keep offsets above Integer.MAX_VALUE positive, so no read
                // offset can collide with the -1 not-found marker.
                long offset = ((long) buffer.getInt()) & 4294967295L;
                ((Buffer) buffer).position(buffer.position() + 4);
                // "meta" table
                if (1835365473 == tag) {
                    metaOffset = offset;
                    break;
                }
            }
            if (metaOffset != -1) {
                // Adding metaOffset minus the current position just sets the position to
                // metaOffset: at position 60 with metaOffset 300 the new position is 60 + 240 =
                // 300.
                int position = buffer.position();
                ((Buffer) buffer).position(position + ((int) (metaOffset - position)));
                ((Buffer) buffer).position(buffer.position() + 12);
                long entryCount = ((long) buffer.getInt()) & 4294967295L;
                // Each entry is 12 bytes: tag, an offset relative to the start of the meta table,
                // and a skipped 4-byte field.
                for (long entry = 0; entry < entryCount; entry++) {
                    int tag = buffer.getInt();
                    long dataOffset = ((long) buffer.getInt()) & 4294967295L;
                    buffer.getInt();
                    // On a match the position moves to metaOffset plus dataOffset, so a table at
                    // 300 with an entry offset of 40 puts the data at 340.
                    if (1164798569 == tag || 1701669481 == tag) {
                        ((Buffer) buffer).position((int) (dataOffset + metaOffset));
                        table = new MetadataTable();
                        // The data block is read little-endian from here on; the change affects
                        // only the duplicate.
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        // The int at the start of the data is an offset from that start to the
                        // root: data at 340 holding 16 gives a root at 356.
                        int rootPosition = buffer.getInt(buffer.position()) + buffer.position();
                        table.buffer = buffer;
                        table.position = rootPosition;
                        // The vtable start is the root minus the signed int stored at the root, so
                        // 8 gives 348 and -8 gives 364 for a root at 356.
                        table.vtableStart = rootPosition - buffer.getInt(rootPosition);
                        // sizeValue is the 16-bit value at the start of that vtable.
                        table.sizeValue = ((ByteBuffer) table.buffer).getShort(table.vtableStart);
                        return table;
                    }
                }
            }
            Logger2.error("Cannot read metadata.");
        }
        table = null;
        return table;
    }

    /**
     * Reads until length bytes are in bytes or the stream reports its end, and returns how many
     * were read; a result below length means the stream ended early. A length of 0 returns 0
     * without calling read.
     */
    public static int readFully(InputStream inputStream, byte[] bytes, int length) throws IOException {
        int total = 0;
        while (total < length) {
            // Each read fills the unfilled tail, so a first read of 3 out of 10 bytes is followed
            // by a request for the remaining 7 at offset 3.
            int read = inputStream.read(bytes, total, length - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        return total;
    }

    /**
     * Copies the reader to its end into a String through an 8192-char buffer; an empty reader
     * yields an empty string, and the reader is left open.
     */
    public static final String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] chars = new char[8192];
        // A read of 0 chars keeps the loop going; only a negative result ends it.
        int read = reader.read(chars);
        while (read >= 0) {
            stringWriter.write(chars, 0, read);
            read = reader.read(chars);
        }
        String string = stringWriter.toString();
        string.getClass();
        return string;
    }

    /**
     * Remembers a value keyed on inputs with SaverDefaults.AUTO as the saver. The flag value 3456
     * has no bits under the 112 mask, so rememberCached asks the composer whether the saver
     * instance changed.
     */
    public static final Object rememberKeyed(Object[] inputs, ActionFunction init, ComposeContext composeContext) {
        // Copying means later writes to the caller's array cannot alter the inputs stored for
        // comparison.
        Object[] inputsCopy = Arrays.copyOf(inputs, inputs.length);
        ReferenceKeyPolicy referenceKeyPolicy = SaverDefaults.AUTO;
        referenceKeyPolicy.getClass();
        return rememberCached(inputsCopy, referenceKeyPolicy, init, composeContext, 3456, 0);
    }

    /**
     * Shifts the caller's changed bits left by 3, keeps the 7168 mask and adds 384: changed 256
     * becomes 2048 | 384 = 2432. As with rememberKeyed, nothing lands under the 112 mask.
     */
    public static final Object rememberWithKey(Object[] inputs, ContentHolder saver, ActionFunction init, ComposeContext composeContext, int changed) {
        return rememberCached(Arrays.copyOf(inputs, inputs.length), saver, init, composeContext, ((changed << 3) & 7168) | 384, 0);
    }

    /**
     * Returns a value that survives recomposition and can come back from the SessionRegistry under
     * a key derived from the composer's uniqueId. It uses two remembered slots: a ValueKey made on
     * first composition with the first value and its inputs, and a ScanTaskHolder carrying the
     * current result, handed to WallpaperUi.invokeCached on every call.
     */
    public static final Object rememberCached(Object[] inputs, ContentHolder saver, ActionFunction init, ComposeContext composeContext, int changed, int defaults) {
        Composer composer = (Composer) composeContext;
        long keyHash = composer.uniqueId;
        CollectionHelpers.checkRadix(36);
        // The key is uniqueId in base 36, so an id of 100 gives "2s" (2 * 36 + 28).
        String key = Long.toString(keyHash, 36);
        key.getClass();
        saver.getClass();
        // The registry comes from a composition local and may be null, in which case nothing is
        // looked up.
        SessionRegistry registry = (SessionRegistry) composer.consume(SessionRegistryLocal.LOCAL);
        Object remembered = composer.rememberedValue();
        Object result = null;
        ComposeEmpty empty = ComposeDefaults.EMPTY;
        // First composition only: a saved entry is restored through the saver, and init runs when
        // there is none or the saver gives null.
        if (remembered == empty) {
            Object restored = null;
            if (registry != null) {
                Object saved = registry.lookup(key);
                if (saved != null) {
                    restored = saver.restore(saved);
                }
            }
            if (restored == null) {
                restored = init.invoke();
            }
            ValueKey valueKey = new ValueKey();
            valueKey.saver = saver;
            valueKey.registry = registry;
            valueKey.key = key;
            valueKey.value = restored;
            valueKey.inputs = inputs;
            NodeCoordinator provider = new NodeCoordinator(2);
            provider.entry = valueKey;
            // The fences order the field writes before the objects are linked and stored, so the
            // ValueKey and its provider are fully filled in when published.
            VarHandle.storeStoreFence();
            valueKey.provider = provider;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(valueKey);
            remembered = valueKey;
        }
        ValueKey valueKey = (ValueKey) remembered;
        // The stored value is reused only when the current inputs equal the stored ones element by
        // element.
        if (Arrays.equals(inputs, valueKey.inputs)) {
            result = valueKey.value;
        }
        // Different inputs, or a stored null, make init run on this call; the ValueKey is not
        // replaced, so the new value travels only in the holder built below.
        if (result == null) {
            result = init.invoke();
        }
        // The non-short-circuit | makes every changed check run on each call. The saver is checked
        // only when (changed & 112) ^ 48 exceeds 32, which holds for 0 (giving 48); a slot value
        // of 32 counts as changed without asking, and 16 counts as unchanged.
        boolean invalid = composer.changedInstance(valueKey) | ((((changed & 112) ^ 48) > 32 && composer.changedInstance(saver)) || (changed & 48) == 32)
                | composer.changedInstance(registry) | composer.changed(key) | composer.changedInstance(result) | composer.changedInstance(inputs);
        Object task = composer.rememberedValue();
        // The holder is rebuilt when anything above changed or on first use, so invokeCached
        // always receives one with the current result, registry and key.
        if (invalid || task == empty) {
            ScanTaskHolder holder = new ScanTaskHolder(1);
            task = holder;
            holder.entry = valueKey;
            holder.saver = saver;
            holder.registry = registry;
            holder.key = key;
            holder.value = result;
            holder.inputs = inputs;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(task);
        }
        WallpaperUi.invokeCached((ActionFunction) task, composer);
        return result;
    }

    /**
     * Keeps one state object per call site and writes initialValue into it on every composition,
     * so anything reading the state sees the argument from the latest call.
     */
    public static final ValueState rememberMutableState(Object initialValue, ComposeContext composeContext) {
        Composer composer = (Composer) composeContext;
        Object remembered = composer.rememberedValue();
        if (remembered == ComposeDefaults.EMPTY) {
            remembered = createMutableState(initialValue);
            composer.updateRememberedValue(remembered);
        }
        ValueState state = (ValueState) remembered;
        state.setValue(initialValue);
        return state;
    }

    /**
     * Does nothing when the app already holds all-files access. Otherwise it opens the per-app
     * settings screen for that access; if starting it throws, the general screen is tried, and a
     * second failure is only logged under the PermissionUtils tag.
     */
    public static void requestAllFilesAccess(HostActivity activity) {
        if (!Environment.isExternalStorageManager()) {
            try {
                // The package: data URI names this app so the settings screen opens for it.
                Intent data = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION").addCategory("android.intent.category.DEFAULT").setData(Uri.parse("package:" + activity.getPackageName()));
                data.getClass();
                activity.startActivity(data);
            } catch (Exception unused) {
                try {
                    activity.startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                } catch (Exception e) {
                    boolean enabled = AdbLogger.enabled;
                    AdbLogger.error("PermissionUtils", "请求存储权限失败", e);
                }
            }
        }
    }

    /**
     * Stores the game-assistant background choice in the "advanced_settings" preferences;
     * targetIds and targetPaths must not be null.
     */
    public static void saveGameAssistantSettings(Context context, boolean applied, String style, Set targetIds, Set targetPaths) {
        context.getClass();
        targetIds.getClass();
        targetPaths.getClass();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("advanced_settings", 0);
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit().putBoolean("game_assistant_background_applied", applied);
        // A null style clears any earlier style rather than storing null.
        if (style == null) {
            editor.remove("game_assistant_background_style");
        } else {
            editor.putString("game_assistant_background_style", style);
        }
        // An unapplied choice or an empty set removes the key: applied false with two ids still
        // removes the ids key, so old targets never outlive a reset.
        if (!applied || targetIds.isEmpty()) {
            editor.remove("game_assistant_background_target_ids");
        } else {
            editor.putStringSet("game_assistant_background_target_ids", targetIds);
        }
        if (!applied || targetPaths.isEmpty()) {
            editor.remove("game_assistant_background_target_paths");
        } else {
            editor.putStringSet("game_assistant_background_target_paths", targetPaths);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }

    /**
     * Packs width into the high 32 bits and height into the low 32 bits: a rect from (10, 20) to
     * (40, 60) gives width 30 and height 40.
     */
    public static final long packedSize(Rect2 rect) {
        float width = rect.right - rect.left;
        float height = rect.bottom - rect.top;
        return (((long) Float.floatToRawIntBits(height)) & 4294967295L) | (((long) Float.floatToRawIntBits(width)) << 32);
    }

    /**
     * Multiplies two packed float pairs component by component: (2, 3) times (4, 0.5) gives (8,
     * 1.5), repacked as raw float bits.
     */
    public static final long multiplyPacked(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) * Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 4294967295L)) * Float.intBitsToFloat((int) (second & 4294967295L));
        long packedY = ((long) Float.floatToRawIntBits(y)) & 4294967295L;
        return packedY | (((long) Float.floatToRawIntBits(x)) << 32);
    }

    /**
     * Renders a segmented control for choosing an AppFilter: ALL, SELECTED and USER when extended
     * is false, PACKAGE_FILTER_LIST otherwise, labelled from a fixed four-entry map.
     */
    public static final void FilterChipRow(AppFilter filter, boolean extended, boolean enabled, ContinuationCallback onChange, ComposeContext composeContext, int changed) {
        Composer composer = (Composer) composeContext;
        composer.startGroup(1479223579);
        // Each argument sets one bit of its 3-bit slot: 4, 32, 256, 2048 or 16384 for a change, 2,
        // 16, 128, 1024 or 8192 for none. The composer is asked for every argument, whatever the
        // caller's bits say.
        int dirty = changed | (composer.changed(filter.ordinal()) ? 4 : 2) | (composer.changed(extended) ? 32 : 16) | (composer.changed("已选择") ? 256 : 128) | (composer.changed(enabled) ? 2048 : 1024) | (composer.changedInstance(onChange) ? 16384 : 8192);
        // 9362 is the sum of all no-change bits; the body runs when shouldSkip returns true, given
        // bit 0 and whether any slot differs from that pattern, and otherwise the group is
        // skipped.
        if (composer.shouldSkip(dirty & 1, (dirty & 9363) != 9362)) {
            List filters;
            if (extended) {
                filters = AppFilter.PACKAGE_FILTER_LIST;
            } else {
                filters = CollectionHelpers.listOf(new AppFilter[]{AppFilter.ALL, AppFilter.SELECTED, AppFilter.USER});
            }
            OverlayAnimationInfo[] labels = new OverlayAnimationInfo[4];
            labels[0] = new OverlayAnimationInfo(AppFilter.ALL, "全部");
            labels[1] = new OverlayAnimationInfo(AppFilter.SELECTED, "已选择");
            labels[2] = new OverlayAnimationInfo(AppFilter.USER, "用户应用");
            labels[3] = new OverlayAnimationInfo(AppFilter.SYSTEM, "系统应用");
            Map labelMap = MapHelpers.mapOf(labels);
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(filters));
            Iterator it = filters.iterator();
            while (it.hasNext()) {
                // Labels follow the order of filters, so each label's index matches the index
                // given to the control; each filter is looked up in labelMap through
                // MapHelpers.getOrFail.
                arrayList.add((String) MapHelpers.getOrFail(labelMap, (AppFilter) it.next()));
            }
            int selectedIndex = filters.indexOf(filter);
            // A filter not in the list, such as SYSTEM with extended false, shows the first option
            // as selected.
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            // The callback object is rebuilt when onChange or enabled changed (bits 16384 and
            // 2048) or filters is another instance; otherwise the remembered one is reused.
            boolean invalid = (dirty & 0xe000) == 16384 | (dirty & 0x1c00) == 2048 | composer.changedInstance(filters);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposeDefaults.EMPTY) {
                ListItemAction action = new ListItemAction(0);
                remembered = action;
                action.enabled = enabled;
                action.onSelect = onChange;
                action.options = filters;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            SegmentedControl.render(arrayList, selectedIndex, (ContinuationCallback) remembered, ColorPalette.fillWidth(ComposeColors.BASE_COLOR, 1.0f), composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, its block is set to a lambda holding all four
        // arguments so this function can be run again with them.
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            FilterChipsLambda restart = new FilterChipsLambda(1);
            restart.filter = filter;
            restart.extended = extended;
            restart.enabled = enabled;
            restart.onChange = onChange;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Shows the app list screen: apps are filtered by system flag, by currentFilter and by a local
     * search text, the color scheme is provided as a theme local, and ScreenContent renders the
     * result with the callbacks. The eight arguments checked first must not be null.
     */
    public static final void SectionContent(List apps, boolean selectionMode, boolean atRoot, boolean showSystem, AppFilter currentFilter, String query, boolean loading, boolean refreshing, boolean allSelected, ContinuationCallback onQueryChange, ContinuationCallback onFilterChanged, ActionFunction onFilterConfirm, ContinuationCallback onAppSelected, ContinuationCallback onAppDeselected, ContinuationCallback onSwitchFilterOff, ActionFunction onRefresh, ComposeContext composeContext, int changed, int changed1) {
        apps.getClass();
        currentFilter.getClass();
        onFilterChanged.getClass();
        onFilterConfirm.getClass();
        onAppSelected.getClass();
        onAppDeselected.getClass();
        onSwitchFilterOff.getClass();
        onRefresh.getClass();
        Composer composer = (Composer) composeContext;
        composer.startGroup(410462158);
        // dirty tracks apps, selectionMode, atRoot, showSystem, currentFilter and query in fixed
        // slots, always asking the composer; the lowest slot holds only the caller's bits.
        int dirty = changed | (composer.changed(apps) ? 32 : 16) | (composer.changed(selectionMode) ? 2048 : 1024) | (composer.changed(atRoot) ? 16384 : 8192) | (composer.changed(showSystem) ? 131072 : 65536) | (composer.changed(currentFilter.ordinal()) ? 1048576 : 524288) | (composer.changed(query) ? 536870912 : 268435456);
        // The first slot of dirty1 compares the constant "" unless the caller already set it, and
        // 48 sets both bits of the second slot; the later slots are asked only when the caller
        // left them at zero.
        int dirty1 = ((6 & changed1) == 0 ? (composer.changed("") ? 4 : 2) | changed1 : changed1) | 48;
        if ((384 & changed1) == 0) {
            dirty1 |= composer.changed(loading) ? 256 : 128;
        }
        if ((3072 & changed1) == 0) {
            dirty1 |= composer.changed(refreshing) ? 2048 : 1024;
        }
        if ((24576 & changed1) == 0) {
            dirty1 |= composer.changed(allSelected) ? 16384 : 8192;
        }
        if ((196608 & changed1) == 0) {
            dirty1 |= composer.changedInstance(onQueryChange) ? 131072 : 65536;
        }
        if ((1572864 & changed1) == 0) {
            dirty1 |= composer.changedInstance(onFilterChanged) ? 1048576 : 524288;
        }
        if ((12582912 & changed1) == 0) {
            dirty1 |= composer.changedInstance(onFilterConfirm) ? 8388608 : 4194304;
        }
        if ((100663296 & changed1) == 0) {
            dirty1 |= composer.changedInstance(onAppSelected) ? 67108864 : 33554432;
        }
        if ((805306368 & changed1) == 0) {
            dirty1 |= composer.changedInstance(onAppDeselected) ? 536870912 : 268435456;
        }
        // 306783378 has the no-change bit in each of ten 3-bit slots, so a difference in either
        // word, or bit 0, decides through shouldSkip whether the body runs.
        if (composer.shouldSkip(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 306783379) != 306783378)) {
            Object remembered = composer.rememberedValue();
            ComposeEmpty empty = ComposeDefaults.EMPTY;
            // The search text starts empty in its own remembered slot, apart from the query
            // argument.
            if (remembered == empty) {
                remembered = createMutableState("");
                composer.updateRememberedValue(remembered);
            }
            ValueState searchState = (ValueState) remembered;
            // The list is recomputed when apps, showSystem or currentFilter changed (bits 32,
            // 131072 and 1048576) or the search text differs; the other arguments do not trigger
            // it.
            boolean invalid = (dirty & 0x70) == 32 | (dirty & 0x70000) == 131072 | (dirty & 0x380000) == 1048576
                    | composer.changed((String) searchState.getValue());
            Object filtered = composer.rememberedValue();
            if (invalid || filtered == empty) {
                // Three CombinedOperator stages wrap the sequence in turn: one using showSystem,
                // one using currentFilter and onFilterChanged, and one reading the search state.
                SequenceWrapper sequence = SequenceHelpers.toSequence(apps);
                ToggleAction systemFilter = new ToggleAction(2);
                systemFilter.showSystem = showSystem;
                VarHandle.storeStoreFence();
                CombinedOperator bySystem = new CombinedOperator(sequence, true, systemFilter);
                ContinuationLambda2 categoryFilter = new ContinuationLambda2(22);
                categoryFilter.filter = currentFilter;
                categoryFilter.onFilterChanged = onFilterChanged;
                VarHandle.storeStoreFence();
                CombinedOperator byCategory = new CombinedOperator(bySystem, true, categoryFilter);
                StateUpdater searchFilter = new StateUpdater(25);
                searchFilter.state = searchState;
                VarHandle.storeStoreFence();
                // toList runs the stages once and the list is stored, so recompositions that don't
                // invalidate it reuse the same list.
                filtered = SequenceCollector.toList(new CombinedOperator(byCategory, true, searchFilter));
                composer.updateRememberedValue(filtered);
            }
            List visibleApps = (List) filtered;
            // Back handling is active only away from the root and calls onFilterConfirm. Shifting
            // dirty1 right by 18 and masking with 112 moves onFilterConfirm's slot into the second
            // argument slot, so 8388608 becomes 32.
            ComposeBorder.backHandler(!atRoot, onFilterConfirm, composer, (dirty1 >> 18) & 112, 0);
            // The current color scheme is wrapped and provided under ThemeCoroutineContext.LOCAL
            // for everything rendered inside.
            CompositionContext provided = ThemeCoroutineContext.LOCAL.provides(ThemeUtils.wrapColor(((ColorValue) composer.consume(ComposerDefaults.LOCAL_COLORS)).getColorScheme()));
            // ScreenContent captures the filtered list, the search state and the display flags and
            // callbacks; it is built anew on each composition that reaches here.
            ScreenContent screenContent = new ScreenContent();
            screenContent.atRoot = atRoot;
            screenContent.onFilterConfirm = onFilterConfirm;
            screenContent.loading = loading;
            screenContent.currentFilter = currentFilter;
            screenContent.showSystem = showSystem;
            screenContent.onAppDeselected = onAppDeselected;
            screenContent.selectionMode = selectionMode;
            screenContent.query = query;
            screenContent.apps = visibleApps;
            screenContent.onQueryChange = onQueryChange;
            screenContent.onSwitchFilterOff = onSwitchFilterOff;
            screenContent.allSelected = allSelected;
            screenContent.onRefresh = onRefresh;
            screenContent.onAppSelected = onAppSelected;
            screenContent.searchState = searchState;
            screenContent.refreshing = refreshing;
            VarHandle.storeStoreFence();
            ObjectUtils.provideContent(provided, AnimationSpecs2.composableLambda(1146240142, screenContent, composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            SettingsInvoker restart = new SettingsInvoker();
            restart.apps = apps;
            restart.selectionMode = selectionMode;
            restart.atRoot = atRoot;
            restart.showSystem = showSystem;
            restart.currentFilter = currentFilter;
            restart.query = query;
            restart.loading = loading;
            restart.refreshing = refreshing;
            restart.allSelected = allSelected;
            restart.onQueryChange = onQueryChange;
            restart.onFilterChanged = onFilterChanged;
            restart.onFilterConfirm = onFilterConfirm;
            restart.onAppSelected = onAppSelected;
            restart.onAppDeselected = onAppDeselected;
            restart.onSwitchFilterOff = onSwitchFilterOff;
            restart.onRefresh = onRefresh;
            restart.changed1 = changed1;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Keeps a RememberedCompositionScope per owner and provider, links it to the enclosing scope
     * read from ScopeLocals.CURRENT, and provides it as the new CURRENT to content, so nested
     * calls find this scope as their parent.
     */
    public static final void AlertDialogWithText(Object owner, int index, ValueProvider2 provider, ComposableLambda2 content, ComposeContext composeContext, int changed) {
        Composer composer = (Composer) composeContext;
        composer.startGroup(872548579);
        int dirty;
        // A slot is asked of the composer only when the caller left its bits at zero; otherwise
        // the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(owner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(provider) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is the no-change pattern for the four slots (2, 16, 128 and 1024).
        if (composer.shouldSkip(dirty & 1, (dirty & 1171) != 1170)) {
            // A new scope is made when owner or provider changed; it starts with index -1 and an
            // empty parent state.
            boolean invalid = composer.changed(owner) | composer.changed(provider);
            Object remembered = composer.rememberedValue();
            ComposeEmpty empty = ComposeDefaults.EMPTY;
            if (invalid || remembered == empty) {
                RememberedCompositionScope created = new RememberedCompositionScope();
                remembered = created;
                created.owner = owner;
                created.provider = provider;
                created.index = -1;
                created.parentState = createMutableState(null);
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            RememberedCompositionScope scope = (RememberedCompositionScope) remembered;
            // index is refreshed on every composition, also when the scope is reused.
            scope.index = index;
            BooleanState parentState = scope.parentState;
            ScopeProviderLocal local = ScopeLocals.CURRENT;
            RememberedCompositionScope parent = (RememberedCompositionScope) composer.consume(local);
            Snapshot snapshot = Objects2.current();
            ContinuationCallback readObserver;
            if (snapshot != null) {
                readObserver = snapshot.getReadObserver();
            } else {
                readObserver = null;
            }
            // The parent check runs between makeCurrent and restore; restore sits in finally so
            // the previous snapshot and read observer come back even if release or retain throws.
            Snapshot previous = Objects2.makeCurrent(snapshot);
            try {
                // When the enclosing scope changed, the state is updated, and if this scope is in
                // use (refCount above 0) the old attached parent is released and the new one
                // retained before being recorded, keeping each parent's count matched.
                if (parent != (RememberedCompositionScope) parentState.getValue()) {
                    parentState.setValue(parent);
                    if (scope.refCount > 0) {
                        RememberedCompositionScope attached = scope.attachedParent;
                        if (attached != null) {
                            attached.release();
                        }
                        if (parent != null) {
                            parent.retain();
                        } else {
                            parent = null;
                        }
                        scope.attachedParent = parent;
                    }
                }
            } finally {
                Objects2.restore(snapshot, previous, readObserver);
            }
            // The disposer is rebuilt whenever the scope object differs and is passed to
            // disposableEffect keyed on that scope.
            boolean scopeChanged = composer.changed(scope);
            Object disposer = composer.rememberedValue();
            if (scopeChanged || disposer == empty) {
                NodeTag tag = new NodeTag(29);
                disposer = tag;
                tag.scope = scope;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(disposer);
            }
            WallpaperUi.disposableEffect(scope, (ContinuationCallback) disposer, composer);
            // The flags move content's slot from 0x1c00 down to 0x70 (2048 >> 6 = 32) and add 8.
            ObjectUtils.provideContent(local.provides(scope), content, composer, dirty >> 6 & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            ObservedLambda restart = new ObservedLambda(1);
            restart.owner = owner;
            restart.index = index;
            restart.provider = provider;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            restartScope.block = restart;
        }
    }

    /**
     * Shows content in a popup placed against an anchor. It stops early unless visible or
     * visibleState is true, then waits until bounds are measured, computes a safe area, offset,
     * pivot and transform origin, and passes these with four remembered animatables to content
     * through a slot lambda. The visibility animation runs in a launched effect, and the callbacks
     * are read through states.
     */
    public static final void AnimatedContainer(boolean visible, ComposableLambda2 content, Modifier3 modifier, PairingState pairingState, SwipeDirection direction, boolean animate, ActionFunction onShow, ActionFunction onHide, float elevation, ContentPadding contentPadding, ComposableLambda2 overlay, ComposeContext composeContext, int changed, int changed1) {
        Composer composer = (Composer) composeContext;
        composer.startGroup(1228016589);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(pairingState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(direction.ordinal()) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(animate) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onShow) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onHide) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed((Object) null) ? 67108864 : 33554432;
        }
        // The elevation slot, and in dirty1 the contentPadding and overlay slots, are asked only
        // when the caller left them at zero.
        int dirtyAll = (changed & 0x30000000) == 0 ? dirty | (composer.changed(elevation) ? 536870912 : 268435456) : dirty;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(contentPadding) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int dirty1All = (changed1 & 0x30) == 0 ? dirty1 | (composer.changedInstance(overlay) ? 32 : 16) : dirty1;
        // The body runs on a difference in any of the ten slots of dirtyAll or the two of dirty1
        // (0x13 against 18), together with bit 0 as shouldSkip decides.
        if (composer.shouldSkip(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1All & 0x13) != 18)) {
            // No parameter has a default, so the defaults block only skips its group when the
            // caller set bit 0 and defaults are still valid.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Four animatables start at 0 in fixed order: translationX, translationY, scale and
            // alpha; each goes both to the animation and to the slot lambda.
            Object remembered1 = composer.rememberedValue();
            ComposeEmpty empty = ComposeDefaults.EMPTY;
            if (remembered1 == empty) {
                remembered1 = AnimatableFactory.create(0.0f);
                composer.updateRememberedValue(remembered1);
            }
            Function1Holder translationX = (Function1Holder) remembered1;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = AnimatableFactory.create(0.0f);
                composer.updateRememberedValue(remembered2);
            }
            Function1Holder translationY = (Function1Holder) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = AnimatableFactory.create(0.0f);
                composer.updateRememberedValue(remembered3);
            }
            Function1Holder scale = (Function1Holder) remembered3;
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = AnimatableFactory.create(0.0f);
                composer.updateRememberedValue(remembered4);
            }
            Function1Holder alpha = (Function1Holder) remembered4;
            // onShow and onHide are held in states overwritten on each call, so holders of the
            // states read the latest lambdas.
            ValueState onShowState = rememberMutableState(onShow, composer);
            ValueState onHideState = rememberMutableState(onHide, composer);
            Object remembered5 = composer.rememberedValue();
            if (remembered5 == empty) {
                remembered5 = WallpaperUi.rememberScope(composer);
                composer.updateRememberedValue(remembered5);
            }
            ScopeHandle scope = (ScopeHandle) remembered5;
            Object remembered6 = composer.rememberedValue();
            if (remembered6 == empty) {
                // visibleState starts false and is passed to the animation; with visible it
                // decides whether anything is drawn.
                remembered6 = createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(remembered6);
            }
            ValueState visibleState = (ValueState) remembered6;
            Object remembered7 = composer.rememberedValue();
            if (remembered7 == empty) {
                remembered7 = createMutableState(PackedOffset.of(0L));
                composer.updateRememberedValue(remembered7);
            }
            ValueState sizeState = (ValueState) remembered7;
            Object remembered8 = composer.rememberedValue();
            if (remembered8 == empty) {
                remembered8 = createMutableState(ElapsedTime.of(0L));
                composer.updateRememberedValue(remembered8);
            }
            ValueState offsetState = (ValueState) remembered8;
            Boolean visibleKey = visible;
            // The animation is rebuilt when animate or visible changed (bits 131072 and 4), or any
            // animatable or the onHide state differs.
            boolean animationChanged = (dirtyAll & 0x70000) == 131072 | ((dirtyAll & 0xe) == 4 | composer.changedInstance(alpha) | composer.changedInstance(translationX) | composer.changedInstance(translationY)) | composer.changedInstance(scale)
                    | composer.changed(onHideState);
            Object remembered9 = composer.rememberedValue();
            if (animationChanged || remembered9 == empty) {
                AnimatedContainer0 animation = new AnimatedContainer0(visible, visibleState, alpha, animate, translationY, translationX, scale, onHideState, null);
                composer.updateRememberedValue(animation);
                remembered9 = animation;
            }
            // The effect is keyed on the boxed visible value.
            WallpaperUi.launchedEffect(composer, (SuspendFunction2) remembered9, visibleKey);
            // With visible false and visibleState false nothing is rendered and the method
            // returns.
            if (!visible && !(Boolean) visibleState.getValue()) {
                // An early return must still end the restart group and store its block, since the
                // one at the end of the method is not reached; each exit builds its own
                // FlagModifier with all arguments.
                ScopeUpdateRecord restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    FlagModifier restart = new FlagModifier(0);
                    restart.visible = visible;
                    restart.content = content;
                    restart.modifier = modifier;
                    restart.pairingState = pairingState;
                    restart.direction = direction;
                    restart.animate = animate;
                    restart.onShow = onShow;
                    restart.onHide = onHide;
                    restart.elevation = elevation;
                    restart.contentPadding = contentPadding;
                    restart.overlay = overlay;
                    restart.changed = changed;
                    restart.changed1 = changed1;
                    VarHandle.storeStoreFence();
                    restartScope.block = restart;
                    return;
                }
                return;
            }
            Object remembered10 = composer.rememberedValue();
            IntRect zeroRect = IntRect.ZERO;
            if (remembered10 == empty) {
                remembered10 = createMutableState(zeroRect);
                composer.updateRememberedValue(remembered10);
            }
            ValueState boundsState = (ValueState) remembered10;
            Object remembered11 = composer.rememberedValue();
            if (remembered11 == empty) {
                // The updater is made once, holds boundsState and is passed as the size callback
                // below.
                StateUpdater updater = new StateUpdater(28);
                remembered11 = updater;
                updater.state = boundsState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered11);
            }
            ContinuationCallback onBounds = (ContinuationCallback) remembered11;
            Mapper.runEffect(composer, VideoWallpaperUtils.withSizeCallback(ComposeColors.BASE_COLOR, onBounds));
            // Until boundsState holds something other than IntRect.ZERO, nothing else is composed
            // and the method returns.
            if (ObjectUtils.areEqual((IntRect) boundsState.getValue(), zeroRect)) {
                ScopeUpdateRecord restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    FlagModifier restart = new FlagModifier(1);
                    restart.visible = visible;
                    restart.content = content;
                    restart.modifier = modifier;
                    restart.pairingState = pairingState;
                    restart.direction = direction;
                    restart.animate = animate;
                    restart.onShow = onShow;
                    restart.onHide = onHide;
                    restart.elevation = elevation;
                    restart.contentPadding = contentPadding;
                    restart.overlay = overlay;
                    restart.changed = changed;
                    restart.changed1 = changed1;
                    VarHandle.storeStoreFence();
                    restartScope.block = restart;
                    return;
                }
                return;
            }
            long contentSize;
            // Without contentPadding the size is the fixed constant that the check below treats as
            // unspecified; the mask clears the sign bit of each half before comparing.
            if (contentPadding != null) {
                contentSize = ((ElapsedTime) contentPadding.size.getValue()).packed;
            } else {
                contentSize = 9205357640488583168L;
            }
            IntRect anchor;
            // An unspecified size falls back to the measured bounds
            if ((contentSize & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                // A specified size becomes a zero-area anchor at that point, with truncated
                // coordinates: (120.7, 300.2) gives IntRect(120, 300, 120, 300).
                int x = (int) Float.intBitsToFloat((int) (contentSize >> 32));
                int y = (int) Float.intBitsToFloat((int) (contentSize & 0xffffffffL));
                anchor = new IntRect(x, y, x, y);
            } else {
                anchor = (IntRect) boundsState.getValue();
            }
            // sizeState starts at 0, and a zero size is handled separately in each step below.
            long size = ((PackedOffset) sizeState.getValue()).packed;
            // flags moves direction's slot (0xe000 shifted down by 12 to 0xe) and pairingState's
            // slot (0x1c00 shifted down by 6 to 0x70) into two low slots for the checks below.
            int flags = dirtyAll >> 12 & 0xe | dirtyAll >> 6 & 0x70;
            AnimationSpec2 spec = SwipeDirectionHelper.SPEC;
            pairingState.getClass();
            anchor.getClass();
            int anchorTop = anchor.top;
            int anchorRight = anchor.right;
            int anchorLeft = anchor.left;
            // Density, window info and layout direction come from composition locals; the four
            // inset sets below come from KeyCode.windowInsets.
            CanvasContext density = (CanvasContext) composer.consume(ComposeHelpersKt2.LOCAL_DENSITY);
            PaddingHolder windowInfo = (PaddingHolder) composer.consume(ComposeHelpersKt2.LOCAL_WINDOW);
            LayoutDir layoutDirection = (LayoutDir) composer.consume(ComposeHelpersKt2.LOCAL_LAYOUT_DIRECTION);
            WeakHashMap insetsCache = InsetsHolder.CACHE;
            EdgeInsets sides = KeyCode.windowInsets(composer).sides;
            EdgeInsets topBar = KeyCode.windowInsets(composer).topBar;
            EdgeInsets bottomBar = KeyCode.windowInsets(composer).bottomBar;
            EdgeInsets keyboard = KeyCode.windowInsets(composer).keyboard;
            PaddingBox padding = (PaddingBox) pairingState.padding;
            // The padding rect in pixels is recomputed only when layout direction, density or the
            // padding object changes; start and end are resolved with layoutDirection.
            boolean paddingChanged = composer.changed(layoutDirection.ordinal()) | composer.changed(density) | composer.changed(padding);
            Object remembered12 = composer.rememberedValue();
            if (paddingChanged || remembered12 == empty) {
                int start = density.toPx(padding.start(layoutDirection));
                int top = density.toPx(padding.top);
                int end = density.toPx(padding.end(layoutDirection));
                int bottom = density.toPx(padding.bottom);
                remembered12 = new IntRect(start, top, end, bottom);
                composer.updateRememberedValue(remembered12);
            }
            IntRect paddingRect = (IntRect) remembered12;
            DelegateHolder delegate = (DelegateHolder) windowInfo;
            BooleanState windowSizeState = delegate.state;
            // The window size state is made on first use, seeded by the provider's value or
            // WindowSize.EMPTY, and the provider is cleared so it is invoked only once.
            if (windowSizeState == null) {
                ActionFunction sizeProvider = delegate.provider;
                WindowSize initialSize;
                if (sizeProvider == null || (initialSize = (WindowSize) sizeProvider.invoke()) == null) {
                    initialSize = WindowSize.EMPTY;
                }
                windowSizeState = createMutableState(initialSize);
                delegate.state = windowSizeState;
                delegate.provider = null;
            }
            long windowSize = ((WindowSize) windowSizeState.getValue()).packed;
            // The safe area is the window minus side insets left and right, the top bar inset plus
            // TOP_MARGIN on top, and the bottom bar, keyboard and BOTTOM_MARGIN at the bottom: a
            // 1080 by 2400 window with a 60 top inset, 48 bottom inset, no keyboard and 40 px
            // margins gives (0, 100, 1080, 2312).
            boolean safeAreaChanged = composer.changed(layoutDirection.ordinal()) | composer.changed(density) | composer.changed(sides) | composer.changed(topBar) | composer.changed(bottomBar) | composer.changed(keyboard) | composer.changed(windowSize);
            Object remembered13 = composer.rememberedValue();
            if (safeAreaChanged || remembered13 == empty) {
                int left = sides.insets().left;
                int topInset = topBar.insets().top;
                int top = density.toPx(DimenValues.TOP_MARGIN) + topInset;
                int right = (int) (windowSize >> 32) - sides.insets().right;
                int bottom = (int) (windowSize & 0xffffffffL) - bottomBar.insets().bottom - keyboard.insets().bottom - density.toPx(DimenValues.BOTTOM_MARGIN);
                remembered13 = new IntRect(left, top, right, bottom);
                composer.updateRememberedValue(remembered13);
            }
            IntRect safeArea = (IntRect) remembered13;
            // directionFlags above 4 means the caller left direction undecided, so the composer is
            // asked, and (flags & 6) == 4 means the caller reported a change. A slot of 0 gives 6
            // and asks, 2 gives 4 and counts as unchanged, 4 counts as changed.
            int directionFlags = flags & 0xe ^ 6;
            boolean pivotChanged = (directionFlags > 4 && composer.changed(direction.ordinal()) || (flags & 6) == 4) | composer.changed(paddingRect) | composer.changed(anchor) | composer.changed(layoutDirection.ordinal())
                    | composer.changed(windowSize);
            Object remembered14 = composer.rememberedValue();
            if (pivotChanged || remembered14 == empty) {
                // The horizontal pivot is the anchor's right edge minus right padding for resolved
                // ordinals 1, 3 and 5, else its left edge plus left padding; vertically it is the
                // top minus bottom padding for ordinals 4 and 5, else bottom plus bottom padding.
                // Both become window fractions: an anchor left of 200 with padding 16 in a
                // 1080-wide window gives 0.2.
                int ordinal = SwipeDirectionHelper.resolve(direction, layoutDirection).ordinal();
                int pivotX = ordinal != 1 && ordinal != 3 && ordinal != 5 ? anchorLeft + paddingRect.left : anchorRight - paddingRect.right;
                int verticalOrdinal = SwipeDirectionHelper.resolve(direction, layoutDirection).ordinal();
                remembered14 = PackedFraction.of(SwipeDirectionHelper.pack((float) pivotX / (int) (windowSize >> 32),
                        (float) (verticalOrdinal != 4 && verticalOrdinal != 5 ? anchor.bottom + paddingRect.bottom : anchorTop - paddingRect.bottom) / (int) (windowSize & 0xffffffffL)));
                composer.updateRememberedValue(remembered14);
            }
            long pivot = ((PackedFraction) remembered14).packed;
            boolean offsetChanged = composer.changed(size) | composer.changed(safeArea) | composer.changed(anchor) | (directionFlags > 4 && composer.changed(direction.ordinal()) || (flags & 6) == 4)
                    | composer.changed(layoutDirection.ordinal()) | composer.changed(paddingRect) | ((flags & 0x70 ^ 0x30) > 32 && composer.changed(pairingState) || (flags & 0x30) == 32);
            Object remembered15 = composer.rememberedValue();
            // The offset stays 0 while size is 0; otherwise pairingState computes it from anchor,
            // safe area, layout direction, size, padding and direction.
            if (offsetChanged || remembered15 == empty) {
                long computedOffset;
                if (PackedOffset.equal(size, 0L)) {
                    computedOffset = 0L;
                } else {
                    computedOffset = pairingState.computeOffset(anchor, safeArea, layoutDirection, size, paddingRect, direction);
                }
                remembered15 = PackedOut.of(computedOffset);
                composer.updateRememberedValue(remembered15);
            }
            long offset = ((PackedOut) remembered15).packed;
            boolean comparisonChanged = composer.changed(size) | composer.changed(safeArea) | composer.changed(anchor) | (directionFlags > 4 && composer.changed(direction.ordinal()) || (flags & 6) == 4) | composer.changed(offset)
                    | composer.changed(layoutDirection.ordinal());
            Object remembered16 = composer.rememberedValue();
            // With no size yet the popup counts as below and not above, and alignEnd follows the
            // resolved direction as for the pivot.
            if (comparisonChanged || remembered16 == empty) {
                if (PackedOffset.equal(size, 0L)) {
                    int ordinal = SwipeDirectionHelper.resolve(direction, layoutDirection).ordinal();
                    boolean alignEnd = ordinal == 1 || ordinal == 3 || ordinal == 5;
                    remembered16 = new ComparisonResult(true, false, alignEnd);
                } else {
                    // Otherwise the popup's vertical center is compared with the anchor's: a popup
                    // center of 500 against an anchor center of 300 means below.
                    int centerY = (int) (size & 0xffffffffL) / 2 + (int) (offset & 0xffffffffL);
                    int anchorCenterY = anchor.height() / 2 + anchorTop;
                    boolean below = centerY > anchorCenterY;
                    boolean above = centerY < anchorCenterY;
                    int offsetX = (int) (offset >> 32);
                    int startDistance = Math.abs(offsetX - anchorLeft);
                    // alignEnd holds when the popup's right edge is strictly closer to the
                    // anchor's right than its left edge is to the anchor's left: offset x 100,
                    // width 300 and an anchor from 120 to 380 give 20 against 20, so false.
                    boolean alignEnd = Math.abs(offsetX + (int) (size >> 32) - anchorRight) < startDistance;
                    remembered16 = new ComparisonResult(below, above, alignEnd);
                }
                composer.updateRememberedValue(remembered16);
            }
            ComparisonResult comparison = (ComparisonResult) remembered16;
            boolean originChanged = composer.changed(size) | composer.changed(offset) | composer.changed(comparison) | composer.changed(windowSize) | composer.changed(pivot);
            Object remembered18 = composer.rememberedValue();
            // With a size, the origin is the popup's right or left edge horizontally and,
            // vertically, its top when below, its bottom when above or its center when neither,
            // both as window fractions; with no size the earlier pivot is kept.
            if (originChanged || remembered18 == empty) {
                if (!PackedOffset.equal(size, 0L)) {
                    boolean below = comparison.below;
                    boolean above = comparison.above;
                    float originX = comparison.alignEnd ? (int) (offset >> 32) + (int) (size >> 32) : (int) (offset >> 32);
                    int offsetY = (int) (offset & 0xffffffffL);
                    float originY;
                    if (!below && !above) {
                        originY = (int) (size & 0xffffffffL) / 2.0f + offsetY;
                    } else if (below) {
                        originY = offsetY;
                    } else {
                        if (above) {
                            offsetY += (int) (size & 0xffffffffL);
                        }
                        originY = offsetY;
                    }
                    pivot = SwipeDirectionHelper.pack(originX / (int) (windowSize >> 32), originY / (int) (windowSize & 0xffffffffL));
                }
                remembered18 = PackedFraction.of(pivot);
                composer.updateRememberedValue(remembered18);
            }
            long origin = ((PackedFraction) remembered18).packed;
            boolean fractionChanged = composer.changed(comparison) | composer.changed(size) | composer.changed(offset) | composer.changed(anchor);
            Object remembered19 = composer.rememberedValue();
            // The transform origin's x is where the anchor's center falls across the popup,
            // clamped to 0..1, and its y is 0 when below and 1 otherwise. An anchor center of 250
            // over a popup at x 100 with width 300 gives 0.5; with no size x is 1 for alignEnd,
            // else 0.
            if (fractionChanged || remembered19 == empty) {
                boolean below = comparison.below;
                boolean alignEnd = comparison.alignEnd;
                float fractionY;
                float fractionX;
                if (PackedOffset.equal(size, 0L)) {
                    fractionY = 0.0f;
                    fractionX = alignEnd ? 1.0f : 0.0f;
                } else {
                    float anchorCenterX = anchor.width() / 2.0f + anchorLeft;
                    fractionY = 0.0f;
                    fractionX = ComposeUtils.clamp((anchorCenterX - (int) (offset >> 32)) / (int) (size >> 32), 0.0f, 1.0f);
                }
                remembered19 = PackedFraction.of(KeyCode.pack(fractionX, !below ? 1.0f : fractionY));
                composer.updateRememberedValue(remembered19);
            }
            long transformOrigin = ((PackedFraction) remembered19).packed;
            safeArea.getClass();
            paddingRect.getClass();
            comparison.getClass();
            // placement is built anew on each composition that reaches here, from the remembered
            // results.
            PlacementState placement = new PlacementState();
            placement.bounds = safeArea;
            placement.insets = paddingRect;
            placement.origin = origin;
            placement.transformOrigin = transformOrigin;
            placement.comparison = comparison;
            VarHandle.storeStoreFence();
            Object remembered20 = composer.rememberedValue();
            // Made once and holding onShowState rather than onShow, so later onShow values are
            // seen through the state.
            if (remembered20 == empty) {
                ComposeMeasure dismissAction = new ComposeMeasure(13);
                remembered20 = dismissAction;
                dismissAction.state = onShowState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered20);
            }
            ActionFunction dismiss = (ActionFunction) remembered20;
            Object value = visibleState.getValue();
            AnimatedSlot slot = new AnimatedSlot();
            slot.visible = visible;
            slot.scope = scope;
            slot.alpha = alpha;
            slot.dismiss = dismiss;
            slot.animate = animate;
            slot.scale = scale;
            slot.modifier = modifier;
            slot.placement = placement;
            slot.elevation = elevation;
            slot.pairingState = pairingState;
            slot.anchor = anchor;
            slot.direction = direction;
            slot.offsetState = offsetState;
            slot.translationX = translationX;
            slot.translationY = translationY;
            slot.sizeState = sizeState;
            slot.overlay = overlay;
            VarHandle.storeStoreFence();
            // content gets visibleState's value and the slot lambda; the flags shift content's
            // 0x70 slot up by 3 to 0x380 and set 0x30.
            content.invoke(value, AnimationSpecs2.composableLambda(702322355, slot, composer), composer, dirtyAll << 3 & 0x380 | 0x30);
        } else {
            composer.skipToGroupEnd();
        }
        // Normal exit: the block captures every argument, as at the early exits.
        ScopeUpdateRecord restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            FlagModifier restart = new FlagModifier(2);
            restart.visible = visible;
            restart.content = content;
            restart.modifier = modifier;
            restart.pairingState = pairingState;
            restart.direction = direction;
            restart.animate = animate;
            restart.onShow = onShow;
            restart.onHide = onHide;
            restart.elevation = elevation;
            restart.contentPadding = contentPadding;
            restart.overlay = overlay;
            restart.changed = changed;
            restart.changed1 = changed1;
            VarHandle.storeStoreFence();
            restartScope.block = restart;
        }
    }

    /**
     * Shows a scaffold for target: a state seeded from target.value is kept per target.id, and a
     * launched effect keyed on that id works with the state, the Android context and target.
     */
    public static final void PageHeader(PadToWidth target, boolean enabled, boolean compact, boolean outlined, boolean selected, ActionFunction onRefresh, ContinuationCallback requestImageFilePath, ComposeContext composeContext, int changed) {
        String key = target.id;
        Composer composer = (Composer) composeContext;
        composer.startGroup(1964947211);
        // The five tracked slots give the no-change pattern 598034 (2, 16, 8192, 65536 and
        // 524288).
        int dirty = changed | (composer.changedInstance(target) ? 4 : 2) | (composer.changed(enabled) ? 32 : 16) | (composer.changed(selected) ? 16384 : 8192)
                | (composer.changedInstance(onRefresh) ? 131072 : 65536) | (composer.changedInstance(requestImageFilePath) ? 1048576 : 524288);
        boolean fallback = false;
        if (composer.shouldSkip(dirty & 1, (598035 & dirty) != 598034)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            boolean keyChanged = composer.changed(key);
            Object remembered = composer.rememberedValue();
            ComposeEmpty empty = ComposeDefaults.EMPTY;
            // A new id makes a fresh state from target.value, dropping what the previous state
            // held.
            if (keyChanged || remembered == empty) {
                remembered = createMutableState(target.value);
                composer.updateRememberedValue(remembered);
            }
            ValueState valueState = (ValueState) remembered;
            // The effect is rebuilt when the state object, the context or target changed; a caller
            // slot value of 4 counts as a change without asking.
            boolean effectChanged = composer.changed(valueState) | composer.changedInstance(context) | ((dirty & 14) == 4 || composer.changedInstance(target) ? true : fallback);
            Object remembered2 = composer.rememberedValue();
            Object effect;
            ValueState effectState;
            if (!effectChanged && remembered2 != empty) {
                effect = remembered2;
                effectState = valueState;
            } else {
                effect = new PaddingLambda(effectState = valueState, context, target, null, 2);
                composer.updateRememberedValue(effect);
            }
            WallpaperUi.launchedEffect(composer, (SuspendFunction2) effect, key);
            LambdaHolder body = new LambdaHolder(1);
            body.onRefresh = onRefresh;
            body.requestImageFilePath = requestImageFilePath;
            body.enabled = enabled;
            body.target = target;
            body.selected = selected;
            body.state = effectState;
            VarHandle.storeStoreFence();
            // The body lambda holds both callbacks, enabled, selected, target and the state, and
            // is passed as the scaffold's content.
            Scaffolds.scaffold(null, null, null, AnimationSpecs2.composableLambda(113752316, body, composer), composer, 24576, 15);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            ActionInvoker restart = new ActionInvoker();
            restart.target = target;
            restart.enabled = enabled;
            restart.compact = compact;
            restart.outlined = outlined;
            restart.selected = selected;
            restart.onRefresh = onRefresh;
            restart.requestImageFilePath = requestImageFilePath;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Emits a full-width row padded by 24 with 12 spacing and vertically centered children: a
     * divider followed by shadowTag as text in the secondary text color.
     */
    public static final void StatusIcon(String shadowTag, Modifier3 modifier, ComposeContext composeContext, int changed) {
        Composer composer = (Composer) composeContext;
        composer.startGroup(1554466209);
        // 48 sets both bits of the modifier slot, so only shadowTag can make the slots differ from
        // 18 under the 19 mask.
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(shadowTag) ? 4 : 2) : changed) | 48;
        Modifier3 resultModifier;
        if (composer.shouldSkip(dirty & 1, (dirty & 19) != 18)) {
            ComposeColors base = ComposeColors.BASE_COLOR;
            Modifier3 rowModifier = ComposeBorder.padding(ColorPalette.fillWidth(base, 1.0f), 24.0f);
            AlignmentValue alignment = Strings.CENTER_VERTICALLY;
            RowPolicy rowPolicy = ColumnLayout.policy(AsnUtil.spacedBy(12.0f), alignment, composer, 54);
            // The compound hash, local map, measure policy and resolved modifier are pushed onto
            // the node, with applyHash between the hash and the modifier.
            int hashCode = Long.hashCode(composer.uniqueId);
            Color2 localMap = composer.currentCompositionLocalMap();
            Modifier3 resolvedModifier = AnimationSpecs2.resolveModifier(composer, rowModifier);
            Theme.COMPANION.getClass();
            composer.startReusableNode();
            // While inserting, a new LayoutOwner node is created; otherwise the existing node is
            // used.
            if (composer.inserting) {
                composer.createNode(LayoutOwner.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater2.pushBlock(composer, Strings.SET_MEASURE_POLICY, rowPolicy);
            Updater2.pushBlock(composer, Strings.SET_LOCAL_MAP, localMap);
            Integer hash = hashCode;
            Updater2.pushBlock(composer, Strings.SET_HASH, hash);
            Updater2.applyHash(composer);
            Updater2.pushBlock(composer, Strings.SET_MODIFIER, resolvedModifier);
            Divider.draw(null, 0.0f, composer, 0, 15);
            KeyCode.text(shadowTag, null, ((ColorValue) composer.consume(ComposerDefaults.LOCAL_COLORS)).secondaryTextColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 14, 0, 262138);
            // endGroup(true) closes the node group opened by startReusableNode.
            composer.endGroup(true);
            // After composing, the restart block receives BASE_COLOR as the modifier; when
            // skipped, it keeps the one passed in.
            resultModifier = base;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            StatusIconLambda restart = new StatusIconLambda(2);
            restart.text = shadowTag;
            restart.modifier = resultModifier;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Wraps content in ActionSheet with title and action, leaving state and shape to their
     * defaults (mask 12 sets bits 4 and 8) and giving a bottom padding of the bottom-bar inset
     * plus 32.
     */
    public static final void LabeledSection(String title, ActionFunction action, ComposableLambda2 content, ComposeContext composeContext, int changed) {
        title.getClass();
        action.getClass();
        Composer composer = (Composer) composeContext;
        composer.startGroup(-719618041);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(action) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if (composer.shouldSkip(dirty & 1, (dirty & 147) != 146)) {
            WeakHashMap insetsCache = InsetsHolder.CACHE;
            // (dirty & 126) forwards the title and action slots unchanged, and shifting left by 9
            // moves content's 0x380 slot to ActionSheet's 0x70000 content slot: 256 becomes
            // 131072.
            ActionSheet(title, action, null, null, ComposeBorder.paddingValues(InsetsUtils.asPadding(KeyCode.windowInsets(composer).bottomBar, composer).calculateBottom() + 32.0f, 2), content, composer, (dirty & 126) | ((dirty << 9) & 458752), 12);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            LabeledLambda restart = new LabeledLambda(14);
            restart.title = title;
            restart.action = action;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Card composable whose defaults bits 2, 4, 8, 0x10, 0x20 and 0x40 stand for modifier,
     * onClick, enabled, selected, shape and trailing; the resolved values go into an ActionSurface
     * shown under the theme color local.
     */
    public static final void ActionCard(String title, Modifier3 modifier, ActionFunction onClick, boolean enabled, boolean selected, ShapeSpec shape, TrailingContent trailing, ComposableLambda2 content, ComposeContext composeContext, int changed, int defaults) {
        title.getClass();
        Composer composer = (Composer) composeContext;
        composer.startGroup(-1642141);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier3 currentModifier;
        // A defaulted parameter gets both bits of its slot and is not compared with the composer.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int onClickDefault = defaults & 4;
        ActionFunction currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 0x180;
            currentOnClick = onClick;
        } else if ((changed & 0x180) == 0) {
            currentOnClick = onClick;
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        } else {
            currentOnClick = onClick;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        int selectedDefault = defaults & 0x10;
        if (selectedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(selected) ? 16384 : 8192;
        }
        ShapeSpec currentShape;
        // shape differs: when defaulted it is recorded as unchanged (65536) rather than with both
        // bits.
        if ((0x30000 & changed) == 0) {
            int shapeBits;
            if ((defaults & 0x20) == 0) {
                currentShape = shape;
                if (composer.changed(shape)) {
                    shapeBits = 131072;
                } else {
                    shapeBits = 65536;
                }
            } else {
                currentShape = shape;
                shapeBits = 65536;
            }
            dirty |= shapeBits;
        } else {
            currentShape = shape;
        }
        int trailingDefault = defaults & 0x40;
        if (trailingDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(trailing) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(content) ? 8388608 : 4194304;
        }
        TrailingContent currentTrailing;
        // 4793490 is the no-change pattern for the eight slots.
        if (composer.shouldSkip(dirty & 1, (dirty & 4793491) != 4793490)) {
            composer.startDefaults();
            // When the caller set bit 0 and defaults are still valid, the defaults group is
            // skipped and the passed values stay; otherwise each defaulted parameter is replaced.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentTrailing = trailing;
            } else {
                // Defaults are BASE_COLOR as modifier, null onClick, enabled true, selected false,
                // the SegmentedControlDefaults shape and CardDefaults.EMPTY_ACTIONS as trailing.
                if (modifierDefault != 0) {
                    currentModifier = ComposeColors.BASE_COLOR;
                }
                if (onClickDefault != 0) {
                    currentOnClick = null;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (selectedDefault != 0) {
                    selected = false;
                }
                if ((defaults & 0x20) != 0) {
                    currentShape = SegmentedControlDefaults.shape(composer);
                }
                if (trailingDefault != 0) {
                    currentTrailing = CardDefaults.EMPTY_ACTIONS;
                } else {
                    currentTrailing = trailing;
                }
            }
            composer.endDefaults();
            CompositionContext provided = ThemeCoroutineContext.LOCAL.provides(ThemeUtils.wrapColor(((ColorValue) composer.consume(ComposerDefaults.LOCAL_COLORS)).getColorScheme()));
            ActionSurface surface = new ActionSurface();
            surface.modifier = currentModifier;
            surface.shape = currentShape;
            surface.selected = selected;
            surface.title = title;
            surface.trailing = currentTrailing;
            surface.content = content;
            surface.onClick = currentOnClick;
            surface.enabled = enabled;
            VarHandle.storeStoreFence();
            ObjectUtils.provideContent(provided, AnimationSpecs2.composableLambda(-1706486621, surface, composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
            currentTrailing = trailing;
        }
        // The restart block stores the resolved values together with the caller's defaults mask.
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            ActionCardBlock restart = new ActionCardBlock();
            restart.title = title;
            restart.modifier = currentModifier;
            restart.onClick = currentOnClick;
            restart.enabled = enabled;
            restart.selected = selected;
            restart.shape = currentShape;
            restart.trailing = currentTrailing;
            restart.content = content;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Sheet built on ActionCard: defaults bits 2, 4, 8 and 0x10 stand for onClick, stateHolder,
     * shape and padding, resolved to null, StateDefaults.create, the SegmentedControlDefaults
     * shape and a PaddingBox of zeros.
     */
    public static final void ActionSheet(String title, ActionFunction onClick, DownloadStateHolder stateHolder, ShapeSpec shape, PaddingSpec padding, ComposableLambda2 content, ComposeContext composeContext, int changed, int defaults) {
        title.getClass();
        Composer composer = (Composer) composeContext;
        composer.startGroup(1269394992);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int onClickDefault = defaults & 2;
        ActionFunction currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 0x30;
            currentOnClick = onClick;
        } else if ((changed & 0x30) == 0) {
            currentOnClick = onClick;
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        } else {
            currentOnClick = onClick;
        }
        DownloadStateHolder currentState;
        if ((changed & 0x180) == 0) {
            int stateBits;
            if ((defaults & 4) == 0) {
                currentState = stateHolder;
                if (composer.changed(stateHolder)) {
                    stateBits = 256;
                } else {
                    stateBits = 128;
                }
            } else {
                currentState = stateHolder;
                stateBits = 128;
            }
            dirty |= stateBits;
        } else {
            currentState = stateHolder;
        }
        ShapeSpec currentShape;
        if ((changed & 0xc00) == 0) {
            int shapeBits;
            if ((defaults & 8) == 0) {
                currentShape = shape;
                if (composer.changed(shape)) {
                    shapeBits = 2048;
                } else {
                    shapeBits = 1024;
                }
            } else {
                currentShape = shape;
                shapeBits = 1024;
            }
            dirty |= shapeBits;
        } else {
            currentShape = shape;
        }
        int paddingDefault = defaults & 0x10;
        PaddingSpec currentPadding;
        if (paddingDefault != 0) {
            dirty |= 0x6000;
            currentPadding = padding;
        } else if ((changed & 0x6000) == 0) {
            currentPadding = padding;
            dirty |= composer.changed(padding) ? 16384 : 8192;
        } else {
            currentPadding = padding;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        if (composer.shouldSkip(dirty & 1, (74899 & dirty) != 74898)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // In both branches a defaulted state or shape slot is cleared, so ActionCard
                // receives zero in the shape slot and compares shape itself.
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (onClickDefault != 0) {
                    currentOnClick = null;
                }
                if ((defaults & 4) != 0) {
                    currentState = StateDefaults.create(composer);
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    currentShape = SegmentedControlDefaults.shape(composer);
                    dirty &= ~0x1c00;
                }
                if (paddingDefault != 0) {
                    currentPadding = new PaddingBox(0.0f, 0.0f, 0.0f, 0.0f);
                }
            }
            composer.endDefaults();
            // sheetContent wraps content together with the resolved state and padding.
            ActionSheetLambda sheetContent = new ActionSheetLambda(7);
            sheetContent.state = currentState;
            sheetContent.padding = currentPadding;
            sheetContent.content = content;
            VarHandle.storeStoreFence();
            // Defaults mask 90 sets bits 2, 8, 0x10 and 0x40, so the null modifier, false enabled,
            // false selected and null trailing passed here become BASE_COLOR, true, false and
            // EMPTY_ACTIONS. The flags keep title, move onClick's slot left by 3 and shape's left
            // by 6, and set 12582912 for the content slot.
            ActionCard(title, null, currentOnClick, false, false, currentShape, null, AnimationSpecs2.composableLambda(-1856578651, sheetContent, composer), composer,
                    (dirty & 14) | 12582912 | ((dirty << 3) & 896) | ((dirty << 6) & 458752), 90);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            ActionSheetBlock restart = new ActionSheetBlock();
            restart.title = title;
            restart.onClick = currentOnClick;
            restart.state = currentState;
            restart.shape = currentShape;
            restart.padding = currentPadding;
            restart.content = content;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * App search bar: query and onQueryChange must not be null, and enabled becomes true when bit
     * 4 of defaults is set.
     */
    public static final void SearchField(String query, ContinuationCallback onQueryChange, boolean enabled, ComposeContext composeContext, int changed, int defaults) {
        query.getClass();
        onQueryChange.getClass();
        Composer composer = (Composer) composeContext;
        composer.startGroup(1134045291);
        // The query slot is always compared with the composer, regardless of the caller's bits.
        int dirty = (composer.changed(query) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onQueryChange) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        int dirtyAll;
        if (enabledDefault != 0) {
            dirtyAll = dirty | 0x180;
        } else {
            dirtyAll = dirty | (composer.changed(enabled) ? 256 : 128);
        }
        boolean currentEnabled = true;
        // 146 is the no-change pattern for the three slots.
        if (composer.shouldSkip(dirtyAll & 1, (dirtyAll & 147) != 146)) {
            if (enabledDefault == 0) {
                currentEnabled = enabled;
            }
            Modifier3 fieldModifier = WallpaperUi.withAlphaModifier(ColorPalette.fillWidth(ComposeColors.BASE_COLOR, 1.0f), "tool-app-search");
            Object remembered = composer.rememberedValue();
            ComposeEmpty empty = ComposeDefaults.EMPTY;
            // Two ScanAction callbacks are made once and reused for the life of this call site.
            if (remembered == empty) {
                remembered = new ScanAction(9);
                composer.updateRememberedValue(remembered);
            }
            ContinuationCallback firstAction = (ContinuationCallback) remembered;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new ScanAction(10);
                composer.updateRememberedValue(remembered2);
            }
            ContinuationCallback secondAction = (ContinuationCallback) remembered2;
            SearchLambda trailing = new SearchLambda(4);
            trailing.query = query;
            trailing.onQueryChange = onQueryChange;
            trailing.enabled = currentEnabled;
            VarHandle.storeStoreFence();
            // Shifting left by 15 moves enabled's 0x180 slot to 0x1c00000: 256 becomes 8388608.
            AppSearchBar.render(query, onQueryChange, firstAction, secondAction, fieldModifier, "搜索应用名称或包名", currentEnabled, null, AnimationSpecs2.composableLambda(842581536, trailing, composer), composer,
                    (dirtyAll & 14) | 0x1b6d80 | (dirtyAll & 112) | ((dirtyAll << 15) & 0x1c00000));
            // The restart block receives the resolved enabled value.
            enabled = currentEnabled;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            SearchBlock restart = new SearchBlock(2);
            restart.query = query;
            restart.onQueryChange = onQueryChange;
            restart.enabled = enabled;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * For each anchor, finds its group and, if the group has at least one slot, sets owner on the
     * ScopeUpdateRecord held in its first slot; groups without slots or with another object there
     * are passed over.
     */
    public static void attachOwnerToScopes(SlotTable table, List anchors, Owner owner) {
        Object slot;
        ScopeUpdateRecord scopeUpdateRecord;
        if (anchors.isEmpty()) {
            return;
        }
        int size = anchors.size();
        for (int i = 0; i < size; i++) {
            int anchorIndex = table.anchorIndex((ScopeKey) anchors.get(i));
            int address = table.groupAddress(anchorIndex);
            int slotStart = table.slotStart(table.groups, address);
            // A group's slots run from its slot start to the slot end of the next group address;
            // equal values mean it has none.
            if (slotStart < table.slotEnd(table.groups, table.groupAddress(anchorIndex + 1))) {
                slot = table.slots[table.dataIndex(slotStart)];
            } else {
                slot = ComposeDefaults.EMPTY;
            }
            if (slot instanceof ScopeUpdateRecord) {
                scopeUpdateRecord = (ScopeUpdateRecord) slot;
            } else {
                scopeUpdateRecord = null;
            }
            if (scopeUpdateRecord != null) {
                scopeUpdateRecord.owner = owner;
            }
        }
    }

    /**
     * Returns the position of line in node's coordinates, or Integer.MIN_VALUE when there is none.
     * A value already in node's measure result is returned as is; otherwise the child's value is
     * offset by the child's position.
     */
    public static final int calculateAlignment(LayoutNode node, AlignmentLine line) {
        LayoutNode child = node.getChild();
        if (child == null) {
            // A null child is reported through throwIllegalState.
            ExceptionHelper.throwIllegalState("Child of " + node + " cannot be null when calculating alignment line");
        }
        if (node.getMeasureResult().getAlignmentLines().containsKey(line)) {
            Integer num = (Integer) node.getMeasureResult().getAlignmentLines().get(line);
            // A key mapped to null falls through to Integer.MIN_VALUE.
            if (num != null) {
                return num;
            }
        } else {
            int position = child.alignmentPosition(line);
            // Integer.MIN_VALUE from the child means the line is undefined there.
            if (position != Integer.MIN_VALUE) {
                boolean placing = child.placingForAlignment;
                boolean shallow = node.shallowPlacing;
                // Both flags are set only around placeChildren and restored to their saved values,
                // so child.position() below is read after placement without leaving the flags
                // changed.
                child.placingForAlignment = true;
                node.shallowPlacing = true;
                node.placeChildren();
                child.placingForAlignment = placing;
                node.shallowPlacing = shallow;
                // A vertical line adds the child's x (high 32 bits), any other line its y (low 32
                // bits): a line at 30 with child x 10 gives 40.
                return position + (int) (line instanceof VerticalAlignmentLine ? child.position() >> 32 : child.position() & 4294967295L);
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Registers a ComposableDestination for route, its id being the hash of the route's
     * android-app URI; a deep link for that URI is added, the link tied to the old route value is
     * removed, then route is set and the destination added.
     */
    public static void addRouteEntry(NavGraphBuilder builder, String route, ComposableLambda2 content) {
        NavigatorProvider provider = builder.provider;
        provider.getClass();
        ComposableNavigator navigator = (ComposableNavigator) provider.getNavigator(ClassMapping.kotlinClass(ComposableNavigator.class));
        ComposableDestination destination = new ComposableDestination(navigator);
        destination.content = content;
        int i = 0;
        // A null route gives id 0 and no deep link.
        if (route == null) {
            destination.id = 0;
        } else {
            // A blank route is warned about and the destination is added at once with its route
            // untouched.
            if (StringUtils.isBlank(route)) {
                Logger2.warn("Cannot have an empty route");
                builder.destinations.add(destination);
                return;
            }
            String uri = "android-app://androidx.navigation/".concat(route);
            destination.id = uri.hashCode();
            RouteBuilder deepLink = new RouteBuilder();
            deepLink.uri = uri;
            ArrayList args = deepLink.args = new ArrayList();
            // The derived parts of the link are lazies: path, query and match use SyncLazy, the
            // rest lazyOf with LazyMode.NONE.
            RouteLambda pathLambda = new RouteLambda(deepLink, 5);
            deepLink.pathLazy = new SyncLazy(pathLambda);
            RouteLambda queryLambda = new RouteLambda(deepLink, 4);
            deepLink.queryLazy = new SyncLazy(queryLambda);
            LazyMode mode = LazyMode.NONE;
            deepLink.fragmentLazy = FloatMath.lazyOf(mode, new RouteLambda(deepLink, 6));
            boolean exact = true;
            deepLink.argsLazy = FloatMath.lazyOf(mode, new RouteLambda(deepLink, 1));
            deepLink.mimeLazy = FloatMath.lazyOf(mode, new RouteLambda(deepLink, 0));
            deepLink.typeLazy = FloatMath.lazyOf(mode, new RouteLambda(deepLink, 3));
            RouteLambda matchLambda = new RouteLambda(deepLink, 2);
            deepLink.matchLazy = new SyncLazy(matchLambda);
            new RouteInit(deepLink);
            // The pattern starts with ^ and, when SCHEME_PATTERN finds nothing in the URI, accepts
            // an http or https prefix.
            StringBuilder sb = new StringBuilder("^");
            if (!RouteBuilder.SCHEME_PATTERN.matcher(uri).find()) {
                sb.append("http[s]?://");
            }
            // Only the part before the first ? or #, or the whole URI, goes to appendArgs, which
            // fills args and extends the pattern.
            Matcher matcher = Pattern.compile("(\\?|\\#|$)").matcher(uri);
            matcher.find();
            RouteBuilder.appendArgs(uri.substring(0, matcher.start()), args, sb);
            // exactMatch is false once the pattern holds .* or the ([^/]+?) group, true otherwise.
            deepLink.exactMatch = StringUtils.contains(sb, ".*", false) || StringUtils.contains(sb, "([^/]+?)", false) ? false : exact;
            // A trailing group lets any query or fragment follow, and each .* is rewritten to
            // \E.*\Q so the surrounding text is quoted.
            deepLink.pattern = StringReplace.replace(sb.append("($|(\\?(.)*)|(\\#(.)*))").toString(), ".*", "\\E.*\\Q");
            VarHandle.storeStoreFence();
            destination.addDeepLink(deepLink);
        }
        ArrayList deepLinks = destination.deepLinks;
        int size = deepLinks.size();
        Object found;
        String linkUri;
        String currentRoute;
        // Find the deep link registered for the previous route
        do {
            if (i >= size) {
                found = null;
                break;
            }
            found = deepLinks.get(i);
            i++;
            linkUri = ((RouteBuilder) found).uri;
            currentRoute = destination.route;
        } while (!linkUri.equals(currentRoute != null ? "android-app://androidx.navigation/".concat(currentRoute) : ""));
        // A list flagged read-only leads to castError and an exception instead of the removal.
        if (deepLinks instanceof ReadOnlyMarker && !(deepLinks instanceof MutableMarker)) {
            InsetsUtils.castError(deepLinks, "kotlin.collections.MutableCollection");
            throw null;
        }
        // If no link matched, found is null and remove(null) leaves the list as it is unless it
        // holds a null.
        deepLinks.remove(found);
        destination.route = route;
        builder.destinations.add(destination);
    }

    /**
     * Draws outline with paint on canvas, choosing by the outline's kind.
     */
    public static final void drawShape(CanvasDrawer canvas, ShapeHolder outline, PaintHolder paint) {
        if (outline instanceof RectShape) {
            Rect2 rect = ((RectShape) outline).rect;
            canvas.getClass();
            canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
            return;
        }
        if (outline instanceof RoundRectShape) {
            RoundRectShape rounded = (RoundRectShape) outline;
            RoundRectData data = rounded.roundRect;
            long radius = data.radius;
            PathHolder path = rounded.path;
            // A rounded rect that carries a path is drawn from it; otherwise its x and y corner
            // radii come from the high and low halves of radius.
            if (path != null) {
                canvas.drawPath(path, paint);
                return;
            }
            canvas.drawRoundRect(data.left, data.top, data.right, data.bottom, Float.intBitsToFloat((int) (radius >> 32)), Float.intBitsToFloat((int) (radius & 4294967295L)), paint);
            return;
        }
        if (outline instanceof PathShape) {
            canvas.drawPath(((PathShape) outline).path, paint);
            return;
        }
        // Any other kind goes to ArmDefaults.noWhenBranch.
        ArmDefaults.noWhenBranch();
    }

    /**
     * Compares packed values bit for bit, so for packed floats 0.0 and -0.0 differ and identical
     * NaN bits match.
     */
    public static final boolean equalPacked(long first, long second) {
        return first == second;
    }

    /**
     * Returns the string for key, or null when the key is absent or holds a NullValue.
     */
    public static final String getStringValue(SavedStore store, String key) {
        SavedValue value = (SavedValue) store.entries.get(key);
        if (value != null) {
            if (value instanceof NullValue) {
                value = null;
            }
            if (value != null) {
                return value.content();
            }
        }
        return null;
    }

    /**
     * Builds the error text for a value the saveable registry cannot store.
     */
    public static final String unsavableMessage(Object obj) {
        return obj + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    /**
     * Walks from view up through its parents and returns the first ViewModelOwner held in the
     * view_tree_view_model_store_owner tag; view must not be null.
     */
    public static final ViewModelOwner findViewModelStoreOwner(View view) {
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            ViewModelOwner viewModelOwner = tag instanceof ViewModelOwner ? (ViewModelOwner) tag : null;
            if (viewModelOwner != null) {
                return viewModelOwner;
            }
            ViewParent parent = Updater2.getParent(view);
            // The walk ends with null at the first parent that is not a View, such as the root.
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Returns the Java class of classHolder, throwing NullPointerException if it gives none.
     */
    public static final Class toJavaClass(KClassHolder classHolder) {
        Class javaClass = classHolder.getJavaClass();
        javaClass.getClass();
        return javaClass;
    }

    /**
     * Maps a primitive class to its wrapper, so int gives Integer and void gives Void; other
     * classes are returned unchanged.
     */
    public static final Class boxedClass(KClassHolder classHolder) {
        Class javaClass = ((KClassImpl) classHolder).getJavaClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name = javaClass.getName();
        switch (name) {
            case "boolean":
                return Boolean.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            case "short":
                return Short.class;
            case "int":
                return Integer.class;
            case "float":
                return Float.class;
            case "long":
                return Long.class;
            case "double":
                return Double.class;
            case "void":
                return Void.class;
            default:
                return javaClass;
        }
    }

    /**
     * Chooses a selection for offset: when the text is non-empty and the character before or after
     * offset sits on the same layout line, selectionAt is used; empty text, or an offset alone on
     * its line, gets paragraphSelectionAt.
     */
    public static final EditorSelection resolveSelectionAt(TextFieldSelectionState selectionState, int offset) {
        TextFieldBuffer buffer = selectionState.state;
        TextLayout textLayout = selectionState.layout;
        if (buffer.text.value.length() != 0) {
            int line = textLayout.lineForOffset(offset);
            // The bounds checks keep lookups inside the text: offset 0 skips the previous
            // character and an offset at the end skips the next.
            if ((offset != 0 && line == textLayout.lineForOffset(offset - 1)) || (offset != buffer.text.value.length() && line == textLayout.lineForOffset(offset + 1))) {
                return selectionState.selectionAt(offset);
            }
        }
        return selectionState.paragraphSelectionAt(offset);
    }

    /**
     * Marks each package in WallpaperAppRules.systemAppPackages as a system app in SystemAppCache
     * under one shared timestamp, then logs the entry count.
     */
    public static void preloadSystemApps(Context context) {
        ConcurrentHashMap cache = SystemAppCache.cacheEntries;
        Set packages = WallpaperAppRules.systemAppPackages;
        // The LinkedHashMap keeps the set's iteration order, and since the source is a set no
        // package is added twice.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (String packageName : (Set<String>) packages) {
            linkedHashMap.put(packageName, Boolean.TRUE);
        }
        long currentTimeMillis = System.currentTimeMillis();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String packageName = (String) entry.getKey();
            boolean isSystem = (Boolean) entry.getValue();
            SystemAppCache.cacheEntries.put(packageName, new CacheEntry(currentTimeMillis, isSystem));
        }
        boolean enabled = AdbLogger.enabled;
        // The debug lines report the same count twice and then a completion message.
        AdbLogger.debug("SystemAppUtils", "批量缓存存储: " + linkedHashMap.size() + "个条目");
        AdbLogger.debug("SystemAppUtils", "预加载常见系统应用: " + linkedHashMap.size() + "个");
        AdbLogger.debug("SystemAppUtils", "系统应用缓存初始化完成");
    }

    /**
     * Tests whether path touches a 0.01-wide square around (x, y): the square is combined with
     * path through op and the point counts as inside when the result is non-empty. For (10, 10)
     * the square spans 9.995 to 10.005.
     */
    public static final boolean isPointInPath(float x, float y, PathHolder path) {
        float left = x - 0.005f;
        float top = y - 0.005f;
        float right = x + 0.005f;
        float bottom = y + 0.005f;
        PathHolder probe = PathUtils.create();
        PathDirection direction = PathDirection.CounterClockwise;
        // A NaN coordinate is reported through PathUtils.reportInvalid before the rect is set.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            PathUtils.reportInvalid("Invalid rectangle, make sure no value is NaN");
        }
        RectF rect = probe.rect;
        if (rect == null) {
            rect = new RectF();
            probe.rect = rect;
        }
        rect.set(left, top, right, bottom);
        Path androidPath = probe.path;
        RectF probeRect = probe.rect;
        probeRect.getClass();
        androidPath.addRect(probeRect, PathUtils.toDirection(direction));
        PathHolder intersection = PathUtils.create();
        intersection.op(path, probe, 1);
        boolean isEmpty = intersection.path.isEmpty();
        // Both temporary paths are reset after the emptiness result has been read.
        intersection.reset();
        probe.reset();
        return !isEmpty;
    }

    /**
     * True for the seven punctuation categories of Character.getType: connector, dash, end, final
     * quote, initial quote, other and start punctuation.
     */
    public static boolean isPunctuationType(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Applies the ellipse test (dx/rx)^2 + (dy/ry)^2 <= 1 with rx from the high half and ry from
     * the low: center (0, 0), radii (2, 1) and point (1, 0.5) give 0.25 + 0.25 = 0.5, inside. A
     * zero radius yields infinity or NaN, so the result is false.
     */
    public static final boolean isInsideEllipse(float x, float y, float centerX, float centerY, long radii) {
        float dx = x - centerX;
        float dy = y - centerY;
        float radiusX = Float.intBitsToFloat((int) (radii >> 32));
        float radiusY = Float.intBitsToFloat((int) (4294967295L & radii));
        return ((dy * dy) / (radiusY * radiusY)) + ((dx * dx) / (radiusX * radiusX)) <= 1.0f;
    }

    /**
     * Memory-maps the whole file behind uri read-only; returns null when the resolver gives no
     * descriptor or an IOException occurs, including a file that cannot be opened.
     */
    public static MappedByteBuffer mapFileUri(Uri uri, Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null);
            if (descriptor == null) {
                return null;
            }
            MappedByteBuffer buffer;
            try {
                FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor());
                try {
                    FileChannel channel = stream.getChannel();
                    long size = channel.size();
                    // The mapping stays valid after the stream and descriptor are closed, since a
                    // mapped buffer does not depend on its channel.
                    buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                } catch (Throwable e) {
                    // On failure the stream and then the descriptor are closed, close errors are
                    // added as suppressed, and the first error is rethrown.
                    try {
                        stream.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                stream.close();
            } catch (Throwable e) {
                try {
                    descriptor.close();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
                throw e;
            }
            descriptor.close();
            return buffer;
        } catch (IOException e) {
            return null;
        }
    }
}
