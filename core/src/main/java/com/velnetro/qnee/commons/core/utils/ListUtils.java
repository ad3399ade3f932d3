/*
 * Reflection-driven helpers for lists of report rows whose class is known only at run time. They
 * read and write a named property through getter and setter calls, fill in missing days or type
 * codes with fresh rows, sort, page, total, pick a minimum and fit a trend line. Most methods
 * change and return the list they were given rather than a copy. judgeIsDecline reuses sort to put
 * rows in rptDate order before fitting, and listToDelimitedString reuses collectionIsEmpty.
 */
package com.velnetro.qnee.commons.core.utils;

import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.math3.fitting.PolynomialCurveFitter;
import org.apache.commons.math3.fitting.WeightedObservedPoint;
import org.apache.commons.math3.fitting.WeightedObservedPoints;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.misc.Unsafe;

/**
 * @ClassName: ListUtils
 * @Description: List工具类
 */
public class ListUtils {

    private static final Logger logger = LoggerFactory.getLogger(ListUtils.class);

    /**
     * 格式化时间报表数据，保证每天都有数据，没有的用0填充
     *
     * @param datas
     * @param column
     * @param startTime
     * @param endTime
     * @return
     */
    public static List<Object> formatListDate(List<Object> datas, final String column, Date startTime, Date endTime) {
        // An empty or null list comes back unchanged, since the class for new rows is taken from
        // its first element.
        if (CollectionUtils.isNotEmpty(datas)) {
            //以list为空判断，求集合的第一个实例
            Object firstRow = datas.get(0);
            //获取泛型为object的Class对象
            Class rowClass = firstRow.getClass();
            //调用jdk的本地方法生成实例
            //Unsafe类中可以直接分配内存 目前只能通过反射获取
            Field theUnsafe = null;
            Unsafe unsafe = null;
            try {
                theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                unsafe = (Unsafe) theUnsafe.get(null);
            } catch (Exception e) {
                logger.info("创建对象失败，错误信息：" + e.getMessage(), e);
            }
            // Rows are keyed by the Date their column getter returns, so a day counts as present
            // only when that Date equals the generated one exactly, down to the millisecond.
            Map<Date, Object> datasMap = Utils.list2Map(datas,
                    new Utils.KeyGenerator<Object>() {
                        @Override
                        public Date generate(Object obj) {
                            return (Date) ReflectionUtils.invokeGetterMethod(obj, column);
                        }
                    }
            );
            // diff is the number of day slots from startTime to endTime with both ends counted,
            // for example 7 when the dates are six days apart.
            int diff = DateUtils.getDiffDay(endTime, startTime) + 1;
            // When the list already holds exactly diff rows nothing is added, even if some of
            // those rows fall outside the range.
            if (datas.size() != diff) {//集合大小不等于要返回结果的大小
                for (int i = 0; i < diff; i++) {
                    Date dateTime = DateUtils.getAddDate(startTime, i);
                    if (!datasMap.containsKey(dateTime)) {
                        try {
                            //生成对象
                            Object newObj = unsafe.allocateInstance(rowClass);
                            ReflectionUtils.invokeSetterMethod(newObj, column, dateTime);
                            // Inserting at index i keeps the list in day order only when the
                            // incoming rows are sorted by date from startTime; each insert shifts
                            // later rows one place right.
                            datas.add(i, newObj);
                        } catch (InstantiationException e) {
                            logger.info("创建对象失败，错误信息：" + e.getMessage(), e);
                        }
                    }
                }
            }
        }
        return datas;
    }

    /**
     * 按类型补全列表数据，缺少的类型追加一个只设置了该类型的新对象
     *
     * @param datas
     * @param column
     * @param types
     * @return
     */
    public static List<Object> formatListType(List<Object> datas, final String column, Integer[] types) {
        Object firstRow = null;
        // Missing type codes get a new row appended at the end; the row class needs an accessible
        // no-argument constructor, and a failure there only prints a stack trace and skips that
        // type.
        if (CollectionUtils.isNotEmpty(datas)) {
            firstRow = datas.get(0);
            Map<Object, Object> datasMap = Utils.list2Map(datas,
                    new Utils.KeyGenerator<Object>() {
                        @Override
                        public Object generate(Object obj) {
                            return ReflectionUtils.invokeGetterMethod(obj, column);
                        }
                    }
            );
            for (Integer type : types) {
                // A type counts as present only when some row's column getter returns an equal
                // Integer.
                if (!datasMap.containsKey(type)) {
                    Object newObj = null;
                    try {
                        newObj = firstRow.getClass().newInstance();
                        ReflectionUtils.invokeSetterMethod(newObj, column, type);
                        datas.add(newObj);
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return datas;
    }

    /**
     * 列表排序
     *
     * @param rpts  要排序的列表
     * @param order 排序的字段 bbmc:desc按照bbmc降序，bbmc:asc按照bbmc升序
     * @return
     */
    public static List sort(List<Object> rpts, String order) {
        if (null != order) {
            // order must have the form property:direction, for example rptDate:asc; the list is
            // sorted in place and the same list is returned.
            final String[] orders = order.split(":");
            Collections.sort(rpts,
                    new Comparator<Object>() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            int flag = 0;
                            Object value1 = null;
                            Object value2 = null;
                            if (orders.length > 0) {
                                if (null != o1 && null != o2) {
                                    value1 = ReflectionUtils.invokeGetterMethod(o1, orders[0]);
                                    value2 = ReflectionUtils.invokeGetterMethod(o2, orders[0]);
                                }
                                // A direction other than asc or desc, in any case, leaves flag at
                                // 0 for every pair, and because Collections.sort is stable the
                                // rows keep their order.
                                if (orders[1].equalsIgnoreCase("desc")) {
                                    //按照bbmc降序
                                    flag = (Integer) ReflectionUtils.invokeMethod(value2, "compareTo", new Class[]{value2.getClass()}, new Object[]{value1});
                                } else if (orders[1].equalsIgnoreCase("asc")) {
                                    //按照bbmc升序
                                    flag = (Integer) ReflectionUtils.invokeMethod(value1, "compareTo", new Class[]{value1.getClass()}, new Object[]{value2});
                                }
                            }
                            return flag;
                        }
                    });
        }
        return rpts;
    }

    public static List PagingUtil(Integer pageNo, Integer pageSize, List datas) {
        // pageNo counts from 1: with pageSize 10 and 15 rows, page 2 gives rows 10 to 14, and page
        // 3 clamps both bounds to 15 and yields an empty page.
        Integer offset = (pageNo - 1) * pageSize;
        Integer size = datas.size();
        // subList returns a view backed by the caller's list, so changes to a non-empty page write
        // through to it; an empty page is replaced by a new ArrayList.
        datas = datas.subList(Math.min(offset, size), Math.min(offset + pageSize, size));
        if (CollectionUtils.isEmpty(datas)) {
            datas = new ArrayList();
        }
        return datas;
    }

    /**
     * 返回 无实例对应list 包含对象属相的汇总
     *
     * @param sources
     * @param properties
     * @param chanceProperties
     * @return
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    public static List<Object> listPropSum(List<Object> sources, String[] properties, final String[][] chanceProperties, final String[] propertiesZhuZhi)
            throws IllegalAccessException, InstantiationException {
        // The result holds exactly one element: the totals row, or null when sources is empty.
        List<Object> backList = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(sources)) {
            // target is a fresh instance made by the first row's no-argument constructor, so the
            // summed properties start from whatever that constructor sets.
            Object target = sources.get(0).getClass().newInstance();

            for (Object obj : sources) {
                for (String property : properties) {
                    Object total = ReflectionUtils.invokeGetterMethod(target, property);
                    Object rowValue = ReflectionUtils.invokeGetterMethod(obj, property);
                    // The type check uses the current row's value, or the running total when that
                    // value is null. A property whose type is not Long, Integer or Double is set to
                    // null on target.
                    Object typed = rowValue != null ? rowValue : total;
                    String returnType = typed == null ? null : typed.getClass().getName();
                    Object sum = null;
                    if ("java.lang.Long".equals(returnType)) {
                        Long totalNumber = total == null ? 0L : Long.valueOf(String.valueOf(total));
                        Long rowNumber = rowValue == null ? 0L : Long.valueOf(String.valueOf(rowValue));
                        sum = totalNumber + rowNumber;
                    } else if ("java.lang.Integer".equals(returnType)) {
                        Integer totalNumber = total == null ? 0 : Integer.valueOf(String.valueOf(total));
                        Integer rowNumber = rowValue == null ? 0 : Integer.valueOf(String.valueOf(rowValue));
                        sum = totalNumber + rowNumber;
                    } else if ("java.lang.Double".equals(returnType)) {
                        Double totalNumber = total == null ? 0D : Double.valueOf(String.valueOf(total));
                        Double rowNumber = rowValue == null ? 0D : Double.valueOf(String.valueOf(rowValue));
                        sum = totalNumber + rowNumber;
                    }
                    ReflectionUtils.invokeSetterMethod(target, property, sum);
                }
                // These properties are copied row by row, so after the loop target holds the last
                // row's values.
                for (String propertieZhuZhi : propertiesZhuZhi) {
                    ReflectionUtils.invokeSetterMethod(target, propertieZhuZhi, ReflectionUtils.invokeGetterMethod(obj, propertieZhuZhi));
                }
                // Each entry is {result, numerator, denominator}, recomputed from the running
                // totals after every row; with totals 3 and 4 the result is 0.75. A null
                // denominator counts as 1, and a zero one yields Infinity or NaN rather than an
                // exception.
                for (String[] prop : chanceProperties) {
                    Object numerator = ReflectionUtils.invokeGetterMethod(target, prop[1]);
                    Object denominator = ReflectionUtils.invokeGetterMethod(target, prop[2]);
                    Double numeratorValue = numerator == null ? 0D : Double.valueOf(String.valueOf(numerator));
                    Double denominatorValue = denominator == null ? 1D : Double.valueOf(String.valueOf(denominator));
                    Double ratio = numeratorValue / denominatorValue;
                    ReflectionUtils.invokeSetterMethod(target, prop[0], ratio);
                }
            }
            backList.add(target);
        } else {
            backList.add(null);
        }
        return backList;
    }

    /**
     * @Description: 取指定属性的最小值
     */
    public static Object getMinColm(List rpts, String column, Integer size) {
        Object minRow = null;
        // Only the first size rows are scanned; an empty list or a size larger than the list gives
        // null.
        if (CollectionUtils.isNotEmpty(rpts) && size <= rpts.size()) {

            minRow = rpts.get(0);
            for (int i = 0; i < size; i++) {
                // The whole row holding the smallest value is returned, and on a tie the earliest
                // such row is kept. Values are compared as doubles parsed from their string form,
                // so a null value throws NumberFormatException.
                Object minValue = ReflectionUtils.invokeGetterMethod(minRow, column);
                Object value = ReflectionUtils.invokeGetterMethod(rpts.get(i), column);
                if (Double.valueOf(String.valueOf(minValue)) > Double.valueOf(String.valueOf(value))) {
                    minRow = rpts.get(i);
                }
            }
        }
        return minRow;
    }

    public static Boolean judgeIsDecline(List rpts, String column, Integer size) {
        // Sorting by rptDate happens in place, so the caller's list is reordered as a side effect.
        sort(rpts, "rptDate:asc");
        WeightedObservedPoints obs = new WeightedObservedPoints();
        // When the list has fewer than size rows no points are added, and the method returns
        // false.
        if (CollectionUtils.isNotEmpty(rpts) && rpts.size() >= size) {
            // The x coordinate is the row index, so rows count as evenly spaced in time; values 5,
            // 4 and 3 fit a slope of -1 and return true.
            for (int i = 0; i < size; i++) {
                Object value = ReflectionUtils.invokeGetterMethod(rpts.get(i), column);
                Double y = Double.valueOf(String.valueOf(value));
                obs.add(i, y);
            }
        }
        // This fits a straight line y = c0 + c1·x, and a negative slope c1 means the series is
        // declining. A line needs two points, so fewer rows than that show no decline.
        List<WeightedObservedPoint> points = obs.toList();
        if (points.size() < 2) {
            return false;
        }
        PolynomialCurveFitter fitter = PolynomialCurveFitter.create(1);
        double[] coeff = fitter.fit(points);
        if (coeff[1] < 0D) {
            return true;
        }
        return false;
    }

    /**
     * The pattern always shows two decimals but drops a zero integer part, so 3 formats as 3.00
     * and 0.5 as .50.
     */
    public final static DecimalFormat df = new DecimalFormat("#.00");

    // 判断Collection样式集合是否为空
    public static <C extends List<?>> boolean collectionIsEmpty(C c) {
        return null == c || c.size() == 0;
    }

    // 数据集合转字符串 参数：数据集合 分割符
    public static <T> String listToDelimitedString(List<T> list, String delim) {
        if (ListUtils.collectionIsEmpty(list)) {
            return "";
        }

        // A single element goes to ObjectUtils.nullSafeToString, while longer lists skip null
        // elements.
        if (list.size() == 1) {
            return ObjectUtils
                    .nullSafeToString(list.get(0));
        }

        StringBuilder sb = new StringBuilder();
        int len = list.size();
        boolean first = true;
        for (int i = 0; i < len; i++) {

            // Skipping nulls before the delimiter step means [a, null, b] with "," gives a,b, and
            // a list of only nulls gives an empty string.
            if (null == list.get(i)) {
                continue;
            }

            if (!first) {
                sb.append(delim);
            }
            sb.append(list.get(i));
            first = false;
        }
        return sb.toString();

    }
}
