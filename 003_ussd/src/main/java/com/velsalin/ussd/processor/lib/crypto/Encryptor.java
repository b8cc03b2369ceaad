package com.velsalin.ussd.processor.lib.crypto;

import com.velsalin.mobile.security.AccessEncoder;
import com.velsalin.mobile.security.Base64Encoder;

import java.security.PublicKey;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;

public class Encryptor {
	
	private static Logger logger = Logger.getLogger(Encryptor.class);
	
	
	public static String encrypt(PublicKey publicKey, String value) {
		
		byte[] encrypted = null;
		encrypted = SecureRsaKey.encrypt(value, publicKey);
		String encryptedData = null;
		encryptedData = new String(Base64.encodeBase64(encrypted));
		
		return encryptedData;
	}
	
	public static String decrypt(String encryptedMessage) {
		String retVal = null;
		retVal = SecureRsaKey.decrypt(Base64.decodeBase64(encryptedMessage));
		String finalOutput = retVal;
		
		return finalOutput;
	}
	
	
	public static String encryptPin(String initpin, String keyPhnNum){
		String pinn = "";
		try {			
			AccessEncoder enc = new AccessEncoder();
			String keygen = enc.getESACode(keyPhnNum, initpin);				
			pinn = encodePIN(keygen, keyPhnNum);				
		}catch (Exception e) {
		}
		return pinn;
	}
	
	public static String encodePIN(String keygen, String keyy){	
		String enc = "";
		enc = Base64Encoder.encode(keygen);
		
		return enc;
		
	}

}
