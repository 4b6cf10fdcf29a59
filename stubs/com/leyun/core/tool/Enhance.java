// Stand-in for the leyun SDK's Enhance tool: runs a task and tells the handler if it throws.
package com.leyun.core.tool;

import util.CatchHandler;
import util.CheckedRunnable;

public final class Enhance {

    public static void tryCatchRun(CheckedRunnable runnable, CatchHandler handler) {
        try {
            runnable.run();
        } catch (Throwable throwable) {
            handler.onCatch();
        }
    }
}
