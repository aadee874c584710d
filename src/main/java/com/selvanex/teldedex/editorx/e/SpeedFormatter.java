package com.selvanex.teldedex.editorx.e;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Utility for formatting speed values.
 */
public class SpeedFormatter {

    /**
     * Formats a speed value as "Nx" text (e.g. "0.50x" or "1.5x").
     */
    public static String formatSpeedText(float speed) {
        // Normal speed (1.0) and non-positive values give empty text, so no label is shown.
        if (speed == 1.0f || speed <= 0.0f) {
            return "";
        }
        // For example, 1.5 gives "1.5x", 2 gives "2.0x" and 0.5 gives "0.50x".
        String pattern = (speed > 1.0f) ? "#.0" : "0.00";
        return new DecimalFormat(pattern).format(speed) + "x";
    }

    /**
     * Formats a speed value for the given position.
     *
     * @param value current drag position value
     * @param width total range; its half maps to speed 1.0
     * @return formatted speed string (e.g. "1.5")
     */
    public static String formatSpeedLabel(int value, int width) {
        // Below half, values map linearly from 0.25 to 1.0 with two decimals. Above half, they map
        // from 1.0 to 4.0 with one decimal. With width 200, value 50 gives 0.63 and value 150
        // gives 2.5. A width below 2 makes halfWidth 0 and the float divisions infinite.
        int halfWidth = width / 2;
        if (value == halfWidth) {
            return "1.0";
        } else if (value < halfWidth) {
            float str = Math.round((0.75f / halfWidth * value + 0.25f) * 100.0f) / 100.0f;
            // String.valueOf drops trailing zeros, so 0.30 prints as "0.3".
            return String.valueOf(str);
        } else {
            float str = Math.round((3.0f / halfWidth * (value - halfWidth) + 1.0f) * 10.0f) / 10.0f;
            return new DecimalFormat("#.#").format(str);
        }
    }

    /**
     * Computes the actual speed value from a drag position.
     */
    public static float computeSpeedValue(int value, int width) {
        int halfWidth = width / 2;
        if (value == halfWidth) {
            return 1.0f;
        } else if (value < halfWidth) {
            float str = Math.round((0.75f / halfWidth * value + 0.25f) * 100.0f) / 100.0f;
            return str;
        } else {
            float str = Math.round((3.0f / halfWidth * (value - halfWidth) + 1.0f) * 10.0f) / 10.0f;
            // BigDecimal(float) keeps the binary expansion of the float. setScale rounds it back
            // to one decimal before converting.
            BigDecimal bigDecimal = new BigDecimal(str);
            return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        }
    }

    /**
     * Formats the speed for a drag position, using "#.0" above 1.0 and "0.00" otherwise.
     *
     * @param value  current drag position value
     * @param width  total range; its half maps to speed 1.0
     * @return formatted speed string
     */
    public static String formatSpeedValue(int value, int width) {
        String str = "";
        int halfWidth = width / 2;
        if (value == halfWidth) {
            str = "1.0";
        } else if (value < halfWidth) {
            float fValue = Math.round((0.75f / halfWidth * value + 0.25f) * 100.0f) / 100.0f;
            // Left-half values never exceed 1.0, so "0.00" always applies here.
            String pattern = (fValue > 1.0f) ? "#.0" : "0.00";
            NumberFormat format = new DecimalFormat(pattern);
            str = format.format(fValue);
        } else {
            float fValue = Math.round((3.0f / halfWidth * (value - halfWidth) + 1.0f) * 10.0f) / 10.0f;
            // A value just above half can round to exactly 1.0 and then prints "1.00". For
            // example, width 200 and value 101 give 1.03, which rounds to 1.0.
            String pattern = (fValue > 1.0f) ? "#.0" : "0.00";
            NumberFormat format = new DecimalFormat(pattern);
            str = format.format(fValue);
        }
        return str;
    }
}
