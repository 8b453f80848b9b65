/*
 * Static helpers that add size, fill, padding and wrap modifiers to an ActionScope, mostly by
 * chaining them through then. A static block builds the shared fill and wrap instances once.
 * fillWeight, fillWidth and fillHeight return one of those shared instances when the request
 * matches and otherwise build a new one. Several helpers take a bit mask marking arguments to
 * replace with NaN before the modifier is built. paddingStart returns its modifier without
 * chaining it.
 */
package unnamed;

public abstract class SizeModifiers {

    public static final FillModifier HORIZONTAL_FILL;
    public static final FillModifier VERTICAL_FILL;
    public static final FillModifier BOTH_FILL;
    public static final WrapModifier VERTICAL_START;
    public static final WrapModifier VERTICAL_END;
    public static final WrapModifier HORIZONTAL_START;
    public static final WrapModifier HORIZONTAL_END;

    static {
        // A full fill uses fraction 1.0, the same value fillWeight checks before reusing
        // HORIZONTAL_FILL.
        HORIZONTAL_FILL = new FillModifier(FillAxis.Horizontal, 1.0F);
        FillAxis vertical = FillAxis.Vertical;
        VERTICAL_FILL = new FillModifier(vertical, 1.0F);
        FillAxis both = FillAxis.Both;
        BOTH_FILL = new FillModifier(both, 1.0F);
        EdgeAlignment edgeStart = Alignments.EDGE_START;
        // Edge alignments get AlignFunction kind 1 on the vertical axis; box alignments below get
        // kind 0 on both axes.
        AlignFunction edgeStartFunction = new AlignFunction(1, edgeStart);
        VERTICAL_START = new WrapModifier(vertical, edgeStartFunction, edgeStart);
        EdgeAlignment edgeEnd = Alignments.EDGE_END;
        AlignFunction edgeEndFunction = new AlignFunction(1, edgeEnd);
        VERTICAL_END = new WrapModifier(vertical, edgeEndFunction, edgeEnd);
        BoxAlignment boxStart = Alignments.BOX_START;
        AlignFunction boxStartFunction = new AlignFunction(0, boxStart);
        HORIZONTAL_START = new WrapModifier(both, boxStartFunction, boxStart);
        BoxAlignment boxEnd = Alignments.BOX_END;
        AlignFunction boxEndFunction = new AlignFunction(0, boxEnd);
        HORIZONTAL_END = new WrapModifier(both, boxEndFunction, boxEnd);
    }

    public static final ActionScope size(ActionScope $this$size, float width, float height) {
        SizeModifier size = new SizeModifier(width, height);
        return $this$size.then(size);
    }

    // Bits of mask mark arguments to replace with NaN
    public static ActionScope sizeWithDefaults(ActionScope $this$sizeWithDefaults, float width, float height, int mask) {
        // With mask 3, both width and height become NaN before size builds the modifier.
        if ((mask & 1) != 0) {
            width = Float.NaN;
        }

        if ((mask & 2) != 0) {
            height = Float.NaN;
        }

        return size($this$sizeWithDefaults, width, height);
    }

    public static final ActionScope fillWeight(ActionScope $this$fillWeight, float weight) {
        FillModifier fill;
        // Exactly 1.0 reuses the shared instance; any other weight, such as 0.5, builds a new
        // horizontal FillModifier.
        if (weight == 1.0F) {
            fill = HORIZONTAL_FILL;
        } else {
            fill = new FillModifier(FillAxis.Horizontal, weight);
        }

        return $this$fillWeight.then(fill);
    }

    public static final ActionScope paddingVertical(ActionScope $this$paddingVertical, float value) {
        // Puts the value on top and bottom and zero at start and end.
        PaddingModifier padding = new PaddingModifier(0.0F, value, 0.0F, value, 5);
        return $this$paddingVertical.then(padding);
    }

    public static ActionScope paddingTop(ActionScope $this$paddingTop, float top) {
        // Only top gets the given value; bottom is NaN and both sides are zero.
        PaddingModifier padding = new PaddingModifier(0.0F, top, 0.0F, Float.NaN, 5);
        return $this$paddingTop.then(padding);
    }

    public static ActionScope padding(ActionScope $this$padding, float start, float top, float end, float bottom, int mask) {
        // Bit 2 clears top, bit 4 clears end and bit 8 clears bottom; start has no bit and passes
        // through. Mask 6, for example, keeps start and bottom.
        float top1 = (mask & 2) != 0 ? Float.NaN : top;
        float end1 = (mask & 4) != 0 ? Float.NaN : end;
        float bottom1 = (mask & 8) != 0 ? Float.NaN : bottom;
        PaddingModifier padding = new PaddingModifier(start, top1, end1, bottom1, false);
        return $this$padding.then(padding);
    }

    public static final ActionScope paddingAll(ActionScope $this$paddingAll, float value) {
        // The same value goes on all four sides.
        PaddingModifier padding = new PaddingModifier(value, value, value, value, true);
        return $this$paddingAll.then(padding);
    }

    public static final ActionScope paddingXy(ActionScope $this$paddingXy, float inlineValue, float value) {
        // The inline value goes on start and end, the other value on top and bottom.
        PaddingModifier padding = new PaddingModifier(inlineValue, value, inlineValue, value, true);
        return $this$paddingXy.then(padding);
    }

    public static final ActionScope paddingEdges(ActionScope $this$paddingEdges, float start, float top, float end, float bottom) {
        PaddingModifier padding = new PaddingModifier(start, top, end, bottom, true);
        return $this$paddingEdges.then(padding);
    }

    public static ActionScope paddingEdgesWithDefaults(ActionScope $this$paddingEdgesWithDefaults, float start, float top, float end, int mask) {
        // Only bit 2 is checked, and bottom is passed as NaN in every case.
        if ((mask & 2) != 0) {
            top = Float.NaN;
        }

        return paddingEdges($this$paddingEdgesWithDefaults, start, top, end, Float.NaN);
    }

    public static final ActionScope paddingStart(float start) {
        // Uses start for both start and end, and returns the modifier itself without chaining it
        // to a scope.
        return new PaddingModifier(start, 0.0F, start, 0.0F, 10);
    }

    public static ActionScope paddingEnd(ActionScope $this$paddingEnd, float end) {
        // Start is NaN, top and bottom are zero, and only end carries the given value.
        PaddingModifier padding = new PaddingModifier(Float.NaN, 0.0F, end, 0.0F, 10);
        return $this$paddingEnd.then(padding);
    }

    public static ActionScope fillWidth(ActionScope $this$fillWidth) {
        WrapModifier wrap;
        EdgeAlignment alignment = Alignments.EDGE_START;
        // With EDGE_START chosen, this first test selects the shared VERTICAL_START.
        if (ObjectsEquality.areEqual(alignment, alignment)) {
            wrap = VERTICAL_START;
        } else if (ObjectsEquality.areEqual(alignment, Alignments.EDGE_END)) {
            wrap = VERTICAL_END;
        } else {
            AlignFunction function = new AlignFunction(1, alignment);
            wrap = new WrapModifier(FillAxis.Vertical, function, alignment);
        }

        return $this$fillWidth.then(wrap);
    }

    public static ActionScope fillHeight(ActionScope $this$fillHeight) {
        WrapModifier wrap;
        BoxAlignment alignment = Alignments.BOX_START;
        // With BOX_START chosen, this first test selects the shared HORIZONTAL_START.
        if (alignment.equals(alignment)) {
            wrap = HORIZONTAL_START;
        } else if (alignment.equals(Alignments.BOX_END)) {
            wrap = HORIZONTAL_END;
        } else {
            AlignFunction function = new AlignFunction(0, alignment);
            wrap = new WrapModifier(FillAxis.Both, function, alignment);
        }

        return $this$fillHeight.then(wrap);
    }
}
