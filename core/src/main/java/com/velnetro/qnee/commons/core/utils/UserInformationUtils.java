/*
 * Classifies ids by numeric thresholds: a user id above 100000000 maps to PMDM, any other non-null
 * user id to KM, and an org id must exceed 1000000000. Both tests are strict, so an id equal to
 * its threshold falls on the lower side.
 */
package com.velnetro.qnee.commons.core.utils;

import com.velnetro.qnee.commons.core.constants.DomainEnum;

public class UserInformationUtils {

    public static final Long NEW_ORG_MIN_ID = 1000000000L;
    public static final Long NEW_USER_MIN_ID = 100000000L;

    public static boolean isPimUser(Long userId) {
        return userId != null && userId > NEW_USER_MIN_ID;
    }

    public static boolean isOrgId(Long orgId) {
        return orgId != null && orgId > NEW_ORG_MIN_ID;
    }

    public static DomainEnum searchUserDomainByUserId(Long userId) {
        if (userId == null) {
            return null;
        }
        if (userId > NEW_USER_MIN_ID) {
            return DomainEnum.PMDM;
        }
        return DomainEnum.KM;
    }
}
