/*
 * Declares a single process method mapping a Data message to a String.
 */
package com.velsalin.ussd.handler;

import com.velsalin.ussd.dto.Data;

public interface ShortCodeInterface {
    public String process(Data msg);
    @Override
    public String toString();
}
