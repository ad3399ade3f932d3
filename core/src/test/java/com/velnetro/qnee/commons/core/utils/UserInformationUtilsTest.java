/*
 * Checks the id thresholds of UserInformationUtils: an id counts as new-style only when it is
 * strictly above its threshold, null counts as not, and the domain is chosen from the user id.
 */
package com.velnetro.qnee.commons.core.utils;

import com.velnetro.qnee.commons.core.constants.DomainEnum;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UserInformationUtilsTest {

    @Test
    void idsAboveTheThresholdsAreNewStyle() {
        assertFalse(UserInformationUtils.isPimUser(UserInformationUtils.NEW_USER_MIN_ID));
        assertTrue(UserInformationUtils.isPimUser(UserInformationUtils.NEW_USER_MIN_ID + 1));
        assertFalse(UserInformationUtils.isPimUser(null));
        assertFalse(UserInformationUtils.isOrgId(UserInformationUtils.NEW_ORG_MIN_ID));
        assertTrue(UserInformationUtils.isOrgId(UserInformationUtils.NEW_ORG_MIN_ID + 1));
    }

    @Test
    void domainFollowsTheUserId() {
        // 100000001 maps to PMDM, while 100000000 and negative ids map to KM, so the boundary at
        // 100000000 is exclusive; null gives no domain.
        assertSame(DomainEnum.PMDM, UserInformationUtils.searchUserDomainByUserId(100000001L));
        assertSame(DomainEnum.KM, UserInformationUtils.searchUserDomainByUserId(100000000L));
        assertSame(DomainEnum.KM, UserInformationUtils.searchUserDomainByUserId(-5L));
        assertNull(UserInformationUtils.searchUserDomainByUserId(null));
    }
}
