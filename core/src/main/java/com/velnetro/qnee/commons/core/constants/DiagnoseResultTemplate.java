/*
 * Builds fixed lookup tables of Chinese advice texts for an advertising-account diagnosis, one
 * pair per metric: ROI, paid-traffic share, click-through rate, PPC and click conversion rate. In
 * each pair, the GT map holds the text for the case where the account's value is above its
 * benchmark and the LT map holds the "below" text, with the PPC pair as the one noted exception.
 * ROI, CTR and CLICK are two-level maps, indexed first by an outer key of 1 to 3 and then by an
 * inner key. PPC and CVR are one-level maps indexed by 1 to 3. All tables are filled once, when
 * the class is first initialised, and are only read afterwards.
 */
package com.velnetro.qnee.commons.core.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户实际ROI与产品ROI盈亏平衡点比较
 * **/
public class DiagnoseResultTemplate {

    public static final Map<Integer, Map<Integer,String>> ROI_DIAGNOSE_RESULT_TEMPLATE_GT =new HashMap<>();
    public static final Map<Integer, Map<Integer,String>> ROI_DIAGNOSE_RESULT_TEMPLATE_LT =new HashMap<>();

    /**
     * 付费流量占比与30%比较
     * **/
    public static final Map<Integer, Map<Integer,String>> CLICK_DIAGNOSE_RESULT_TEMPLATE_GT;
    /**
     * These fields and all the others below are blank finals, so the static block must assign each
     * one exactly once. Assigning any of them twice, or leaving one unassigned, fails compilation.
     */
    public static final Map<Integer, Map<Integer,String>> CLICK_DIAGNOSE_RESULT_TEMPLATE_LT;

    /**
     * 账户实际点击率与市场均值比较
     * **/
    public static final Map<Integer, Map<Integer,String>> CTR_DIAGNOSE_RESULT_TEMPLATE_GT;
    public static final Map<Integer, Map<Integer,String>> CTR_DIAGNOSE_RESULT_TEMPLATE_LT;

    /**
     * 账户实际PPC与最高可承受PPC比较
     * **/
    public static final Map<Integer,String> PPC_DIAGNOSE_RESULT_TEMPLATE_GT;
    public static final Map<Integer,String> PPC_DIAGNOSE_RESULT_TEMPLATE_LT;

    /**
     * 账户实际点击转化率与直通车行业点击转化率比较
     * **/
    public static final Map<Integer,String> CVR_DIAGNOSE_RESULT_TEMPLATE_GT;
    public static final Map<Integer,String> CVR_DIAGNOSE_RESULT_TEMPLATE_LT;


    //静态代码块
    static {

        // The inner key picks the account stage named in the text. Keys 1 to 3 (款式测试, 测图, 养分)
        // share identical advice after the stage name. Key 4 is the sales-push stage, and keys 5
        // and 6 carry a separate "unreasonable loss" advice.
        Map<Integer,String> roiMapLt =new HashMap<>();
        roiMapLt.put(1,"账户处于测款阶段，账户实际ROI低于产品ROI盈亏平衡点，账户处于亏损阶段，该亏损归纳正常投资优化亏损，建议优化方向：" +
                "降低平均点击单价，控制日限额，减少花费，在最短的时间内完成阶段性推广目标。");

        roiMapLt.put(2,"账户处于测图阶段，账户实际ROI低于产品ROI盈亏平衡点，账户处于亏损阶段，该亏损归纳正常投资优化亏损，建议优化方向：" +
                "降低平均点击单价，控制日限额，减少花费，在最短的时间内完成阶段性推广目标。");

        roiMapLt.put(3,"账户处于养分阶段，账户实际ROI低于产品ROI盈亏平衡点，账户处于亏损阶段，该亏损归纳正常投资优化亏损，建议优化方向：" +
                "降低平均点击单价，控制日限额，减少花费，在最短的时间内完成阶段性推广目标。");

        roiMapLt.put(4,"账户处于冲销量阶段，账户实际ROI低于产品ROI盈亏平衡点，账户处于亏损阶段，该亏损归纳为利用直通车带动自然搜索战略性亏损，建议优化" +
                "方向：根据目标销量值估算当前阶段亏损资金量，根据账户接受能力调整花费，在冲销目标完成的同时将亏损额度最小化。");

        roiMapLt.put(5,"账户处于ROI,账户实际ROI低于产品ROI盈亏平衡点，账户处于亏损阶段，该亏损归纳为不合理亏损现象，需数据优化，建议优化方向：" +
                "提升点击率与质量分，降低平均点击单价，控制花费，提升投入产出比。");

        roiMapLt.put(6,"账户处于低价引流阶段，账户实际ROI低于产品ROI盈亏平衡点，账户处于亏损阶段，该亏损归纳为不合理亏损现象，需数据优化，建议优化" +
                "方向：提升点击率与质量分，降低平均点击单价，控制花费，提升投入产出比。");

        // Mirrors roiMapLt with the same keys 1 to 6, but the texts describe ROI above break-even.
        // A stage code outside 1 to 6 makes Map.get return null.
        Map<Integer,String> roiMapGt =new HashMap<>();

        roiMapGt.put(1,"账户处于测款，账户实际ROI高于产品ROI盈亏平衡点，账户处于盈利阶段，该亏损归纳款式具有爆款潜质现象，建议优化" +
                "方向：加大流量规模，最短时间内完成阶段性目标。");

        roiMapGt.put(2,"账户处于测图阶段，账户实际ROI高于产品ROI盈亏平衡点，账户处于盈利阶段，该亏损归纳款式具有爆款潜质现象，建议优化" +
                "方向：加大流量规模，最短时间内完成阶段性目标。");

        roiMapGt.put(3,"账户处于养分阶段，账户实际ROI高于产品ROI盈亏平衡点，账户处于盈利阶段，该亏损归纳款式具有爆款潜质现象，建议优化" +
                "方向：加大流量规模，最短时间内完成阶段性目标。");

        roiMapGt.put(4,"账户处于冲销量阶段，账户实际ROI高于产品ROI盈亏平衡点，账户处于盈利阶段，该亏损归纳为爆款成型现象，建议优化" +
                "方向：将流量规模最大化，调整销量目标。");

        roiMapGt.put(5,"账户处于ROI，账户实际ROI高于产品ROI盈亏平衡点，账户处于盈利阶段，该亏损归纳为正常盈利现象，需数据优化，建议优化" +
                "方向：通过细分条件分析当前现象出现原因，最大化利用账户优势提升ROI。");


        roiMapGt.put(6,"账户处于低价引流阶段，账户实际ROI高于产品ROI盈亏平衡点，账户处于盈利阶段，该亏损归纳为正常盈利现象，需数据优化，建议优化" +
                "方向：通过细分条件分析当前现象出现原因，最大化利用账户优势提升ROI。");

        // Outer keys 1, 2 and 3 all point to the same inner map object. A put made later through
        // any one outer key is therefore seen under the other two. Any outer key other than 1 to 3
        // yields null before the inner lookup.
        ROI_DIAGNOSE_RESULT_TEMPLATE_GT.put(1,roiMapGt);
        ROI_DIAGNOSE_RESULT_TEMPLATE_LT.put(1,roiMapLt);

        ROI_DIAGNOSE_RESULT_TEMPLATE_GT.put(2,roiMapGt);
        ROI_DIAGNOSE_RESULT_TEMPLATE_LT.put(2,roiMapLt);

        ROI_DIAGNOSE_RESULT_TEMPLATE_GT.put(3,roiMapGt);
        ROI_DIAGNOSE_RESULT_TEMPLATE_LT.put(3,roiMapLt);




        // The HashMaps are mutable even though the references are final. Callers can change the
        // shared contents at run time.
        CLICK_DIAGNOSE_RESULT_TEMPLATE_GT =new HashMap<>();
        CLICK_DIAGNOSE_RESULT_TEMPLATE_LT =new HashMap<>();

        // The inner key selects the traffic channel: 1 is the whole account, 2 is PC and 3 is
        // mobile (无线端). The 30% threshold appears only inside the texts; no code here compares
        // against it.
        Map<Integer,String> clickMapGt =new HashMap<>();

        clickMapGt.put(1,"账户付费流量占比大于30%，高于合理水平，建议优化方向：适当控制直通车引流，调整店铺流量比例。");
        clickMapGt.put(2,"账户PC端付费流量占比大于30%，高于合理水平,建议优化方向：适当控制PC端直通车引流，调整店铺PC端流量比例。");
        clickMapGt.put(3,"账户无线端付费流量占比大于30%，高于合理水平,建议优化方向：适当控制无线端直通车引流，调整店铺无线端流量比例。");

        // As with ROI, the same channel map is stored under outer keys 1 to 3. For example,
        // get(2).get(3) and get(1).get(3) return the same mobile text.
        CLICK_DIAGNOSE_RESULT_TEMPLATE_GT.put(1,clickMapGt);
        CLICK_DIAGNOSE_RESULT_TEMPLATE_GT.put(2,clickMapGt);
        CLICK_DIAGNOSE_RESULT_TEMPLATE_GT.put(3,clickMapGt);

        Map<Integer,String> clickMapLt =new HashMap<>();

        clickMapLt.put(1,"账户付费流量占比小于30%，低于合理水平,建议优化方向：适当加大直通车引流，调整店铺流量比例。");
        clickMapLt.put(2,"账户PC端付费流量占比小于30%，低于合理水平，建议优化方向：适当加大PC端直通车引流，调整店铺PC端流量比例。");
        clickMapLt.put(3,"账户无线端付费流量占比小于30%，低于合理水平，建议优化方向：适当加大无线端直通车引流，调整店铺无线端流量比例。");

        CLICK_DIAGNOSE_RESULT_TEMPLATE_LT.put(1,clickMapLt);
        CLICK_DIAGNOSE_RESULT_TEMPLATE_LT.put(2,clickMapLt);
        CLICK_DIAGNOSE_RESULT_TEMPLATE_LT.put(3,clickMapLt);


        CTR_DIAGNOSE_RESULT_TEMPLATE_GT =new HashMap<>();
        CTR_DIAGNOSE_RESULT_TEMPLATE_LT =new HashMap<>();

        // Uses the same six stage keys as the ROI maps. Here the texts describe a click-through
        // rate above the market average.
        Map<Integer,String> ctrMapGt =new HashMap<>();
        ctrMapGt.put(1,"账户处于测款阶段，账户实际点击率高于市场均值，则账户引流能力略强，该阶段属于正常引流阶段，该阶段款" +
                "可测试款式是否有爆款的潜质，账户质量分迅速提高，建议优化方向：可适当降低平均点击单价，控制好日限额，减少花费，在最短的时间内完成阶段性推广目标。");

        ctrMapGt.put(2,"账户处于测图阶段，账户实际点击率高于市场均值，则账户引流能力略强，该阶段属于正常引流阶段，该阶段款" +
                "可测试款式是否有爆款的潜质，账户质量分迅速提高，建议优化方向：可适当降低平均点击单价，控制好日限额，减少花费，在最短的时间内完成阶段性推广目标。");

        ctrMapGt.put(3,"账户处于养分阶段，账户实际点击率高于市场均值，则账户引流能力略强，该阶段属于正常引流阶段，该阶段款" +
                "可测试款式是否有爆款的潜质，账户质量分迅速提高，建议优化方向：可适当降低平均点击单价，控制好日限额，减少花费，在最短的时间内完成阶段性推广目标。");

        ctrMapGt.put(4,"账户处于冲销量阶段，账户实际点击率高于市场均值，则账户引流能力略强，账户处于正常引流阶段，该阶段可以利用直通车" +
                "高点击率加大流量导入建议优化方向：根据目标销量值估算当前阶段资金量，在账户接受能力控制花费下，可以利用高点击阶段性完成销量目标。");

        ctrMapGt.put(5,"账户处于ROI阶段，账户实际点击率高于市场均值，则账户引流能力略强，账户处于正常引流阶段，该阶段可以利用高点击抓投入产出比" +
                "，建议优化方向：提升转化率、降低平均点击单价，控制好花费，提升投入产出比。");

        ctrMapGt.put(6,"账户处于低价引流阶段，账户实际点击率高于市场均值，则账户引流能力略强，账户处于正常引流阶段，该阶段可以利用高点击抓投入产出比" +
                "，建议优化方向：提升转化率、降低平均点击单价，控制好花费，提升投入产出比。");


        // Below-average CTR texts for the same six stages. Stages 1 to 3 give the same advice
        // after the stage name, while stages 4 to 6 each add their own consequence before the
        // shared creative-image advice.
        Map<Integer,String> ctrMapLt =new HashMap<>();
        ctrMapLt.put(1,"账户处于测款阶段，账户实际点击率低于市场均值，账户引流能力略弱，该阶段款式或创意图会严重影响后续推广成本，建议优化方向：从款式角度，不同的花色和角度进行交替测试找出好的角度和花式，从创意图上，尝试不同的文案，产品展示方式，和排版方式，设计出有冲击力和吸睛的创意图片。");
        ctrMapLt.put(2,"账户处于测图阶段，账户实际点击率低于市场均值，账户引流能力略弱，该阶段款式或创意图会严重影响后续推广成本，建议优化方向：从款式角度，不同的花色和角度进行交替测试找出好的角度和花式，从创意图上，尝试不同的文案，产品展示方式，和排版方式，设计出有冲击力和吸睛的创意图片。");
        ctrMapLt.put(3,"账户处于养分阶段，账户实际点击率低于市场均值，账户引流能力略弱，该阶段款式或创意图会严重影响后续推广成本，建议优化方向：从款式角度，不同的花色和角度进行交替测试找出好的角度和花式，从创意图上，尝试不同的文案，产品展示方式，和排版方式，设计出有冲击力和吸睛的创意图片。");
        ctrMapLt.put(4,"账户处于冲销量阶段，账户实际点击率低于市场均值，账户引流能力略弱，该阶段款式或者创意图会严重影响后续推广成本和质量分，该亏阶段会造成PPC奇高推广严重受阻的现象，建议优化方向：在创意图上，尝试不同的文案，产品展示方式，和排版方式，设计出有冲击力和吸睛的创意图片。");
        ctrMapLt.put(5,"账户处于ROI阶段，账户实际点击率低于市场均值，账户引流能力略弱，该阶段会导致计划的流量导入能力下降PPC增高，从而影响整体的投产比例，建议优化方向：在创意图上，尝试不同的文案，产品展示方式，和排版方式，设计出有冲击力和吸睛的创意图片。");
        ctrMapLt.put(6,"账户处于低价引流阶段，账户实际点击率低于市场均值，账户引流能力略弱，该阶段会导致计划的流量导入能力下降PPC增高，从而影响整体的投产比例，建议优化方向：在创意图上，尝试不同的文案，产品展示方式，和排版方式，设计出有冲击力和吸睛的创意图片。");

        // LT and GT are each filled under outer keys 1 to 3. In every case the same ctrMapLt or
        // ctrMapGt instance is reused rather than copied.
        CTR_DIAGNOSE_RESULT_TEMPLATE_LT.put(1,ctrMapLt);
        CTR_DIAGNOSE_RESULT_TEMPLATE_GT.put(1,ctrMapGt);

        CTR_DIAGNOSE_RESULT_TEMPLATE_LT.put(2,ctrMapLt);
        CTR_DIAGNOSE_RESULT_TEMPLATE_GT.put(2,ctrMapGt);

        CTR_DIAGNOSE_RESULT_TEMPLATE_LT.put(3,ctrMapLt);
        CTR_DIAGNOSE_RESULT_TEMPLATE_GT.put(3,ctrMapGt);


        // PPC has no stage dimension, so keys 1 to 3 map directly to one text, and the three
        // entries in each map are identical strings.
        PPC_DIAGNOSE_RESULT_TEMPLATE_GT =new HashMap<>();
        PPC_DIAGNOSE_RESULT_TEMPLATE_LT =new HashMap<>();
        // The GT text describes actual PPC below the maximum affordable PPC, and the LT text
        // describes it above.
        PPC_DIAGNOSE_RESULT_TEMPLATE_GT.put(1,"账户实际PPC低于最高可承受PPC，则账户PPC表现较好；建议优化方向：继续优化点击率，提升关键词质量分，降低PPC。");
        PPC_DIAGNOSE_RESULT_TEMPLATE_LT.put(1,"账户实际PPC高于最高可承受PPC，则账户PPC偏高；建议优化方向：优化点击率，提升关键词质量分，降低PPC。");

        PPC_DIAGNOSE_RESULT_TEMPLATE_GT.put(2,"账户实际PPC低于最高可承受PPC，则账户PPC表现较好；建议优化方向：继续优化点击率，提升关键词质量分，降低PPC。");
        PPC_DIAGNOSE_RESULT_TEMPLATE_LT.put(2,"账户实际PPC高于最高可承受PPC，则账户PPC偏高；建议优化方向：优化点击率，提升关键词质量分，降低PPC。");

        PPC_DIAGNOSE_RESULT_TEMPLATE_GT.put(3,"账户实际PPC低于最高可承受PPC，则账户PPC表现较好；建议优化方向：继续优化点击率，提升关键词质量分，降低PPC。");
        PPC_DIAGNOSE_RESULT_TEMPLATE_LT.put(3,"账户实际PPC高于最高可承受PPC，则账户PPC偏高；建议优化方向：优化点击率，提升关键词质量分，降低PPC。");


        // Same flat shape as PPC. Keys 1 to 3 each return the same conversion-rate text, where GT
        // means the account is above the industry rate and LT means below.
        CVR_DIAGNOSE_RESULT_TEMPLATE_GT =new HashMap<>();
        CVR_DIAGNOSE_RESULT_TEMPLATE_LT =new HashMap<>();

        CVR_DIAGNOSE_RESULT_TEMPLATE_GT.put(1,"账户实际点击转化率高于直通车行业点击转户率，则账户点击转化率较好；建议优化方向：在保证流量精准性的前提下扩大流量规模，带来更多的点击和成交。");
        CVR_DIAGNOSE_RESULT_TEMPLATE_LT.put(1,"账户实际点击转户率低于直通车行业点击转化率，则账户点击转户率较差；建议优化方向：通过优化关键词以及搜索人群等方式提升直通车流量精准性；做好详情页逻辑性排版、产品卖点提炼等工作提升点击转化率。");

        CVR_DIAGNOSE_RESULT_TEMPLATE_GT.put(2,"账户实际点击转化率高于直通车行业点击转户率，则账户点击转化率较好；建议优化方向：在保证流量精准性的前提下扩大流量规模，带来更多的点击和成交。");
        CVR_DIAGNOSE_RESULT_TEMPLATE_LT.put(2,"账户实际点击转户率低于直通车行业点击转化率，则账户点击转户率较差；建议优化方向：通过优化关键词以及搜索人群等方式提升直通车流量精准性；做好详情页逻辑性排版、产品卖点提炼等工作提升点击转化率。");

        CVR_DIAGNOSE_RESULT_TEMPLATE_GT.put(3,"账户实际点击转化率高于直通车行业点击转户率，则账户点击转化率较好；建议优化方向：在保证流量精准性的前提下扩大流量规模，带来更多的点击和成交。");
        CVR_DIAGNOSE_RESULT_TEMPLATE_LT.put(3,"账户实际点击转户率低于直通车行业点击转化率，则账户点击转户率较差；建议优化方向：通过优化关键词以及搜索人群等方式提升直通车流量精准性；做好详情页逻辑性排版、产品卖点提炼等工作提升点击转化率。");
    }

}
