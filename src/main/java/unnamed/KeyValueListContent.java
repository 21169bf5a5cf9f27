/*
 * Composes a column spaced by 10f with an optional title followed by one metric row per map entry,
 * reading the title, color and map from its public fields. It follows the same node setup as
 * ComposeLambdaDispatcher: receiver null check, skip test, then create or reuse the node before
 * setting the policy, local map, key hash and modifier.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class KeyValueListContent implements TriFunction {
   public String title;
   public int color;
   public Map entries;

   @Override
   public final Object invoke(Object receiverArg, Object contextArg, Object changedArg) {
      String title = this.title;
      int color = this.color;
      Map entries = this.entries;
      ComposeReceiver receiver = (ComposeReceiver)receiverArg;
      ComposeContext context = (ComposeContext)contextArg;
      int changed = (Integer)changedArg;
      receiver.getClass();
      Composer composer = (Composer)context;
      // The body runs unless bit 4 of changed is set while bit 0 is clear; changed = 16 skips,
      // while 0 or 17 runs.
      if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
         ComposeModifier padded = ComposeBorder.fillColor(ComposeColors.background, 16.0F);
         ColumnPolicy policy = ColumnPolicies.create(AsnUtil.spacedBy(10.0F), Strings.horizontalAlignment, composer, 6);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         PersistentMap localMap = composer.localMap();
         ComposeModifier modifier = AnimationSpecs2.resolve(composer, padded);
         Theme.INSTANCE.getClass();
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(LayoutOwner.FACTORY);
         } else {
            composer.useNode();
         }

         AnimateKt.set(composer, Strings.SET_MEASURE_POLICY, policy);
         AnimateKt.set(composer, Strings.SET_LOCAL_MAP, localMap);
         AnimateKt.set(composer, Strings.SET_COMPOSITE_KEY_HASH, keyHash);
         AnimateKt.commitAll(composer);
         AnimateKt.set(composer, Strings.SET_MODIFIER, modifier);
         // The two branches open groups with different keys, so a title that appears or disappears
         // changes the group structure instead of reusing the slot. The null branch opens and
         // closes an empty group.
         if (title != null) {
            composer.startGroup(299623206);
            TextStyle style = ((TypographyTokens)composer.consume(DefaultValues.defaultProvider)).bodyLarge();
            BorderStroke weight = BorderStroke.DEFAULT;
            // The title passes color as its eleventh argument and 2 as its ninth.
            KeyCode.text(
               title, null, ((ColorValue)composer.consume(ComposerDefaults.contentColor)).primary(), 0L, weight, 0L, null, 0L, 2, false, color, 0, null, style, composer, 1572864, 384, 110522
            );
            composer.endGroup(false);
         } else {
            composer.startGroup(299941731);
            composer.endGroup(false);
         }

         composer.startGroup(-683060181);
         // Rows follow the map's own iteration order. Keys and values are cast to String, so any
         // other type throws ClassCastException.
         Iterator iterator = entries.entrySet().iterator();

         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            LiveNotificationUiUtils.MetricRow((String)entry.getKey(), (String)entry.getValue(), null, 0L, 0L, null, color, composer, 0, 60);
         }

         // The first call closes the row group; the second closes the node opened by startNode.
         composer.endGroup(false);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
