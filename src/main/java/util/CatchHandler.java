/*
 * No-argument hook; it receives nothing about the exception that was thrown.
 */
package util;

/**
 * Called when a task run through Enhance.tryCatchRun throws.
 */
public interface CatchHandler {

    void onCatch();
}
