/*
 * Bundles five composition callbacks behind one TriFunction, with the case index fixed at
 * construction choosing which body invoke runs. The fields flag, first and second hold captured
 * values, and each case casts them to its own types. Cases 0, 1, 3 and the default take a content
 * scope, a composer and a change mask. They test the mask, then either emit their nodes and return
 * Unit or skip to the end of the group. Case 2 takes a Modifier instead and returns a new Modifier
 * built from values remembered in the composer's slots.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;

/**
 * One instance serves one case, so the captured fields must be filled with the types that case
 * casts them to before invoke is called.
 */
public final class ComposeLambda7 implements TriFunction {
   /**
    * Captured boolean: the badge switch in case 0, the summary switch in case 1, the enable switch
    * in case 2, the checked state in case 3, and the value passed on to the section in the default
    * case.
    */
   public boolean flag;
   /**
    * First captured object, cast per case; it is never null-checked here, so a null fails on its
    * first dereference.
    */
   public Object first;
   public Object second;
   /**
    * Selects the branch in invoke; 0 to 3 have their own bodies and every other value runs the
    * default body.
    */
   public final int caseindex;

   public ComposeLambda7(int caseindex) {
      this.caseindex = caseindex;
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      // These locals are read before the switch so the node-emitting cases can share the same node
      // factory, modifier root and Unit result.
      int caseindex = this.caseindex;
      LocalDefaultFactory nodeFactory = LayoutOwner.DEFAULT_FACTORY;
      ComposeColors modifierRoot = ComposeColors.INSTANCE;
      Unit unit = Unit.INSTANCE;
      switch (caseindex) {
         case 0: {
            String text = (String) this.first;
            ComposableLambda2 composableLambda = (ComposableLambda2) this.second;
            boolean step = this.flag;
            // p0 is the receiver scope; getClass() only makes a null scope fail here with a
            // NullPointerException.
            ContentScope scope = (ContentScope) p0;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            scope.getClass();
            // Bits 0 and 4 of the mask decide whether work is needed: 0x10 gives 16 and counts as
            // unchanged, while 0x11 (17) or 0x00 (0) counts as changed; bit 0 is passed separately
            // as the force flag.
            boolean shouldRun = (changed & 0x11) != 16;
            int force = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            // When the composer reports that nothing changed and nothing is forced, the else
            // branch skips the whole group, so none of the nodes below are touched.
            if (impl.shouldExecute(force, shouldRun)) {
               // Outer row fills the full width, spaces its children 12 units apart and centres
               // them along the cross axis.
               Modifier rowModifier = ColorPalette.fill(modifierRoot, 1.0F);
               LineAlignment alignment = Strings.CENTER_ALIGNMENT;
               LinearMeasurePolicy rowPolicy = Layouts.measurePolicy(Arrangements.spacedBy(12.0F), alignment, impl, 54);
               // The composition key is folded to an int and later stored on the node as its key
               // hash.
               int hashCode = Long.hashCode(impl.compositionKey);
               PersistentMap locals = impl.currentCompositionLocals();
               Modifier materialized = AnimationSpecs2.materialize(impl, rowModifier);
               UiNode.COMPANION.getClass();
               // A node is created only while the composer is inserting; on recomposition the
               // existing node is reused, and the setters below update it either way.
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               // Measure policy, composition locals and key hash are applied before endUpdate, and
               // the modifier after it; the box below repeats the same sequence.
               NodeSetter setMeasurePolicy = Strings.SET_MEASURE_POLICY;
               NodeUpdater.set(impl, setMeasurePolicy, rowPolicy);
               NodeSetter setLocals = Strings.SET_LOCALS;
               NodeUpdater.set(impl, setLocals, locals);
               Integer keyHash = hashCode;
               NodeSetter setKeyHash = Strings.SET_KEY_HASH;
               NodeUpdater.set(impl, setKeyHash, keyHash);
               NodeUpdater.endUpdate(impl);
               NodeSetter setModifier = Strings.SET_MODIFIER;
               NodeUpdater.set(impl, setModifier, materialized);
               // Inner box fixed at 56 units, holding the captured content and an optional badge.
               Modifier boxModifier = ColorPalette.sized(modifierRoot, 56.0F);
               MeasurePolicy boxPolicy = AnimationSpecs.createAnimator(Strings.BOX_ALIGNMENT, false);
               int boxHashCode = Long.hashCode(impl.compositionKey);
               PersistentMap boxLocals = impl.currentCompositionLocals();
               Modifier boxMaterialized = AnimationSpecs2.materialize(impl, boxModifier);
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               NodeUpdater.set(impl, setMeasurePolicy, boxPolicy);
               NodeUpdater.set(impl, setLocals, boxLocals);
               // Same key-hash step as for the row, done through a single helper call.
               Errors.update(boxHashCode, impl, setKeyHash, impl);
               NodeUpdater.set(impl, setModifier, boxMaterialized);
               Strings boxScope = Strings.BOX_SCOPE;
               // The captured content is composed inside the box with a change mask of 0.
               composableLambda.invoke(impl, 0);
               // Each branch opens a replace group with its own key and closes it at once, so
               // turning the badge on or off swaps one group for another instead of shifting the
               // nodes after it.
               if (step) {
                  impl.startReplaceGroup(-498757008);
                  // The badge is aligned to the box's corner and then shifted by 10 units on x and
                  // -5 units on y.
                  Modifier badgeModifier = WallpaperUi.offset(boxScope.align(modifierRoot, Strings.CORNER_ALIGNMENT), 10.0F, -5.0F);
                  // Padding of 6 units left and right and 2 units top and bottom around the badge
                  // content.
                  PaddingValues padding = new PaddingValues(6.0F, 2.0F, 6.0F, 2.0F);
                  PaddingValues defaultPadding = DefaultShapes.DEFAULT_PADDING;
                  CompositionLocalKey colorsKey = ColorLocals.LOCAL_COLORS;
                  // The colour local is consumed twice, once for the primary colour used as the
                  // container colour and once for its on-primary counterpart.
                  ComposeKt.Container(badgeModifier, padding, DefaultShapes.shape(((ColorValue) impl.consume(colorsKey)).primaryColor(), ((ColorValue) impl.consume(colorsKey)).onPrimaryColor(), impl, 4), Arrangements.CENTER, impl, 25008, 0);
                  impl.endNode(false);
               } else {
                  impl.startReplaceGroup(-498125631);
                  impl.endNode(false);
               }

               // Closes the box, so the text below becomes the box's sibling inside the row.
               impl.endNode(true);
               TextStyle style = ((TypographyTokens) impl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).toTextStyle();
               // Captured text drawn in the body text style and the theme's text colour.
               KeyCode.Text(text, null, ((ColorValue) impl.consume(ColorLocals.LOCAL_COLORS)).textColor(), 0L, null, 0L, TextOverflows.fromInt(3), 0L, 0, false, 0, 0, null, style, impl, 0, 0, 130042);
               // Closes the outer row opened at the start of this case.
               impl.endNode(true);
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         // Column card for one camera: a chevron row, a title, an optional summary line and an
         // expandable detail area driven by the captured expanded state.
         case 1: {
            CameraDeviceInfo info = (CameraDeviceInfo) this.first;
            boolean subscribe = this.flag;
            StateValue expanded = (MutableValue) this.second;
            ColumnContentScope scope = (ColumnContentScope) p0;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            int force = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(force, shouldRun)) {
               // Column fills the width, is padded 16 units on every side, spaces its children 8
               // units apart and aligns them to the start.
               Modifier columnModifier = UiKit.padding(ColorPalette.fill(modifierRoot, 1.0F), 16.0F);
               LinearMeasurePolicy columnPolicy = Layouts.measurePolicy(Arrangements.spacedBy(8.0F), Strings.START_ALIGNMENT, impl, 6);
               int hashCode = Long.hashCode(impl.compositionKey);
               PersistentMap locals = impl.currentCompositionLocals();
               Modifier materialized = AnimationSpecs2.materialize(impl, columnModifier);
               UiNode.COMPANION.getClass();
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               NodeUpdater.set(impl, Strings.SET_MEASURE_POLICY, columnPolicy);
               NodeUpdater.set(impl, Strings.SET_LOCALS, locals);
               Integer keyHash = hashCode;
               NodeUpdater.set(impl, Strings.SET_KEY_HASH, keyHash);
               NodeUpdater.endUpdate(impl);
               NodeUpdater.set(impl, Strings.SET_MODIFIER, materialized);
               String name = info.name;
               // The chevron reads the expanded state, so it is recomposed whenever that state
               // changes.
               WallpaperUi.ExpandChevron((Boolean) expanded.getValue(), name, impl, 0);
               String label = info.label;
               CompositionLocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
               TextStyle titleStyle = ((TypographyTokens) impl.consume(typographyKey)).titleStyle();
               CompositionLocalKey colorsKey = ColorLocals.LOCAL_COLORS;
               KeyCode.Text(label, null, ((ColorValue) impl.consume(colorsKey)).primaryColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 0, 0, 131066);
               // The summary line is composed only when the captured flag is set; each branch uses
               // its own replace-group key, as in case 0.
               if (subscribe) {
                  impl.startReplaceGroup(-534244266);
                  // Keep only the part of the description before a half- or full-width bracket
                  String description = StringHelpers.trim(StringHelpers.substringBefore(StringHelpers.substringBefore(info.description, '('), '\uff08')).toString();
                  // A description that is blank after trimming becomes null, so it is dropped from
                  // the parts list below.
                  String shownDescription = StringHelpers.isBlank(description) ? null : description;
                  String detail = info.detail;
                  // Up to three parts in a fixed order: description, detail (null when blank) and
                  // an OIS label when the camera has OIS.
                  ArrayList parts = new ArrayList(ArraysKt.asList(new String[]{shownDescription, StringHelpers.isBlank(detail) ? null : detail,
                        info.hasOis ? "OIS \u9632\u6296" : null}));
                  // Removes every null, so only the present parts are joined; for example a
                  // description "Main", a blank detail and hasOis true give two parts.
                  parts.removeAll(Collections.singleton(null));
                  // With an empty list the joined summary is an empty string, and the caption is
                  // still drawn.
                  String summary = CollectionsKt3.joinToString(parts, " \u00b7 ", null, null, null, 62);
                  TextStyle captionStyle = ((TypographyTokens) impl.consume(typographyKey)).captionStyle();
                  KeyCode.Text(summary, null, ((ColorValue) impl.consume(colorsKey)).secondaryTextColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, impl, 0, 0, 131066);
                  impl.endNode(false);
               } else {
                  impl.startReplaceGroup(-533777747);
                  impl.endNode(false);
               }

               // The expanded value is read a second time here, where it drives the animated
               // switch.
               boolean isExpanded = (Boolean) expanded.getValue();
               // Case 1 of ComposeLambda6 renders the detail content for the captured camera; the
               // fence publishes the captured field before the lambda is shared.
               ComposeLambda6 content = new ComposeLambda6(1);
               content.captured = info;
               VarHandle.storeStoreFence();
               // The lambda is remembered under a fixed key, so the same instance is kept across
               // recompositions.
               WallpaperUi.AnimatedSwitch(isExpanded, AnimationSpecs2.rememberLambda(338381684, content, impl), impl, 48);
               // Closes the column node.
               impl.endNode(true);
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         // Builds a Modifier from the captured holder's scroll state and direction, remembering
         // three objects in successive composer slots.
         case 2: {
            ScrollStateHolder holder = (ScrollStateHolder) this.first;
            ObservableValue directionState = holder.directionState;
            boolean enabled = this.flag;
            SuspendableDelegate delegate = (SuspendableDelegate) this.second;
            Modifier modifier = (Modifier) p0;
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            ComposerImpl impl = (ComposerImpl) composer;
            // The replace group opened here is closed just before the Modifier is returned.
            impl.startReplaceGroup(-2137546592);
            int rtl = impl.consume(LocalErrorThrower.LOCAL_LAYOUT_DIRECTION) == LayoutDirection.Rtl ? 1 : 0;
            // True when the holder's direction is Vertical or the layout direction is not
            // right-to-left; it is false only for a non-vertical direction under RTL.
            boolean verticalOrLtr = (ValueSource3) directionState.getValue() == ValueSource3.Vertical || rtl == 0;
            boolean holderChanged = impl.changed(holder);
            Object callback = impl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // The callback is rebuilt when the holder has changed since the last pass or when its
            // slot is still empty on the first pass.
            if (holderChanged || callback == empty) {
               StateLambda lambda = new StateLambda(1);
               callback = lambda;
               lambda.holder = holder;
               VarHandle.storeStoreFence();
               impl.updateRememberedValue(callback);
            }

            // The callback is wrapped in state, so the derived value below always reads the
            // current callback without having to be rebuilt.
            MutableValue callbackState = ComposeHelpersKt.rememberCallback((ContinuationCallback) callback, impl);
            Object scalable = impl.rememberedValue();
            // This slot is filled only once: the derived value reads the callback through
            // callbackState instead of capturing the holder.
            if (scalable == empty) {
               StateReader reader = new StateReader(4);
               reader.holder = callbackState;
               VarHandle.storeStoreFence();
               scalable = FloatMath.derivedOf(reader);
               impl.updateRememberedValue(scalable);
            }

            Scalable scalableValue = (Scalable) scalable;
            // The non-short-circuit | evaluates both changed checks on every pass, so the number
            // of calls does not depend on the first result.
            boolean sourceChanged = impl.changed(scalableValue) | impl.changed(holder);
            Object source = impl.rememberedValue();
            // The source is rebuilt when the scalable value or the holder changes; its start and
            // end states are derived values computed from the holder.
            if (sourceChanged || source == empty) {
               StateSource stateSource = new StateSource();
               source = stateSource;
               stateSource.state = scalableValue;
               StateSourceLambda startLambda = new StateSourceLambda(0);
               startLambda.holder = holder;
               VarHandle.storeStoreFence();
               stateSource.startState = ComposableHelpers.derived(startLambda);
               StateSourceLambda endLambda = new StateSourceLambda(1);
               endLambda.holder = holder;
               VarHandle.storeStoreFence();
               stateSource.endState = ComposableHelpers.derived(endLambda);
               VarHandle.storeStoreFence();
               impl.updateRememberedValue(source);
            }

            // Scroll-dependent behaviour is requested only when the captured flag is set and the
            // holder's scroll offset is non-zero; at offset 0.0 it is off even when the flag is
            // true.
            Modifier result = FlowUtils.newHolder((StateSource) source, (ValueSource3) directionState.getValue(),
                  enabled && holder.scrollOffset.floatValue() != 0.0F, verticalOrLtr, delegate);
            impl.endNode(false);
            // The built Modifier is returned in place of Unit.
            return result;
         }
         // Settings column: a clickable item that runs the captured click action, a divider, then
         // a switch row bound to the captured checked value and change callback.
         case 3: {
            ActionFunction onClick = (ActionFunction) this.first;
            boolean checked = this.flag;
            ContinuationCallback onCheckedChange = (ContinuationCallback) this.second;
            ColumnContentScope scope = (ColumnContentScope) p0;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            int force = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(force, shouldRun)) {
               AnimationSpecs2.settingItem("\u8bf7\u9009\u62e9\u89c6\u9891", null,
                     "\u9009\u62e9\u89c6\u9891\u6587\u4ef6\u8bbe\u7f6e\u4e3a\u52a8\u6001\u58c1\u7eb8", null,
                     null, onClick, false, impl, 3078, 0, 7158);
               ComposeSpacer.divider(0.0F, 0L, impl, 7);
               MathUtils.SwitchRow(checked, onCheckedChange, "\u5faa\u73af\u64ad\u653e", null,
                     "\u5f00\u542f\u540e\u65b0\u8bbe\u7f6e\u7684\u89c6\u9891\u58c1\u7eb8\u5c06\u5faa\u73af\u64ad\u653e\uff0c\u5173\u95ed\u5219\u64ad\u653e\u4e00\u6b21",
                     false, impl, 196992, 0, 32728);
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         // Every case index other than 0 to 3 lands here and hands the captured state, flag and
         // action to the wireless section.
         default: {
            WirelessState state = (WirelessState) this.first;
            boolean flag = this.flag;
            ActionFunction action = (ActionFunction) this.second;
            ColumnContentScope scope = (ColumnContentScope) p0;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            int force = changed & 1;
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.shouldExecute(force, shouldRun)) {
               UiKit.WirelessSection(state, flag, action, impl, 8);
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
