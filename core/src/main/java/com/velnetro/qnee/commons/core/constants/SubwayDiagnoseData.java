/*
 * Holds input figures for diagnosis in three subclasses of a common base type, plus an enum naming
 * the click source by integer code. Each subclass is a simple bean whose setters replace a null
 * argument with a default. Getters still return null until the matching setter has been called,
 * since the fields start unset.
 */
package com.velnetro.qnee.commons.core.constants;

import java.util.HashMap;
import java.util.Map;

public class SubwayDiagnoseData {

	public static class Roi extends SubwayDiagnoseData {
		private Double unitPrice;
		
		private Double grossProfitRate;

		public Double getUnitPrice() {
			return unitPrice;
		}

		public void setUnitPrice(Double unitPrice) {
			this.unitPrice = unitPrice==null?0D:unitPrice;
		}

		public Double getGrossProfitRate() {
			return grossProfitRate;
		}

		public void setGrossProfitRate(Double grossProfitRate) {
			this.grossProfitRate = grossProfitRate==null?0D:grossProfitRate;
		}
		
	}

	public static class Click extends SubwayDiagnoseData {
		private Integer dayAvgClick;
		
		private Integer pcDayAvgClick;
		
		private Integer mobileDayAvgClick;
		
		private Double ratio;

		public Integer getDayAvgClick() {
			return dayAvgClick;
		}

		public void setDayAvgClick(Integer dayAvgClick) {
			// Null becomes 0 here and in the PC and mobile setters; nothing ties this total to the
			// sum of the other two.
			this.dayAvgClick = dayAvgClick==null?0:dayAvgClick;
		}

		public Integer getPcDayAvgClick() {
			return pcDayAvgClick;
		}

		public void setPcDayAvgClick(Integer pcDayAvgClick) {
			this.pcDayAvgClick = pcDayAvgClick==null?0:pcDayAvgClick;
		}

		public Integer getMobileDayAvgClick() {
			return mobileDayAvgClick;
		}

		public void setMobileDayAvgClick(Integer mobileDayAvgClick) {
			this.mobileDayAvgClick = mobileDayAvgClick==null?0:mobileDayAvgClick;
		}

		public Double getRatio() {
			return ratio;
		}

		public void setRatio(Double ratio) {
			// Unlike the other setters, a null ratio defaults to 0.3 rather than zero:
			// setRatio(null) then getRatio() gives 0.3.
			this.ratio = ratio==null?0.3D:ratio;
		}
		
		
	}
	
	public static class Ppc extends SubwayDiagnoseData {
		private Double grossProfitRate;

		public Double getGrossProfitRate() {
			return grossProfitRate;
		}

		public void setGrossProfitRate(Double grossProfitRate) {
			this.grossProfitRate = grossProfitRate==null?0D:grossProfitRate;
		}
		
	}
	
	public enum ClickType {
		SUMMARY(1),
		PC(2),
		MOBILE(3);
		
		ClickType(Integer value) {
			this.value = value;
		}
		
		public Integer getValue() {
			return value;
		}
		
		private static final Map<Integer, ClickType> store = new HashMap<Integer, ClickType>();

        static {
            for (ClickType p : ClickType.values()) {
                store.put(p.getValue(), p);
            }
        }
        
        /**
         * An undeclared code such as 4 returns null.
         */
        public static ClickType valueOf(Integer value) {
            return store.get(value);
        }
        
        /**
         * Prints the numeric code, so string concatenation shows "2" for PC; name() still gives
         * the constant's name.
         */
        public String toString() {
            return String.valueOf(value);
        }

		private Integer value;
		
		
	}
}
