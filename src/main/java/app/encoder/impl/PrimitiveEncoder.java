/*
 * A Firebase ValueEncoder whose $type, fixed at construction, selects which JsonDataEncoderBuilder
 * helper gets the value, after the value is cast to String or Boolean. A value of the wrong class
 * fails that cast with ClassCastException.
 */
package app.encoder.impl;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class PrimitiveEncoder implements ValueEncoder {
    // 0 encodes strings, any other value encodes booleans.
    public final int $type;

    public PrimitiveEncoder(int type) {
        this.$type = type;
    }

    @Override
    public final void encode(Object value, Object context) {
        switch ($type) {
            case 0:
                JsonDataEncoderBuilder.eyd3OXAZgV((String) value, (ValueEncoderContext) context);
                return;
            default:
                JsonDataEncoderBuilder.HISPj7KHQ7((Boolean) value, (ValueEncoderContext) context);
                return;
        }
    }
}
