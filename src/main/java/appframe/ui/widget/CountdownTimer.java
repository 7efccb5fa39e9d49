/*
 * Runs a callback on the main looper every interval while running. setRunning posts the first tick
 * one interval later. Each tick re-posts itself before calling back.
 */
package appframe.ui.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * Repeating timer on the main thread: while running, the callback fires every interval.
 */
public class CountdownTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1000;
    private boolean running;
    private CountdownCallback callback;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // The next tick is re-posted before the callback runs, so a callback that calls
            // setRunning(false) removes that pending tick. A new interval takes effect from the
            // next re-post.
            handler.postDelayed(this, interval);
            if (callback != null) {
                callback.dispatch();
            }
        }
    };

    public final void setCountdownCallback(CountdownCallback callback) {
        this.callback = callback;
    }

    public final void setInterval(long interval) {
        this.interval = interval;
    }

    public final void setRunning(boolean running) {
        if (running == this.running) {
            return;
        }
        this.running = running;
        // Removing any pending tick first keeps at most one tick queued.
        handler.removeCallbacks(tick);
        if (running) {
            handler.postDelayed(tick, interval);
        }
    }

    public interface CountdownCallback {
        void dispatch();
    }

}
