/*
 * Keeps six biller names in menu order, each with a three-digit code, and renders them as a
 * "~"-separated selection prompt. The numbers in the prompt go straight into getBiller.
 */
package com.velsalin.ussd.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Billers {
	private static final List<String> BILLERS = new ArrayList<>();
	private static final Map<String, String> BILLERCODES = new HashMap<>();
	
	static {
		BILLERS.add("PHCN");
		BILLERS.add("SWIFT");
		BILLERS.add("DSTV");
		BILLERS.add("GOTV");
		BILLERS.add("BET9JA");
		BILLERS.add("REMITA");
		
		BILLERCODES.put("PHCN", "001");
		BILLERCODES.put("SWIFT", "002");
		BILLERCODES.put("DSTV", "003");
		BILLERCODES.put("GOTV", "004");
		BILLERCODES.put("BET9JA", "005");
		BILLERCODES.put("REMITA", "006");
	}
	
	// position is 1-based, as shown in the menu
	public static String getBiller(int position){ return BILLERS.get(position - 1);}
	
	/**
	 * Names must match exactly, so "DSTV" gives "003" and any unknown name gives null.
	 */
	public static String getBillerCode(String billerAcronym){return BILLERCODES.get(billerAcronym);}
	
	/**
	 * Gives "Please select Biller.~1. PHCN~2. SWIFT~…6. REMITA~", numbering from 1 to fit
	 * getBiller's 1-based position.
	 */
	public static String getBillerList(){
		String retVal = "Please select Biller.~";
		int counter = 1;
		for(String value : BILLERS){
			retVal = retVal + counter +". "+value+"~";
			counter++;
		}
		return retVal;
	}
}
