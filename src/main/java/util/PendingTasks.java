/*
 * A flag and a list with no behavior; whoever reads ready decides whether a task runs now or
 * waits.
 */
package util;

import java.util.ArrayList;
import java.util.List;

/**
 * Tasks wait in tasks until the owner marks the queue ready.
 */
public final class PendingTasks {
    public boolean ready;
    public final List<Runnable> tasks = new ArrayList<>();
}
