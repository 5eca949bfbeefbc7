/*
 * Stand-in for Realm Java (io.realm), whose native core cannot run here: an in-memory database for this
 * process with the public API the app calls. Each model class has a table of its objects keyed by their
 * @PrimaryKey field; insert/copyToRealm copy the object graph in (linked objects go to their own tables),
 * queries hand out the stored (managed) objects, copyFromRealm copies them out. Writes need a transaction;
 * one write transaction at a time, and nothing is rolled back. Realm.init starts an empty database.
 */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<Class<?>, Map<Object, RealmObject>> TABLES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    private static final ReentrantLock LOCK = new ReentrantLock();
    private static RealmConfiguration defaultConfiguration;

    private boolean inTransaction;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        LOCK.lock();
        try {
            TABLES.clear();
        } finally {
            LOCK.unlock();
        }
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    public void beginTransaction() {
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction.");
        LOCK.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) throw new IllegalStateException("Not in a write transaction.");
        inTransaction = false;
        LOCK.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            if (inTransaction) commitTransaction();
        }
    }

    @Override
    public void close() {
        if (inTransaction) commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, null);
    }

    public void insert(RealmModel object) {
        new Copy(true, false).value(object);
    }

    public void insertOrUpdate(RealmModel object) {
        new Copy(true, true).value(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) new Copy(true, true).value(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        return (E) new Copy(false, false).value(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        Copy copy = new Copy(false, false);
        for (E object : objects) copies.add((E) copy.value(object));
        return copies;
    }

    public void deleteAll() {
        checkInTransaction();
        for (Map<Object, RealmObject> table : TABLES.values()) {
            for (RealmObject object : table.values()) object.managed = false;
        }
        TABLES.clear();
    }

    /** The stored objects of a class, in insertion order. */
    @SuppressWarnings("unchecked")
    static <E> List<E> objects(Class<E> clazz) {
        LOCK.lock();
        try {
            Map<Object, RealmObject> table = TABLES.get(clazz);
            return table == null ? new ArrayList<E>() : new ArrayList<>((java.util.Collection<E>) table.values());
        } finally {
            LOCK.unlock();
        }
    }

    static void delete(RealmObject object) {
        checkInTransaction();
        Map<Object, RealmObject> table = TABLES.get(object.getClass());
        Field key = primaryKey(object.getClass());
        if (table != null && key != null && table.get(get(key, object)) == object) {
            table.remove(get(key, object));
        } else if (table != null) {
            table.values().removeIf(stored -> stored == object);
        }
        object.managed = false;
    }

    private static void checkInTransaction() {
        if (!LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The persisted fields of a model class by name: not static, transient or @Ignore. */
    static Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new LinkedHashMap<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) continue;
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        Field field = fields(clazz).get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' does not exist in class '"
                    + clazz.getSimpleName() + "'.");
        }
        return field;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies an object graph into the store (toRealm) or out of it, following links and lists. */
    private static final class Copy {
        private final boolean toRealm;
        private final boolean update;
        private final Map<Object, Object> done = new IdentityHashMap<>();

        Copy(boolean toRealm, boolean update) {
            this.toRealm = toRealm;
            this.update = update;
            if (toRealm) checkInTransaction();
        }

        Object value(Object value) {
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) list.add(value(element));
                return list;
            }
            if (!(value instanceof RealmObject)) return value;
            Object copy = done.get(value);
            if (copy == null) copy = object((RealmObject) value);
            return copy;
        }

        private RealmObject object(RealmObject source) {
            Class<?> clazz = source.getClass();
            RealmObject target = null;
            if (toRealm && source.managed) {
                target = source;
            } else if (toRealm) {
                Field key = primaryKey(clazz);
                Object id = key != null ? get(key, source) : new Object();
                Map<Object, RealmObject> table = TABLES.get(clazz);
                if (table == null) TABLES.put(clazz, table = new LinkedHashMap<>());
                target = key != null ? table.get(id) : null;
                if (target != null && !update) {
                    throw new IllegalArgumentException("Primary key value already exists: " + id);
                }
                if (target == null) {
                    target = newInstance(clazz);
                    target.managed = true;
                    table.put(id, target);
                }
            } else {
                target = newInstance(clazz);
            }
            done.put(source, target);
            try {
                for (Field field : fields(clazz).values()) field.set(target, value(field.get(source)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return target;
        }

        private static RealmObject newInstance(Class<?> clazz) {
            try {
                java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
            }
        }
    }
}
