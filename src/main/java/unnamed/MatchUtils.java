/*
 * Wraps Matcher.find(int), which resets the matcher first, returning an ag for a match at or after
 * i, or null when none remains.
 */
package unnamed;

import java.util.regex.Matcher;

public abstract class MatchUtils {
    public static final c40 defaultColor = c40.OnSurfaceVariant;
    public static final float disabledAlpha = 0.38f;

    public static final ag findMatch(Matcher matcher, int i, CharSequence charSequence) {
        if (matcher.find(i)) {
            return new ag(matcher, charSequence);
        }
        return null;
    }
}
