/*
 * Fills a 3-by-2 ByteGrid and checks two things: set keeps only the low 8 bits (300 gives 44), and
 * toString prints rows as a space plus a digit per cell, with the 44 cell printed blank.
 */
package app.util.bytes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteGridTest {

    @Test public void showsZerosOnesAndBlanksRowByRow() {
        final ByteGrid grid = new ByteGrid(3, 2);
        grid.setBit(1, 0, true);
        grid.set(2, 1, 300);
        assertEquals(44, grid.get(2, 1));
        assertEquals(" 0 1 0\n 0 0  \n", grid.toString());
    }

}
