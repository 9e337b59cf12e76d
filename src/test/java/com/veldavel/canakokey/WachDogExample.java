/*
 * Replays a list of steps inside a Robolectric test and echoes each step before acting on it, so
 * the parent process can see how far the run got. JUnitCore gives the test no arguments, so main
 * hands them over as one space-joined system property.
 */
package com.veldavel.canakokey;

import android.os.SystemClock;

import com.taldetra.plugin.WachDog;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stands in for the engine-built game that loads the plug-in: steps start, ok, stop or seconds to wait. */
@RunWith(RobolectricTestRunner.class)
public class WachDogExample {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("steps", String.join(" ", args));
        // JUnitCore.main ends the JVM itself, with status 0 on success or 1 on failure.
        JUnitCore.main(WachDogExample.class.getName());
    }

    @Test
    public void play() throws InterruptedException {
        // Any step other than the three keywords must be an integer, or parseInt throws and the
        // test fails before "done".
        for (String step : System.getProperty("steps").split(" ")) {
            System.out.println(step);
            if (step.equals("start")) {
                WachDog.startTimer(RuntimeEnvironment.getApplication());
            } else if (step.equals("ok")) {
                WachDog.setItsOk();
            } else if (step.equals("stop")) {
                WachDog.stopTimer();
            } else {
                // Checks run on Robolectric's clock, the deadline on the real one.
                for (int i = Integer.parseInt(step); i > 0; i--) {
                    Thread.sleep(1000);
                    SystemClock.sleep(1000);
                }
            }
        }
        System.out.println("done");
    }
}
