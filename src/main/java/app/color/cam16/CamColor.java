/*
 * Converts between sRGB ARGB integers and the CAM16 appearance model. fromArgb linearizes the
 * channels, maps them through XYZ into CAM16 RGB, applies the DEFAULT viewing environment's
 * discount and nonlinear adaptation, and derives hue, chroma, lightness and the uniform-space
 * coordinates. fromJch fills the same fields directly from J, C and h without touching RGB.
 * toColor runs the forward steps in reverse for a given ViewingEnvironment and hands the resulting
 * XYZ to ColorSpaces.xyzToColor. Instances are immutable, so each factory computes every field
 * before construction.
 */
package app.color.cam16;

import android.graphics.Color;

import app.graphics.ColorSpaces;
import app.util.AndroidUtils;

/**
 * A color in the CAM16 color appearance model: hue, chroma and lightness,
 * together with its coordinates in the CAM16 uniform color space.
 */
public final class CamColor {
    // The hue of the color, in degrees.
    public final float hue;

    // The chroma of the color.
    public final float chroma;

    // The lightness (J) of the color.
    public final float lightness;

    // The lightness in the uniform color space.
    public final float brightness;

    /**
     * Uniform-space a coordinate: M* times the cosine of the hue.
     */
    public final float labA;

    /**
     * Uniform-space b coordinate: M* times the sine of the hue.
     */
    public final float labB;

    public CamColor(final float hue, final float chroma, final float lightness,
            final float brightness, final float labA, final float labB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.labA = labA;
        this.labB = labB;
    }

    /**
     * Creates a CamColor from an ARGB encoded (standard, or sometimes called
     * "hex code") sRGB color.
     *
     * @param argb ARGB representation of a color.
     * @return CAM16 color
     */
    public static CamColor fromArgb(int argb) {
        // Both factories use DEFAULT, so toColor(ViewingEnvironment.DEFAULT) is the matching
        // inverse of this conversion.
        final ViewingEnvironment VC = ViewingEnvironment.DEFAULT;

        // Only red, green and blue are read; the alpha byte of argb has no effect on the result.
        final float redL = AndroidUtils.linearized(Color.red(argb));
        final float greenL = AndroidUtils.linearized(Color.green(argb));
        final float blueL = AndroidUtils.linearized(Color.blue(argb));

        // sRGB to XYZ
        final float[][] srgbToXyz = AndroidUtils.SRGB_TO_XYZ;
        final float[] xRow = srgbToXyz[0];
        final float x = xRow[0] * redL + xRow[1] * greenL + xRow[2] * blueL;
        final float[] yRow = srgbToXyz[1];
        final float y = yRow[0] * redL + yRow[1] * greenL + yRow[2] * blueL;
        final float[] zRow = srgbToXyz[2];
        final float z = redL * zRow[0] + greenL * zRow[1] + blueL * zRow[2];

        // XYZ to CAM16 RGB
        final float[][] xyzToCam = AndroidUtils.XYZ_TO_CAM16_RGB;
        final float[] rRow = xyzToCam[0];
        final float rT = rRow[0] * x + rRow[1] * y + rRow[2] * z;
        final float[] gRow = xyzToCam[1];
        final float gT = gRow[0] * x + gRow[1] * y + gRow[2] * z;
        final float[] bRow = xyzToCam[2];
        final float bT = x * bRow[0] + y * bRow[1] + z * bRow[2];

        // Discount the illuminant
        final float[] rgbD = VC.rgbDiscount;
        final float rD = rgbD[0] * rT;
        final float gD = rgbD[1] * gT;
        final float bD = rgbD[2] * bT;

        // Chromatic adaptation
        final float fl = VC.luminanceAdaptation;
        // The power is taken of the absolute value so it stays defined for negative components,
        // and signum below restores the sign; the x / (x + 27.13) form keeps each response below
        // 400 in magnitude.
        final float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        final float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        final float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        final float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        final float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        final float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);

        // Redness-greenness and yellowness-blueness
        final float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        final float b = (float) (rA + gA - bA * 2.0) / 9.0F;
        final float u = (21.0F * bA + (rA * 20.0F + gA * 20.0F)) / 20.0F;
        final float p2 = (rA * 40.0F + gA * 20.0F + bA) / 20.0F;

        // atan2 returns degrees in (-180, 180], so negatives are wrapped: a = 1, b = -1 gives -45,
        // stored as 315.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        final float hueRadians = 3.1415927F * hue / 180.0F;

        final float ac = p2 * VC.backgroundInduction;
        final float aw = VC.achromaticWhite;
        // J is 100 times (A / Aw) raised to exponent × surround, so an achromatic response equal
        // to the white's response gives J = 100.
        final float J = (float) Math.pow(ac / aw, VC.exponent * VC.surround) * 100.0F;
        Math.sqrt(J / 100.0F);
        final float awPlus4 = aw + 4.0F;

        // Hues below 20.14 are shifted up by 360 before the eccentricity cosine, e.g. hue 10 is
        // evaluated as 370.
        final float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * VC.surroundChromaInduction * VC.backgroundChromaInduction
                * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        // alpha combines the background-ratio factor with t raised to 0.9; toColor inverts this
        // with the 1/0.9 power.
        final float alpha = (float) Math.pow(1.64 - Math.pow(0.29, VC.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        final float C = alpha * (float) Math.sqrt(J / 100.0);
        final float M = VC.luminanceAdaptationRoot * C;
        Math.sqrt(alpha * VC.surround / awPlus4);

        // Coordinates in the uniform color space
        final float mstar = (float) Math.log(M * 0.0228F + 1.0F) * 43.85965F;
        final float labA = mstar * (float) Math.cos(hueRadians);
        final float labB = mstar * (float) Math.sin(hueRadians);

        // brightness is 1.7 J / (1 + 0.007 J): J = 50 gives about 62.96 and J = 100 gives 100.
        return new CamColor(hue, C, J, 1.7F * J / (0.007F * J + 1.0F), labA, labB);
    }

    /**
     * Creates a CAM16 color from its lightness, chroma and hue.
     *
     * @param J lightness
     * @param C chroma
     * @param h hue in degrees
     * @return CAM16 color
     */
    public static CamColor fromJch(float J, float C, float h) {
        final ViewingEnvironment VC = ViewingEnvironment.DEFAULT;

        final double jRatio = J / 100.0;
        Math.sqrt(jRatio);
        final float awPlus4 = VC.achromaticWhite + 4.0F;
        final float M = VC.luminanceAdaptationRoot * C;
        Math.sqrt(C / (float) Math.sqrt(jRatio) * VC.surround / awPlus4);

        // Same M* formula as fromArgb, so both factories yield matching labA and labB for equal J,
        // C and h.
        final float mstar = (float) Math.log(M * 0.0228 + 1.0) * 43.85965F;
        final double hRad = 3.1415927F * h / 180.0F;
        final float labA = mstar * (float) Math.cos(hRad);
        final float labB = mstar * (float) Math.sin(hRad);
        // h is stored as given, without wrapping into [0, 360).
        return new CamColor(h, C, J, 1.7F * J / (0.007F * J + 1.0F), labA, labB);
    }

    /**
     * Converts this color to ARGB under the given viewing conditions.
     */
    public final int toColor(final ViewingEnvironment viewConditions) {
        final float chroma = this.chroma;
        final float lightness = this.lightness;

        final float alpha;
        // Guards the division below: with zero chroma or zero lightness alpha is 0, so t and gamma
        // become 0 and a = b = 0, an achromatic color.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }

        // The 1/0.9 exponent undoes the pow(t, 0.9) applied in fromArgb.
        final float t = (float) Math.pow(
                alpha / Math.pow(1.64 - Math.pow(0.29, viewConditions.backgroundRatio), 0.73),
                1.1111111111111112);
        final double hueRadians = hue * 3.1415927F / 180.0F;

        // No 20.14 shift is needed here because adding 360 degrees is a full period of the cosine,
        // so the value matches fromArgb.
        final float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        final float jRoot = (float) Math.pow(lightness / 100.0,
                1.0 / viewConditions.surround / viewConditions.exponent);
        final float ac = viewConditions.achromaticWhite * jRoot;
        final float p1 = eHue * 3846.1538F * viewConditions.surroundChromaInduction
                * viewConditions.backgroundChromaInduction;
        final float p2 = ac / viewConditions.backgroundInduction;

        final float hSin = (float) Math.sin(hueRadians);
        final float hCos = (float) Math.cos(hueRadians);

        // gamma is the opponent magnitude solved from t, p1 and p2; a and b then split it along
        // the hue direction.
        final float gamma = (0.305F + p2) * 23.0F * t
                / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        final float a = hCos * gamma;
        final float b = gamma * hSin;

        final float p2Scaled = p2 * 460.0F;
        // These three combinations invert the a, b and p2 formulas of fromArgb back to adapted
        // responses.
        final float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        final float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        final float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;

        // Undo the chromatic adaptation
        final float flInverse = 100.0F / viewConditions.luminanceAdaptation;
        // Math.max clamps the base to zero when |rA| is 400 or more, where the denominator turns
        // non-positive; 2.380952 is 1/0.42, the inverse of the forward power.
        final float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        final float rC = Math.signum(rA) * flInverse * (float) Math.pow(rCBase, 2.380952380952381);
        final float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        final float gC = Math.signum(gA) * flInverse * (float) Math.pow(gCBase, 2.380952380952381);
        final float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        final float bC = Math.signum(bA) * flInverse * (float) Math.pow(bCBase, 2.380952380952381);

        final float[] rgbD = viewConditions.rgbDiscount;
        // Dividing by the discount factors undoes the multiplication done when the illuminant was
        // discounted.
        final float rF = rC / rgbD[0];
        final float gF = gC / rgbD[1];
        final float bF = bC / rgbD[2];

        // CAM16 RGB to XYZ
        final float[][] camToXyz = AndroidUtils.CAM16_RGB_TO_XYZ;
        final float[] xRow = camToXyz[0];
        final float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
        final float[] yRow = camToXyz[1];
        final float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
        final float[] zRow = camToXyz[2];
        final float z = rF * zRow[0] + gF * zRow[1] + bF * zRow[2];

        return ColorSpaces.xyzToColor(x, y, z);
    }
}
