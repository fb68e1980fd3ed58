/*
 * A Firebase ObjectEncoder that casts the context to ObjectEncoderContext and passes it with the
 * value to JsonDataEncoderBuilder.Wja3o2vx62.
 */
package app.encoder.impl;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class DeltaCounterEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object value, Object context) {
        JsonDataEncoderBuilder.Wja3o2vx62(value, (ObjectEncoderContext) context);
    }
}
