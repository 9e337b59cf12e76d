package com.taldetra.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Date;

/**
 * Exits the process when setItsOk() has not been called within DELAY_MS,
 * checking every CHECK_INTERVAL_MS unless paused.
 */
public class WachDog {

    private static Thread thread = null;
    private static boolean pauseIt = false;
    private static boolean isRunning = false;
    private static Date future;
    private static final int DELAY_MS = 4000;
    private static final int CHECK_INTERVAL_MS = 1000;

    public static void startTimer(Context appContext) {
        future = new Date(System.currentTimeMillis() + DELAY_MS);

        pauseIt = false;

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Handler needs this thread's Looper, and Looper.loop() then blocks to run the
                // posted checks.
                Looper.prepare();
                Handler handler = new Handler();

                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // stopTimer's interrupt ends this thread here.
                        if (Thread.interrupted()) {
                            isRunning = false;
                            Looper.myLooper().quit();
                            return;
                        }
                        if (!pauseIt) {
                            // A check runs every CHECK_INTERVAL_MS, so a setItsOk at 0 ms exits at the
                            // first check after 4000 ms, at most about 5000 ms.
                            if (future.before(new Date())) {
                                System.exit(0);
                            }
                        }
                        handler.postDelayed(this, CHECK_INTERVAL_MS);
                    }
                };

                if (!isRunning) {
                    isRunning = true;
                    handler.postDelayed(r, CHECK_INTERVAL_MS);
                    Looper.loop();
                }
            }
        });
        thread.start();
    }

    public static void setItsOk (){
        future.setTime(System.currentTimeMillis() + DELAY_MS);
    }

    public static void stopTimer (){
        pauseIt = true;
        if (thread != null){
            isRunning = false;
            thread.interrupt();
            thread = null;
        }
    }
}
