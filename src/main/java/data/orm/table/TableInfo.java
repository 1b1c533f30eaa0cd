package data.orm.table;

import app.orm.annotation.ColumnName;
import app.orm.annotation.UniqueKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The table of an entity class: named after the class, one column per public instance field.
 */
public class TableInfo {

    public final Class<?> type;
    public final String name;
    public final List<Field> fields = new ArrayList<>();
    public Field uniqueKey;

    public TableInfo(Class<?> type) {
        this.type = type;
        this.name = type.getSimpleName();
        for (Field field : type.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            fields.add(field);
            if (field.isAnnotationPresent(UniqueKey.class)) {
                uniqueKey = field;
            }
        }
    }

    public static String columnName(Field field) {
        ColumnName column = field.getAnnotation(ColumnName.class);
        return column != null ? column.value() : field.getName();
    }

    public static boolean isInteger(Field field) {
        Class<?> t = field.getType();
        return t == Integer.class || t == int.class || t == Long.class || t == long.class;
    }
}
