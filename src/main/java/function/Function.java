/*
 * Untyped one-argument mapping; callers cast the argument and the result themselves.
 */
package function;

public interface Function {

    Object apply(Object o);
}
