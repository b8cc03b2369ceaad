/*
 * Builds JSON requests for a remote service, encrypts each one with an RSA public key, posts it
 * over HTTP and returns the parsed JSON reply. At startup the container calls initialize. It loads
 * the key text from a file in the JBoss config directory and picks the test or live URL, and every
 * later call only reads those two fields. The doQuery overloads, getProviderBundle and
 * doProviderProcess build request objects and all pass through postToVasgateJson, which runs doRSA
 * on the body before writing it. Each reply gets an added httpCode property so callers can tell
 * success from failure.
 */
package com.velsalin.ussd.processor.lib.util;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import com.velsalin.ussd.processor.lib.crypto.Crypto;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.crypto.Cipher;
import javax.ejb.ConcurrencyManagement;
import javax.ejb.ConcurrencyManagementType;
import javax.ejb.Lock;
import javax.ejb.LockType;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.log4j.Logger;

/**
 * Startup singleton with container-managed READ locks, so many threads may call its methods at
 * once; initialize sets the shared fields before any request is served.
 */
@Startup
@Singleton
@ConcurrencyManagement(ConcurrencyManagementType.CONTAINER)
@Lock(LockType.READ)
public class VasgateUtilities
{

	private static Logger logger = Logger.getLogger(VasgateUtilities.class);
	
	/**
	 * Base64 text of an X.509-encoded RSA public key; it stays empty when loadRSAKey fails, and
	 * doRSA then returns an empty string.
	 */
	private String vasgatePublicKey = "";
	@Resource(name="RUNNING_MODE") private String runningMode;
	@Resource(name="PUBLIC_KEY_FILE") private String publicKeyFile;
	@Resource(name="VASGATE_TEST_URL") private String vasgateTestUrl;
	@Resource(name="VASGATE_LIVE_URL") private String vasgateLiveUrl;
	@Resource(name="CLIENT_APP_NAME") private String clientApp;
	private String vasgateURL;
	
	@PostConstruct
	void initialize()
	{
		loadRSAKey();
		vasgateURL = vasgateTestUrl;
		// The match is exact and case-sensitive, so "live" keeps the test URL; a null RUNNING_MODE
		// throws here and fails startup.
		if(runningMode.equals("LIVE"))
		{
			vasgateURL = vasgateLiveUrl;
		}
		logger.info(vasgateURL);
	}
	
	
	/**
	 * Returns the parsed reply plus httpCode on HTTP 200, an object holding only httpCode on any
	 * other status, and an empty object without httpCode when the URL is malformed or I/O fails.
	 */
	public JsonObject postToVasgateJson(String postRequest)
	{
		JsonObject jsonResponse = new JsonObject();
		logger.info("VASGATE POST REQUEST : "+postRequest);
		logger.info("VASGATE POST URL : "+vasgateURL);
		HttpURLConnection conn = null;
		try 
		{
			URL url = new URL(vasgateURL);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/plain");
			conn.setRequestProperty("CLIENT_APP", clientApp);
			conn.setDoOutput(true);
			DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
			// The body sent is Base64 ciphertext, not the JSON itself; if encryption fails, an
			// empty body is still posted.
			String rsaData = doRSA(postRequest);
			long lStartTime = System.currentTimeMillis();
			wr.writeBytes(rsaData);
			wr.flush();
			wr.close();
			int responseCode = conn.getResponseCode();
			logger.info("Response Code : " + responseCode);
			logger.info("HTTP Call Elapsed :: "+ (System.currentTimeMillis() - lStartTime));
			StringBuffer response = new StringBuffer();
			InputStream is;
			if(conn.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				is = conn.getInputStream();
			}
			else 
			{
				is = conn.getErrorStream();
			}
			if (responseCode == HttpURLConnection.HTTP_OK)
			{
				BufferedReader in = new BufferedReader(new InputStreamReader(is));
				String inputLine;
				while ((inputLine = in.readLine()) != null) 
				{
					response.append(inputLine);
				}
				in.close();
				logger.info(response.toString());
				// Lines are joined without separators, and the result must be a JSON object;
				// otherwise Gson throws an unchecked exception that these catch blocks do not
				// handle.
				jsonResponse = new JsonParser().parse(response.toString()).getAsJsonObject();
				jsonResponse.addProperty("httpCode", responseCode);
			}
			else
			{
				logger.info("HTTP Connection Failed to : " + url);
				jsonResponse.addProperty("httpCode", responseCode);
			}
		} 
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(conn != null)
			{
				conn.disconnect();
			}
		}
		logger.info("VASGATE POST RESPONSE : "+jsonResponse.toString());
		return jsonResponse;
	}
	
	public void loadRSAKey()
	{
		try 
		{
			// For example, config dir /opt/cfg and file key.ser give /opt/cfg/key.ser on a Unix
			// system.
			String publicKeyPath = System.getProperty("jboss.server.config.dir") + File.separator + publicKeyFile;
			ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(publicKeyPath));
			// The file must hold one string written by ObjectOutputStream.writeUTF, because both
			// the stream header and the length prefix are read.
			vasgatePublicKey = inputStream.readUTF();
			inputStream.close();
			logger.info("Loaded VASGATE RSA Key.");
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public String doRSA(String data)
	{
		String encData = "";
		try 
		{
			// A plain "RSA" transformation leaves mode and padding to the provider default; the
			// key is rebuilt from the Base64 text on every call.
			Cipher cipher = Cipher.getInstance("RSA");
			BASE64Decoder decoder = new BASE64Decoder();
			byte[] publicKeyBytes = decoder.decodeBuffer(vasgatePublicKey);
			X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyBytes);
			KeyFactory keyFact = KeyFactory.getInstance("RSA");
			PublicKey   publicKey = keyFact.generatePublic(x509KeySpec);

			cipher.init(Cipher.ENCRYPT_MODE, publicKey);

			// The whole message is encrypted as one block, so input longer than the key allows
			// makes doFinal throw, and the result stays empty; getBytes uses the platform charset.
			byte[] cipherText = cipher.doFinal(data.getBytes());

			encData = (new BASE64Encoder()).encode(cipherText);
			
			logger.info("cipher2: "+encData);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);  
		}
		return encData;
	}
	
	
	/**
	 * Each overload builds the same query request and adds the optional fields it takes; the
	 * logged time covers encryption and the HTTP round trip.
	 */
	public JsonObject doQuery(String alias, String uniqueTranId, String account)
	{
		JsonObject requestObj = new JsonObject();
		requestObj.addProperty("reference", uniqueTranId);
		requestObj.addProperty("alias", alias);
		requestObj.addProperty("action", "query");
		requestObj.addProperty("account", account);
		long lStartTime = System.currentTimeMillis();
		JsonObject responseObj = postToVasgateJson(requestObj.toString());
		logger.info("doQuery Elapsed milliseconds: "+(System.currentTimeMillis()-lStartTime));
		return responseObj;
	}
	
	
	public JsonObject doQuery(String alias, String uniqueTranId, String account, String type)
	{
		JsonObject requestObj = new JsonObject();
		requestObj.addProperty("reference", uniqueTranId);
		requestObj.addProperty("alias", alias);
		requestObj.addProperty("action", "query");
		requestObj.addProperty("account", account);
		requestObj.addProperty("type", type);
		logger.info(requestObj.toString());
		long lStartTime = System.currentTimeMillis();
		JsonObject responseObj = postToVasgateJson(requestObj.toString());
		logger.info("doQuery Elapsed milliseconds: "+(System.currentTimeMillis()-lStartTime));
		return responseObj;
	}
	
	public JsonObject doQuery(String alias, String uniqueTranId, String account, String type, String type2)
	{
		JsonObject requestObj = new JsonObject();
		requestObj.addProperty("reference", uniqueTranId);
		requestObj.addProperty("alias", alias);
		requestObj.addProperty("action", "query");
		requestObj.addProperty("account", account);
		requestObj.addProperty("type", type);
		requestObj.addProperty("type2", type2);
		logger.info(requestObj.toString());
		long lStartTime = System.currentTimeMillis();
		JsonObject responseObj = postToVasgateJson(requestObj.toString());
		logger.info("doQuery Elapsed milliseconds: "+(System.currentTimeMillis()-lStartTime));
		return responseObj;
	}
	
	public JsonObject getProviderBundle(String provider)
	{
		String ref = "02JT" + UssdUtilities.generateUniqueTransidNum(10);
		// Queries the provider under a fresh reference, with an empty account and type "1".
		JsonObject responseObj = doQuery(provider, ref, "", "1");
		return responseObj;
	}
	
	
	/**
	 * Returns null, not an empty object, when anything throws before the post; an empty
	 * destAccount does this at substring(1).
	 */
	public JsonObject doProviderProcess(String reference, String provider, String destAccount, String srcAccount, String amount, String bankCode, String appcode, String processType, String productID, String mode)
	{
		String countryCode = "234";
		JsonObject responseObj = null;
		try 
		{
			// Replace the leading digit of a local number with the country code
			if (!destAccount.startsWith(countryCode))
			{
				// For example, 08031234567 becomes 2348031234567; a number that already starts
				// with 234 is left unchanged.
				destAccount = countryCode + destAccount.substring(1);
			}
			// The mac is computed after normalization, so it covers the account as sent, hashed in
			// the order provider, reference, account, then the literal 1, which is also sent as
			// type.
			String mac = Crypto.md5(provider + reference + destAccount + "1");
			String appId = "JT_" + bankCode + "_" + appcode;
			JsonObject requestObj = new JsonObject();
			requestObj.addProperty("reference", reference);
			requestObj.addProperty("alias", provider);
			requestObj.addProperty("amount", amount);
			requestObj.addProperty("action", "process");
			requestObj.addProperty("account", destAccount);
			requestObj.addProperty("mobile", srcAccount);
			requestObj.addProperty("name", "USSD");
			requestObj.addProperty("merchant", appId);
			requestObj.addProperty("type", "1");
			requestObj.addProperty("type2", processType);
			requestObj.addProperty("bank", bankCode);
			requestObj.addProperty("mac", mac);
			requestObj.addProperty("mode", mode);
			requestObj.addProperty("otherinfo", productID);
			requestObj.addProperty("client", "USSD");
			logger.info("doProviderProcess Request : "+requestObj.toString());
			long lStartTime = System.currentTimeMillis();
			responseObj = postToVasgateJson(requestObj.toString());
			logger.info("doProviderProcess Elapsed milliseconds: "+(System.currentTimeMillis()-lStartTime));
		} catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return responseObj;
	}
	
}
