/*
 * Runs the main of com.velsalin.ussd.Test with standard output captured, and checks that it prints
 * a sentence in three parts, split at its periods.
 */
package com.velsalin.ussd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

class SentenceSplitTest {

    /**
     * The annotation is spelled out in full because the class named Test in this package would
     * hide JUnit's annotation.
     */
    @org.junit.jupiter.api.Test
    void mainPrintsTheSentenceSplitAtItsPeriods() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Test.main(new String[0]);
        } finally {
            // Standard output is put back even when main throws.
            System.setOut(out);
        }
        String[] lines = buffer.toString().split(System.lineSeparator());
        assertEquals(3, lines.length);
        assertEquals("You have successfully registered your account on AcmePay", lines[0]);
        // The backslash and the n are literal characters in this line, not a line break.
        assertEquals(" please use your existing PIN or call us on 08000000000\\nRef: 02GQ89014398426", lines[1]);
        assertEquals("Thank you", lines[2]);
    }
}
