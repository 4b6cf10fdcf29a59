/*
 * Calls a method identified by an owner internal name, a method name and a JVM descriptor. It
 * first looks for a registered MethodDispatcher whose key matches the class, name and parameter
 * types, and remembers the match in keyCache. On a match, the dispatcher's callback performs the
 * call. Otherwise the descriptor's parameter types are parsed into classes through
 * TypeDescriptors, and the method is found as public or declared up the superclass chain. It is
 * then made accessible and invoked by reflection. Both maps are synchronized and shared through
 * the lazy singleton.
 */
package reflect.invoke

import descriptor.TypeDescriptors
import dispatch.MethodDispatcher
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections

internal class MethodInvoker {
    /**
     * Insertion order is kept, so when several keys match, the earliest registered one wins.
     */
    val dispatchers: MutableMap<MethodKey, MethodDispatcher> = Collections.synchronizedMap(
        LinkedHashMap()
    )
    /**
     * Only hits are cached, so a method without a dispatcher rescans the dispatchers on every
     * call.
     */
    val keyCache: MutableMap<String, MethodKey> = Collections.synchronizedMap(LinkedHashMap())

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun invokeMethod(target: Any?, owner: String, methodName: String, descriptor: String, vararg args: Any?): Any? {
        // For example, owner "a/B", name "run" and descriptor "(I)V" give "a/B_run_(I)V".
        val cacheKey = "${owner}_${methodName}_$descriptor"
        var key: MethodKey? = this.keyCache[cacheKey]
        if (key == null) {
            // Takes the text between the parentheses, so "(ILjava/lang/String;)V" yields
            // "ILjava/lang/String;".
            val paramDescriptor = descriptor.substring(descriptor.indexOf("(") + 1, descriptor.indexOf(")"))
            // A synchronized map is iterated under its own lock, so no registration runs meanwhile.
            val entry = synchronized(dispatchers) {
                dispatchers.entries.firstOrNull { (candidate, _) ->
                    candidate.clazz.name == owner.replace("/", ".") && candidate.name == methodName &&
                        parameterDescriptor(candidate.parameterTypes) == paramDescriptor
                }
            }
            if (entry != null) {
                keyCache[cacheKey] = entry.key
                key = entry.key
            }
        }
        if (key == null) {
            // no registered dispatcher: resolve the method by reflection and call it directly
            val clazz = Class.forName(owner.replace("/", "."))
            val paramTypes = ArrayList<Class<*>>()
            var params = descriptor.substring(descriptor.indexOf("(") + 1, descriptor.indexOf(")"))
            if (params.isNotEmpty()) {
                while (params.isNotEmpty()) {
                    val token: String
                    if (params.startsWith("[")) {
                        // count the array dimensions, then take the element type
                        var dims = 0
                        var rest = params
                        while (rest.first() == '[') {
                            dims++
                            rest = rest.substring(1)
                        }
                        // Example: for "[[Ljava/lang/String;I", dims is 2 and params[2] is 'L', so
                        // the token is "[[Ljava/lang/String;" and "I" remains. "[IJ" gives the
                        // token "[I".
                        token = if (params[dims] == 'L') {
                            params.substring(0, params.indexOf(';') + 1)
                        } else {
                            params.substring(0, dims + 1)
                        }
                    } else if (params.startsWith("L")) {
                        token = params.substring(0, params.indexOf(';') + 1)
                    } else {
                        // A primitive takes one character, such as "I" or "J".
                        token = params.substring(0, 1)
                    }
                    paramTypes.add(TypeDescriptors.toClass(token))
                    params = params.substring(token.length)
                }
            }
            TypeDescriptors.toClass(descriptor.substring(descriptor.indexOf(")") + 1))
            val callArgs = if (paramTypes.isNotEmpty()) {
                // Only the first paramTypes.size arguments are passed and any extra ones are
                // dropped. Passing fewer arguments makes subList throw IndexOutOfBoundsException.
                args.asList().subList(0, paramTypes.size).toTypedArray()
            } else {
                arrayOf<Any?>()
            }
            val typeArray = paramTypes.toTypedArray()
            val method: Method = try {
                // getMethod finds public methods, including inherited ones. The fallback walks
                // declared methods of each superclass, and when superclass becomes null it throws
                // NoSuchMethodException.
                clazz.getMethod(methodName, *typeArray)
            } catch (e: NoSuchMethodException) {
                // walk up the hierarchy looking for a declared (possibly non-public) method
                var current: Class<*> = clazz
                var declared: Method? = null
                while (declared == null) {
                    try {
                        declared = current.getDeclaredMethod(methodName, *typeArray)
                    } catch (e1: NoSuchMethodException) {
                        current = current.superclass ?: throw NoSuchMethodException()
                    }
                }
                declared!!
            }
            try {
                // Any failure to change accessibility is swallowed, so invoke may still throw
                // IllegalAccessException.
                if (!method.isAccessible) {
                    method.isAccessible = true
                }
            } catch (e: Throwable) {
            }
            val result = method.invoke(target, *callArgs)
            // Void methods report null instead of whatever invoke returned.
            return if (method.returnType != Void.TYPE) result else null
        }
        val dispatcher = this.dispatchers[key]!!
        // The dispatcher receives the target, the matched key and the arguments as a list.
        return dispatcher.callback(target, key, args.toList())
    }

    /**
     * Rebuilds a parameter descriptor to compare with the caller's. For String[], Class.name
     * "[Ljava.lang.String;" becomes "[Ljava/lang/String;", and primitives map through
     * primitiveDescriptors.
     */
    private fun parameterDescriptor(list: List<Class<*>>): String {
        val sb = StringBuilder()
        for (cls in list) {
            val part = if (cls.isArray) {
                cls.name.replace(".", "/")
            } else if (cls.isPrimitive) {
                TypeDescriptors.primitiveDescriptors[cls]
            } else {
                "L" + cls.name.replace(".", "/") + ";"
            }
            sb.append(part)
        }
        return sb.toString()
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so every caller shares one instance and its maps.
         */
        val instance: MethodInvoker by lazy { MethodInvoker() }
    }
}
