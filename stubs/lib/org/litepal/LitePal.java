// Stand-in for LitePal: a table per model class in litepal.db, rows read back through reflection.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class LitePal {
    private static SQLiteOpenHelper helper;

    /**
     * Unlike LitePal, which takes the database name, version and mapped tables from litepal.xml,
     * this stub reads no config: it always opens litepal.db at version 1, creates no tables here
     * and makes each table on every findAll.
     */
    public static void initialize(Context context) {
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        SQLiteDatabase db = helper.getWritableDatabase();
        List<Field> fields = fields(modelClass);
        String table = table(db, modelClass, fields);
        StringBuilder sql = new StringBuilder("select * from ").append(table);
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            sql.append(i == 0 ? " where id in (?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        sql.append(ids.length > 0 ? ") order by id" : " order by id");
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql.toString(), args)) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int col = cursor.getColumnIndex(f.getName().toLowerCase());
                    if (col >= 0 && !cursor.isNull(col)) {
                        f.set(row, value(cursor, col, f.getType()));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Unlike LitePal, which stores Date and byte[] fields, this stub gives fields of
                // those types no column and leaves them unset on loaded rows.
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** Creates the model's table if missing and returns its name. */
    private static String table(SQLiteDatabase db, Class<?> type, List<Field> fields) {
        String name = type.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("create table if not exists ").append(name)
                .append(" (id integer primary key autoincrement");
        for (Field f : fields) {
            String column = f.getName().toLowerCase();
            if (!column.equals("id")) {
                sql.append(", ").append(column).append(' ').append(sqlType(f.getType()));
            }
        }
        db.execSQL(sql.append(')').toString());
        return name;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "text";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "real";
        }
        if (t == long.class || t == int.class || t == boolean.class
                || t == Long.class || t == Integer.class || t == Boolean.class) {
            return "integer";
        }
        return null;
    }

    private static Object value(Cursor c, int col, Class<?> t) {
        if (t == String.class) {
            return c.getString(col);
        }
        if (t == long.class || t == Long.class) {
            return c.getLong(col);
        }
        if (t == int.class || t == Integer.class) {
            return c.getInt(col);
        }
        if (t == boolean.class || t == Boolean.class) {
            return c.getInt(col) != 0;
        }
        if (t == float.class || t == Float.class) {
            return c.getFloat(col);
        }
        return c.getDouble(col);
    }
}
