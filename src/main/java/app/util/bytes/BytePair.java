/*
 * Holds two byte arrays side by side, storing the given references without copying them.
 */
package app.util.bytes;

public final class BytePair {

    public final byte[] first;
    public final byte[] second;

    public BytePair(final byte[] ins, final byte[] outs) {
        this.first = ins;
        this.second = outs;
    }

}
