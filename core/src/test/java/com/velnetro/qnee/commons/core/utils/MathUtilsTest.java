/*
 * Checks MathUtils rounding, arithmetic under its MathContext, rejection of bad arguments, and
 * formatting helpers, mostly with a delta of 0 so results must match exactly.
 */
package com.velnetro.qnee.commons.core.utils;

import java.util.Locale;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MathUtilsTest {

    @Test
    void roundingKeepsTheAskedDigits() {
        assertEquals(3.0, MathUtils.saveDecimal(3L, 2), 0);
        // Rounding is half-up on the decimal value. The double 2.675 lies slightly below 2.675,
        // yet both the double and the string must give 2.68.
        assertEquals(1.13, MathUtils.saveDecimal(1.125, 2), 0);
        assertEquals(1.13, MathUtils.saveDecimal("1.125", 2), 0);
        assertEquals(2.68, MathUtils.saveDecimal(2.675, 2), 0);
        assertEquals(2.68, MathUtils.saveDecimal("2.675", 2), 0);
        assertEquals(3.14, MathUtils.round2digit(3.14159), 0);
        Locale locale = Locale.getDefault();
        // A German default locale uses a comma as the decimal separator, and rounding must not
        // depend on it; the finally block restores the locale for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(3.14, MathUtils.round2digit(3.14159), 0);
            assertEquals(3.14F, MathUtils.round2digit(3.14159F), 0);
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals(0.0, MathUtils.round2digit((Double) null), 0);
        // 2.5 is expected to round up to 3.
        assertEquals(3, MathUtils.getInt(2.5));
    }

    @Test
    void arithmeticUsesItsMathContext() {
        // 12345679.12 has 10 significant digits, so the context must keep at least that many.
        assertEquals(12345679.12, MathUtils.add(12345678.12, 1.0), 0);
        // As plain doubles, 0.1 + 0.2 is 0.30000000000000004, but here the result must be exactly
        // 0.3.
        assertEquals(0.3, MathUtils.add(0.1, 0.2), 0);
        assertEquals(1234567.89, MathUtils.sub(1234568.89, 1.0), 0);
        assertEquals(6.0, MathUtils.multiply(2, 3.0), 0);
        assertEquals(0.33, MathUtils.divide(1.0, 3.0, 2), 0);
    }

    @Test
    void nullAndZeroArgumentsAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> MathUtils.add(null, 1.0));
        assertThrows(IllegalArgumentException.class, () -> MathUtils.divide(1.0, 0.0, 2));
    }

    @Test
    void formattingAndDefaults() {
        assertEquals("1200", MathUtils.formatScientificNotation("1.2E3"));
        assertNull(MathUtils.formatScientificNotation(" "));
        assertEquals(Integer.valueOf(0), MathUtils.formatNumber((Integer) null));
        for (int i = 0; i < 20; i++) {
            // The arguments are (max, min), and each result must lie between 2 and 5 inclusive.
            int n = MathUtils.genRandomNum(5, 2);
            assertTrue(n >= 2 && n <= 5);
        }
    }
}
