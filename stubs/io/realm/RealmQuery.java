package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for the database library's query: conditions over a source of rows, evaluated when a
 * result is asked for. Field names are the model classes' field names.
 */
public class RealmQuery<E> {

    public final Iterable<E> rows;
    public final List<Predicate<Object>> conditions = new ArrayList<>();

    public RealmQuery(final Iterable<E> rows) {
        this.rows = rows;
    }

    /** Equal to. */
    public RealmQuery<E> equalTo(final String field, final Integer value) {
        // An unknown field throws only when the query runs, whereas the library rejects it at
        // equalTo.
        conditions.add(row -> Objects.equals(RealmObject.value(row, field), value));
        return this;
    }

    /** Equal to, with the given case rule. */
    public RealmQuery<E> equalTo(final String field, final String value, final Case casing) {
        conditions.add(row -> {
            final Object v = RealmObject.value(row, field);
            return casing == Case.INSENSITIVE ? value != null && value.equalsIgnoreCase((String) v) : Objects.equals(v, value);
        });
        return this;
    }

    /** The first match in insertion order, or null. */
    public E findFirst() {
        final List<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    /** All matches in insertion order. */
    public List<E> findAll() {
        final List<E> found = new ArrayList<>();
        for (final E row : rows)
            if (conditions.stream().allMatch(p -> p.test(row))) found.add(row);
        return found;
    }

    /** The highest value of a number field among the matches, or null when there is none. */
    public Number max(final String field) {
        Number max = null;
        for (final E row : findAll()) {
            // A field that is not a number fails here with ClassCastException; the library throws
            // IllegalArgumentException.
            final Number v = (Number) RealmObject.value(row, field);
            if (v != null && (max == null || v.doubleValue() > max.doubleValue())) max = v;
        }
        return max;
    }

}
