/*
 * Composes one row for an OverlayItem, either as a plain list item or as a clickable selectable
 * row. The plain form is used when subtitle equals the item id. Both forms show the title with a
 * description built from the label and id. Composition is skipped when the change flags allow it,
 * and the click action is remembered across recompositions.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TitleSubtitleContent implements TriFunction {
    public OverlayItem titles;
    public String subtitle;
    public boolean isPrimary;
    public ContinuationCallback onClick;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeReceiver receiver = (ComposeReceiver) obj;
        ComposeContext composeContext = (ComposeContext) obj2;
        int intValue = ((Number) obj3).intValue();
        ContinuationCallback onClick = this.onClick;
        String subtitle = this.subtitle;
        OverlayItem item = this.titles;
        receiver.getClass();
        // Masked with 0x11, a value of 16 means unchanged: 16 gives false, while 17 or 0 give
        // true; bit 0 forces execution.
        boolean changed = (intValue & 0x11) != 16;
        int force = intValue & 1;
        GroupComposer composer = (GroupComposer) composeContext;
        if (composer.shouldExecute(force, changed)) {
            String label = item.label;
            String title = item.title;
            String id = item.id;
            String description;
            // Example: label "A", title "B", id "c" gives "A · c"; a label equal to the title or
            // id falls back to the id alone.
            if (!label.equals(title) && !label.equals(id)) {
                description = CtaIntentSanitizer.join(label, " \u00b7 ", id);
            } else {
                description = id;
            }
            if (ObjectUtils.areEqual(subtitle, id)) {
                composer.startReplaceGroup(-1340671316);
                ListItems.item(null, title, null, description, null, null, ComposableLambdas.DEFAULT_CONTENT, null, null, null, null,
                        false, false, null, composer, 1572864, 24576, 49077);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1340450410);
                boolean active = item.active;
                // Enabled only when not primary, no subtitle is set and the item is not active.
                boolean enabled = !isPrimary && subtitle == null && !active;
                HorizontalAlignment alignment = HorizontalAlignment.Start;
                boolean invalid = composer.changed(onClick) | composer.changedInstance(item);
                Object remembered = composer.rememberedValue();
                // Rebuilt when onClick or the item changed or the slot is empty, then stored so
                // later recompositions reuse it.
                if (invalid || remembered == EmptySlot.INSTANCE) {
                    OverlayClickAction clickAction = new OverlayClickAction(1);
                    remembered = clickAction;
                    clickAction.callback = onClick;
                    clickAction.item = item;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                ActionFunction action = (ActionFunction) remembered;
                OverlayContentLambda content = new OverlayContentLambda(2);
                content.item = item;
                VarHandle.storeStoreFence();
                ValueWriter.selectableRow(title, active, action, null, description,
                        ComposableLambdas.composableLambda(2052385665, content, composer), enabled, composer, 6, 31448);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
