/*
 * Stand-in for dev.xesam's CountTimer (android-toolbox), which no registry here serves: a clock that
 * counts up from start() and calls onTick with the time gone by, every interval, on the main thread.
 */
package dev.xesam.android.toolbox.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountTimer {

    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick(SystemClock.elapsedRealtime() - startTime);
            handler.postDelayed(this, interval);
        }
    };

    public CountTimer(long interval) {
        this.interval = interval;
    }

    public void start() {
        handler.removeCallbacks(tick);
        startTime = SystemClock.elapsedRealtime();
        tick.run();
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }

    /** @param millisFly the time gone by since start() */
    public void onTick(long millisFly) {
    }
}
