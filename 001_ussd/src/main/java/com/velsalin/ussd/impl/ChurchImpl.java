/*
 * Handles an account-selection flow, picking its reply by the session's current section compared
 * in upper case. GETACCOUNT looks up the caller's linked accounts by msisdn and stores their count
 * under accSize. When there are any, it also stores a numbered Holder list under accounts.
 * PROVIDEORSELECT branches on accSize, so GETACCOUNT must run earlier in the same session.
 */
package com.velsalin.ussd.impl;

import com.velsalin.ussd.dto.Holder;
import com.velsalin.ussd.handler.DataInterface;
import com.velsalin.ussd.model.UssdSubscriber;
import com.velsalin.ussd.service.USSDServiceImpl;
import com.velsalin.ussd.session.USSDSession;
import com.velsalin.ussd.util.App3DDetails;
import com.velsalin.ussd.util.WinnersBankDetails;

import java.util.ArrayList;
import java.util.List;

public class ChurchImpl implements DataInterface {

    @Override
    public USSDSession process(USSDSession session) {
        StringBuilder sb;
        USSDServiceImpl service = USSDServiceImpl.getInstance();
        String response = "";
        // A section matching no case leaves the response empty.
        switch (session.getCurrentSection().toUpperCase()) {
            case "GETACCOUNT":
                List<UssdSubscriber> accs = service.findSubscriberAccounts(session.getMsisdn());
                int size = accs.size();
                // Stored so PROVIDEORSELECT can branch on the count without a second lookup.
                session.getSessionData().put("accSize", size);
                switch (size) {
                    case 0:
                        // With no linked account, the first bank page is shown and page position 1
                        // is set, so a following n in the console driver shows the second page.
                        session.setPagePosition(1);
                        sb = new StringBuilder("Please select a bank~");
                        sb.append(WinnersBankDetails.getFirstPage());
                        response = sb.toString();
                        session.setResponse(response);
                        return session;
                    default:
                        sb = new StringBuilder("Please select an account~");
                        int counter = 1;
                        List<Holder> holders = new ArrayList<>();
                        for (UssdSubscriber acc : accs) {
                            Holder holder = new Holder(counter, acc.getAccountNo(), acc.getBankCode(), acc.getMobileNo());
                            sb.append(counter).append(". ").append(App3DDetails.getClientDetails(acc.getBankCode())).append("-").append(acc.getAccountNo()).append("~");
                            holders.add(holder);
                            counter++;
                        }
                        session.getSessionData().put("accounts", holders);
                        response = sb.toString();
                        session.setResponse(response);
                        return session;

                }
            case "PROVIDEORSELECT":
                // Unboxing throws NullPointerException if GETACCOUNT has not stored accSize in
                // this session.
                int accSize = (int) session.getSessionData().get("accSize");
                switch (accSize) {
                    case 0:
                        response = "Please enter your account number.";
                        session.setResponse(response);
                        return session;
                    default:
                        response = "Proceed to AutoSwitch to make payments for this individual.";
                        session.setResponse(response);
                        return session;
                }
            case "PROCESS":
                response = "This is the final menu......";
                break;
        }
        session.setResponse(response);
        return session;
    }

}
