/*
 * Thread that runs an Android Looper and exposes a Handler bound to it. start blocks until run has
 * created the handler, so handler is set once start returns.
 */
package app.system;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class LooperThread extends Thread {
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();

    public Handler handler;

    @Override
    public final void run() {
        lock.lock();
        Looper.prepare();
        handler = new Handler();
        // start holds the lock from before the thread begins until await releases it, so this
        // signal cannot fire before await is waiting and the wakeup is not lost.
        condition.signal();
        lock.unlock();
        Looper.loop();
    }

    @Override
    public final void start() {
        lock.lock();
        super.start();
        try {
            condition.await();
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
        lock.unlock();
    }
}
