/*
 * Holds standalone static helpers for Compose rendering, bitmap handling and a server-setting
 * check; they share no state, so each can be called on its own.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Locale;

public abstract class ComposeUtils {
    public static final void renderScaffold(cv0 actionFunction, cv0 actionFunction2, uw0 composer, int i) {
        // getClass on each callback throws NullPointerException for null before anything reaches
        // the composer.
        actionFunction.getClass();
        actionFunction2.getClass();
        composer.Y(1559597313);
        // 32 or 16 is chosen from composer.i(actionFunction2) and OR-ed into i; for example i = 2
        // with 16 gives i2 = 18, so (i2 & 19) == 18 and P gets false.
        int i2 = (composer.i(actionFunction2) ? 32 : 16) | i;
        if (composer.P(i2 & 1, (i2 & 19) != 18)) {
            ay3.a(actionFunction, y74.b(447938489, new ContentLambda(actionFunction2, 5), composer), null,
                    y74.b(-1394537225, new ContentLambda(actionFunction, 6), composer), DialogContent.iconContent,
                    DialogContent.titleContent, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.S();
        }
        h82 s = composer.s();
        // When s is null no RestartLambda is stored; otherwise it captures i and both callbacks.
        if (s != null) {
            s.d = new RestartLambda(i, 26, actionFunction, actionFunction2);
        }
    }

    public static final Bitmap toBitmap(j9 j9Value) {
        // A null argument fails instanceof and also ends in the exception.
        if (j9Value instanceof j9) {
            return j9Value.a;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
    }

    // True when the hosted service is enabled and the configured server URL points at its domain.
    public static final boolean isCloudServerActive() {
        boolean enabled = (Boolean) AppFlags.cloudEnabled.state.getValue();
        boolean result = false;
        if (enabled && !(Boolean) AppFlags.selfHosted.state.getValue()) {
            String value = (String) ServerSettings.serverUrl.state.getValue();
            // A null setting falls back to the default URL, whose host passes the domain check
            // below.
            String url = value == null ? "wss://relay.example/ws" : value;
            Object host;
            try {
                host = Uri.parse(url).getHost();
            } catch (Throwable e) {
                // A parse failure is wrapped in bb2 and then treated as a missing host, so the
                // result stays false.
                host = new bb2(e);
            }
            String hostName = (String) (host instanceof bb2 ? null : host);
            if (hostName != null) {
                String lower = hostName.toLowerCase(Locale.ROOT);
                // Locale.ROOT lowercasing makes the tests case-insensitive on any device; loopback
                // names are rejected, and the suffix test includes the leading dot, so only the
                // domain itself or its subdomains match.
                if (!lower.equals("localhost") && !lower.equals("::1") && !lower.equals("[::1]")
                        && !lr2.h(lower, "127.", false)
                        && (lower.equals("relay.example") || lower.endsWith(".relay.example"))) {
                    result = true;
                }
            }
        }
        return result;
    }

    public static final Bitmap.Config bitmapConfig(int i) {
        // Codes 0 to 4 map to distinct configs; any other code, negative ones included, gets
        // ARGB_8888, the same as 0.
        if (i == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (i == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (i == 2) {
            return Bitmap.Config.RGB_565;
        }
        if (i == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        if (i == 4) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }
}
