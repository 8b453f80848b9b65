/*
 * Immutable settings for a text node: create builds a TextNode carrying the same seven values, and
 * update copies changed values into an existing node. update compares each field with the node and
 * writes the new value where they differ. It then refreshes the node's layout cache and requests
 * semantics, measure and draw invalidation only as far as the changes require. equals and hashCode
 * cover all seven fields.
 */
package unnamed;

public final class NodeElement extends NodeElementBase {
    public final String text;
    public final CaptureOptions state;
    public final TextColors colors;
    public final int maxLines;
    public final boolean enabled;
    public final int minLines;
    public final int maxLength;

    public NodeElement(String text, CaptureOptions state, TextColors colors, int maxLines, boolean enabled, int minLines, int maxLength) {
        this.text = text;
        this.state = state;
        this.colors = colors;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLength = maxLength;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeElement)) {
            return false;
        }
        NodeElement that = (NodeElement) other;
        if (ObjectsEquality.areEqual(this.text, that.text) && ObjectsEquality.areEqual(this.state, that.state) && ObjectsEquality.areEqual(this.colors, that.colors) && this.maxLines == that.maxLines && this.enabled == that.enabled && this.minLines == that.minLines && this.maxLength == that.maxLength) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order text, state, colors, maxLines, enabled, minLines,
        // maxLength, multiplying by 31 between steps; text and colors are dereferenced here, so
        // both must be non-null.
        int hashCode = this.text.hashCode() * 31;
        int i = TextFormat.hashObject(this.state, hashCode, 31);
        return ((((TextFormat.hashBoolean(CommonUtils.hashInt(this.maxLines, (this.colors.hashCode() + i) * 31, 31), 31, this.enabled) + this.minLines) * 31) + this.maxLength) * 31);
    }

    @Override
    public final AndroidComposeHolder create() {
        TextNode m = new TextNode();
        m.text = this.text;
        m.state = this.state;
        m.colors = this.colors;
        m.maxLines = this.maxLines;
        m.enabled = this.enabled;
        m.minLines = this.minLines;
        m.maxLength = this.maxLength;
        return m;
    }

   @Override
   public final void update(AndroidComposeHolder androidComposeHolder) {
      TextNode node = (TextNode)androidComposeHolder;
      boolean textChanged;
      boolean layoutChanged;
      boolean changed = true;
      boolean styleChanged = false;
      CaptureOptions existing = node.state;
      CaptureOptions explicitSyntaxFlags = this.state;
      // styleChanged is set only when the two state objects are different instances whose primary
      // parts do not match; later it triggers semantics and draw invalidation.
      if(explicitSyntaxFlags != existing) {
        if(!explicitSyntaxFlags.primary.matches(existing.primary)) {
            styleChanged = true;
        }
      }
      else {
         explicitSyntaxFlags.getClass();
      }

      String currentText = node.text;
      String newText = this.text;
      if(!ObjectsEquality.areEqual(currentText, newText)) {
         node.text = newText;
         // Clearing textCache on a text change makes any cached form of the old text get rebuilt.
         node.textCache = null;
         textChanged = true;
      }
      else {
         textChanged = false;
      }

      // The equivalence check must run before the next line replaces node.state, or it would
      // compare the new state with itself.
      boolean styleDiffers = !node.state.isEquivalentTo(explicitSyntaxFlags);
      node.state = explicitSyntaxFlags;
      int currentMaxLength = node.maxLength;
      int newMaxLength = this.maxLength;
      if(currentMaxLength != newMaxLength) {
         node.maxLength = newMaxLength;
         layoutChanged = true;
      }
      else {
         // When maxLength is unchanged, layoutChanged starts as styleDiffers, so a non-equivalent
         // state counts as a layout change on its own.
         layoutChanged = styleDiffers;
      }

      int currentMinLines = node.minLines;
      int newMinLines = this.minLines;
      if(currentMinLines != newMinLines) {
         node.minLines = newMinLines;
         layoutChanged = true;
      }

      boolean currentEnabled = node.enabled;
      boolean newEnabled = this.enabled;
      if(currentEnabled != newEnabled) {
         node.enabled = newEnabled;
         layoutChanged = true;
      }

      TextColors currentColors = node.colors;
      TextColors newColors = this.colors;
      if(!ObjectsEquality.areEqual(currentColors, newColors)) {
         node.colors = newColors;
         layoutChanged = true;
      }

      int currentMaxLines = node.maxLines;
      int newMaxLines = this.maxLines;
      // A maxLines change forces changed to true; otherwise changed equals layoutChanged, so
      // changed ends true if any non-text field or the state's equivalence differs.
      if(currentMaxLines != newMaxLines) {
         node.maxLines = newMaxLines;
      }
      else {
         changed = layoutChanged;
      }

      if(textChanged || changed) {
         LayoutCache cache = node.getLayoutCache();
         cache.text = node.text;
         cache.state = node.state;
         cache.colors = node.colors;
         cache.maxLines = node.maxLines;
         cache.enabled = node.enabled;
         cache.minLines = node.minLines;
         cache.maxLength = node.maxLength;
         // Shifts the old flags left by two and sets bit 1; for example, flags 1 become 6.
         cache.flags = cache.flags << 2 | 2L;
         cache.invalidate();
      }

      // Invalidation is requested only while the node is attached.
      if(node.isAttached) {
         // && binds tighter than ||, so a text change alone triggers semantics invalidation, while
         // styleChanged does so only when semanticsCache is non-null.
         if(textChanged || styleChanged && node.semanticsCache != null) {
            SemanticsInvalidator.invalidate(node);
         }

         if(textChanged || changed) {
            MeasureInvalidator.invalidate(node);
            DrawInvalidator.invalidate(node);
         }

         // A style change requests a draw pass even when no other field changed.
         if(styleChanged) {
            DrawInvalidator.invalidate(node);
         }
      }
   }
}
