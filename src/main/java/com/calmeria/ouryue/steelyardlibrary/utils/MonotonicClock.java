package com.calmeria.ouryue.steelyardlibrary.utils;

/**
 * Provide access to a monotonic clock.
 */
public final class MonotonicClock {

    private static final long NS_PER_MS = 1000000;

    private MonotonicClock() {
        // Private constructor to remove creating instances of this class.
    }

    /**
     * Times in milliseconds are computed since an arbitrary point in time.
     * They can be compared across threads assuming the threads are not spanning process restart.
     */
    public static long millis() {
        // nanoTime ignores wall-clock changes, so differences are true intervals. The division
        // truncates: 1,999,999 ns gives 1 ms.
        return System.nanoTime() / NS_PER_MS;
    }
}
