/*
 * Tests VerifyUser.processIntermediateAction against a DemoVasgate running on a free local port,
 * whose references file holds one account, LN1001. The system property set before all tests points
 * APICall at that server. One test swaps the property for a port where nothing listens and
 * restores it afterwards.
 */
package com.velsalin.ussd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.velsalin.stubs.DemoVasgate;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VerifyUserTest {

    private static HttpServer vasgate;

    @BeforeAll
    static void startVasgate(@TempDir Path dir) throws IOException {
        Path references = Files.writeString(dir.resolve("references.csv"), "LN1001,Kwame Mensah,1250.50\n");
        vasgate = DemoVasgate.start(0, references);
        System.setProperty("VASGATE_TEST_URL", "http://127.0.0.1:" + vasgate.getAddress().getPort() + "/");
    }

    @AfterAll
    static void stopVasgate() {
        vasgate.stop(0);
        // Clearing the property keeps later test classes from posting to the stopped server.
        System.clearProperty("VASGATE_TEST_URL");
    }

    private static Map<String, String> verify(String json) {
        // A new VerifyUser is made for each call, so no instance state carries over from one test
        // to the next.
        return new VerifyUser().processIntermediateAction(json);
    }

    @Test
    void knownReferenceGreetsWithTheBalanceAndTwoPayOptions() {
        Map<String, String> result = verify("{\"SHORTCODE\":\"*389*215#\",\"VERIFID\":\"LN1001\",\"REFERENCE\":\"R1\"}");
        // The greeting carries Kwame out of the stored name Kwame Mensah, and the balance appears
        // as written in the references file.
        assertEquals("Hello, Kwame!~Loan Balance: GHs 1250.50~", result.get("TMSG"));
        assertEquals("Enter Amount to Pay", result.get("A|_FIDJ_3"));
        // The full-pay option carries the balance, 1250.50, in its key after B|.
        assertEquals("Pay Full Amount", result.get("B|1250.50"));
    }

    @Test
    void unknownReferenceOffersRetryOrExit() {
        // This code is still served even without the trailing # and with *389 twice. The id is
        // unknown to the server, which answers with status 25.
        Map<String, String> result = verify("{\"SHORTCODE\":\"*389*389*215\",\"VERIFID\":\"LN9999\"}");
        assertEquals("Your reference ID is incorrect.~", result.get("TMSG"));
        assertEquals("Retry", result.get("A|_FIDJ_1"));
        assertEquals("Exit", result.get("B|_FIDJ_6"));
    }

    @Test
    void noVasgateReachableGivesNoResponse() throws IOException {
        int port;
        // Binding port 0 and then closing the socket gives a port where nothing listens, so the
        // post is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        String url = System.getProperty("VASGATE_TEST_URL");
        System.setProperty("VASGATE_TEST_URL", "http://127.0.0.1:" + port + "/");
        try {
            assertEquals("No Response found for you.", verify("{\"SHORTCODE\":\"*389*215#\",\"VERIFID\":\"LN1001\"}").get("TMSG"));
        } finally {
            // Puts back the server's URL for the other tests; the finally block runs even when the
            // assertion fails.
            System.setProperty("VASGATE_TEST_URL", url);
        }
    }

    @Test
    void demoCodeGivesTheFixedDemoAccount() {
        // ANY is not in the references file, yet this code still gives the fixed demo account.
        Map<String, String> result = verify("{\"SHORTCODE\":\"*389*221#\",\"VERIFID\":\"ANY\"}");
        assertEquals("Hello, Demo!~Loan Balance: GHs 172.25~", result.get("TMSG"));
        assertEquals("Pay Full Amount", result.get("B|172.25_FIDJ_5"));
    }

    @Test
    void missingShortCodeOrVerificationIdAsksForTheReference() {
        assertEquals("No reference ID found.", verify("{\"SHORTCODE\":\"*389*215#\"}").get("TMSG"));
        assertEquals("No reference ID found.", verify("{\"VERIFID\":\"LN1001\"}").get("TMSG"));
    }

    @Test
    void otherShortCodeIsNotFound() {
        assertEquals("No shortCode found for you.", verify("{\"SHORTCODE\":\"*123#\",\"VERIFID\":\"LN1001\"}").get("TMSG"));
    }

    @Test
    void jsonThatIsNoMapOfStringsGivesAnEmptyMap() {
        // A number where a string is expected means the JSON is not a map of strings. The result
        // is then an empty map rather than an error message.
        assertTrue(verify("{\"SHORTCODE\":5}").isEmpty());
    }
}
