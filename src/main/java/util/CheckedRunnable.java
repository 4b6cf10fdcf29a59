/*
 * Like Runnable, but run may throw a checked exception to its caller.
 */
package util;

public interface CheckedRunnable {

    void run() throws Exception;
}
