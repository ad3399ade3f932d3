/*
 * Numeric helpers that round, add, subtract, multiply and divide through BigDecimal, turn null
 * wrappers into zero and draw bounded random integers. Every method is static and keeps no state;
 * the two-argument add and sub pass DECIMAL64 to their three-argument forms, and the arithmetic
 * methods reject null arguments with IllegalArgumentException.
 */
package com.velnetro.qnee.commons.core.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Locale;
import java.util.Random;

public class MathUtils {
	/**
	 * The integer converts to BigDecimal exactly, so setScale only adds zero decimals and 42 with
	 * num 2 returns 42.0.
	 */
	public static double saveDecimal(Long value, int num) {
		BigDecimal bd = new BigDecimal(value);
		return bd.setScale(num, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static double saveDecimal(Integer value, int num) {
		BigDecimal bd = new BigDecimal(value);
		return bd.setScale(num, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static double saveDecimal(Double value, int num) {
		// valueOf takes the double's shortest decimal form, so HALF_UP rounds 2.675 up to 2.68.
		BigDecimal bd = BigDecimal.valueOf(value);
		return bd.setScale(num, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static double saveDecimal(String value, int num) {
		// The string is parsed to a double first, so it rounds the same as the Double overload.
		BigDecimal bd = BigDecimal.valueOf(Double.parseDouble(value));
		return bd.setScale(num, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	public static Double round2digit(Double d) {
		if (d == null)
			return 0.0D;

		// Locale.ROOT keeps the decimal point that parseDouble expects.
		return Double.parseDouble(String.format(Locale.ROOT, "%.2f", d));
	}

	
	public static float round2digit(Float d) {
		if (d == null)
			return 0.0F;

		return Float.parseFloat(String.format(Locale.ROOT, "%.2f", d));
	}
	
	/**
	 * 生成[startNum, endNum] 随机数
	 * 
	 * @param startNum
	 * @param endNum
	 * @return
	 */
	public static Integer genRandomNum(int startNum, int endNum) {
		Random rand = new Random();

		// The bound is inclusive and the ends may come in either order: for (5, 2), nextInt(4)
		// yields 0 to 3, plus the smaller end 2, giving 2 to 5.
		return rand.nextInt(Math.abs(endNum - startNum) + 1) + ((startNum <= endNum) ? startNum : endNum);
	}
	
	public static Double add(Double addend, Double augend) {
		// DECIMAL64 keeps 16 significant digits, so 12345678.12 + 1.0 comes out as 12345679.12.
		return add(addend, augend, MathContext.DECIMAL64);
	}
	
	public static Double add(Double addend, Double augend, MathContext mathContext) {
		if ((addend == null) || (augend == null))
			throw new IllegalArgumentException("The argument must not be null");
		// new BigDecimal(double) keeps the exact binary value, which the context then rounds, so
		// 0.1 + 0.2 rounds to 0.3000000000000000 and returns 0.3.
		return new BigDecimal(addend.doubleValue()).add(new BigDecimal(augend.doubleValue()), mathContext).doubleValue();
	}

	public static Double sub(Double minuend, Double subtrahend) {
		return sub(minuend, subtrahend, MathContext.DECIMAL64);
	}

	public static Double sub(Double minuend, Double subtrahend, MathContext mathContext) {
		if ((minuend == null) || (subtrahend == null))
			throw new IllegalArgumentException("The argument must not be null");
		return new BigDecimal(minuend.doubleValue()).subtract(new BigDecimal(subtrahend.doubleValue()), mathContext).doubleValue();
	}

	public static Double multiply(Number multiplier, Number multiplicand) {
		if ((multiplier == null) || (multiplicand == null))
			throw new IllegalArgumentException("The argument must not be null");
		// With no MathContext the product stays exact until doubleValue rounds it once to the
		// nearest double.
		return new BigDecimal(multiplier.doubleValue()).multiply(new BigDecimal(multiplicand.doubleValue())).doubleValue();
	}

	public static Double multiply(Double multiplier, Double multiplicand, MathContext mathContext) {
		if ((multiplier == null) || (multiplicand == null))
			throw new IllegalArgumentException("The argument must not be null");
		return new BigDecimal(multiplier.doubleValue()).multiply(new BigDecimal(multiplicand.doubleValue()), mathContext).doubleValue();
	}
	
	public static Double divide(Double dividend, Double divisor, int scale) {
		if ((dividend == null) || (divisor == null))
			throw new IllegalArgumentException("The argument must not be null");
		// The primitive comparison treats -0.0 as equal to 0.0.
		if (divisor.doubleValue() == 0.0D)
			throw new IllegalArgumentException("The divisor must not be 0");
		// The quotient is first rounded to 16 digits, then to scale places with HALF_UP, so
		// divide(1.0, 3.0, 2) returns 0.33.
		return new BigDecimal(dividend.doubleValue()).divide(new BigDecimal(divisor.doubleValue()), MathContext.DECIMAL64).setScale(scale,
				BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	public static Double divide(Double dividend, Double divisor, MathContext mathContext) {
		if ((dividend == null) || (divisor == null))
			throw new IllegalArgumentException("The argument must not be null");
		if (divisor.doubleValue() == 0.0D)
			throw new IllegalArgumentException("The divisor must not be 0");
		// With a context of precision 0, a quotient that has no finite decimal form, such as 1/3,
		// throws ArithmeticException.
		return new BigDecimal(dividend.doubleValue()).divide(new BigDecimal(divisor.doubleValue()), mathContext).doubleValue();
	}
	
	public static int getInt(double number) {
		BigDecimal bd = new BigDecimal(number);
		// HALF_UP rounds ties away from zero, so 2.5 gives 3 and -2.5 gives -3; a result outside
		// int range makes parseInt throw NumberFormatException.
		bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
		return Integer.parseInt(bd.toString());
	}
	
	public static String formatScientificNotation(String scientific) {
		if (StringUtils.isNotBlank(scientific)) {
			// Surrounding whitespace is trimmed and 1.2E3 becomes 1200, while text that is not a
			// number makes the BigDecimal constructor throw NumberFormatException; a blank value
			// gives null.
			return new BigDecimal(scientific.trim()).toPlainString();
		}else{
			return null;
		}
	}	
	
	/**
	 * Each formatNumber overload maps null to zero of its own type and returns any other value
	 * unchanged.
	 */
	public static Double formatNumber(Double d) {
		return Double.valueOf((null != d) ? d.doubleValue() : 0.0D);
	}

	public static Short formatNumber(Short d) {
		return Short.valueOf((short) ((null != d) ? d.shortValue() : 0));
	}
	
	public static Float formatNumber(Float d) {
		return Float.valueOf((null != d) ? d.floatValue() : 0.0F);
	}

	public static Integer formatNumber(Integer i) {
		return Integer.valueOf((null != i) ? i.intValue() : 0);
	}

	public static Long formatNumber(Long l) {
		return Long.valueOf((null != l) ? l.longValue() : 0L);
	}
}
