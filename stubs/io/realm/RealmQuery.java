/*
 * Stand-in for Realm Java's RealmQuery (see Realm.java): conditions on fields, or on dotted paths through
 * links and lists ("realmTags.string" matches when any tag matches), joined as Realm joins them: and by
 * default, or(), not() on the next condition or group, beginGroup()/endGroup().
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private static final String OR = "or", NOT = "not", BEGIN = "(", END = ")";

    private final Class<E> clazz;
    private final List<E> source;
    private final List<Object> terms = new ArrayList<>();
    private int next;
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Class<E> clazz, List<E> source) {
        this.clazz = clazz;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return any(field, v -> casing == Case.INSENSITIVE && value != null && v instanceof String
                ? value.equalsIgnoreCase((String) v) : Objects.equals(value, v));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return any(field, v -> value == null ? v == null : v instanceof Number && ((Number) v).longValue() == value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return any(field, v -> Objects.equals(value, v));
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        String part = value == null ? "" : casing == Case.INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
        return any(field, v -> part.isEmpty() || v instanceof String
                && (casing == Case.INSENSITIVE ? ((String) v).toLowerCase(Locale.ROOT) : (String) v).contains(part));
    }

    public RealmQuery<E> in(String field, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<String> list = Arrays.asList(values);
        return any(field, list::contains);
    }

    /** An empty string or list; a path through lists is empty when no element holds a value. */
    public RealmQuery<E> isEmpty(String field) {
        return add(field, values -> values.stream().allMatch(""::equals));
    }

    public RealmQuery<E> isNull(String field) {
        return any(field, Objects::isNull);
    }

    public RealmQuery<E> not() {
        terms.add(NOT);
        return this;
    }

    public RealmQuery<E> or() {
        terms.add(OR);
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> beginGroup() {
        terms.add(BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        terms.add(END);
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortField = field;
        sortOrder = order;
        return this;
    }

    public RealmResults<E> findAll() {
        next = 0;
        Predicate<Object> condition = terms.isEmpty() ? o -> true : either();
        RealmResults<E> results = new RealmResults<>();
        for (E object : source != null ? source : Realm.objects(clazz)) {
            if (condition.test(object)) results.add(object);
        }
        if (sortField != null) {
            Comparator<E> order = Comparator.comparing(o -> first(o, sortField), RealmQuery::compare);
            results.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> any(String field, Predicate<Object> test) {
        return add(field, values -> values.stream().anyMatch(test));
    }

    private RealmQuery<E> add(String field, Predicate<List<Object>> test) {
        String[] path = field.split("\\.");
        terms.add((Predicate<Object>) object -> {
            List<Object> values = new ArrayList<>();
            collect(object, path, 0, values);
            return test.test(values);
        });
        return this;
    }

    /** The values at the end of a path; lists on the way (and at its end) give one value per element. */
    private static void collect(Object object, String[] path, int index, List<Object> values) {
        if (object instanceof List) {
            for (Object element : (List<?>) object) collect(element, path, index, values);
        } else if (object == null || index == path.length) {
            values.add(object);
        } else {
            collect(Realm.get(Realm.field(object.getClass(), path[index]), object), path, index + 1, values);
        }
    }

    private static Object first(Object object, String field) {
        List<Object> values = new ArrayList<>();
        collect(object, field.split("\\."), 0, values);
        return values.isEmpty() ? null : values.get(0);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof Comparable ? ((Comparable<Object>) a).compareTo(b) : 0;
    }

    // or-terms of and-terms of (not) conditions or groups
    private Predicate<Object> either() {
        Predicate<Object> result = both();
        while (next < terms.size() && terms.get(next) == OR) {
            next++;
            result = result.or(both());
        }
        return result;
    }

    private Predicate<Object> both() {
        Predicate<Object> result = single();
        while (next < terms.size() && terms.get(next) != OR && terms.get(next) != END) {
            result = result.and(single());
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private Predicate<Object> single() {
        Object term = terms.get(next++);
        if (term == NOT) return single().negate();
        if (term != BEGIN) return (Predicate<Object>) term;
        Predicate<Object> group = either();
        next++; // END
        return group;
    }
}
