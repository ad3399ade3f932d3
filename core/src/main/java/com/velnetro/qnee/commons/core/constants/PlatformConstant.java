/*
 * Defines numeric codes for kinds of product images and a fixed table, per sales platform, of
 * image slots: for each slot an image type, an auto-fill flag, a slot count, an optional key and a
 * description. GoodsSlotMeteData builds that table once, in its static initializer, from
 * CommonsEnum.Platform values, and keeps it as an unmodifiable map of unmodifiable lists. The two
 * mapper methods read the table and build, per platform, a map from imageKey to slot count or to
 * image type, skipping slots whose key is null. TypeEnum pairs each code with its name and
 * resolves a code through a lookup map filled when the enum is loaded. The platform and type
 * lookups return an empty list or a zero-count placeholder rather than null.
 */
package com.velnetro.qnee.commons.core.constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 描述: 平台常量类
 * </p>
 *
 */
public final class PlatformConstant {

    /**
     * Image type codes, kept as boxed Integers; the same numbers seed TypeEnum and the imageType
     * of every slot entry below. The codes run 1 to 11, then 30, then 101 to 110, and no two are
     * equal, so each one gets its own entry in TypeEnum.store.
     */
    public final static Integer IMAGES= 1;
    public final static Integer WHITE_BG_IMAGE= 2;
    public final static Integer ATTACH_IMAGES= 3;
    public final static Integer WIRELESS_IMAGES= 4;
    public final static Integer VERTICAL_IMAGE= 5;
    public final static Integer COLOR_IMAGE= 6;
    public final static Integer SHOW_IMAGE= 7;
    public final static Integer LIST_IMAGE= 8;
    public final static Integer DIAOPAI_PIC= 9;
    public final static Integer THREE_TO_FOUR_ITEM_IMAGES = 10;
    public final static Integer QUALITY_REPORT_IMAGES= 11;
    /**
     * No slot entry in GoodsSlotMeteData uses code 30, so it exists only as a constant and a
     * TypeEnum member.
     */
    public final static Integer MAIN_VIDEO = 30;
    /**
     * Codes 101 to 110 appear only in the GU_JIA_IMAGES slot list, where all of them except
     * COVER_IMAGE have a null imageKey.
     */
    public final static Integer COVER_IMAGE= 101;
    public final static Integer SIZE_IMAGE= 102;
    public final static Integer SCENE_IMAGE= 103;
    public final static Integer PRICE_LABEL= 104;
    public final static Integer SALE_SENTENCE= 105;
    public final static Integer PRODUCT_RECOMMEND_COLLOCATION = 106;
    public final static Integer CHECK_REPORTER = 107;
    public final static Integer DESIGN_COMMENT = 108;
    public final static Integer AFTERMARKET_SENTENCE = 109;
    public final static Integer PRODUCT_DETAIL = 110;

    /**
     * 私有构造方法
     */
    private PlatformConstant() {

    }

    /**
     * 图片类型
     */
    public enum TypeEnum {
        /**
         * Each constant takes its code from the outer class and a name string equal to its own
         * identifier, so getName() and name() give the same text unless setName is called.
         */
        IMAGES(PlatformConstant.IMAGES, "IMAGES"),
        WHITE_BG_IMAGE(PlatformConstant.WHITE_BG_IMAGE, "WHITE_BG_IMAGE"),
        ATTACH_IMAGES(PlatformConstant.ATTACH_IMAGES, "ATTACH_IMAGES"),
        WIRELESS_IMAGES(PlatformConstant.WIRELESS_IMAGES, "WIRELESS_IMAGES"),
        VERTICAL_IMAGE(PlatformConstant.VERTICAL_IMAGE, "VERTICAL_IMAGE"),
        COLOR_IMAGE(PlatformConstant.COLOR_IMAGE, "COLOR_IMAGE"),
        SHOW_IMAGE(PlatformConstant.SHOW_IMAGE, "SHOW_IMAGE"),
        LIST_IMAGE(PlatformConstant.LIST_IMAGE, "LIST_IMAGE"),
        DIAOPAI_PIC(PlatformConstant.DIAOPAI_PIC, "DIAOPAI_PIC"),
        THREE_TO_FOUR_ITEM_IMAGES(PlatformConstant.THREE_TO_FOUR_ITEM_IMAGES, "THREE_TO_FOUR_ITEM_IMAGES"),
        QUALITY_REPORT_IMAGES(PlatformConstant.QUALITY_REPORT_IMAGES, "QUALITY_REPORT_IMAGES"),
        MAIN_VIDEO(PlatformConstant.MAIN_VIDEO, "MAIN_VIDEO"),
        COVER_IMAGE(PlatformConstant.COVER_IMAGE, "COVER_IMAGE"),
        SIZE_IMAGE(PlatformConstant.SIZE_IMAGE, "SIZE_IMAGE"),
        SCENE_IMAGE(PlatformConstant.SCENE_IMAGE, "SCENE_IMAGE"),
        PRICE_LABEL(PlatformConstant.PRICE_LABEL, "PRICE_LABEL"),
        SALE_SENTENCE(PlatformConstant.SALE_SENTENCE, "SALE_SENTENCE"),
        PRODUCT_RECOMMEND_COLLOCATION(PlatformConstant.PRODUCT_RECOMMEND_COLLOCATION, "PRODUCT_RECOMMEND_COLLOCATION"),
        CHECK_REPORTER(PlatformConstant.CHECK_REPORTER, "CHECK_REPORTER"),
        DESIGN_COMMENT(PlatformConstant.DESIGN_COMMENT,"DESIGN_COMMENT"),
        AFTERMARKET_SENTENCE(PlatformConstant.AFTERMARKET_SENTENCE,"AFTERMARKET_SENTENCE"),
        PRODUCT_DETAIL(PlatformConstant.PRODUCT_DETAIL,"PRODUCT_DETAIL");

        /**
         * The code that of() looks up; store is keyed by this value as it stood at class
         * initialization.
         */
        private Integer value;

        private String name;

        /**
         * 类型值到枚举的映射
         */
        static Map<Integer, TypeEnum> store = new HashMap<>();
        static {
            // Enum constants are built before this block runs, so values() already holds all 22
            // members; since their codes are distinct, every member ends up reachable through
            // of().
            for (TypeEnum item : TypeEnum.values()) {
                store.put(item.getValue(), item);
            }
        }

        /**
         * 获取图片类型值
         *
         * @return
         */
        public Integer getValue() {
            // Read once per constant by the static block to fill store, and by any caller that
            // needs the numeric code.
            return this.value;
        }

        /**
         * 设置图片类型值
         *
         * @param value
         */
        public void setValue(Integer value) {
            // Changes only this field; store is not re-keyed, so of() keeps resolving the code the
            // constant had when the enum was loaded, and the new value finds nothing unless it
            // matches another entry.
            this.value = value;
        }


        /**
         * 获取图片类型名称
         *
         * @return
         */
        public String getName() {
            return this.name;
        }

        /**
         * 设置图片类型名称
         *
         * @param name
         */
        public void setName(String name) {
            // Affects only what getName returns; lookups in store do not use the name.
            this.name = name;
        }


        /**
         * 默认构造方法
         *
         * @param value 图片类型值
         * @param name 图片类型名称
         */
        TypeEnum(final Integer value, final String name) {
            // Called only for the constants declared above; an enum constructor cannot be invoked
            // from outside.
            this.value = value;
            this.name = name;
        }

        /**
         * 由类型值得到图片类型枚举对象
         *
         * @param value
         * @return
         */
        public static TypeEnum of(final Integer value) {
            // HashMap.get returns null for any code that was never stored, for example of(12) or
            // of(null), so callers must handle a null result.
            return store.get(value);
        }

    }

    /**
     * 每个平台图片对应的坑位配置对象
     *
     * @return
     */
    public static Map<Integer, Map<String, Integer>> platformImageKeyAndMaxImageCountMapper() {
        // 创建可以返回的对象，尽量使返回对象不可变，并且使用Map的容量指定
        Map<Integer, List<GoodsSlotMeteData>> meteData = GoodsSlotMeteData.getGoodsSlotMeteData();
        // meteData holds 18 platforms, so the initial capacity is 9; this is only a sizing hint
        // and the HashMap grows as it is filled.
        Map<Integer, Map<String, Integer>> res = new HashMap<>(meteData.size() >> 1);
        // Each platform gets its own inner map, built from its slot list in list order.
        meteData.forEach((platform, goodsSlotDescList) -> {
            // Initial capacity 8 is only a hint; TMALL, the platform with the most keyed slots,
            // adds eight keys and the map resizes to fit them.
            Map<String, Integer> imageKeyCounts = new HashMap<>(8);
            for (GoodsSlotMeteData goodsSlotMeteData : goodsSlotDescList) {
                String imageKey = goodsSlotMeteData.getImageKey();
                // Slots with a null key are left out entirely, so they have no count here; for
                // DOU_DIAN only color_images -> -1 and item_images -> 5 remain, and the two report
                // and qualification slots are dropped.
                if (imageKey != null) {
                    // The count is copied as stored, so a NOT_SURE slot maps to -1 rather than to
                    // a positive maximum; if two slots on one platform shared a key, the later one
                    // would win.
                    imageKeyCounts.put(imageKey, goodsSlotMeteData.getSlotNumCount());
                }
            }
            // The inner map is wrapped before it is stored, so callers cannot change a platform's
            // counts through the result.
            res.put(platform, Collections.unmodifiableMap(imageKeyCounts));
        });
        // Every call rebuilds both levels from the shared table and returns a new read-only map;
        // GU_JIA_IMAGES, for example, comes out as only cover_image -> 1.
        return Collections.unmodifiableMap(res);
    }

    /**
     * 平台图片类型和imageKey 映射
     * @return
     */
    public static Map<Integer, Map<String, Integer>> platformImageKeyAndImageTypeMapper() {
        // Same traversal as the count mapper above, but it records each slot's image type instead
        // of its count.
        Map<Integer, List<GoodsSlotMeteData>> meteData = GoodsSlotMeteData.getGoodsSlotMeteData();
        Map<Integer, Map<String, Integer>> res = new HashMap<>(meteData.size() >> 1);
        meteData.forEach((platform, goodsSlotDescList) -> {
            Map<String, Integer> imageKeyTypes = new HashMap<>(8);
            for (GoodsSlotMeteData goodsSlotMeteData : goodsSlotDescList) {
                String imageKey = goodsSlotMeteData.getImageKey();
                // Keyless slots are skipped here too, so JING_DONG's DIAOPAI_PIC entry does not
                // appear in the result.
                if (imageKey != null) {
                    // A key maps to a different type depending on the platform: on JING_DONG
                    // vertical_image -> 8 (LIST_IMAGE), while on TMALL vertical_image -> 5
                    // (VERTICAL_IMAGE), so the outer platform key must always be applied first.
                    imageKeyTypes.put(imageKey, goodsSlotMeteData.getImageType());
                }
            }
            res.put(platform, Collections.unmodifiableMap(imageKeyTypes));
        });
        return Collections.unmodifiableMap(res);
    }

    /**
     * 返回被特殊处理的平台
     *
     * @return
     */
    public static List<Integer> specialPlatform() {
        // Builds a new five-element list on each call from CommonsEnum.Platform values;
        // Arrays.asList is fixed-size and the wrapper also blocks set, so the list cannot be
        // changed at all.
        return Collections.unmodifiableList(
                Arrays.asList(
                        CommonsEnum.Platform.JING_DONG.getValue(),
                        CommonsEnum.Platform.JING_DONG_VC.getValue(),
                        CommonsEnum.Platform.VIPS.getValue(),
                        CommonsEnum.Platform.VIPS_MP.getValue(),
                        CommonsEnum.Platform.AI_KU_CUN.getValue()
                )
        );
    }


    /**
     * 各平台每种图片类型的坑位元数据
     */
    public static class GoodsSlotMeteData {

        /**
         * 坑位数量不确定
         */
        public static final int NOT_SURE = -1;

        /**
         * 图片类型
         */
        private final int imageType;

        /**
         * 是否自动填充
         */
        private final boolean autoFill;

        /**
         * 坑位数量
         */
        private final int slotNumCount;

        /**
         * 类型key
         */
        private final String imageKey;

        /**
         * 描述
         */
        private final String desc;

        /**
         * Assigned exactly once, at the end of the static block below, to an unmodifiable map; all
         * lookup methods read this shared instance.
         */
        private static Map<Integer, List<GoodsSlotMeteData>> meteDataMap;

        static {
            // Working map that is filled platform by platform and published to meteDataMap only
            // after every platform has been added.
            Map<Integer, List<GoodsSlotMeteData>> meteData = new HashMap<>();
            // list and e are reused for every platform; each platform begins with a new ArrayList,
            // so entries never leak from one platform's slots into the next.
            List<GoodsSlotMeteData> list;
            GoodsSlotMeteData e;
            list = new ArrayList<>();
            // Entries are added in declaration order, and that order matters:
            // getGoodsSlotMeteDataByPlatformAndType returns the first entry whose type matches.
            e = new GoodsSlotMeteData(
                    COLOR_IMAGE,
                    true,
                    NOT_SURE,
                    "color_images",
                    "颜色图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    THREE_TO_FOUR_ITEM_IMAGES,
                    true,
                    5,
                    "three_to_four_item_images",
                    "3:4商品主图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    DIAOPAI_PIC,
                    true,
                    1,
                    "diaopai_pic",
                    "宝贝吊牌图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    5,
                    "item_images",
                    "电脑端宝贝图片"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    WHITE_BG_IMAGE,
                    true,
                    1,
                    "white_bg_image",
                    "宝贝透明图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    VERTICAL_IMAGE,
                    true,
                    1,
                    "vertical_image",
                    "宝贝竖图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    WIRELESS_IMAGES,
                    true,
                    5,
                    "item_wireless_images",
                    "无线端图片"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    ATTACH_IMAGES,
                    true,
                    5,
                    "item_attach_images",
                    "宝贝资质图"
            );
            list.add(e);


            // Once this list is wrapped and stored, the variable is pointed at a new ArrayList, so
            // nothing keeps a mutable reference to the stored list.
            meteData.put(CommonsEnum.Platform.TMALL.getValue(),
                    Collections.unmodifiableList(list)
            );
            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    COLOR_IMAGE,
                    true,
                    NOT_SURE,
                    "color_images",
                    "颜色图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    THREE_TO_FOUR_ITEM_IMAGES,
                    true,
                    5,
                    "three_to_four_item_images",
                    "3:4商品主图"
            );
            list.add(e);


            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    5,
                    "item_images",
                    "电脑端宝贝图片"
            );
            list.add(e);

            // TAO_BAO reuses the vertical_image key and VERTICAL_IMAGE type of TMALL with a
            // different description and one slot; TAO_BAO has no WHITE_BG_IMAGE entry, so its type
            // lookup for code 2 returns the placeholder.
            e = new GoodsSlotMeteData(
                    VERTICAL_IMAGE,
                    true,
                    1,
                    "vertical_image",
                    "宝贝长图"
            );
            list.add(e);


            meteData.put(CommonsEnum.Platform.TAO_BAO.getValue(),
                    Collections.unmodifiableList(list)
            );

            list = new ArrayList<>();
            // JING_DONG_VC has only two slots; both the main images and the transparent image are
            // keyed, so both show up in the mapper results.
            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    10,
                    "master_image",
                    "电脑端宝贝图片(主图)"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    WHITE_BG_IMAGE,
                    true,
                    1,
                    "white_bg_image",
                    "透明图"
            );
            list.add(e);


            meteData.put(CommonsEnum.Platform.JING_DONG_VC.getValue(),
                    Collections.unmodifiableList(list)
            );

            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    10,
                    "master_image",
                    "电脑端宝贝图片(主图)"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    WHITE_BG_IMAGE,
                    true,
                    1,
                    "white_bg_image",
                    "宝贝透明图"
            );
            list.add(e);

            // The only entry with autoFill false; its null key keeps it out of both mapper maps,
            // but getGoodsSlotMeteDataByPlatformAndType(JING_DONG, DIAOPAI_PIC) still returns it
            // with a count of 1.
            e = new GoodsSlotMeteData(
                    DIAOPAI_PIC,
                    false,
                    1,
                    null,
                    "宝贝吊牌图(吊牌图)"
            );
            list.add(e);

            // On JING_DONG the vertical_image key carries LIST_IMAGE with 10 slots, unlike the
            // VERTICAL_IMAGE meaning of that key on other platforms.
            e = new GoodsSlotMeteData(
                    LIST_IMAGE,
                    true,
                    10,
                    "vertical_image",
                    "列表图"
            );
            list.add(e);

            meteData.put(CommonsEnum.Platform.JING_DONG.getValue(),
                    Collections.unmodifiableList(list)
            );

            list = new ArrayList<>();
            // On VIPS the master_image key carries SHOW_IMAGE with 12 slots instead of IMAGES; the
            // same holds for VIPS_MP below.
            e = new GoodsSlotMeteData(
                    SHOW_IMAGE,
                    true,
                    12,
                    "master_image",
                    "展示图"
            );
            list.add(e);

            // On VIPS diaopai_pic has 5 slots, while on TMALL the same key has 1.
            e = new GoodsSlotMeteData(
                    DIAOPAI_PIC,
                    true,
                    5,
                    "diaopai_pic",
                    "吊牌图&水洗标图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    LIST_IMAGE,
                    true,
                    1,
                    "vertical_image",
                    "商品列表图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    WHITE_BG_IMAGE,
                    true,
                    1,
                    "white_bg_image",
                    "透明底图"
            );
            list.add(e);

            meteData.put(CommonsEnum.Platform.VIPS.getValue(),
                    Collections.unmodifiableList(list)
            );

            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    SHOW_IMAGE,
                    true,
                    12,
                    "master_image",
                    "展示图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    LIST_IMAGE,
                    true,
                    1,
                    "vertical_image",
                    "商品列表图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    WHITE_BG_IMAGE,
                    true,
                    1,
                    "white_bg_image",
                    "透明底图"
            );
            list.add(e);

            meteData.put(CommonsEnum.Platform.VIPS_MP.getValue(),
                    Collections.unmodifiableList(list)
            );


            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    COLOR_IMAGE,
                    true,
                    NOT_SURE,
                    "color_images",
                    "颜色图"
            );
            list.add(e);

            // PDD uses its own image_manage key for the main images, which no other platform uses.
            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    10,
                    "image_manage",
                    "商品轮播图(主图)"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    WHITE_BG_IMAGE,
                    true,
                    1,
                    "white_bg_image",
                    "商品白底图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    VERTICAL_IMAGE,
                    true,
                    1,
                    "vertical_image",
                    "商品长图"
            );
            list.add(e);

            meteData.put(CommonsEnum.Platform.PDD.getValue(),
                    Collections.unmodifiableList(list)
            );

            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    COLOR_IMAGE,
                    true,
                    NOT_SURE,
                    "color_images",
                    "颜色图"
            );
            list.add(e);
            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    5,
                    "item_images",
                    "主图"
            );
            list.add(e);

            meteData.put(CommonsEnum.Platform.ALIBABA.getValue(),
                    Collections.unmodifiableList(list)
            );

            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    COLOR_IMAGE,
                    true,
                    NOT_SURE,
                    "color_images",
                    "颜色图"
            );
            list.add(e);
            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    10,
                    "item_images",
                    "主图"
            );
            list.add(e);

            meteData.put(CommonsEnum.Platform.WEI_MOB.getValue(),
                    Collections.unmodifiableList(list)
            );

            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    COLOR_IMAGE,
                    true,
                    NOT_SURE,
                    "color_images",
                    "颜色图"
            );
            list.add(e);
            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    15,
                    "item_images",
                    "主图(商品图)"
            );
            list.add(e);

            meteData.put(CommonsEnum.Platform.YOU_ZAN.getValue(),
                    Collections.unmodifiableList(list)
            );

            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    COLOR_IMAGE,
                    true,
                    NOT_SURE,
                    "color_images",
                    "商品图片(颜色图)"
            );
            list.add(e);
            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    14,
                    "item_images",
                    "主图"
            );
            list.add(e);
            e = new GoodsSlotMeteData(
                    ATTACH_IMAGES,
                    true,
                    6,
                    "item_attach_images",
                    "三标图"
            );
            list.add(e);

            meteData.put(CommonsEnum.Platform.MO_GU_JIE.getValue(),
                    Collections.unmodifiableList(list)
            );

            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    COLOR_IMAGE,
                    true,
                    NOT_SURE,
                    "color_images",
                    "颜色图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    5,
                    "item_images",
                    "主图"
            );
            list.add(e);

            // DOU_DIAN's quality-report and qualification slots have 10 slots each but no key, so
            // only the type lookup can find them.
            e = new GoodsSlotMeteData(
                    QUALITY_REPORT_IMAGES,
                    true,
                    10,
                    null,
                    "质检报告"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    ATTACH_IMAGES,
                    true,
                    10,
                    null,
                    "品类资质(资质图)"
            );
            list.add(e);

            meteData.put(CommonsEnum.Platform.DOU_DIAN.getValue(),
                    Collections.unmodifiableList(list)
            );

            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    COLOR_IMAGE,
                    true,
                    NOT_SURE,
                    "color_images",
                    "颜色图"
            );
            list.add(e);
            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    9,
                    "master_image",
                    "主图"
            );
            list.add(e);

            meteData.put(CommonsEnum.Platform.KUAI_SHOU.getValue(),
                    Collections.unmodifiableList(list)
            );
            list = new ArrayList<>();
            // AI_KU_CUN has a single slot type; any other type requested for this platform returns
            // the placeholder.
            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    4,
                    "master_image",
                    "主图"
            );
            list.add(e);
            meteData.put(CommonsEnum.Platform.AI_KU_CUN.getValue(),
                    Collections.unmodifiableList(list)
            );
            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    COLOR_IMAGE,
                    true,
                    NOT_SURE,
                    "color_images",
                    "颜色图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    10,
                    "master_image",
                    "主图"
            );
            list.add(e);
            // SU_NING_YI_GOU's transparent image slot has a null key, unlike the keyed
            // white_bg_image on other platforms, so it is missing from both mapper results.
            e = new GoodsSlotMeteData(
                    WHITE_BG_IMAGE,
                    true,
                    1,
                    null,
                    "透明图"
            );
            list.add(e);

            meteData.put(CommonsEnum.Platform.SU_NING_YI_GOU.getValue(),
                    Collections.unmodifiableList(list)
            );

            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    7,
                    "master_image",
                    "主图"
            );
            list.add(e);
            e = new GoodsSlotMeteData(
                    WIRELESS_IMAGES,
                    true,
                    7,
                    "item_wireless_images",
                    "无线主图"
            );
            list.add(e);
            e = new GoodsSlotMeteData(
                    VERTICAL_IMAGE,
                    true,
                    1,
                    "vertical_image",
                    "长图"
            );
            list.add(e);
            e = new GoodsSlotMeteData(
                    COLOR_IMAGE,
                    true,
                    NOT_SURE,
                    "color_images",
                    "颜色图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    WHITE_BG_IMAGE,
                    true,
                    1,
                    "white_bg_image",
                    "透明图"
            );
            list.add(e);
            meteData.put(CommonsEnum.Platform.KAO_LA.getValue(),
                    Collections.unmodifiableList(list)
            );
            list = new ArrayList<>();
            e = new GoodsSlotMeteData(
                    IMAGES,
                    true,
                    9,
                    "master_image",
                    "主图"
            );
            list.add(e);
            // SHOW_IMAGE here has a null key, so for this platform the mappers report only
            // master_image.
            e = new GoodsSlotMeteData(
                    SHOW_IMAGE,
                    true,
                    10,
                    null,
                    "图文详情"
            );
            list.add(e);
            meteData.put(CommonsEnum.Platform.GU_JIA_GUAN_FANG_SHANG_CHENG.getValue(),
                    Collections.unmodifiableList(list)
            );
            // GU_JIA_IMAGES is the only platform that uses codes 101 to 110; apart from
            // cover_image, all of its slots have no key.
            list = new ArrayList<>();

            e = new GoodsSlotMeteData(
                    COVER_IMAGE,
                    true,
                    1,
                    "cover_image",
                    "封面"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    SIZE_IMAGE,
                    true,
                    8,
                    null,
                    "尺寸图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    SCENE_IMAGE,
                    true,
                    8,
                    null,
                    "场景图"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    PRICE_LABEL,
                    true,
                    8,
                    null,
                    "价签"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    SALE_SENTENCE,
                    true,
                    8,
                    null,
                    "销售话术"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    PRODUCT_RECOMMEND_COLLOCATION,
                    true,
                    8,
                    null,
                    "产品推荐搭配"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    CHECK_REPORTER,
                    true,
                    8,
                    null,
                    "检测报告"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    DESIGN_COMMENT,
                    true,
                    8,
                    null,
                    "设计说明"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    AFTERMARKET_SENTENCE,
                    true,
                    8,
                    null,
                    "售后话术"
            );
            list.add(e);

            e = new GoodsSlotMeteData(
                    PRODUCT_DETAIL,
                    true,
                    10,
                    null,
                    "产品详情"
            );
            list.add(e);
            meteData.put(CommonsEnum.Platform.GU_JIA_IMAGES.getValue(),
                    Collections.unmodifiableList(list)
            );
            // Publishing happens last, so readers never see a half-filled table; class
            // initialization in the JVM makes the finished map visible to all threads.
            meteDataMap = Collections.unmodifiableMap(meteData);
        }

        /**
         * Returns the same shared, unmodifiable instance on every call; a platform that is absent
         * maps to null here, unlike in the lookup below.
         */
        public static Map<Integer, List<GoodsSlotMeteData>> getGoodsSlotMeteData() {
            return meteDataMap;
        }

        public static List<GoodsSlotMeteData> getGoodsSlotMeteDataByPlatform(int platform) {
            // The int is boxed for the map lookup; an unknown platform gives
            // Collections.emptyList(), which is immutable, so callers can iterate without a null
            // check but cannot add to it.
            return meteDataMap.getOrDefault(platform, Collections.emptyList());
        }

        public static GoodsSlotMeteData getGoodsSlotMeteDataByPlatformAndType(int platform, int type) {
            // An unknown platform and a known platform without the requested type both end in the
            // same placeholder result.
            List<GoodsSlotMeteData> list = meteDataMap.getOrDefault(platform, Collections.emptyList());
            if (list.isEmpty()) {
                return notExitsGoodsSlotMeteData(type);
            }
            // Linear scan in declaration order that returns the first entry with a matching type;
            // for example (KAO_LA, WIRELESS_IMAGES) yields the item_wireless_images entry with 7
            // slots.
            for (GoodsSlotMeteData goodsSlotMeteData : list) {
                if (goodsSlotMeteData.getImageType() == type) {
                    return goodsSlotMeteData;
                }
            }
            // Reached when the platform exists but has no slot of that type, for example
            // (DOU_DIAN, WHITE_BG_IMAGE), which yields type 2, autoFill false, 0 slots, and a null
            // key and description.
            return notExitsGoodsSlotMeteData(type);
        }

        public static GoodsSlotMeteData notExitsGoodsSlotMeteData(int type) {
            // Creates a new object on each call, so results cannot be compared by identity; a
            // count of 0 tells it apart from NOT_SURE (-1) and from every real entry, whose count
            // is at least 1.
            return new GoodsSlotMeteData(
                    type,
                    false,
                    0,
                    null,
                    null
            );
        }

        public int getImageType() {
            return imageType;
        }

        public boolean isAutoFill() {
            return autoFill;
        }

        /**
         * Either a positive slot count, NOT_SURE (-1) for the color image slots, or 0 for the
         * placeholder from notExitsGoodsSlotMeteData.
         */
        public int getSlotNumCount() {
            return slotNumCount;
        }

        /**
         * Null for keyless slots and for placeholders; both mapper methods rely on this to skip
         * such entries.
         */
        public String getImageKey() {
            return imageKey;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Stores its arguments without checking them; every field is final, so an entry cannot
         * change after it is built, and the static table stays fixed even though this constructor
         * is public.
         */
        public GoodsSlotMeteData(int imageType, boolean autoFill, int slotNumCount, String imageKey, String desc) {
            this.imageType = imageType;
            this.autoFill = autoFill;
            this.slotNumCount = slotNumCount;
            this.imageKey = imageKey;
            this.desc = desc;
        }
    }
}
