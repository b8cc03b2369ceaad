/*
 * Replies to banking requests by mapping the session's current section, compared in upper case, to
 * a fixed text; nothing is looked up. Each path sets the response, prints it to standard output
 * and returns the same session.
 */
package com.velsalin.ussd.impl;

import com.velsalin.ussd.handler.DataInterface;
import com.velsalin.ussd.session.USSDSession;

public class SCBImpl implements DataInterface {

    @Override
    public USSDSession process(USSDSession session) {
        String retVal = "";
        // Unknown sections get the failure text; a null section throws before any case is tried.
        switch (session.getCurrentSection().toUpperCase()) {
            case "REG":
                retVal = "I am going to call Standard Chartered in a seperate thread!";
                break;
            case "ACCBAL":
                retVal = "We are checking your account balance";
                break;
            case "LOANBAL":
                retVal = "We are checking your loan balance";
                break;
            case "CARDSTATUS":
                retVal = "We are going to be checking your card status";
                break;
            case "CHEQUESTATUS":
                retVal = "Your cheque status is active or inactive.";
                break;
            case "INTBANK":
                retVal = "Your internet banking login details are as follows";
                break;
            case "PINCHANGE":
                retVal = "We are going to be changing your PIN";
                break;
            default:
                retVal = "Transaction could not be processed";
                break;
        }
        System.out.println("===>"+retVal);
        session.setResponse(retVal);
        return session;
    }

}
