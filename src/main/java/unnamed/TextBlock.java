/*
 * Holds a size, text, modifier, colour and flags, and draws them through StyledLabel.StyledText
 * when invoked with a composer.
 */
package unnamed;

public final class TextBlock implements sv0 {

    public final float size;

    public final String text;

    public final pl1 modifier;

    public final long color;

    public final int flags;

    public TextBlock(float size, String text, pl1 modifier, long color, int changed, int flags) {
        this.size = size;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        uw0 composer = (uw0) composerObject;
        ((Integer) changedObject).intValue();
        // The incoming changed value is discarded, and jv3.a(1) supplies the flags passed to
        // StyledText.
        int changedFlags = jv3.a(1);
        StyledLabel.StyledText(size, text, modifier, color, composer, changedFlags, flags);
        return q53.a;
    }
}
