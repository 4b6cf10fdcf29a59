/*
 * No-argument task run for its effect, with no checked exceptions.
 */
package util;

public interface Action {

    void run();
}
