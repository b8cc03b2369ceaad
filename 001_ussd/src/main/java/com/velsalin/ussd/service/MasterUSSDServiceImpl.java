/*
 * Looks up short codes and menu items in the MasterUSSDPU persistence unit through one shared
 * instance, and drives a console USSD session on top of them. A dial is matched exactly, then in
 * its generalised form from getShortCodeStyle. A matched code either opens its ordered menu list,
 * walked by a position kept on the session, or names a DataInterface class that runs at once.
 * Replies reach the session through the manager by id until 0 cancels or a final menu ends it.
 */
package com.velsalin.ussd.service;

import com.velsalin.ussd.handler.DataInterface;
import com.velsalin.ussd.model.MenuItem;
import com.velsalin.ussd.model.ShortCode;
import com.velsalin.ussd.session.USSDSession;
import com.velsalin.ussd.session.USSDSessionManager;
import com.velsalin.ussd.util.WinnersBankDetails;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import javax.persistence.NoResultException;

import org.apache.log4j.Logger;

public class MasterUSSDServiceImpl {

    private final DBAccessBean accessbean = new DBAccessBean("MasterUSSDPU");
    private static final Logger L = Logger.getLogger(MasterUSSDServiceImpl.class);

    public DBAccessBean getAccessbean() {
        return accessbean;
    }
    private static final MasterUSSDServiceImpl INSTANCE = new MasterUSSDServiceImpl();

    public static MasterUSSDServiceImpl getInstance() {
        return INSTANCE;
    }

    private MasterUSSDServiceImpl() {
    }

    public void createMenu(MenuItem menuItem) {
        accessbean.create(menuItem);
    }

    public MenuItem findMenu(Long id) {
        return accessbean.findSingle(MenuItem.class, id);
    }

    public ShortCode findShortCode(Long id) {
        return accessbean.findSingle(ShortCode.class, id);
    }

    /**
     * Exact match on the stored code; only NoResultException becomes null, so any other exception
     * from the query reaches the caller.
     */
    public ShortCode findShortCode(String incoming) {
        String query = "select s from ShortCode s where s.shortCode =:shortcode";
        try {
            return (ShortCode) accessbean.findSingleWithSingleParameters(query, "shortcode", incoming);
        } catch (NoResultException e) {
            return null;
        }
    }

    public MenuItem findMenuWithIncoming(String incoming) {
        try {
            String query = "select m from MenuItem m where m.shortCode =:shortcode";
            return (MenuItem) accessbean.findSingleWithSingleParameters(query, "shortcode", incoming);
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Console loop that plays a USSD exchange: the first input is the dialled code, and every
     * later input is a reply within that session. Once the session ends, the next input is dialled
     * as a new code.
     */
    public static void main(String[] args) {
        MasterUSSDServiceImpl instance = MasterUSSDServiceImpl.getInstance();
        // One map serves every session this loop creates, so keys such as menuItems left by an
        // earlier dial remain visible to later sessions.
        Map<String, Object> sessionData = new ConcurrentHashMap<>();
        ShortCode shortCode = null;
        USSDSessionManager manager = USSDSessionManager.getInstance();
        USSDSession session = null;
        Scanner scan = new Scanner(System.in);
        String incomingText = "";
        while (true) {
            // Scanner.next returns whitespace-separated tokens, so a reply with spaces arrives as
            // several inputs; the loop ends only when next throws at end of input.
            incomingText = scan.next();
            if (session == null) {
                shortCode = instance.findShortCode(incomingText);
                if (shortCode == null) {
                    String styledShortCode = getShortCodeStyle(incomingText);
                    shortCode = instance.findShortCode(styledShortCode);
                }
                if (shortCode == null) {
                    System.out.println("Menu not found!");
                    continue;
                }
                session = new USSDSession("008098753155", "89033302");
                session.setProvider("ETISALAT");
                // The dialled code becomes queue entry 0, so handlers reading answers start at
                // index 1.
                session.addTo(incomingText);
                // With submenus, item 0 is printed now and menuPosition is set to 1, so the first
                // reply shows item 1; an empty menu list makes get(0) throw.
                if (shortCode.isHasChildrenMenu()) {
                    //means the menu has submenus
                    String menuMessage = shortCode.getMenuItems().get(0).getMenuMessage();
                    sessionData.put("menuItems", shortCode.getMenuItems());
                    session.setSessionData(sessionData);
                    session.setMenuPosition(1);
                    System.out.println(menuMessage);

                } else {
                    try {
                        // The named class must be a DataInterface with an accessible no-argument
                        // constructor; on failure the error is logged and the session is still
                        // registered, so the next input is treated as a reply.
                        DataInterface newInstance = (DataInterface) Class.forName(shortCode.getClassName()).newInstance();
                        session = newInstance.process(session);
                        System.out.println(session.getResponse());
                    } catch (ClassNotFoundException | InstantiationException | IllegalAccessException ex) {
                        java.util.logging.Logger.getLogger(MasterUSSDServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                manager.add(session);
            } else {
                session = manager.getSession(session.getSessionId());
                String response = "";
                switch (incomingText) {
                    // Inputs 0, n/N and p/P are taken as commands before menu navigation, so they
                    // can never be submitted as menu answers.
                    case "0":
                        response = "You have opted to cancel your transaction. Thank you and remain blessed.";
                        System.out.println(response);
                        manager.destroySession(session.getSessionId());
                        session = null;
                        break;
                    case "n":
                    case "N":
                        // Clamps the position to 0 or 1. From 0 the first page is shown and the
                        // position becomes 1; otherwise the second page is shown, so after
                        // ChurchImpl sets 1, n shows page two.
                        int page = session.getPagePosition();
                        if (page >= 1) {
                            session.setPagePosition(1);
                        } else if (page < 0) {
                            session.setPagePosition(0);
                        }
                        System.out.println(page);
                        switch (session.getPagePosition()) {
                            case 0:
                                session.setPagePosition(session.getPagePosition() + 1);
                                response += WinnersBankDetails.getFirstPage();
                                break;
                            case 1:
                                response += WinnersBankDetails.getSecondPage();
                                break;
                            default:
                                response += "Invalid menu selection";
                                break;
                        }
                        System.out.println(response);
                        break;
                    case "p":
                    case "P":
                        // Uses position minus one. From 1 the first page is shown and the position
                        // drops to 0; from 2 the second page is shown and it drops to 1. From 0 or
                        // below the first page is shown and the position ends at -1, which the
                        // next n clamps back.
                        page = session.getPagePosition() - 1;
                        if (page >= 2) {
                            session.setPagePosition(1);
                            page = session.getPagePosition();
                        } else if (page < 0) {
                            session.setPagePosition(0);
                            page = session.getPagePosition();
                        }
                        switch (page) {
                            case 0:
                                session.setPagePosition(session.getPagePosition() - 1);
                                response += WinnersBankDetails.getFirstPage();
                                break;
                            case 1:
                                session.setPagePosition(session.getPagePosition() - 1);
                                response += WinnersBankDetails.getSecondPage();
                                break;
                            default:
                                response += "Invalid menu selection";
                                break;
                        }
                        System.out.println(response);
                        break;
                    default:
                        session.addTo(incomingText);
                        try {
                            List<MenuItem> items = (List<MenuItem>) session.getSessionData().getOrDefault("menuItems", Collections.emptyList());
                            // menuPosition indexes the next item to show; it advances only after
                            // get succeeds, so a failed lookup retries the same position on the
                            // next input.
                            MenuItem mi = items.get(session.getMenuPosition());
                            session.setMenuPosition(session.getMenuPosition() + 1);
                            if (mi.isMakeServiceCallBefore()) {
                                //make service call
                                System.out.println(mi.getServiceSection());
                                DataInterface newInstance = (DataInterface) Class.forName(mi.getServiceName()).newInstance();
                                // The section must be set before process, because handlers such as
                                // ChurchImpl and SCBImpl choose their reply by it.
                                session.setCurrentSection(mi.getServiceSection());
                                session = newInstance.process(session);
                                // The menu message is a format string whose %s receives the
                                // handler's response; e.g. "Balance: %s" with response "100"
                                // prints "Balance: 100".
                                System.out.printf(mi.getMenuMessage(), session.getResponse());
                                System.out.println("");

                            } else {
                                System.out.println(mi.getMenuMessage());
                            }
                            // A final menu destroys the session, so the next input is handled as a
                            // new dial.
                            if (mi.isFinalMenu()) {
                                manager.destroySession(session.getSessionId());
                                session = null;
                            }
                        } catch (IndexOutOfBoundsException e) {
                            System.out.println("Menu not found!");
                        } catch (ClassNotFoundException ex) {
                            System.out.println("Class not found!");
                        } catch (InstantiationException | IllegalAccessException ex) {
                            System.out.println(ex.getLocalizedMessage());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Generalises a dialled code: the last character is dropped and the rest is split on '*'. The
     * first segment after the leading star is kept; each later segment is kept only if it is an
     * integer of at most 50, otherwise replaced by ANY. E.g. "*123*500*7#" becomes "*123*ANY*7#"
     * and "*123#" stays "*123#". Empty input throws, since substring gets end -1.
     */
    public static String getShortCodeStyle(String shortCode) {
        String substring = shortCode.substring(0, shortCode.length() - 1);
        String[] split = substring.split("\\*");
        StringBuilder sb = new StringBuilder("*");
        for (int i = 0; i < split.length; i++) {
            String string = split[i];
            switch (i) {
                case 0:
                    continue;
                case 1:
                    sb.append(string).append("*");
                    break;
                default:
                    try {
                        int passedVal = Integer.parseInt(string);
                        if (passedVal > 50) {
                            sb.append("ANY").append("*");
                        } else {
                            sb.append(string).append("*");
                        }
                    } catch (NumberFormatException numberFormatException) {
                        sb.append("ANY").append("*");
                    }
                    break;

            }
        }
        // Removes the trailing star; when only segment 0 existed, this leaves an empty string and
        // the result is just "#".
        String finalString = sb.toString().substring(0, sb.toString().length() - 1);
        return finalString + "#";
    }

    public static void printList(List<String> queue) {
        int counter = 0;
        for (String string : queue) {
            System.out.println(counter + ". " + string);
            counter++;
        }
    }
}
