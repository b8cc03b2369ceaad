/*
 * Wraps SecureRsaKey encryption with Base64 so ciphertext can travel as text, and builds an
 * encoded PIN from an AccessEncoder code. encrypt Base64-encodes the bytes SecureRsaKey returns,
 * and decrypt reverses that by decoding Base64 before handing the bytes to SecureRsaKey.decrypt.
 */
package com.velsalin.ussd.processor.lib.crypto;

import com.velsalin.mobile.security.AccessEncoder;
import com.velsalin.mobile.security.Base64Encoder;

import java.security.PublicKey;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;

public class Encryptor {
	
	private static Logger logger = Logger.getLogger(Encryptor.class);
	
	
	public static String encrypt(PublicKey publicKey, String value) {
		
		byte[] encrypted = SecureRsaKey.encrypt(value, publicKey);
		
		return new String(Base64.encodeBase64(encrypted));
	}
	
	public static String decrypt(String encryptedMessage) {
		return SecureRsaKey.decrypt(Base64.decodeBase64(encryptedMessage));
	}
	
	
	/**
	 * The PIN is produced in two steps: AccessEncoder.getESACode combines keyPhnNum and initpin,
	 * then encodePIN Base64-encodes that code; any exception in either step is dropped and the
	 * empty string is returned.
	 */
	public static String encryptPin(String initpin, String keyPhnNum){
		String pin = "";
		try {			
			AccessEncoder enc = new AccessEncoder();
			String keygen = enc.getESACode(keyPhnNum, initpin);				
			pin = encodePIN(keygen, keyPhnNum);				
		}catch (Exception e) {
		}
		return pin;
	}
	
	public static String encodePIN(String keygen, String key){	
		return Base64Encoder.encode(keygen);
		
	}

}
