/*
 * Console prototype that resolves a first input to a MenuItem by its shortCode, retrying with the
 * generalised form from getShortCodeStyle. It then prints according to the item's return type and
 * registers a new session. Once a session exists, every later input prints only a fixed line,
 * since nothing here ever clears the session; only a restart allows a new dial. The linked next
 * menu is kept in a local map under nextMenu.
 */
package com.velsalin.ussd.service;

import com.velsalin.ussd.model.MenuItem;
import com.velsalin.ussd.session.USSDSession;
import com.velsalin.ussd.session.USSDSessionManager;

import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

public class MenuManager {

    public static void main(String[] args) {
        MasterUSSDServiceImpl instance = MasterUSSDServiceImpl.getInstance();
        MenuItem menu = null;
        Map<String, Object> sessionData = new ConcurrentHashMap<>();
        USSDSessionManager manager = USSDSessionManager.getInstance();
        USSDSession session = null;
        Scanner scan = new Scanner(System.in);
        String incomingText = "";
        while (true) {
            incomingText = scan.next();
            if (session == null) {
                menu = instance.findMenuWithIncoming(incomingText);
                if (menu == null) {
                    String styledShortCode = MenuManager.getShortCodeStyle(incomingText);
                    menu = instance.findMenuWithIncoming(styledShortCode);
                }
                if (menu == null) {
                    System.out.println("Menu not found!");
                    continue;
                }
                // Session arguments and provider are fixed for every console session.
                session = new USSDSession("008098753155", "89033302");
                session.setProvider("ETISALAT");
                session.addTo(incomingText);
                // ConcurrentHashMap rejects null values, so a menu with no linked next item stores
                // none.
                if (menu.getMenuItem() != null) {
                    sessionData.put("nextMenu", menu.getMenuItem());
                }
                // Switching on a null return type throws NullPointerException. STATIC prints the
                // stored message, while APPLICATION and COMBINED print fixed texts.
                switch (menu.getReturnType()) {
                    case STATIC:
                        System.out.println(menu.getMenuMessage());
                        break;
                    case APPLICATION:
                        System.out.println("I am the value returned from Service Call");
                        break;
                    case COMBINED:
                        // printf adds no newline, so the next output continues on the same line.
                        System.out.printf("Display %s", "the data");
                        break;
                }
                manager.add(session);
            } else {
                System.out.println("Second level menu!!!");
            }
        }

    }

    /**
     * Same rule as MasterUSSDServiceImpl.getShortCodeStyle: e.g. "*123*7*abc#" becomes
     * "*123*7*ANY#", since 7 is at most 50 and abc is not a number.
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
        String finalString = sb.toString().substring(0, sb.toString().length() - 1);
        return finalString + "#";
    }

    /**
     * Prints each entry with its zero-based index, so entry 0 is the dialled code.
     */
    public static void printList(List<String> queue) {
        int counter = 0;
        for (String string : queue) {
            System.out.println(counter + ". " + string);
            counter++;
        }
    }
}
