package com.velnetro.qnee.commons.core.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用集合工具类
 */
public class Utils {

    /**
     * 生成元素在 Map 中的 key
     */
    public interface KeyGenerator<T> {
        Object generate(T obj);
    }

    /**
     * 取出元素的某个字段值
     */
    public interface FieldGenerator<T> {
        Object generate(T obj);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... values) {
        // The values are copied into an ArrayList so the result can grow. A list from
        // Arrays.asList alone has a fixed size.
        return new ArrayList<T>(Arrays.asList(values));
    }

    /**
     * Maps each element's generated key to the element; a later duplicate key replaces the
     * earlier element.
     */
    @SuppressWarnings("unchecked")
    public static <K, T> Map<K, T> list2Map(List<T> list, KeyGenerator<T> keyGenerator) {
        Map<K, T> map = new HashMap<K, T>();
        for (T obj : list) {
            // The cast to K is unchecked, so a key of the wrong type fails only where the caller
            // reads it. A null key is allowed by HashMap.
            map.put((K) keyGenerator.generate(obj), obj);
        }
        return map;
    }

    /**
     * The generated values, in the order of the list.
     */
    @SuppressWarnings("unchecked")
    public static <F, T> List<F> list2List(List<T> list, FieldGenerator<T> fieldGenerator) {
        List<F> fields = new ArrayList<F>(list.size());
        for (T obj : list) {
            fields.add((F) fieldGenerator.generate(obj));
        }
        return fields;
    }

    public static Double mean(List<Double> values) {
        double sum = 0D;
        for (Double value : values) {
            sum += value;
        }
        // For example, 1.0, 2.0 and 4.0 give 7.0 / 3 ≈ 2.33. An empty list gives 0.0 / 0 = NaN,
        // and a null element throws on unboxing.
        return sum / values.size();
    }
}
