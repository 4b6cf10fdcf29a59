/*
 * One entry point per dispatcher: the receiver, the MethodKey and the call's arguments in order.
 */
package dispatch;

import java.util.List;

import reflect.invoke.MethodKey;

/**
 * Takes the calls to the method that its key names, in place of reflection.
 */
public interface MethodDispatcher {

    Object callback(Object target, MethodKey key, List<Object> args);
}
