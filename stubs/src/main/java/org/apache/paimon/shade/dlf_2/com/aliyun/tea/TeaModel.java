/*
 * Converts between model objects and nested plain maps by reflection. build gathers the instance
 * fields of the model's class and its superclasses below TeaModel, then hands each keyed value to
 * convert. convert recurses by the field's generic type into models, lists and maps, and ends in
 * scalar, which uses box for primitive types. Any step that cannot fit returns the private NO_FIT
 * marker, and build then skips the field. One unfit element rejects its whole list or map. toMap
 * walks the same fields and flattens nested values through plain.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.tea;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SDK's model base class (stubs/, see README). A model is its instance fields; on
 * the wire each one is keyed by its {@link NameInMap} value, or else by its own name. build fills a
 * model from such a map (nested models, lists and maps of them included; numbers and strings are
 * converted to the field's type), and toMap gives the map back, leaving out null fields. A value
 * that fits its field in no way leaves the field as it was. Neither throws a checked exception.
 */
public class TeaModel {
    private static final Object NO_FIT = new Object();

    public static <T extends TeaModel> T build(Map<String, ?> map, T model) {
        if (map == null) {
            return model;
        }
        for (Field field : fields(model.getClass())) {
            String key = key(field);
            if (!map.containsKey(key)) {
                continue;
            }
            Object value = convert(map.get(key), field.getGenericType());
            if (value == NO_FIT || (value == null && field.getType().isPrimitive())) {
                continue;
            }
            try {
                field.set(model, value);
            } catch (IllegalAccessException e) {
                throw new TeaException("ModelError", "cannot set " + field, e);
            }
        }
        return model;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Field field : fields(getClass())) {
            try {
                Object value = field.get(this);
                if (value != null) {
                    map.put(key(field), plain(value));
                }
            } catch (IllegalAccessException e) {
                throw new TeaException("ModelError", "cannot read " + field, e);
            }
        }
        return map;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != TeaModel.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String key(Field field) {
        NameInMap name = field.getAnnotation(NameInMap.class);
        return name == null ? field.getName() : name.value();
    }

    private static Object plain(Object value) {
        if (value instanceof TeaModel) {
            return ((TeaModel) value).toMap();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) {
                list.add(o == null ? null : plain(o));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<Object, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> map.put(k, v == null ? null : plain(v)));
            return map;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        Class<?> raw = raw(type);
        if (TeaModel.class.isAssignableFrom(raw)) {
            if (raw.isInstance(value)) {
                return value;
            }
            if (!(value instanceof Map)) {
                return NO_FIT;
            }
            try {
                return build((Map<String, ?>) value, (TeaModel) raw.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new TeaException("ModelError", "cannot create " + raw, e);
            }
        }
        if (List.class.isAssignableFrom(raw)) {
            if (!(value instanceof List)) {
                return NO_FIT;
            }
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) {
                Object c = convert(o, argument(type, 0));
                if (c == NO_FIT) {
                    return NO_FIT;
                }
                list.add(c);
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) {
                return NO_FIT;
            }
            Map<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object c = convert(e.getValue(), argument(type, 1));
                if (c == NO_FIT) {
                    return NO_FIT;
                }
                map.put(e.getKey(), c);
            }
            return map;
        }
        return scalar(value, box(raw));
    }

    private static Object scalar(Object value, Class<?> type) {
        if (type.isInstance(value)) {
            return value;
        }
        if (type == String.class) {
            return value instanceof Number || value instanceof Boolean ? value.toString() : NO_FIT;
        }
        String text = value.toString().trim();
        if (!(value instanceof Number || value instanceof Boolean || value instanceof String) || text.isEmpty()) {
            return NO_FIT;
        }
        try {
            if (type == Boolean.class) {
                return Boolean.valueOf(text);
            }
            Number n = value instanceof Number ? (Number) value : Double.valueOf(text);
            if (type == Integer.class) {
                return n.intValue();
            } else if (type == Long.class) {
                return value instanceof Number ? n.longValue() : Long.valueOf(text);
            } else if (type == Double.class) {
                return n.doubleValue();
            } else if (type == Float.class) {
                return n.floatValue();
            } else if (type == Short.class) {
                return n.shortValue();
            }
        } catch (NumberFormatException e) {
            return NO_FIT;
        }
        return NO_FIT;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        }
        return Short.class;
    }

    private static Class<?> raw(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return raw(((ParameterizedType) type).getRawType());
        } else if (type instanceof WildcardType) {
            return raw(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    private static Type argument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            return index < arguments.length ? arguments[index] : Object.class;
        }
        return Object.class;
    }
}
