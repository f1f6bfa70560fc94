/*
 * Callbacks of one download: start first, then progress, then downFinish or downFail, or both when
 * the install step fails.
 */
package com.common.base.update;

/**
 * Progress of an UpdateApp download; every call arrives on the main thread.
 */
public interface UpdateListener {
    void start();

    /** Percent done, 0..100. */
    void progress(int progress);

    void downFinish();

    void downFail(Throwable e);
}
