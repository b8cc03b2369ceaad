/*
 * Stand-in for the hosting USSD engine's part, and no more: it loads the action class named in
 * the first argument, as the engine does, hands it the JSON of the second argument and prints the
 * map that comes back.
 */
package com.fnm.ussd.engine;

import com.fnm.ussd.engine.util.UssdActionClassInterface;

public class ActionRunner {

    public static void main(String[] args) throws ReflectiveOperationException {
        UssdActionClassInterface action = (UssdActionClassInterface) Class.forName(args[0])
                .getDeclaredConstructor().newInstance();
        System.out.println(action.processIntermediateAction(args[1]));
    }
}
