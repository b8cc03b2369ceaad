/*
 * Checks the fixed bank, biller and app tables: their main methods print them, and their page,
 * list and lookup methods give the expected text and codes.
 */
package com.velsalin.ussd.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velsalin.ussd.Console;

import org.junit.jupiter.api.Test;

class TablesTest {

    private static final String NL = System.lineSeparator();

    @Test
    void mainsPrintTheirTables() {
        String banks = Console.run(BankDetails::main);
        assertTrue(banks.startsWith("Bank [id=1, name=ACCESS, code=044]" + NL));
        // The bank table prints as exactly 12 lines.
        assertEquals(12, banks.split(NL).length);
        String winners = Console.run(WinnersBankDetails::main);
        assertTrue(winners.endsWith("UNITY" + NL + "========================================================" + NL + "215" + NL));
        assertEquals("APP_ID_063" + NL, Console.run(App3DDetails::main));
    }

    @Test
    void pagesListsAndCodes() {
        // Pages join items with "~" and end with a previous/next line; the N variants below use
        // "\n" instead.
        assertEquals("11. UBA~12. UNION~13. UNITY~14. ZENITH~~P. Previous   N. Next~", BankDetails.getThirdPage());
        assertEquals("JAIZ", BankDetails.getBank(5));
        // A name that is not in the table gives null rather than an exception.
        assertNull(BankDetails.getBankCode("NOBANK"));
        // Only the first 30 characters, which hold the first three banks, are compared.
        assertEquals("1. ACCESS~2. FIDELITY~3. FCMB~", WinnersBankDetails.getBankList().substring(0, 30));
        assertTrue(WinnersBankDetails.getSecondPageN().endsWith("10. UNITY\n\nP. Previous\n"));
        assertEquals("\nP. Previous   N. Next\n", WinnersBankDetails.getThirdPageN());
        assertEquals("Please select Biller.~1. PHCN~2. SWIFT~3. DSTV~4. GOTV~5. BET9JA~6. REMITA~", Billers.getBillerList());
        assertEquals("PHCN", Billers.getBiller(1));
        assertEquals("003", Billers.getBillerCode("DSTV"));
        // The id passed in is expected back as the text of the client details.
        assertEquals("999", App3DDetails.getClientDetails("999").toString());
    }
}
