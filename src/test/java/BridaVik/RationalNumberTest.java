/*
 * Checks that RationalNumber results stay in lowest terms and that decimals are rounded to four
 * decimal places before they become fractions, comparing the reckoner and the denominator.
 */
package BridaVik;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The fraction rules the calculator rests on.
 */
public class RationalNumberTest {

    private static void assertFraction(long reckoner, long denominator, RationalNumber num) {
        assertEquals(reckoner + "/" + denominator, num.getReckoner() + "/" + num.getDenominator());
    }

    @Test
    public void resultsAreSimplified() {
        // 1/6 + 1/3 = 3/6, which must reduce to 1/2; 3/4 - 3/4 must reduce to 0/1.
        assertFraction(1, 2, new RationalNumber(1L, 6L).add(new RationalNumber(1L, 3L)));
        assertFraction(5, 2, new RationalNumber(2.5));
        assertFraction(0, 1, new RationalNumber(3L, 4L).subtract(new RationalNumber(3L, 4L)));
    }

    @Test
    public void decimalsRoundToFourPlaces() {
        // 0.03125 rounds to 0.0313 = 313/10000, its negative to -313/10000, and 0.12344 to 0.1234
        // = 617/5000.
        assertFraction(313, 10000, new RationalNumber(0.03125));
        assertFraction(-313, 10000, new RationalNumber(-0.03125));
        assertFraction(617, 5000, new RationalNumber(0.12344));
        assertFraction(60001, 2, new RationalNumber(30000.5));  // no overflow in the fifth digit
        // 0.5 / 1.5 reduces to 1/3.
        assertFraction(1, 3, new RationalNumber(0.5, 1.5));
    }
}
