/*
 * Fills a queue with a dialled code and four replies, and checks the summary joined from them.
 */
package com.velsalin.ussd.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velsalin.ussd.session.USSDSession;

import org.junit.jupiter.api.Test;

class ComputeDataTest {

    @Test
    void summaryIsBuiltFromTheQueuedAnswers() {
        USSDSession session = new USSDSession("07011111111", "s3");
        // Index 0 is the code. The sex answer 2 maps to Male, 1 maps to Female, and any other
        // answer maps to an empty string.
        for (String input : new String[]{"*124#", "John", "Doe", "2", "1990"}) {
            session.addTo(input);
        }
        assertEquals("John Doe. Male, 1990", new ComputeData().process(session).getResponse());
        assertEquals("Female", ComputeData.getSex("1"));
        assertEquals("", ComputeData.getSex("3"));
    }
}
