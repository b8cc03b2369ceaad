/*
 * Holds fixed bank tables for USSD menus: a fourteen-name list BANK, a nineteen-name list BANK2,
 * and a map from bank name to code. The menu builders turn BANK into numbered text, either as one
 * list or as pages of five, with "~" or "\n" between lines. In every builder the item shown as n
 * is BANK index n - 1, which getBank takes directly, and the name it returns can then go to
 * getBankCode. All three tables are filled in the static block, and no method here changes them.
 * getAllBanks and getAllBanks2 build separate Bank lists with ids and codes written inline rather
 * than read from these tables.
 */
package com.velsalin.ussd.util;

import com.velsalin.ussd.dto.Bank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankDetails {
    
	private static final List<String> BANK = new ArrayList<>();
	/**
	 * GTB is held at both index 5 and index 9, so getBank2 returns "GTB" for either position.
	 */
	private static final List<String> BANK2 = new ArrayList<>();
	/**
	 * Keys are the exact names used in the lists, and HashMap matching is case-sensitive. ACCESS
	 * and ASO share "044", and ABMFB, ENTERPRISE and WEMA have codes even though neither list
	 * contains them.
	 */
	private static final Map<String, String> BANKCODE = new HashMap<>();
	
	static {
		BANK.add("ACCESS");
		BANK.add("ECOBANK");
		BANK.add("GTB");
		BANK.add("FCMB");
		BANK.add("FIRSTBANK");
		BANK.add("JAIZ");
		BANK.add("KEYSTONE");
		BANK.add("SKYE");
		BANK.add("STANBIC");
		BANK.add("STERLING");
		BANK.add("UBA");
		BANK.add("UNION");
		BANK.add("UNITY");
		BANK.add("ZENITH");
		
		BANK2.add("SKYE");
		BANK2.add("ACCESS");
		BANK2.add("ASO");
		BANK2.add("DIAMOND");
		BANK2.add("ECOBANK");
		BANK2.add("GTB");
		BANK2.add("FCMB");
		BANK2.add("FIDELITY");
		BANK2.add("FIRSTBANK");
		BANK2.add("GTB");
		BANK2.add("HERITAGE");
		BANK2.add("JAIZ");
		BANK2.add("KEYSTONE");
		BANK2.add("STANBIC");
		BANK2.add("STERLING");
		BANK2.add("UBA");
		BANK2.add("UNION");
		BANK2.add("UNITY");
		BANK2.add("ZENITH");
		
		BANKCODE.put("SKYE", "076");
		BANKCODE.put("ABMFB", "755");
		BANKCODE.put("ACCESS", "044");
		BANKCODE.put("ASO", "044");
		BANKCODE.put("DIAMOND", "063");
		BANKCODE.put("ECOBANK", "050");
		BANKCODE.put("ENTERPRISE", "084");
		BANKCODE.put("FCMB", "214");
		BANKCODE.put("FIDELITY", "070");
		BANKCODE.put("FIRSTBANK", "011");
		BANKCODE.put("GTB", "058");
		BANKCODE.put("HERITAGE", "030");
		BANKCODE.put("JAIZ", "301");
		BANKCODE.put("KEYSTONE", "082");
		BANKCODE.put("STANBIC", "039");
		BANKCODE.put("STERLING", "232");
		BANKCODE.put("UBA", "033");
		BANKCODE.put("UNION", "032");
		BANKCODE.put("UNITY", "215");
		BANKCODE.put("WEMA", "035");
		BANKCODE.put("ZENITH", "057");
	}
	
	/**
	 * The index is 0-based, so any value outside 0 to 13 throws IndexOutOfBoundsException.
	 */
	public static String getBank(int position){ return BANK.get(position);}
	
	/**
	 * Returns null for any name that is not a key. For example, "STANBIC IBTC" from getAllBanks
	 * gives null, because the key is "STANBIC".
	 */
	public static String getBankCode(String bankAcronym){return BANKCODE.get(bankAcronym);}
	
	public static String getBank2(int position){ return BANK2.get(position);}
	
	/**
	 * Builds "1. ACCESS~2. ECOBANK~…14. ZENITH~" by repeated string concatenation and ends with a
	 * "~".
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
	
	/**
	 * Indexes 0 to 4 become items 1 to 5, then the doubled "~" leaves an empty line before "N.
	 * Next". The fixed bound has no size check, so a list shorter than five would throw.
	 */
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
	 * Items 6 to 10 come from indexes 5 to 9; the loop has no size check, so it needs at least ten
	 * names.
	 */
	public static String getSecondPage(){
		StringBuilder retVal = new StringBuilder();
		int counter = 6;
		for(int k = 5; k < 10; k++){
			retVal.append(counter).append(". ").append(BANK.get(k)).append("~");
			counter++;
		}
		retVal.append("~");
		retVal.append("P. Previous").append("   ").append("N. Next");
		retVal.append("~");
		return retVal.toString();
	}
	
	public static String getThirdPage(){
		StringBuilder retVal = new StringBuilder();
		int counter = 11;
		// With fourteen names the size check ends the loop after index 13. This page therefore
		// shows items 11 to 14 (UBA, UNION, UNITY, ZENITH), and its footer offers both Previous
		// and Next.
		for(int k = 10; k < 15 && k < BANK.size(); k++){
			retVal.append(counter).append(". ").append(BANK.get(k)).append("~");
			counter++;
		}
		retVal.append("~");
		retVal.append("P. Previous").append("   ").append("N. Next");
		retVal.append("~");
		return retVal.toString();
	}
	
	public static String getFourthPage(){
		StringBuilder retVal = new StringBuilder();
		int counter = 16;
		// Starting at index 15, past the fourteen names, the loop never runs, so only the empty
		// line and "P. Previous" are returned.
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
	 * The "\n" counterparts of getFirstPage through getFourthPage give the same items and footers,
	 * with a newline in place of each "~".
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
		retVal.append("P. Previous").append("   ").append("N. Next");
		retVal.append("\n");
		return retVal.toString();
	}
	
	public static String getThirdPageN(){
		StringBuilder retVal = new StringBuilder();
		int counter = 11;
		for(int k = 10; k < 15 && k < BANK.size(); k++){
			retVal.append(counter).append(". ").append(BANK.get(k)).append("\n");
			counter++;
		}
		retVal.append("\n");
		retVal.append("P. Previous").append("   ").append("N. Next");
		retVal.append("\n");
		return retVal.toString();
	}
	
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
	 * Builds a new list on every call, so a caller may change it without affecting others. Ids run
	 * from 1 to 12, and the list includes FIDELITY and HERITAGE, which BANK lacks.
	 */
	public static List<Bank> getAllBanks(){
		List<Bank> banks = new ArrayList<>();
		Bank b = new Bank(1, "ACCESS", "044");
		banks.add(b);
		b = new Bank(2, "FCMB", "214");
		banks.add(b);
		b = new Bank(3, "FIDELITY", "070");
		banks.add(b);
		b = new Bank(4, "FIRSTBANK", "011");
		banks.add(b);
		b = new Bank(5, "HERITAGE", "030");
		banks.add(b);
		b = new Bank(6, "JAIZ", "301");
		banks.add(b);
		b = new Bank(7, "KEYSTONE", "082");
		banks.add(b);
		b = new Bank(8, "SKYE", "076");
		banks.add(b);
		b = new Bank(9, "STANBIC IBTC", "039");
		banks.add(b);
		b = new Bank(10, "UBA", "033");
		banks.add(b);
		b = new Bank(11, "UNION", "032");
		banks.add(b);
		b = new Bank(12, "UNITY","215");
		banks.add(b);
		
		return banks;
	}
	
	
	/**
	 * Ids 1 to 19 do not follow BANK2 positions: getBank2(1) is "ACCESS" while id 2 here is
	 * "ABMFB", and UNION, which BANK2 holds, is absent here.
	 */
	public static List<Bank> getAllBanks2(){
		List<Bank> banks = new ArrayList<>();
		Bank b = new Bank(1, "SKYE", "076");
		banks.add(b);
		b = new Bank(2, "ABMFB", "755");
		banks.add(b);
		b = new Bank(3, "ACCESS", "044");
		banks.add(b);
		b = new Bank(4, "ASO", "044");
		banks.add(b);
		b = new Bank(5, "DIAMOND", "063");
		banks.add(b);
		b = new Bank(6, "ECOBANK", "050");
		banks.add(b);
		b = new Bank(7, "FCMB", "214");
		banks.add(b);
		b = new Bank(8, "FIDELITY", "070");
		banks.add(b);
		b = new Bank(9, "FIRSTBANK", "011");
		banks.add(b);
		b = new Bank(10, "GTB", "058");
		banks.add(b);
		b = new Bank(11, "HERITAGE","030");
		banks.add(b);
		b = new Bank(12, "JAIZ", "301");
		banks.add(b);
		b = new Bank(13, "KEYSTONE", "082");
		banks.add(b);
		b = new Bank(14, "STANBIC", "039");
		banks.add(b);
		b = new Bank(15, "STERLING", "232");
		banks.add(b);
		b = new Bank(16, "UBA", "033");
		banks.add(b);
		b = new Bank(17, "UNITY", "215");
		banks.add(b);
		b = new Bank(18, "WEMA", "035");
		banks.add(b);
		b = new Bank(19, "ZENITH", "057");
		banks.add(b);
		
		return banks;
	}
	
	/**
	 * Prints each Bank from getAllBanks through its toString.
	 */
	public static void main(String[] args) {
		
		List<Bank> allBanks = BankDetails.getAllBanks();
		for (Bank allBank : allBanks) {
			System.out.println(allBank);
		}
	}
}
