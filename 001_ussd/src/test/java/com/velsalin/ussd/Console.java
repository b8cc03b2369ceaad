/*
 * Swaps System.in and System.out for in-memory streams, runs the given main with no arguments, and
 * then restores both streams even if main throws something else.
 */
package com.velsalin.ussd;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;
import java.util.function.Consumer;

/**
 * Runs a console main with the given lines on standard input and gives what it printed. The menu
 * consoles read until the input ends, which ends them with NoSuchElementException.
 */
public class Console {

    public static String run(Consumer<String[]> main, String... lines) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The lines are joined with \n and no trailing newline, so three lines give exactly three
        // reads before the input runs out.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        // Autoflush makes each print reach the buffer at once. These streams are process-wide, so
        // two runs must not overlap.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            main.accept(new String[0]);
        } catch (NoSuchElementException endOfInput) {
            // the console asked for one more line
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
