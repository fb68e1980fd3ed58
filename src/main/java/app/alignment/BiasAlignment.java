/*
 * Places an inner size within an outer one using a pair of bias values, and returns the offset
 * packed into one long. The two biases form the whole value that equals, hashCode and toString
 * work from.
 */
package app.alignment;

import app.geometry.AnalyticsLogger;
import app.layout.LayoutDirectionEnum;
import miretix.util.NotificationUtils;

public final class BiasAlignment implements Holder {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    // Sizes and the result hold x in the high and y in the low 32 bits.
    public long align(long outerSize, long innerSize, LayoutDirectionEnum direction) {
        // The high 32 bits hold x, and the int cast keeps their sign. The half difference is inner
        // minus outer: for example, inner x 100 and outer x 40 give 30.
        float width = ((float) ((int) (innerSize >> 32) - (int) (outerSize >> 32))) / 2.0f;
        float height = ((float) ((int) (innerSize & 0xFFFFFFFFL) - (int) (outerSize & 0xFFFFFFFFL))) / 2.0f;
        // Horizontal bias is negated unless the direction is Ltr. With bias 1 and the 30 above,
        // the x offset is 2 × 30 = 60 in Ltr and 0 otherwise.
        float innerAlignX = ((float) 1) + (direction == LayoutDirectionEnum.Ltr ? this.horizontalBias : this.horizontalBias * ((float) -1));
        float innerAlignY = ((float) 1) + this.verticalBias;
        return AnalyticsLogger.pack(
                NotificationUtils.roundFloat(innerAlignX * width),
                NotificationUtils.roundFloat(innerAlignY * height)
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BiasAlignment)) return false;
        BiasAlignment biasAlignment = (BiasAlignment) other;
        if (Float.compare(this.horizontalBias, biasAlignment.horizontalBias) == 0) {
            return Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    public String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
    }
}
