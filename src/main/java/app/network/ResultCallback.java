/*
 * Callback that takes one result value of any type.
 */
package app.network;

public interface ResultCallback {

    void call(Object object);
}
