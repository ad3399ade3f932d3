package com.velnetro.qnee.commons.core.utils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NetworkUtilsTest {

    @Test
    void pingAnswersOnlyForAReachableHost() {
        assertTrue(NetworkUtils.ping("127.0.0.1"));
        assertFalse(NetworkUtils.ping(""));
        assertFalse(NetworkUtils.ping("no-such-host.invalid"));
    }
}
