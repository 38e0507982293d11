/*
 * Checks ComplexNumber's angle in degrees on all four quadrants, both axes and the origin, where 0
 * + 0i gives 0. It also checks division by a negative real divisor and by a number with fractional
 * parts.
 */
package BridaVik;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The complex rules the calculator rests on.
 */
public class ComplexNumberTest {

    @Test
    public void argumentCoversEveryQuadrantAndAxis() {
        long[][] cases = {{1, 1, 45}, {-1, 1, 135}, {-1, -1, 225}, {1, -1, 315},
            {0, 1, 90}, {0, -1, 270}, {-1, 0, 180}, {1, 0, 0}, {0, 0, 0}};
        for (long[] c : cases)
            assertEquals(c[0] + "," + c[1], c[2], new ComplexNumber(c[0], c[1]).getArgAsDeg());
    }

    @Test
    public void divisionHandlesFractionsAndNegativeDivisors() {
        // (1 + i) / (-2) = -0.5 - 0.5i, and a number divided by itself must give exactly "1".
        assertEquals("-0.5 - 0.5i", new ComplexNumber(1L, 1L).divide(new ComplexNumber(-2L, 0L)).toString());
        ComplexNumber third = new ComplexNumber(new RationalNumber(1L, 3L), new RationalNumber(2L, 3L));
        assertEquals("1", third.divide(third).toString());
    }
}
