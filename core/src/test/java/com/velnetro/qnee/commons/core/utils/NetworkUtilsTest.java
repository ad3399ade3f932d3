/*
 * Checks that NetworkUtils.ping answers true for a reachable host and false for an empty name, an
 * unresolvable name or a silent host, and that it leaves no ping process behind. Running processes
 * are found by reading /proc, so the test needs Linux.
 */
package com.velnetro.qnee.commons.core.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NetworkUtilsTest {

    /**
     * The ids of the running ping processes.
     */
    private static Set<String> pings() {
        Set<String> pids = new HashSet<>();
        for (File proc : new File("/proc").listFiles()) {
            try {
                // cmdline holds the arguments separated by NUL bytes, so a ping process's line
                // starts with ping followed by \0.
                if (new String(Files.readAllBytes(new File(proc, "cmdline").toPath())).startsWith("ping\0")) {
                    pids.add(proc.getName());
                }
            } catch (IOException notAProcess) {
                // not a process folder, or the process has ended
            }
        }
        return pids;
    }

    @Test
    void pingAnswersOnlyForAReachableHostAndEndsItsProcess() throws InterruptedException {
        Set<String> before = pings();
        assertTrue(NetworkUtils.ping("127.0.0.1"));
        Set<String> left = new HashSet<>();
        // Polls up to 10 times, 50 ms apart, as the child process may take a moment to end after
        // ping returns.
        for (int i = 0; i < 10; i++) {
            left = pings();
            left.removeAll(before);
            if (left.isEmpty()) {
                break;
            }
            Thread.sleep(50);
        }
        // Only processes that were not running before the call count, so pings started elsewhere
        // do not fail the test.
        assertEquals(new HashSet<String>(), left);

        assertFalse(NetworkUtils.ping(""));
        assertFalse(NetworkUtils.ping("no-such-host.invalid"));
        // No host answers a ping to the all-hosts multicast group by default.
        assertFalse(assertTimeoutPreemptively(Duration.ofSeconds(20), () -> NetworkUtils.ping("224.0.0.1")));
    }
}
