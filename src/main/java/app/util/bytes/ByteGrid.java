/*
 * Fixed-size 2D grid of bytes addressed by (x, y), stored row by row. toString renders it as text,
 * one line per row.
 */
package app.util.bytes;

public final class ByteGrid {

    // Indexed as [y][x].
    public final byte[][] cells;
    public final int width, height;

    public ByteGrid(final int width, final int height) {
        // Rows come first, so cells[y] is a row of width bytes; x must be below width and y below
        // height, or the array access throws.
        this.cells = new byte[height][width];
        this.width = width; this.height = height;
    }

    public byte get(final int x, final int y) {
        return cells[y][x];
    }

    public void set(final int x, final int y, final int value) {
        cells[y][x] = (byte) value;
    }

    public void setBit(final int x, final int y, final boolean value) {
        cells[y][x] = (byte) (value ? 1 : 0);
    }

    @Override public String toString() {
        // Two characters per cell plus a little slack; each row's newline also takes room, and
        // StringBuilder grows when needed.
        final StringBuilder b = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; y++) {
            final byte[] row = cells[y];
            for (int x = 0; x < width; x++)
                b.append(row[x] == 0 ? " 0" : (row[x] == 1 ? " 1" : "  "));
            b.append('\n');
        }
        return b.toString();
    }

}
