/*
 * Holds dialog window settings: flag bits built from the full-screen and secure choices, whether
 * the secure setting is inherited, three booleans and a window type. equals and hashCode are
 * value-based over these six fields.
 */
package unnamed;

public final class DialogProperties {
    public final int flags;
    public final boolean inheritSecure;
    public final boolean usePlatformDefault;
    public final boolean dismissOnBack;
    public final boolean dismissOnClickOutside;

    /**
     * Flags start from one of two base values chosen by fullScreen, then add 0x2000 for SecureOn
     * and 512 when usePlatformDefault is false; for example, true, SecureOn and false give 262144
     * + 8192 + 512 = 270848.
     */
    public DialogProperties(boolean fullScreen, SecurePolicy securePolicy, boolean usePlatformDefault, int windowType) {
        CacheEntry cache = Caches.DEFAULT;
        int baseFlags;
        if (!fullScreen) {
            baseFlags = 262152;
        } else {
            baseFlags = 262144;
        }
        if (securePolicy == SecurePolicy.SecureOn) {
            baseFlags |= 0x2000;
        }
        // inheritSecure is true only for the Inherit policy.
        boolean inherit = securePolicy == SecurePolicy.Inherit;
        this.flags = !usePlatformDefault ? baseFlags | 512 : baseFlags;
        this.inheritSecure = inherit;
        this.usePlatformDefault = true;
        this.dismissOnBack = true;
        this.dismissOnClickOutside = true;
        this.windowType = 1002;
    }

    public final int windowType;

    /**
     * Uses the Inherit policy with usePlatformDefault true, so neither the 0x2000 bit nor the 512
     * bit is added.
     */
    public DialogProperties(boolean fullScreen) {
        this(fullScreen, SecurePolicy.Inherit, true, 0);
    }

    /**
     * Instances are equal when their flags, all four booleans and window type match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogProperties)) {
            return false;
        }
        DialogProperties properties = (DialogProperties) obj;
        return this.flags == properties.flags && this.inheritSecure == properties.inheritSecure && this.usePlatformDefault == properties.usePlatformDefault && this.dismissOnBack == properties.dismissOnBack && this.dismissOnClickOutside == properties.dismissOnClickOutside && windowType == properties.windowType;
    }

    /**
     * Folds the same six fields that equals compares, so equal instances get equal hashes.
     */
    public final int hashCode() {
        return (TextFormat.mix(TextFormat.mix(TextFormat.mix(TextFormat.mix(TextFormat.mix(this.flags * 31, 31, this.inheritSecure), 31, this.usePlatformDefault), 31, this.dismissOnBack), 31, this.dismissOnClickOutside), 31, false) + windowType) * 31;
    }
}
