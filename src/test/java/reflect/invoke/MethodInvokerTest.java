/*
 * Tests for MethodInvoker, which calls a method on a receiver given the owner's internal class
 * name, a method name and a JVM descriptor. Without a registered dispatcher, it finds the method
 * on the receiver, including a private method of a superclass and void methods. With a dispatcher
 * registered under the matching MethodKey, the dispatcher gets the receiver, that key and the
 * arguments instead, and the key is cached under owner, name and descriptor. The last test calls
 * the invoker while another thread keeps adding dispatchers.
 */
package reflect.invoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MethodInvokerTest {
    /**
     * This is the internal form of Target's name, with slashes in place of package dots and $
     * before the nested class, as descriptors use.
     */
    static final String OWNER = "reflect/invoke/MethodInvokerTest$Target";

    static class Base {
        private int twice(long value) {
            // The cast applies before the multiply, so 5L gives 5 * 2 = 10, the value the test
            // expects.
            return (int) value * 2;
        }
    }

    public static class Target extends Base {
        int touched;

        public String join(int count, String[] parts, int[][] grid) {
            // For count 2, parts {a, b} and grid {{1}, {7}}, this gives "2" + "a,b" + 7 = "2a,b7".
            return count + String.join(",", parts) + grid[1][0];
        }

        public void touch() {
            touched++;
        }
    }

    /**
     * JUnit 4 makes a fresh test instance for each test method, so each test starts with a new
     * invoker and touched at 0.
     */
    final MethodInvoker invoker = new MethodInvoker();
    final Target target = new Target();

    @Test
    public void reflectionFindsPublicInheritedAndVoidMethods() throws Exception {
        assertEquals("2a,b7", invoker.invokeMethod(target, OWNER, "join", "(I[Ljava/lang/String;[[I)Ljava/lang/String;",
                2, new String[] {"a", "b"}, new int[][] {{1}, {7}}));
        assertEquals(10, invoker.invokeMethod(target, OWNER, "twice", "(J)I", 5L));
        // A void method yields null, and the call must really run, which raises touched to 1.
        assertNull(invoker.invokeMethod(target, OWNER, "touch", "()V"));
        assertEquals(1, target.touched);
        assertThrows(NoSuchMethodException.class, () -> invoker.invokeMethod(target, OWNER, "absent", "()V"));
    }

    @Test
    public void registeredDispatcherTakesTheCallAndItsKeyIsCached() throws Exception {
        MethodKey key = new MethodKey(Target.class, "join", List.of(int.class, String[].class, int[][].class));
        invoker.getDispatchers().put(key, (receiver, calledKey, args) -> Arrays.asList(receiver, calledKey, args.get(0)));
        String descriptor = "(I[Ljava/lang/String;[[I)Ljava/lang/String;";

        // The two null arguments pass through. The dispatcher answers with the receiver, the key
        // it was called with and the first argument 4, which shows it answered in place of join.
        assertEquals(List.of(target, key, 4), invoker.invokeMethod(target, OWNER, "join", descriptor, 4, null, null));
        // The cache key joins owner, name and descriptor with underscores, and its value must be
        // the registered MethodKey object itself.
        assertSame(key, invoker.getKeyCache().get(OWNER + "_join_" + descriptor));
    }

    @Test
    public void callsWhileAnotherThreadRegistersDispatchersDoNotFail() throws Exception {
        // Twenty thousand distinct keys keep the dispatcher map growing while the test thread
        // makes calls. The test passes if no call throws while both threads run.
        Thread registrar = new Thread(() -> {
            for (int i = 0; i < 20000; i++) {
                invoker.getDispatchers().put(new MethodKey(Target.class, "m" + i, List.of()), (receiver, key, args) -> null);
            }
        });
        registrar.start();
        while (registrar.isAlive()) {
            // Calls repeat for as long as the registrar thread is alive, so they overlap with its
            // registrations.
            invoker.invokeMethod(target, OWNER, "touch", "()V");
        }
        registrar.join();
    }
}
