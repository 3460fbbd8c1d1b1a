/*
 * Provides one shared, stateless instance through INSTANCE.
 */
package app.sync.transaction;

import f.a.e0;

public final class NoOpTransaction implements e0 {
    public static final NoOpTransaction INSTANCE = new NoOpTransaction();
}
