/*
 * Helpers for model objects that use reflection and Gson. They group models into A-to-Z buckets by
 * a spelling string, copy same-named fields between objects, and convert between maps and objects.
 * The private fields helper decides which fields take part, and wrap lets primitive and boxed
 * types match.
 */
package com.uu.foundation.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ModelUtils {
    /**
     * Implemented by models that supply the spelling used for sorting and grouping.
     */
    public interface SoreModelMethod {
        String modelSpell();
    }

    private static final Gson sGson = new Gson();

    /** Groups by the upper-case first letter of modelSpell() ("#" when none), each group sorted. */
    public static Map<String, List> aTozSoreForList(List<? extends SoreModelMethod> list) {
        // Sorting a copy leaves the caller's list untouched; a null list gives an empty map.
        List<SoreModelMethod> sorted = new ArrayList<>();
        if (list != null) {
            sorted.addAll(list);
        }
        Collections.sort(sorted, new Comparator<SoreModelMethod>() {
            @Override
            public int compare(SoreModelMethod o1, SoreModelMethod o2) {
                return spell(o1).compareToIgnoreCase(spell(o2));
            }
        });
        // TreeMap keeps the groups in key order, and "#" (code 35) sorts before "A" (code 65).
        Map<String, List> map = new TreeMap<>();
        for (SoreModelMethod model : sorted) {
            String spell = spell(model);
            String key = spell.isEmpty() ? "#" : spell.substring(0, 1).toUpperCase();
            // Anything outside A to Z, such as a digit or a Chinese character, falls into "#".
            if (key.charAt(0) < 'A' || key.charAt(0) > 'Z') {
                key = "#";
            }
            List group = map.get(key);
            if (group == null) {
                group = new ArrayList();
                map.put(key, group);
            }
            group.add(model);
        }
        return map;
    }

    private static String spell(SoreModelMethod model) {
        // A null model or spelling counts as empty, so it sorts first and lands in "#".
        String spell = model == null ? null : model.modelSpell();
        return spell == null ? "" : spell.trim();
    }

    /** Copies the fields declared in both classes under the same name. */
    public static void modelToModel(Object from, Object to) {
        modelToModel(from, to, false);
    }

    /** As above; with superClass the fields of the superclasses count too. */
    public static void modelToModel(Object from, Object to, boolean superClass) {
        if (from == null || to == null) {
            return;
        }
        Map<String, Field> source = fields(from.getClass(), superClass);
        for (Field target : fields(to.getClass(), superClass).values()) {
            Field field = source.get(target.getName());
            // Boxing both sides lets an int field copy into an Integer field, while int into long
            // is skipped because Long is not assignable from Integer.
            if (field == null || !wrap(target.getType()).isAssignableFrom(wrap(field.getType()))) {
                continue;
            }
            try {
                Object value = field.get(from);
                // Putting a null into a primitive field would throw, so in that case the target
                // keeps its own value.
                if (value != null || !target.getType().isPrimitive()) {
                    target.set(to, value);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public static <T> T mapToObject(Map<String, Object> map, Class<T> cls) {
        if (map == null) {
            return null;
        }
        // Going through a JSON tree applies Gson's naming and type conversions, so a Double value
        // of 3.0 can fill an int field.
        return sGson.fromJson(sGson.toJsonTree(map), cls);
    }

    /** The non-null fields of model (superclasses included) by name. */
    public static Map<String, Object> modelToMap(Object model) {
        Map<String, Object> map = new HashMap<>();
        if (model == null) {
            return map;
        }
        for (Field field : fields(model.getClass(), true).values()) {
            try {
                Object value = field.get(model);
                if (value != null) {
                    map.put(field.getName(), value);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return map;
    }

    private static Map<String, Field> fields(Class<?> cls, boolean superClass) {
        Map<String, Field> map = new LinkedHashMap<>();
        // The subclass is scanned first, then each superclass up the chain when superClass is set;
        // Object itself is never scanned.
        for (Class<?> c = cls; c != null && c != Object.class; c = superClass ? c.getSuperclass() : null) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || Modifier.isTransient(mod)
                        || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                // Opening private fields here lets the callers read and write them without access
                // errors.
                field.setAccessible(true);
                map.put(field.getName(), field);
            }
        }
        return map;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // The only primitive type left that a field can have is char.
        return Character.class;
    }
}
