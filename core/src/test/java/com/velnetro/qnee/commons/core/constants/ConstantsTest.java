/*
 * Checks the lookup helpers of the constant enums. Lookups by code, name and key return the same
 * constant instance, and they return null for unknown input. Item-code mapping treats null and
 * empty codes alike, and the list helpers filter or derive values from the constants.
 */
package com.velnetro.qnee.commons.core.constants;

import com.velnetro.qnee.commons.core.constants.CommonConstants.GroupMoney;
import com.velnetro.qnee.commons.core.constants.CommonsEnum.Platform;
import com.velnetro.qnee.commons.core.constants.OrderConstants.ItemCodeMapping;
import com.velnetro.qnee.commons.core.constants.OSSUtilsEnum.OSSType;
import com.velnetro.qnee.commons.core.constants.TaskConstants.TaskType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConstantsTest {

    @Test
    void lookupsFindConstantsByTheirCodes() {
        assertSame(Platform.TMALL, Platform.valueOf(1));
        assertSame(Platform.TAO_BAO, Platform.nameOf("淘宝"));
        // nameOf matches the display name, not the Java constant name, so TAO_BAO is not found.
        assertNull(Platform.nameOf("TAO_BAO"));
        assertSame(OSSType.NEW_FOR_IDPT, OSSType.keyOf("00006"));
        assertSame(OSSType.OLD_FOR_SUPER_EXPRESS, OSSType.nameOf("ossCommonUtilsOld"));
        assertSame(DeployModeEnum.PRIVATE_ON_LOCAL, DeployModeEnum.findEnum(3));
        // Mode 3 is expected to be both an Aliyun private deployment and on-local, while 4 matches
        // no mode.
        assertTrue(DeployModeEnum.findEnum(3).isAliyunPrivate() && DeployModeEnum.findEnum(3).isOnLocal());
        assertNull(DeployModeEnum.findEnum(4));
    }

    @Test
    void itemCodeMappingGivesOtherOnlyForAnEmptyCode() {
        // The mapping keys on the full activity code. An unknown code gives null rather than
        // OTHER, which is kept for a null or empty code.
        assertSame(ItemCodeMapping.CJYTG_SUBWAY_001_002, ItemCodeMapping.mapping("ACT_1042417251_170328141702"));
        assertSame(ItemCodeMapping.OTHER, ItemCodeMapping.mapping(null));
        assertSame(ItemCodeMapping.OTHER, ItemCodeMapping.mapping(""));
        assertNull(ItemCodeMapping.mapping("ACT_unknown"));
    }

    @Test
    void manHostingVersionsGiveTheirItemCodesAndMeanPrice() {
        // A delta of 0 requires the mean price to come out exactly.
        assertEquals(7000.0, OrderConstants.getManHostingAvgPrice(), 0);
        // Both sides become sets, so the order of the returned codes does not matter.
        assertEquals(new HashSet<>(Arrays.asList("CJYTG_SUBWAY_000", "CJYTG_SUBWAY_001", "CJYTG_SUBWAY_002", "CJYTG_SUBWAY_003")),
                new HashSet<>(OrderConstants.getManHostingOrderItemCodes()));
    }

    @Test
    void supportedThirdPlatformsLeaveOutAmazonAndOtherTypes() {
        List<Platform> platforms = Platform.getSupportThirdPlatform();
        assertTrue(platforms.contains(Platform.TMALL) && platforms.contains(Platform.GU_JIA_IMAGES));
        assertFalse(platforms.contains(Platform.AMAZON));
        // Besides AMAZON, SYS and T_SERIES must also be left out.
        assertFalse(platforms.contains(Platform.SYS) || platforms.contains(Platform.T_SERIES));
    }

    @Test
    void groupMoneyTypeOfGivesTheFirstGroupWithThatGoal() {
        // GroupMoneyTypeOf looks up by goal amount, 40 here, while valueOf(5) looks up by numeric
        // code; a null amount and an amount no group has both give null.
        assertSame(GroupMoney.TECHNIQUE_GROUP, GroupMoney.GroupMoneyTypeOf(40D));
        assertSame(GroupMoney.PRE_SALE_GROUP, GroupMoney.valueOf(5));
        assertNull(GroupMoney.GroupMoneyTypeOf(null));
        assertNull(GroupMoney.GroupMoneyTypeOf(1D));
    }

    @Test
    void taskTypeIsFoundByNameCodeAndKind() {
        assertSame(TaskType.OPTIMIZE_TRIGGER_TASK, TaskType.nameOf("OptimizeTriggerTask"));
        assertSame(TaskType.DIAGNOSE_TRIGGER_TASK, TaskType.valueOf(8));
        assertNull(TaskType.nameOf("NoSuchTask"));
        // assertEquals on lists checks order, so the four trigger tasks must come back in exactly
        // this sequence.
        assertEquals(Arrays.asList(TaskType.RPT_SYNC_TRIGGER_TASK, TaskType.OPTIMIZE_TRIGGER_TASK,
                TaskType.DETECT_TRIGGER_TASK, TaskType.DIAGNOSE_TRIGGER_TASK), TaskType.typeOf("trigger"));
    }
}
