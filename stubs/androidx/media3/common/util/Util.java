// Stand-in for media3's Util: the served one has no A0G.
package androidx.media3.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Util {
    /**
     * value * multiplier / divisor, rounded as mode says, without overflow in between.
     */
    public static long A0G(RoundingMode mode, long value, long multiplier, long divisor) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, mode).longValueExact();
    }
}
