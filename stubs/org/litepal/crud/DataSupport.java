// Stand-in for LitePal's DataSupport (not served here).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's DataSupport (not served here): only the members this app calls. Each subclass is stored in
 * its own SQLite table (named after the class), one column per non-static field: text for String, integer for
 * int/long/boolean (and their boxes), real for double/float, any other type as its Gson JSON text; plus the row id.
 * Conditions are LitePal's: a where clause followed by its values, which go in as parameters.
 */
public class DataSupport {

    private static final Gson GSON = new Gson();

    /** the row id; 0 while not stored */
    private long baseObjId;

    /** The stored row with the lowest id, or null. */
    public static synchronized <T> T findFirst(Class<T> modelClass) {
        SQLiteDatabase db = database(modelClass);
        try (Cursor cursor = db.query(table(modelClass), null, null, null, null, null, "id", "1")) {
            return cursor.moveToFirst() ? read(modelClass, cursor) : null;
        }
    }

    /** Deletes the rows matching the conditions (every row without any); answers how many. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = database(modelClass);
        return db.delete(table(modelClass), where(conditions), whereArgs(conditions));
    }

    /**
     * Stores this object: the rows matching the conditions (every row without any) take its values; when none
     * matches, it is inserted as a new row.
     */
    public synchronized boolean saveOrUpdate(String... conditions) {
        SQLiteDatabase db = database(getClass());
        ContentValues values = values();
        String table = table(getClass());
        List<Long> ids = new ArrayList<>();
        try (Cursor cursor = db.query(table, new String[]{"id"}, where(conditions), whereArgs(conditions), null, null, "id")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        if (ids.isEmpty()) {
            baseObjId = db.insert(table, null, values);
            return baseObjId != -1;
        }
        // LitePal runs these updates in one transaction and leaves baseObjId at the last matching
        // row; here each update stands alone and baseObjId is the first.
        for (long id : ids) {
            db.update(table, values, "id = ?", new String[]{String.valueOf(id)});
        }
        baseObjId = ids.get(0);
        return true;
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = modelClass; type != DataSupport.class && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    /**
     * LitePal builds tables from the classes listed in litepal.xml and upgrades them by version;
     * here a table is created on first use and an existing one never gains columns. A model field
     * named id adds a second id column here, while LitePal maps such a field to the row id.
     */
    private static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                String column = field.getName().toLowerCase();
                Object value = field.get(this);
                Class<?> type = field.getType();
                if (value == null) {
                    values.putNull(column);
                } else if (type == String.class) {
                    values.put(column, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Integer || value instanceof Long || value instanceof Short) {
                    values.put(column, ((Number) value).longValue());
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else {
                    // Any other type, which LitePal stores through association or generic tables
                    // or not at all, goes into a single Gson JSON column here.
                    values.put(column, GSON.toJson(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            T row = modelClass.getDeclaredConstructor().newInstance();
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName().toLowerCase());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(row, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(row, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(row, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(row, cursor.getShort(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(row, cursor.getInt(index) != 0);
                } else if (type == double.class || type == Double.class) {
                    field.set(row, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(row, cursor.getFloat(index));
                } else {
                    field.set(row, GSON.fromJson(cursor.getString(index), field.getGenericType()));
                }
            }
            ((DataSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
