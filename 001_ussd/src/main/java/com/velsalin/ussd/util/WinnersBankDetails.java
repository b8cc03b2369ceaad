/*
 * Holds a ten-name bank menu list and a name-to-code map, and renders the list as numbered text,
 * either as one list or as pages of five, with "~" or "\n" between lines. The item shown as n is
 * index n - 1, which getBank takes, and the name it returns then goes to getBankCode. Because the
 * list has exactly ten names, only the first two pages carry banks. The second page therefore ends
 * with "P. Previous" alone, and the later pages return just their footers.
 */
package com.velsalin.ussd.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WinnersBankDetails {
    
	/**
	 * Ten names, so valid getBank indexes are 0 to 9, and the two fixed five-item loops cover them
	 * exactly.
	 */
	private static final List<String> BANK = new ArrayList<>();
	/**
	 * Has eighteen entries, including names outside BANK such as DIAMOND, GTB and ZENITH, so
	 * getBankCode also answers for those.
	 */
	private static final Map<String, String> BANKCODE = new HashMap<>();
	
	static {
		BANK.add("ACCESS");
		BANK.add("FIDELITY");
		BANK.add("FCMB");
		BANK.add("FIRSTBANK");
		BANK.add("HERITAGE");
		BANK.add("SKYE");
		BANK.add("STANBIC");
		BANK.add("UBA");
		BANK.add("UNION");
		BANK.add("UNITY");
		
		BANKCODE.put("ACCESS", "044");
		BANKCODE.put("DIAMOND", "063");
		BANKCODE.put("ECOBANK", "050");
		BANKCODE.put("ENTERPRISE", "084");
		BANKCODE.put("FCMB", "214");
		BANKCODE.put("FIRSTBANK", "011");
		BANKCODE.put("FIDELITY", "070");
		BANKCODE.put("HERITAGE", "030");
		BANKCODE.put("GTB", "058");
		BANKCODE.put("JAIZ", "301");
		BANKCODE.put("KEYSTONE", "082");
		BANKCODE.put("SKYE", "076");
		BANKCODE.put("STANBIC", "039");
		BANKCODE.put("STERLING", "232");
		BANKCODE.put("UBA", "033");
		BANKCODE.put("UNION", "032");
		BANKCODE.put("UNITY", "215");
		BANKCODE.put("ZENITH", "057");
	}
	
	/**
	 * A 0-based index outside 0 to 9 throws IndexOutOfBoundsException.
	 */
	public static String getBank(int position){ return BANK.get(position);}
	
	public static String getBankCode(String bankAcronym){return BANKCODE.get(bankAcronym);}
	
	/**
	 * Produces "1. ACCESS~2. FIDELITY~…10. UNITY~" by string concatenation.
	 */
	public static String getBankList(){
		String retVal = "";
		int counter = 1;
		for(String value : BANK){
			retVal = retVal + counter +". "+value+"~";
			counter++;
		}
		return retVal;
	}
	
	public static String getFirstPage(){
		StringBuilder retVal = new StringBuilder();
		int counter = 1;
		for(int k = 0; k < 5; k++){
			retVal.append(counter).append(". ").append(BANK.get(k)).append("~");
			counter++;
		}
		retVal.append("~");
		retVal.append("N. Next");
		retVal.append("~");
		return retVal.toString();
	}
	
	/**
	 * Items 6 to 10 are SKYE, STANBIC, UBA, UNION and UNITY. This is the last page with banks, so
	 * its footer has no Next option.
	 */
	public static String getSecondPage(){
		StringBuilder retVal = new StringBuilder();
		int counter = 6;
		for(int k = 5; k < 10; k++){
			retVal.append(counter).append(". ").append(BANK.get(k)).append("~");
			counter++;
		}
		retVal.append("~");
		retVal.append("P. Previous");
		retVal.append("~");
		return retVal.toString();
	}
	
	private static String getThirdPage(){
		StringBuilder retVal = new StringBuilder();
		int counter = 11;
		// The size check stops at the end of the list, so with ten banks this page lists none.
		for(int k = 10; k < 15 && k < BANK.size(); k++){
			retVal.append(counter).append(". ").append(BANK.get(k)).append("~");
			counter++;
		}
		retVal.append("~");
		retVal.append("P. Previous").append("   ").append("N. Next");
		retVal.append("~");
		return retVal.toString();
	}
	
	/**
	 * Index 15 lies past the ten names, so the loop never runs and only the footer is returned.
	 */
	private static String getFourthPage(){
		StringBuilder retVal = new StringBuilder();
		int counter = 16;
		for(int k = 15; k < BANK.size(); k++){
			retVal.append(counter).append(". ").append(BANK.get(k)).append("~");
			counter++;
		}
		retVal.append("~");
		retVal.append("P. Previous");
		retVal.append("~");
		return retVal.toString();
	}
	
	/**
	 * The "\n" form of getFirstPage lists items 1 to 5: ACCESS, FIDELITY, FCMB, FIRSTBANK and
	 * HERITAGE.
	 */
	public static String getFirstPageN(){
		StringBuilder retVal = new StringBuilder();
		int counter = 1;
		for(int k = 0; k < 5; k++){
			retVal.append(counter).append(". ").append(BANK.get(k)).append("\n");
			counter++;
		}
		retVal.append("\n");
		retVal.append("N. Next");
		retVal.append("\n");
		return retVal.toString();
	}
	
	public static String getSecondPageN(){
		StringBuilder retVal = new StringBuilder();
		int counter = 6;
		for(int k = 5; k < 10; k++){
			retVal.append(counter).append(". ").append(BANK.get(k)).append("\n");
			counter++;
		}
		retVal.append("\n");
		retVal.append("P. Previous");
		retVal.append("\n");
		return retVal.toString();
	}
	
	public static String getThirdPageN(){
		StringBuilder retVal = new StringBuilder();
		int counter = 11;
		// Stops at the end of the list, the same as getThirdPage.
		for(int k = 10; k < 15 && k < BANK.size(); k++){
			retVal.append(counter).append(". ").append(BANK.get(k)).append("\n");
			counter++;
		}
		retVal.append("\n");
		retVal.append("P. Previous").append("   ").append("N. Next");
		retVal.append("\n");
		return retVal.toString();
	}
	
	/**
	 * As with getFourthPage, only the empty line and "P. Previous" come back for this list.
	 */
	public static String getFourthPageN(){
		StringBuilder retVal = new StringBuilder();
		int counter = 16;
		for(int k = 15; k < BANK.size(); k++){
			retVal.append(counter).append(". ").append(BANK.get(k)).append("\n");
			counter++;
		}
		retVal.append("\n");
		retVal.append("P. Previous");
		retVal.append("\n");
		return retVal.toString();
	}
	
	/**
	 * Prints the two "~" pages, then getBank(9), which is "UNITY", and its code "215" from
	 * getBankCode.
	 */
	public static void main(String[] args) {
		
		String firstPage = WinnersBankDetails.getFirstPage();
		System.out.println(firstPage);
		System.out.println("========================================================");
		String secondPage = WinnersBankDetails.getSecondPage();
		System.out.println(secondPage);
		System.out.println("========================================================");
		String bank = WinnersBankDetails.getBank(9);
		System.out.println(bank);
		System.out.println("========================================================");
		String bankCode = WinnersBankDetails.getBankCode(bank);
		System.out.println(bankCode);
	}
}
