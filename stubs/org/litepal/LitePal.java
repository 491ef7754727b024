/*
 * Stand-in for LitePal's query entry point (LitePal is not served by any registry). Rows of each
 * LitePalSupport subclass live in one SQLite table through Android's SQLiteDatabase: the row's
 * fields are kept as one JSON column keyed by the generated id, so they survive a restart.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static final Gson GSON = new Gson();
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        database = context.getApplicationContext().openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    static SQLiteDatabase db(Class<?> modelClass) {
        if (database == null) {
            throw new IllegalStateException("LitePal.initialize() has not been called");
        }
        database.execSQL("CREATE TABLE IF NOT EXISTS " + table(modelClass)
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
        return database;
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** Inserts the row and gives it its new id; false when the insert fails. */
    public static boolean insert(LitePalSupport row) {
        ContentValues values = new ContentValues();
        values.put("data", GSON.toJson(row));
        long id = db(row.getClass()).insert(table(row.getClass()), null, values);
        if (id < 0) return false;
        setId(row, id);
        return true;
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = query(modelClass, "id = ?", new String[]{String.valueOf(id)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return query(modelClass, null, null);
        }
        List<T> rows = new ArrayList<>();
        for (long id : ids) {
            T row = find(modelClass, id);
            if (row != null) rows.add(row);
        }
        return rows;
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes every row of the class; conditions are not supported by this stand-in. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(table(modelClass), null, null);
    }

    private static <T> List<T> query(Class<T> modelClass, String where, String[] args) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db(modelClass).query(table(modelClass), new String[]{"id", "data"},
                where, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = GSON.fromJson(cursor.getString(1), modelClass);
                setId(row, cursor.getLong(0));
                rows.add(row);
            }
        }
        return rows;
    }

    private static void setId(Object row, long id) {
        for (Class<?> c = row.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                if (field.getType() == int.class) field.setInt(row, (int) id);
                else field.setLong(row, id);
                return;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
