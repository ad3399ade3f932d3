/*
 * Gathers web-side constants: code and label pairs for word strategies, version and period
 * numbers, order status codes, wallet operation types, request keys, facet limits, strategy
 * selectors and unmatched-property markers. The fields are plain static values read directly, and
 * only the facet limit map is built at class init.
 */
package com.velnetro.qnee.commons.core.constants;

import java.util.HashMap;
import java.util.Map;

public class FastWebConstants {

	// 登录以后的session
	public static final String FAST_SESSION_USER = "FAST_SESSION_USER";

	// 长尾策略
	public static String FAST_ITEM_WORDS_DJYL_CODE = "djyl";
	public static String FAST_ITEM_WORDS_DJYL_STRING = "低价引流";

	public static String FAST_ITEM_WORDS_JLTG_CODE = "jltg";
	/**
	 * Shares its label with the djyl and zwjh entries, so going from label back to code is not
	 * one-to-one; key on the code.
	 */
	public static String FAST_ITEM_WORDS_JLTG_STRING = "低价引流";

	public static String FAST_ITEM_WORDS_MOBILE_CODE = "wxjh";
	public static String FAST_ITEM_WORDS_MOBILE_STRING = "无线计划";

	public static String FAST_ITEM_WORDS_OUTPLATFORM_CODE = "zwjh";
	public static String FAST_ITEM_WORDS_OUTPLATFORM_STRING = "低价引流";

	public static String FAST_ITEM_WORDS_LONG_TAIL_CODE = "cw";
	public static String FAST_ITEM_WORDS_LONG_TAIL_STRING = "长尾策略";

	/**
	 * 靠譜推品精準推荐词
	 */
	public static final Integer FAST_RECOMMEND_CAT_SCOPE_PRECISION = 0;

	/**
	 * 靠譜推品泛化推荐词
	 */
	public static final Integer FAST_RECOMMEND_CAT_SCOPE_GENERIC = 1;

	/**
	 * 靠譜推品阈值
	 */
	public static final Float FAST_RECOMMEND_CAT_SCORE_THRESHOLD = 0.95f;

	/**
	 * 靠譜推品类目权重
	 */
	public static final String FAST_TAOCI_RECOMMEND_CAT_WEIGHT = "3";

	public static int VERSION_0 = 0;

	public static int VERSION_1 = 1;

	public static int VERSION_2 = 2;

	public static int VERSION_3 = 3;

	/**
	 * Period values are the bare numbers 7 to 360; nothing here attaches a unit to them.
	 */
	public static int PERIOD_7 = 7;

	public static int PERIOD_30 = 30;

	public static int PERIOD_90 = 90;

	public static int PERIOD_180 = 180;

	public static int PERIOD_360 = 360;

	//商品下圈，订单状态，初始状态，不能直接下单
	public static final String ORDER_INIT = "0";

	//商品下圈，订单状态，成功
	public static final String ORDER_SUCCESS="1";

	//商品下圈，订单状态，失败
	public static final String ORDER_FAIL = "2";

	//商品下圈，订单状态，过期
	public static final String ORDER_EXPIRED = "3";

	//快多多商品id
	public static final Long QUICLOUD_ITEM_ID = 16L;

	//快多多钱包做操作类型
	//签到奖励
	public static final String CHECK_IN = "CHECK_IN";
	//邀请金币奖励
	public static final String INVITE_PRICE = "INVITE_PRICE";
	//信息完善奖励
	public static final String REFINE_INFO = "REFINE_INFO";
	//购买商品
	public static final String BUY_ITEM = "BUY_ITEM";
	//购买快多多，退款
	public static final String ORDER_REFUND = "ORDER_REFUND";
	//购买失败，退款
	public static final String BUY_FAIL = "BUY_FAIL";
	//购买快多多金币
	public static final String BUY_QUICLOUD_COIN = "BUY_QUILOUD_COIN";
	//返还quicloud费用
	public static final String VIP_REFUND_FEE = "VIP_REFUND_FEE";

	// 邀请码对应userId参数键值
	public static final String FAST_COOIKE_INVITE_USER_ID = "FAST_COOIKE_INVITE_USER_ID";

	// 订单crypt参数键值
	public static final String FAST_ORDER_TOKEN = "FAST_ORDER_TOKEN";


	/**
	 * 搜索词详情统计数据处理(控制台搜索词详情多个数值类型的区间化)
	 */
	public static final Integer TAOCI_SEARCH_FACET_INTERVALS = 200;

	/**
	 * 搜索词详情统计数据区最大限值
	 */
	public static final Map<String, Number> TAOCI_SEARCH_FACET_LIMIT_MAP = new HashMap<String, Number>(){{
		// Double-brace init creates an anonymous HashMap subclass; values mix Long (pv, click) and
		// Double (ctr, coverage, cpc), so read them through Number methods such as doubleValue
		// rather than casting to one type.
		put("pv", 20000L);
		put("click", 2000L);
		put("ctr", 20.0);
		put("coverage", 2.0);
		put("cpc", 200.0);
	}};

	/**
	 * 淘词策略之api解析
	 */
	public static final Integer XUANCI_STRATEGY_API = 1;

	/**
	 * 淘词策略之接口模拟
	 */
	public static final Integer XUANCI_STRATEGY_INTERFACE = 2;

	/**
	 * 淘词策略之jsoup解析
	 */
	public static final Integer XUANCI_STRATEGY_JSOUP = 3;

	/**
	 * 淘词策略之爬虫
	 */
	public static final Integer XUANCI_STRATEGY_SPIDER = 4;

	/**
	 * 属性值没有查询到对应pid、vid
	 */
	public static final Integer TS_ITEM_PROP_PESUDO_PID = -999;
	/**
	 * PID and VID use the same -999 marker, so the value alone does not tell which of the two was
	 * unresolved.
	 */
	public static final Integer TS_ITEM_PROP_PESUDO_VID = -999;

	/**
	 * 词库获取策略
	 */
	public static final String WORDBASE_STRATEGY_INDEX = "index";
	public static final String WORDBASE_STRATEGY_DB = "db";
	public static final String WORDBASE_STRATEGY_API = "api";

}
