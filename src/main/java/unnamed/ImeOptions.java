/*
 * Immutable text-input settings: single line, capitalization, auto-correct, keyboard type, IME
 * action and hint locales. It provides a shared Default and value-based equals, hashCode and
 * toString.
 */
package unnamed;

public final class ImeOptions {
    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;
    public final LocaleList hintLocales;

    /**
     * Default is multi-line, with capitalization 0, auto-correct on, keyboard type 1, action 1 and
     * empty hint locales.
     */
    public static final ImeOptions Default = new ImeOptions(false, 0, true, 1, 1, LocaleList.EMPTY);

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, LocaleList localeList) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = localeList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImeOptions)) {
            return false;
        }
        ImeOptions other = (ImeOptions) obj;
        // Locales compare through ObjectsEquality; every other field compares by value.
        return this.singleLine == other.singleLine && this.capitalization == other.capitalization && this.autoCorrect == other.autoCorrect && this.keyboardType == other.keyboardType && this.imeAction == other.imeAction && ObjectsEquality.equal(this.hintLocales, other.hintLocales);
    }

    /**
     * Folds the fields in declaration order with factor 31, but uses 961, which is 31 squared, as
     * the step before the IME action. It then adds the hash of the locales held by hintLocales, so
     * hashCode needs a non-null hintLocales even though equals accepts null.
     */
    public final int hashCode() {
        int result = Boolean.hashCode(this.singleLine) * 31;
        int withAutoCorrect = TextFormat.mix(CommonUtils.mix(this.capitalization, result, 31), 31, this.autoCorrect);
        int withKeyboardType = CommonUtils.mix(this.keyboardType, withAutoCorrect, 31);
        int withImeAction = CommonUtils.mix(this.imeAction, withKeyboardType, 961);
        return this.hintLocales.locales.hashCode() + withImeAction;
    }

    /**
     * Capitalization, keyboard type and IME action print through their own toString helpers, and
     * platformImeOptions always prints as null.
     */
    public final String toString() {
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + Capitalization.toString(this.capitalization) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + KeyboardType.toString(this.keyboardType) + ", imeAction=" + ImeAction.toString(this.imeAction) + ", platformImeOptions=null, hintLocales=" + this.hintLocales + ')';
    }
}
