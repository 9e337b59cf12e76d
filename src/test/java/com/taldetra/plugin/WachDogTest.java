/*
 * Starts WachDogExample in a separate java process with the same classpath, passing the steps as
 * arguments, and judges WachDog only by the merged console output and the exit code. A run that
 * plays every step prints "done", while a run cut short ends with its last echoed step and then
 * the exit line.
 */
package com.taldetra.plugin;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Runs the game's stand-in in a child JVM, since WachDog ends the process. */
public class WachDogTest {

    private static String run(String... steps) throws Exception {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "com.veldavel.canakokey.WachDogExample"));
        command.addAll(List.of(steps));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        // Reading the output to its end before waitFor keeps the child from stalling on a full
        // pipe, and appending the code lets tests match the tail, such as "8\nexit 0".
        return output + "exit " + process.waitFor();
    }

    @Test
    public void armedAndNotFedExits() throws Exception {
        String output = run("start", "1", "8");
        // No "done" after "8" means the process ended during the eight-second wait, with status 0.
        assertTrue(output, output.endsWith("1\n8\nexit 0"));
    }

    @Test
    public void fedKeepsRunning() throws Exception {
        String output = run("start", "ok", "2", "ok", "2", "ok", "2", "ok", "2");
        assertTrue(output, output.contains("done"));
    }

    @Test
    public void stoppedNeverExitsAndRestartRearms() throws Exception {
        String output = run("stop", "start", "1", "stop", "start", "stop", "6");
        assertTrue(output, output.contains("done"));
        // After stop and start the timer is armed again, so this run ends during the final wait.
        output = run("start", "1", "stop", "3", "start", "8");
        assertTrue(output, output.endsWith("start\n8\nexit 0"));
    }
}
