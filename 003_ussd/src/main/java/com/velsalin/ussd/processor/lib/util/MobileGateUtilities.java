/*
 * Sends encrypted JSON commands to a remote MobileGate service over HTTP GET and turns its replies
 * into Gson objects. At startup the singleton reads a serialized RSA public key from the server
 * configuration directory into publicKey, which process and processMessageReceiver use to encrypt
 * each request before URL-encoding it into the query string; publicKey is null until loadRSAKey
 * succeeds. doAccountSynchronizationWithPIN assembles an account-sync request from an encrypted
 * PIN, an encrypted account number and a time-based OTP, then sends it through process. Both
 * senders catch exceptions and return a JsonObject carrying either the parsed reply or a
 * statusMessage.
 */
package com.velsalin.ussd.processor.lib.util;

import com.velsalin.ussd.processor.lib.crypto.Encryptionist;
import com.velsalin.ussd.processor.lib.crypto.Encryptor;
import com.velsalin.ussd.processor.lib.crypto.PopBin;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.PublicKey;
import java.util.Date;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.ejb.ConcurrencyManagement;
import javax.ejb.ConcurrencyManagementType;
import javax.ejb.Lock;
import javax.ejb.LockType;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.log4j.Logger;

/**
 * The class-level READ lock lets any number of threads run these methods at once; publicKey is the
 * only field assigned after injection.
 */
@Singleton
@Startup
@ConcurrencyManagement(ConcurrencyManagementType.CONTAINER)
@Lock(LockType.READ)
public class MobileGateUtilities {

	private static Logger logger = Logger.getLogger(MobileGateUtilities.class);

	@Resource(name = "RUNNING_MODE")
	private String runningMode;

	@Resource(name = "MOBILEGATE_BASE_URL")
	private String mgBaseURL;

	@Resource(name = "MOBILEGATE_PUBLIC_KEY")
	private String mgPublicKeyFile;
	
	/**
	 * Stays null if loading the key fails, because loadRSAKey only prints the exception.
	 */
	private PublicKey publicKey = null;

	@PostConstruct
	void initialize() {

		loadRSAKey();
	}

	public void loadRSAKey() {

		try {
			// The path is the JBoss config directory plus the MOBILEGATE_PUBLIC_KEY file name; for
			// example, directory /opt/cfg and name mg.pub give /opt/cfg/mg.pub where the separator
			// is /.
			String publicKeyPath = System.getProperty("jboss.server.config.dir") + File.separator + mgPublicKeyFile;
			ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(publicKeyPath));
			// The file must contain a Java-serialized PublicKey object, which readObject restores
			// and the cast checks.
			publicKey = (PublicKey) inputStream.readObject();
			inputStream.close();

			logger.info("Loaded MobileGate RSA Key.");
		} catch (ClassNotFoundException | IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds an ACCSYNCP command that links an account to a mobile number and sends it through
	 * process, returning its reply.
	 */
	public JsonObject doAccountSynchronizationWithPIN(String appID, String mobileNo, String plainPIN, String accountNo,
			String alias) {
		String token = "ACCSYNCP";
		String encryptedPIN = Encryptor.encryptPin(plainPIN, mobileNo);
		logger.info("PIN encrypted");

		// Order matters because each output feeds the next: account and mobile number derive the
		// sync key, the sync key and the current time produce the OTP, and the OTP is then
		// encrypted with the mobile number.
		String encrytedAccountNumber = Encryptionist.encrytData(accountNo, mobileNo);

		// Get Encrypted UserKey
		String syncKey = Encryptionist.getUserSyncKey(accountNo, mobileNo);

		// Generate OTP
		String otp = PopBin.getOTP2(syncKey, new Date());

		// Encrypt OTP with the mobile number
		String encryptedOtp = Encryptionist.encrytData(otp, mobileNo);

		// These keys are what the remote side reads; process also reads phone_no back to build the
		// id query parameter, so it must stay present.
		JsonObject obj = new JsonObject();
		obj.addProperty("alias", alias);
		obj.addProperty("pin", encryptedPIN);
		obj.addProperty("act_type", ""); // account type
		obj.addProperty("acn_no", encrytedAccountNumber);
		obj.addProperty("phone_no", mobileNo);
		obj.addProperty("email", "");
		obj.addProperty("otp", encryptedOtp);
		obj.addProperty("password", Encryptionist.getEncryptedPassword("empty"));
		obj.addProperty("appid", appID);
		obj.addProperty("cmd", token);
		obj.addProperty("bver", "1.0");
		obj.addProperty("d_id", "1");
		obj.addProperty("osv", "USD");
		obj.addProperty("country", "NG");

		return process(obj);
	}

	/**
	 * The request JSON is encrypted with publicKey, URL-encoded as UTF-8 and sent as the msg
	 * parameter to JsonReceiver, with 40 passed to HttpUtilities.doHttpGet; the reply's
	 * responseMessage decides the shape of the result.
	 */
	public JsonObject process(JsonObject requestObj) {
		JsonObject responseObj = new JsonObject();

		try {
			long lStartTime = System.currentTimeMillis();

			String encryptedPayload = "";
			try {
				// If UTF-8 encoding throws, encryptedPayload stays empty and the request is still
				// sent with an empty msg.
				encryptedPayload = URLEncoder.encode(Encryptor.encrypt(publicKey, requestObj.toString()), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			logger.info("ENCRYPTED PAYLOAD :: " + encryptedPayload);

			// A request without phone_no throws here, and the outer catch turns that into the "Not
			// a Valid JSON response" status.
			String mobileNo = requestObj.get("phone_no").getAsString();
			// append the full url
			StringBuffer url = new StringBuffer();

			url.append(mgBaseURL);
			url.append("/MobileGate/JsonReceiver");
			url.append("?id=" + mobileNo);
			url.append("&mode=ussd");
			url.append("&channel=USSD");
			url.append("&msg=" + encryptedPayload);
			url.append("&msgtype=json");

			logger.info("URL :: " + url.toString());

			// run http call
			JsonObject httpRes = HttpUtilities.doHttpGet(url.toString(), 40);
			String responseMessage = httpRes.get("responseMessage").getAsString();

			// check if its a json object in string format expected
			if (responseMessage.startsWith("{")) {
				// A reply starting with "{" becomes the response; if it lacks status or
				// statusMessage, the log lines throw and the catch then overwrites statusMessage
				// on the already parsed object.
				responseObj = new JsonParser().parse(responseMessage).getAsJsonObject();
				logger.info("STATUS CODE : " + responseObj.get("status").getAsString());
				logger.info("STATUS MESSAGE : " + responseObj.get("statusMessage").getAsString());
			} else {
				// Non-JSON replies, such as plain text, are wrapped so callers always read
				// statusMessage from the same key.
				responseObj.addProperty("statusMessage", responseMessage);
				logger.info("MESSAGE : " + responseMessage);
			}

			logger.info("Total MobileGate Elapsed milliseconds : " + (System.currentTimeMillis() - lStartTime));
		} catch (Exception e) {
			responseObj.addProperty("statusMessage", "Not a Valid JSON response");
			logger.info("ERROR : ", e);
		}

		return responseObj;
	}

	/**
	 * Same flow as process, but targets MessageReceiver, passes the payload as json instead of msg
	 * and sends no msgtype parameter.
	 */
	public JsonObject processMessageReceiver(JsonObject requestObj) {
		JsonObject responseObj = new JsonObject();

		try {
			long lStartTime = System.currentTimeMillis();

			String encryptedPayload = "";
			try {
				encryptedPayload = URLEncoder.encode(Encryptor.encrypt(publicKey, requestObj.toString()), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			logger.info("ENCRYPTED PAYLOAD :: " + encryptedPayload);

			String mobileNo = requestObj.get("phone_no").getAsString();
			// append the full url
			StringBuffer url = new StringBuffer();

			url.append(mgBaseURL);
			url.append("/MobileGate/MessageReceiver");
			url.append("?id=" + mobileNo);
			url.append("&mode=ussd");
			url.append("&channel=USSD");
			url.append("&json=" + encryptedPayload);

			logger.info("URL :: " + url.toString());

			// run http call
			JsonObject httpRes = HttpUtilities.doHttpGet(url.toString(), 40);
			String responseMessage = httpRes.get("responseMessage").getAsString();

			// check if its a json object in string format expected
			if (responseMessage.startsWith("{")) {
				responseObj = new JsonParser().parse(responseMessage).getAsJsonObject();
				logger.info("STATUS CODE : " + responseObj.get("status").getAsString());
				logger.info("STATUS MESSAGE : " + responseObj.get("statusMessage").getAsString());
			} else {
				responseObj.addProperty("statusMessage", responseMessage);
				logger.info("MESSAGE : " + responseMessage);
			}

			logger.info("Total MobileGate Elapsed milliseconds : " + (System.currentTimeMillis() - lStartTime));
		} catch (Exception e) {
			responseObj.addProperty("statusMessage", "Not a Valid JSON response");
			logger.info("ERROR : ", e);
		}

		return responseObj;
	}
}
