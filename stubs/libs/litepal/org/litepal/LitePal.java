// 替身：LitePal ORM 入口（基于 Android SQLite，每个模型类一张表，值一律用参数绑定）
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context appContext;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    /**
     * Unlike real LitePal, which reads litepal.xml for the database and its mapped classes, this
     * stub always opens litepal.db and creates each model's table on first use.
     */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        // 新的应用进程：上一个应用的数据库连接随它关闭（不留给回收线程去关），已建表记录作废
        if (db != null) {
            db.close();
        }
        db = null;
        tables.clear();
    }

    public static <T> List<T> findAll(Class<T> c) {
        return find(c, null, null);
    }

    public static int deleteAll(Class<?> c) {
        return table(c).delete(c.getSimpleName(), null, null);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /** 插入一行，LitePalSupport.save() 调用 */
    public static boolean save(LitePalSupport row) {
        List<Field> fs = fields(row.getClass());
        StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
        Object[] args = new Object[fs.size()];
        try {
            for (int i = 0; i < fs.size(); i++) {
                Object o = fs.get(i).get(row);
                args[i] = o instanceof Date ? ((Date) o).getTime() : o;
                cols.append(i == 0 ? "" : ",").append(fs.get(i).getName());
                marks.append(i == 0 ? "?" : ",?");
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // This always returns true and never writes the generated id back into the row, whereas
        // real LitePal returns false when saving fails and records the saved id in the object.
        table(row.getClass()).execSQL("INSERT INTO " + row.getClass().getSimpleName() + " (" + cols + ") VALUES (" + marks + ")", args);
        return true;
    }

    static <T> List<T> find(Class<T> c, String order, String limit) {
        List<T> list = new ArrayList<>();
        List<Field> fs = fields(c);
        try (Cursor cur = table(c).query(c.getSimpleName(), null, null, null, null, null, order == null ? "id" : order, limit)) {
            while (cur.moveToNext()) {
                T row = c.newInstance();
                for (Field f : fs) {
                    int i = cur.getColumnIndex(f.getName());
                    if (cur.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    Object o;
                    if (t == String.class) {
                        o = cur.getString(i);
                    } else if (t == Date.class) {
                        o = new Date(cur.getLong(i));
                    } else if (t == int.class || t == Integer.class) {
                        o = cur.getInt(i);
                    } else if (t == long.class || t == Long.class) {
                        o = cur.getLong(i);
                    } else if (t == boolean.class || t == Boolean.class) {
                        o = cur.getInt(i) != 0;
                    } else if (t == float.class || t == Float.class) {
                        o = cur.getFloat(i);
                    } else {
                        o = cur.getDouble(i);
                    }
                    f.set(row, o);
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private static String type(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == Date.class || t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        return t == double.class || t == Double.class || t == float.class || t == Float.class ? "REAL" : null;
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = c; k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields of any other type, such as lists or other models, are skipped here rather
                // than mapped as associations, as real LitePal does.
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && type(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static synchronized SQLiteDatabase table(Class<?> c) {
        if (db == null) {
            db = appContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (tables.add(c)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + c.getSimpleName()
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(c)) {
                sql.append(", ").append(f.getName()).append(' ').append(type(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }
}
