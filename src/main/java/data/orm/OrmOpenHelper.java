package data.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import data.orm.table.TableInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A database whose tables mirror entity classes (see TableInfo). Subclasses create the tables and
 * seed rows in onCreate.
 */
public abstract class OrmOpenHelper extends SQLiteOpenHelper {

    public final Class[] entityClasses;

    public OrmOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, Class[] entityClasses) {
        super(context, name, factory, version);
        this.entityClasses = entityClasses;
    }

    public static void createTable(SQLiteDatabase db, TableInfo table, boolean ifNotExists) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ");
        if (ifNotExists) {
            sql.append("IF NOT EXISTS ");
        }
        sql.append(table.name).append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : table.fields) {
            sql.append(", ").append(TableInfo.columnName(field))
                    .append(TableInfo.isInteger(field) ? " INTEGER" : " TEXT");
            if (field == table.uniqueKey) {
                sql.append(" UNIQUE");
            }
        }
        db.execSQL(sql.append(")").toString());
    }

    public static long insert(SQLiteDatabase db, Object entity) {
        TableInfo table = new TableInfo(entity.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : table.fields) {
                Object value = field.get(entity);
                if (value == null) {
                    values.putNull(TableInfo.columnName(field));
                } else if (TableInfo.isInteger(field)) {
                    values.put(TableInfo.columnName(field), ((Number) value).longValue());
                } else {
                    values.put(TableInfo.columnName(field), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return db.insert(table.name, null, values);
    }

    public <T> List<T> findAll(Class<T> type) {
        TableInfo table = new TableInfo(type);
        List<T> result = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table.name, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                T entity = type.newInstance();
                for (Field field : table.fields) {
                    int index = cursor.getColumnIndex(TableInfo.columnName(field));
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    if (field.getType() == Integer.class || field.getType() == int.class) {
                        field.set(entity, cursor.getInt(index));
                    } else if (TableInfo.isInteger(field)) {
                        field.set(entity, cursor.getLong(index));
                    } else {
                        field.set(entity, cursor.getString(index));
                    }
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Deletes the entity's row, found by its unique key.
     */
    public int delete(Object entity) {
        TableInfo table = new TableInfo(entity.getClass());
        try {
            Object key = table.uniqueKey.get(entity);
            return getWritableDatabase().delete(table.name, TableInfo.columnName(table.uniqueKey) + " = ?",
                    new String[]{String.valueOf(key)});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<?> type : entityClasses) {
            db.execSQL("DROP TABLE IF EXISTS " + new TableInfo(type).name);
        }
        onCreate(db);
    }
}
