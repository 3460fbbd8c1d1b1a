package io.realm;

import f.a.f_2;
import f.a.g0;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for the database library's query: conditions over a source of rows, evaluated when a
 * result is asked for. Field names are the model classes' field names.
 */
public class RealmQuery<E> {

    public final Iterable<E> a;
    public final List<Predicate<Object>> d = new ArrayList<>();

    public RealmQuery(final Iterable<E> rows) {
        this.a = rows;
    }

    /** Equal to. */
    public RealmQuery<E> b(final String field, final Integer value) {
        d.add(row -> Objects.equals(g0.value(row, field), value));
        return this;
    }

    /** Equal to, with the given case rule. */
    public RealmQuery<E> c(final String field, final String value, final f_2 casing) {
        d.add(row -> {
            final Object v = g0.value(row, field);
            return casing == f_2.INSENSITIVE ? value != null && value.equalsIgnoreCase((String) v) : Objects.equals(v, value);
        });
        return this;
    }

    /** The first match in insertion order, or null. */
    public E e() {
        final List<E> rows = f();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** All matches in insertion order. */
    public List<E> f() {
        final List<E> rows = new ArrayList<>();
        for (final E row : a)
            if (d.stream().allMatch(p -> p.test(row))) rows.add(row);
        return rows;
    }

    /** The highest value of a number field among the matches, or null when there is none. */
    public Number max(final String field) {
        Number max = null;
        for (final E row : f()) {
            final Number v = (Number) g0.value(row, field);
            if (v != null && (max == null || v.doubleValue() > max.doubleValue())) max = v;
        }
        return max;
    }

}
