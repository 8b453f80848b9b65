/*
 * Pairs an original string with a substitute, a flag for which one is shown, and an optional
 * cached layout. equals and hashCode cover all four fields, so changing a mutable field changes
 * the equality and hash of an object already stored in a hash-based collection.
 */
package unnamed;

public final class TextSubstitution {
    public final String originalText;
    public String substitutedText;
    public boolean isShowingSubstitution;
    public TextLayoutCache layoutCache;

    public TextSubstitution(String originalText, String substitutedText) {
        this.originalText = originalText;
        this.substitutedText = substitutedText;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextSubstitution)) return false;
        TextSubstitution that = (TextSubstitution) other;
        if (!ObjectsEquality.areEqual(this.originalText, that.originalText)) return false;
        if (!ObjectsEquality.areEqual(this.substitutedText, that.substitutedText)) return false;
        if (this.isShowingSubstitution != that.isShowingSubstitution) return false;
        return ObjectsEquality.areEqual(this.layoutCache, that.layoutCache);
    }

    @Override
    public final int hashCode() {
        // originalText.hashCode() is called directly, so hashing requires a non-null originalText;
        // a null layoutCache adds 0.
        int h = TextFormat.hashString(this.originalText.hashCode() * 31, 31, this.substitutedText);
        h = TextFormat.hashBoolean(h, 31, this.isShowingSubstitution);
        TextLayoutCache layout = this.layoutCache;
        return h + (layout == null ? 0 : layout.hashCode());
    }

    @Override
    public final String toString() {
        // Only the layout cache and the flag are printed; neither string appears.
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")";
    }
}
