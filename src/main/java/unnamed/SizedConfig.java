/*
 * vw1 subtype that adds a ho3 config; a null size throws NullPointerException in requireNonNull
 * before the superclass constructor runs.
 */
package unnamed;

import android.util.Size;

import java.util.List;
import java.util.Objects;

public final class SizedConfig extends vw1 {
    public final ho3 config;

    public SizedConfig(Size size, int i, String str, ho3 config, xw1 spec, ww1 options, yw1 policy, zw1 settings, List list) {
        super(Objects.requireNonNull(size), i, str, spec, options, policy, settings, list);
        this.config = config;
    }
}
