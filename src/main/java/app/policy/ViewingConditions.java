/*
 * Holds the constants of a colour appearance viewing environment and builds one DEFAULT instance
 * in the static initializer from the ColorMath white point and XYZ-to-RGB matrix, for a background
 * of L* 50. The constructor stores its values unchecked, and the rgbDFactors array is kept as
 * passed in, not copied.
 */
package app.policy;

import app.color.ColorMath;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float brightnessInduction;
    public final float chromaticInduction;
    public final float surroundFactor;
    public final float colorfulnessInduction;
    public final float[] rgbDFactors;
    public final float adaptationFactor;
    public final float adaptationFactorRoot;
    public final float zFactor;

    // Default conditions for a background of L* 50 under the standard white point
    static {
        float[] whitePoint = ColorMath.whitePoint;
        float adaptingLuminance = (float) (ColorMath.yFromLstar(50.0F) * 63.66197723675813 / 100.0);
        float[][] matrix = ColorMath.xyzToRgb;
        // rW, gW and bW are the white point in RGB, each a row of the matrix multiplied by the
        // white point vector.
        float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];
        // Both operands are constants, so surroundFactor is always 0.69.
        float surroundFactor = 1.0F >= 0.9 ? 0.69F : 0.655F;

        // degree of adaptation, clamped to [0, 1]
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeD = degree;
        if (degreeD > 1.0) {
            degree = 1.0F;
        } else if (degreeD < 0.0) {
            degree = 0.0F;
        }

        // Each factor blends full adaptation, 100 over the white channel, with no adaptation, 1,
        // weighted by degree: at degree 1 it is 100/rW, at degree 0 it is 1.
        float[] rgbDFactor = {
                100.0F / rW * degree + 1.0F - degree,
                100.0F / gW * degree + 1.0F - degree,
                100.0F / bW * degree + 1.0F - degree
        };

        // With k = 1/(5·La + 1), k4 shifts fl from La toward 0.1·cbrt(5·La); for a large adapting
        // luminance k4 is near 0, so the cube-root term dominates.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = 0.1F * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;

        // backgroundRatio is the relative luminance of L* 50 divided by the white point's Y, which
        // also drives zFactor and brightnessInduction.
        float backgroundRatio = ColorMath.yFromLstar(50.0F) / whitePoint[1];
        double backgroundRatioD = backgroundRatio;
        float zFactor = (float) Math.sqrt(backgroundRatioD) + 1.48F;
        float brightnessInduction = 0.725F / (float) Math.pow(backgroundRatioD, 0.2);

        float[] rgbAFactors = new float[3];
        // Each adapted white channel is compressed by the 0.42 power, then mapped through x·400/(x
        // + 27.13), which stays below 400 for any positive x.
        rgbAFactors[0] = (float) Math.pow(rgbDFactor[0] * fl * rW / 100.0, 0.42);
        rgbAFactors[1] = (float) Math.pow(rgbDFactor[1] * fl * gW / 100.0, 0.42);
        rgbAFactors[2] = (float) Math.pow(rgbDFactor[2] * fl * bW / 100.0, 0.42);
        float[] rgbA = {
                rgbAFactors[0] * 400.0F / (rgbAFactors[0] + 27.13F),
                rgbAFactors[1] * 400.0F / (rgbAFactors[1] + 27.13F),
                rgbAFactors[2] * 400.0F / (rgbAFactors[2] + 27.13F)
        };

        // Red is weighted 2, green 1 and blue 0.05 before scaling by brightnessInduction.
        float achromaticResponse = (rgbA[0] * 2.0F + rgbA[1] + rgbA[2] * 0.05F) * brightnessInduction;

        // chromaticInduction receives the same value as brightnessInduction, colorfulnessInduction
        // is fixed at 1, and adaptationFactorRoot is fl raised to 0.25.
        DEFAULT = new ViewingConditions(backgroundRatio, achromaticResponse, brightnessInduction, brightnessInduction, surroundFactor, 1.0F, rgbDFactor, fl, (float) Math.pow(fl, 0.25), zFactor);
    }

    public ViewingConditions(
            float l,
            float aw,
            float nbb,
            float ncb,
            float c,
            float nc,
            float[] rgbDFactors,
            float fl,
            float flRoot,
            float z) {
        this.backgroundRatio = l;
        this.achromaticResponse = aw;
        this.brightnessInduction = nbb;
        this.chromaticInduction = ncb;
        this.surroundFactor = c;
        this.colorfulnessInduction = nc;
        this.rgbDFactors = rgbDFactors;
        this.adaptationFactor = fl;
        this.adaptationFactorRoot = flRoot;
        this.zFactor = z;
    }
}
