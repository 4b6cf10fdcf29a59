/*
 * Callback with no argument and no result, run only for its effect.
 */
package function;

public interface Procedure {

    void perform();
}
