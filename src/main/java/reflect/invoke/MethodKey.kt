package reflect.invoke

/**
 * Names one method: its class, name and parameter types.
 */
data class MethodKey(val clazz: Class<*>, val name: String, val parameterTypes: List<Class<*>>)
