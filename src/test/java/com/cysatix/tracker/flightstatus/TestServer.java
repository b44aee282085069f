package com.cysatix.tracker.flightstatus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import unnamed.FlightDataServer;

/** Starts the flight-data server stand-in for a test and points the app's setting at it. */
public final class TestServer {
    private TestServer() {
    }

    public static FlightDataServer start() throws IOException {
        FlightDataServer server = FlightDataServer.start(0);
        // A system property lasts for the whole JVM, so each start replaces the URL of the server
        // started before it.
        System.setProperty("flightstatus.server", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), 10 s at most. */
    public static void await(BooleanSupplier condition) {
        // The condition is checked before the deadline, so one already true passes even after a
        // slow start.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs the tasks queued on the main looper; the sleep gives other threads time to post
            // more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
