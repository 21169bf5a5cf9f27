/*
 * Holds the seven text parameters for a TextNode: text, style, font resolver, overflow, soft wrap,
 * max lines and min lines. create copies them into a new node. updateNode compares them with an
 * existing node and sorts each change into three kinds: text, layout and draw. It writes the new
 * values into the node and refreshes the node's layout cache when text or layout changed. While
 * the node is attached, it invalidates only the semantics, measurement or drawing that those
 * changes affect. equals and hashCode both cover all seven fields.
 */
package unnamed;

public final class ElementState extends NodeElement {
    public String text;
    public TextStyleSpec style;
    public FontResolver fontResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementState)) {
            return false;
        }
        ElementState elementState = (ElementState) obj;
        // All seven fields take part, which keeps equals consistent with hashCode below.
        return ValueChecks.areEqual(this.text, elementState.text) && ValueChecks.areEqual(this.style, elementState.style) && ValueChecks.areEqual(this.fontResolver, elementState.fontResolver) && this.overflow == elementState.overflow && this.softWrap == elementState.softWrap && this.maxLines == elementState.maxLines && this.minLines == elementState.minLines;
    }

    @Override 
    public final UiNode create() {
        String str = this.text;
        TextNode node = new TextNode();
        node.text = str;
        node.style = this.style;
        node.fontResolver = this.fontResolver;
        node.overflow = this.overflow;
        node.softWrap = this.softWrap;
        node.maxLines = this.maxLines;
        node.minLines = this.minLines;
        return node;
    }

    public final int hashCode() {
        // The hash multiplies by 31 at each step over text, style, font resolver, overflow,
        // softWrap, maxLines and minLines. hashCode is called directly on text, style and
        // fontResolver, so a null in any of them throws NullPointerException.
        int hash = (this.style.hashCode() + (this.text.hashCode() * 31)) * 31;
        hash = (this.fontResolver.hashCode() + hash) * 31;
        return ((ErrorLogger.mixBooleanHash(Errors.mixIntHash(this.overflow, hash, 31), 31, this.softWrap) + this.maxLines) * 31 + this.minLines) * 31;
    }

    @Override 
    public final void updateNode(UiNode node) {
        TextNode textNode = (TextNode) node;
        TextStyleSpec style = this.style;
        TextStyleSpec previousStyle = textNode.style;
        boolean drawChanged;
        // A draw change is possible only when the style instance differs. It is then decided by
        // whether the span styles share draw attributes.
        if (style != previousStyle) {
            drawChanged = !style.spanStyle.hasSameDrawAttributes(previousStyle.spanStyle);
        } else {
            drawChanged = false;
        }
        boolean textChanged = false;
        String str = this.text;
        if (!ValueChecks.areEqual(textNode.text, str)) {
            textNode.text = str;
            // Any cached substitution belongs to the old text, so it is dropped along with it.
            textNode.textSubstitution = null;
            textChanged = true;
        }
        // This must run before the next line replaces textNode.style, because it compares the old
        // style against the new one.
        boolean layoutChanged = !textNode.style.hasSameLayoutAttributes(style);
        textNode.style = style;
        if (textNode.minLines != this.minLines) {
            textNode.minLines = this.minLines;
            layoutChanged = true;
        }
        if (textNode.maxLines != this.maxLines) {
            textNode.maxLines = this.maxLines;
            layoutChanged = true;
        }
        if (textNode.softWrap != this.softWrap) {
            textNode.softWrap = this.softWrap;
            layoutChanged = true;
        }
        if (!ValueChecks.areEqual(textNode.fontResolver, this.fontResolver)) {
            textNode.fontResolver = this.fontResolver;
            layoutChanged = true;
        }
        if (textNode.overflow != this.overflow) {
            textNode.overflow = this.overflow;
            layoutChanged = true;
        }
        // The cache always receives the complete set of current values, not just the ones that
        // changed.
        if (textChanged || layoutChanged) {
            LayoutCache cache = textNode.getLayoutCache();
            cache.text = textNode.text;
            cache.style = textNode.style;
            cache.fontResolver = textNode.fontResolver;
            cache.overflow = textNode.overflow;
            cache.softWrap = textNode.softWrap;
            cache.maxLines = textNode.maxLines;
            cache.minLines = textNode.minLines;
            // The old bits move up two places and 2 is set in the lowest pair; for example
            // stateBits 1 becomes 6.
            cache.stateBits = cache.stateBits << 2 | 2L;
            cache.markDirty();
        }
        // Invalidations only apply while the node is attached
        if (textNode.isAttached) {
            // && binds tighter than ||, so semantics are invalidated on any text change, but on a
            // draw change only when a semantics layout result exists.
            if (textChanged || drawChanged && textNode.semanticsLayoutResult != null) {
                CommonUtils.invalidateSemantics(textNode);
            }
            if (textChanged || layoutChanged) {
                // A text or layout change invalidates measurement and drawing. A draw-only change,
                // handled below, invalidates drawing alone.
                MeasureOps.invalidateMeasurement(textNode);
                AsnUtil.invalidateDraw(textNode);
            }
            if (drawChanged) {
                AsnUtil.invalidateDraw(textNode);
            }
        }
    }
}
