/*
 * Holds only static data and functions; the arrays are public and mutable, so all callers share
 * them.
 */
package app.color;

/**
 * Colour-space constants and conversions used by ViewingConditions.
 */
public final class ColorMath {
    // D65 standard white point in XYZ
    public static final float[] whitePoint = {95.047F, 100.0F, 108.883F};

    // XYZ to the cone responses of CAM16
    public static final float[][] xyzToRgb = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}
    };

    // Relative luminance Y (0-100) of a lightness L*
    public static float yFromLstar(float lstar) {
        // Above 8 the cubic branch applies: L* 50 gives (66/116)^3 * 100 ≈ 18.4, and L* 100 gives
        // 100.
        if (lstar > 8.0F) {
            return (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0F;
        }
        // Linear branch for dark values: L* 8 gives about 0.886.
        return lstar / (24389.0F / 27.0F) * 100.0F;
    }
}
