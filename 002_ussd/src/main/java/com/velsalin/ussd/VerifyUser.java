/*
 * Handles a USSD verification step by reading SHORTCODE, REFERENCE and VERIFID from the incoming
 * JSON and handing them to doVerification. doVerification chooses a branch by shortcode. One pair
 * of codes queries a remote service through APICall and builds a balance-and-payment menu from its
 * reply. Another pair returns a fixed demo balance, and any other code gets an error message. The
 * reply is a TreeMap holding a TMSG text plus keyed menu options.
 */
package com.velsalin.ussd;

import com.velsalin.new_ussd.commons.APICall;
import com.fnm.ussd.engine.util.UssdActionClassInterface;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class VerifyUser extends UssdActionClassInterface {

    /**
     * The logger is built through a throwaway instance because createLogger is an instance method
     * wrapping the inherited getLogger.
     */
    static Logger logger = new VerifyUser().createLogger();

    private Logger createLogger() {
        return getLogger("Verification_");
    }

    public TreeMap<String, String> processIntermediateAction(String json) {
        logger.info("Json received: " + json);
        TreeMap<String, String> result = new TreeMap<>();
        try {
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(json, Map.class);
            // Missing keys default to empty strings, so absent values fall into the error branches
            // below instead of throwing.
            String shortCode = map.containsKey("SHORTCODE") ? map.get("SHORTCODE") : "";
            String reference = map.containsKey("REFERENCE") ? map.get("REFERENCE") : "";
            if (!shortCode.isEmpty()) {
                // For example "*389*215#" becomes "*389*215", the form doVerification compares
                // against; the last character is removed wherever the '#' sits.
                if(shortCode.contains("#")){
                    shortCode = removeLastLetter(shortCode);
                }
                String verifID = map.containsKey("VERIFID") ? map.get("VERIFID") : "";
                if(!verifID.isEmpty()) {
                    result = doVerification(verifID, shortCode, result,reference);
                }
                else {
                    result.put("TMSG", "No reference ID found.");
                    result.put("", "");
                }
            }
            else {
                result.put("TMSG", "No reference ID found.");
                result.put("", "");
            }
        } catch (Exception e) {
            // Exceptions are only logged, and the method returns whatever result held at that
            // point, possibly an empty map.
            logger.error(e,e);
        }
        return result;
    }

    /**
     * Drops the final character; null or empty input is returned unchanged.
     */
    private String removeLastLetter(String letters) {
        if(letters != null && !letters.isEmpty()) {
            StringBuilder sb = new StringBuilder(letters);
            sb.deleteCharAt(letters.length() - 1);
            return sb.toString();
        }
        return letters;
    }

    private TreeMap<String, String> doVerification(String id, String shortCode, TreeMap<String, String> result,String reference) {
        logger.info("About to verify");
        String msg = "";
        String balance;
        String name;
        if(shortCode.equals("*389*389*215") || shortCode.equals("*389*215")) {

            // Element 0 is logged as the request and element 1 is parsed as the response body.
            String[] response = APICall.callDemoVasgate("PROVISO","query",null,id,null,reference);
            String request = response[0];
            String responseStr = response[1];

            // unwrap JSON that was returned as an escaped string
            responseStr = responseStr.replace("\\", "");
            responseStr = responseStr.replace("\"{", "{");
            responseStr = responseStr.replace("}\"", "}");
            logger.info("Verification done. Request:: "+request +" -- Response:: "+responseStr);

            if (!responseStr.isEmpty()) {
                msg = "Response found";
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = jsonParser.parse(responseStr).getAsJsonObject();
                // A reply without a status field makes get return null and throws, which ends in
                // the catch of processIntermediateAction.
                String status = jsonObject.get("status").getAsString();
                if (status.equals("00")) {
                    JsonObject otherInfoObj = jsonObject.get("otherInfo").getAsJsonObject();
                     balance = otherInfoObj.get("balance").getAsString();
                    name = otherInfoObj.get("account_name").getAsString();
                    // Only the first word of the account name is shown, so "Jane Doe" greets as
                    // "Hello, Jane!".
                    result.put("TMSG", "Hello, " + name.split(" ")[0] + "!~Loan Balance: GHs " + balance + "~");
                    result.put("A|_FIDJ_3", "Enter Amount to Pay");
                    // The option key carries the balance itself, for example "B|172.25", so
                    // choosing full payment passes the amount in the key.
                    result.put("B|" + balance, "Pay Full Amount");
                }
                else {
                    result.put("TMSG", "Your reference ID is incorrect.~");
                    result.put("A|_FIDJ_1", "Retry");
                    result.put("B|_FIDJ_6", "Exit");
                }
            }
            else {
                msg = "No Response found for you.";
                result.put("TMSG", msg);
                result.put("", "");
            }
        }
        else if(shortCode.equals("*389*389*221") || shortCode.equals("*389*221")) {
            // fixed demo account
            balance = "172.25";
            name = "Demo";
            result.put("TMSG", "Hello, " + name + "!~Loan Balance: GHs " + balance + "~");
            result.put("A|", "Enter Amount to Pay");
            // Unlike the remote branch, this key appends _FIDJ_5 after the balance, giving
            // "B|172.25_FIDJ_5".
            result.put("B|"+balance + "_FIDJ_5", "Pay Full Amount");
        }
        else {
            msg = "No shortCode found for you.";
            result.put("TMSG", msg);
            result.put("", "");
        }
        return result;
    }
}
