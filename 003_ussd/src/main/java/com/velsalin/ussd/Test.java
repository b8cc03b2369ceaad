/*
 * Splits a sample message at each period and prints each piece on its own line.
 */
package com.velsalin.ussd;

public class Test {
	
	
	public static void main(String[] args) {

		 String text = "You have successfully registered your account on AcmePay. please use your existing PIN or call us on 08000000000\\nRef: 02GQ89014398426.Thank you";
	     // The dot is escaped because split takes a regex, where a bare dot matches any character.
	     String[] array = text.split("\\.");

	        // using for-each loop for iteration over array elements
	        for (String s : array) {
	            System.out.println(s);
	        }
	}

}
