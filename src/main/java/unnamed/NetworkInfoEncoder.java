/*
 * Single-instance encoder that writes a network info value as two fields, networkType and then
 * mobileSubtype, under fixed field keys.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ValueEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldKey NETWORK_TYPE_KEY = FieldKey.of("networkType");
    public static final FieldKey MOBILE_SUBTYPE_KEY = FieldKey.of("mobileSubtype");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        NetworkInfo info = (NetworkInfo) value;
        EncoderContext context = (EncoderContext) target;
        // The value is cast to NetworkInfoValue, so any other implementation fails with a
        // ClassCastException.
        context.add(NETWORK_TYPE_KEY, ((NetworkInfoValue) info).networkType);
        context.add(MOBILE_SUBTYPE_KEY, ((NetworkInfoValue) info).mobileSubtype);
    }
}
