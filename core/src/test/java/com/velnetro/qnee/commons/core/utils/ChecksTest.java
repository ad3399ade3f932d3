/*
 * Checks that Preconditions and Verify report a failed check as a BusinessException carrying the
 * given message, and do nothing when the check holds.
 */
package com.velnetro.qnee.commons.core.utils;

import com.velnetro.qnee.commons.core.exception.BusinessException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ChecksTest {

    @Test
    void preconditionsThrowBusinessExceptionWithTheMessage() {
        assertEquals("no session", assertThrows(BusinessException.class,
                () -> Preconditions.checkArgument(false, "no session")).getMessage());
        // A null message object becomes the text null, while the overload without a message leaves
        // the message itself null.
        assertEquals("null", assertThrows(BusinessException.class,
                () -> Preconditions.checkNotNull(null, null)).getMessage());
        assertNull(assertThrows(BusinessException.class, () -> Preconditions.checkNotNull(null)).getMessage());
        assertDoesNotThrow(() -> Preconditions.checkArgument(true, "unused"));
        assertDoesNotThrow(() -> Preconditions.checkNotNull("value"));
    }

    @Test
    void verifyThrowsBusinessExceptionWithTheMessage() {
        assertEquals("order closed", assertThrows(BusinessException.class,
                () -> Verify.verify(false, "order closed")).getMessage());
        assertEquals("missing", assertThrows(BusinessException.class,
                () -> Verify.verifyNotNull(null, "missing")).getMessage());
        // Even without a message, a failed verify throws a BusinessException.
        assertThrows(BusinessException.class, () -> Verify.verify(false));
        assertDoesNotThrow(() -> Verify.verifyNotNull(1L, "unused"));
    }
}
