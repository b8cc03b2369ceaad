/*
 * Calls a remote switch on behalf of this package: each public method builds a fresh HttpHost from
 * the injected address and port, fills a VCardRequest or XRequest through setters, sends it with a
 * new XProcessor, and turns the reply into a String or a Gson JsonObject. The only state shared
 * between calls is the static table autoSwitchCodes, which maps numeric reply codes to messages,
 * plus the injected host settings. Methods that take a source card number pass it through cryptPan
 * first and keep the given value when that throws. The methods do not depend on each other's
 * results, so they can be called in any order.
 */
package com.velsalin.ussd.processor.lib.util;

import com.velsalin.http.etc.Card;
import com.velsalin.http.etc.HttpHost;
import com.velsalin.http.etc.TransCode;
import com.velsalin.http.etc.VCardRequest;
import com.velsalin.http.etc.XProcessor;
import com.velsalin.http.etc.XRequest;
import com.velsalin.http.etc.XResponse;
import com.velsalin.security.util.Cryptographer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.enterprise.context.Dependent;

import org.apache.log4j.Logger;

/**
 * CDI dependent scope gives each injection point its own instance, so the injected host settings
 * belong to the instance while the logger and code table are shared by all instances.
 */
@Dependent
public class SwitchUtilities {
	
	private static Logger logger = null;
	
	/**
	 * Host address, port and debug flag are injected as container resources under these names;
	 * every method reads the address and port again when it builds its HttpHost.
	 */
	@Resource(name = "AUTOSWITCH_IP")
	private String autoSwitchIP;
	
	@Resource(name = "AUTOSWITCH_PORT")
	private int autoSwitchPort;
	
	@Resource(name = "ENABLE_DEBUG")
	private boolean enableDebug;
	
	/**
	 * Maps switch reply codes to the text returned as responseMessage. It is written only in the
	 * static block below and only read afterwards. Code 26 has no entry, so it and any unknown
	 * code give a null lookup, which Gson's addProperty stores as JSON null.
	 */
	private static Map<Integer, String> autoSwitchCodes = null;

	static {
		logger = Logger.getLogger(SwitchUtilities.class);
		autoSwitchCodes = new HashMap<Integer, String>();
		autoSwitchCodes.put(0, "Transaction Successful");
		autoSwitchCodes.put(1, "Destination Card Not Found");
		autoSwitchCodes.put(2, "Card Number Not Found");
		autoSwitchCodes.put(3, "Invalid PIN");
		autoSwitchCodes.put(4, "Card Expiration Incorrect");
		autoSwitchCodes.put(5, "Insufficient balance");
		autoSwitchCodes.put(6, "Spending Limit Exceeded");
		autoSwitchCodes.put(7, "Internal System Error Occurred, please contact the service provider");
		autoSwitchCodes.put(8, "Financial Institution cannot authorize transaction, Please try later");
		autoSwitchCodes.put(9, "PIN tries Exceeded");
		autoSwitchCodes.put(10, "Card has been locked");
		autoSwitchCodes.put(11, "Invalid Terminal Id");
		autoSwitchCodes.put(12, "Payment Timeout");
		autoSwitchCodes.put(13, "Destination card has been locked");
		autoSwitchCodes.put(14, "Card has expired");
		autoSwitchCodes.put(15, "PIN change required");
		autoSwitchCodes.put(16, "Invalid Amount");
		autoSwitchCodes.put(17, "Card has been disabled");
		autoSwitchCodes.put(18, "Unable to credit this account immediately, credit will be done later");
		autoSwitchCodes.put(19, "Transaction not permitted on terminal");
		autoSwitchCodes.put(20, "Exceeds withdrawal frequency");
		autoSwitchCodes.put(21, "Destination Card has expired");
		autoSwitchCodes.put(22, "Destination Card Disabled");
		autoSwitchCodes.put(23, "Source Card Disabled");
		autoSwitchCodes.put(24, "Invalid Bank Account");
		autoSwitchCodes.put(25, "Insufficient Balance");
		autoSwitchCodes.put(27, "Invalid Route");
		autoSwitchCodes.put(28, "Insufficient TSS account balance");
		autoSwitchCodes.put(29, "Unable to obtain Transaction Status");
		autoSwitchCodes.put(30, "Bank Account Restricted");
		// Codes 31 and 32 share the same text, which tells the user not to resend the request.
		autoSwitchCodes.put(31,
				"Successfully received your request. Please DO NOT RETRY beneficiary will be credited shortly");
		autoSwitchCodes.put(32,
				"Successfully received your request. Please DO NOT RETRY beneficiary will be credited shortly");
		autoSwitchCodes.put(-1, "Timeout");
	}
	
	/**
	 * Looks up the holder name for a bank account by sending an ACCOUNTQUERY request keyed by the
	 * caller's transaction id.
	 */
	public String getBankAccountName(String bankCode, String bankAccount, String uniqueTransid) {
		String fullName = "";
		
		//Process With AutoSwitch
		XProcessor processor = new XProcessor();
		HttpHost host = new HttpHost();
		host.setServerAddress(autoSwitchIP);
		host.setPort(autoSwitchPort);
		String key = "SECURE_KEY_PLACEHOLDER";
		host.setSecureKey(key);

		VCardRequest request = new VCardRequest();
		request.setOtherReference(uniqueTransid);
		request.setRequestType(TransCode.ACCOUNTQUERY);
		request.setAccountNumber(bankAccount);
		request.setSchemeCode(bankCode);
		VCardRequest response = null; // The response object
		try {
			logger.info("Going to validate from Autoswitch");
			// The reply is cast to VCardRequest, so the processor must return that type filled in;
			// a ClassCastException here is caught below like any other failure.
			response = (VCardRequest) processor.process(host, request);
		} catch (Exception ex) {
			logger.error("AutoClient Error", ex);
			return "0";
		}
		
		logger.info("AutoSwitch Response code: " + response.getResponse() );
		// Success gives "LastName FirstName". Any other code, or a failed call, gives the literal
		// "0", which callers can test for.
		if (response.getResponse() == 0) {
			fullName = response.getLastName() + " "
					+ response.getFirstName();
			logger.info("AUTOSWITCH RESPONSE : "
					+ response.getLastName() + " "
					+ response.getFirstName());
		} else {
			logger.info("BANK ACCOUNTQUERY Failed");
			fullName = "0";
		}

		// trim removes the joining space when either name part is empty, e.g. last name "Ade" and
		// first name "" give "Ade " and then "Ade".
		return fullName.trim();
	}
	
	/**
	 * Queries a card by mobile number and returns a JsonObject with responseCode and
	 * responseMessage, plus holder and card details only when the code is 0.
	 */
	public JsonObject validateWallet(String reference, String mobileNo, String schemeCode) {
		JsonObject responseObj = new JsonObject();
		XProcessor processor = new XProcessor();

		HttpHost host = new HttpHost();
		host.setServerAddress(autoSwitchIP);
		host.setPort(autoSwitchPort);
		String key = "SECURE_KEY_PLACEHOLDER";
		host.setSecureKey(key);

		VCardRequest request = new VCardRequest();
		// The reference is prefixed, so reference 123 is sent as USSD123, whereas
		// getBankAccountName sends its id unchanged.
		request.setOtherReference("USSD" + reference);
		request.setMobileNumber(mobileNo);
		request.setRequestType(TransCode.CARDQUERY);
		request.setSchemeCode(schemeCode);

		VCardRequest response = null;

		try{
			response = (VCardRequest) processor.process(host, request);
		} catch (Exception ex) {
			// A failed call gives an empty object with no responseCode, as doPayment does.
			logger.error("AutoClient Error", ex);
			return responseObj;
		}
		
		responseObj.addProperty("responseCode", response.getResponse());
		responseObj.addProperty("responseMessage", autoSwitchCodes.get(response.getResponse()));
		if (response.getResponse() == 0) {
			// The name is built first then last, the reverse of the order getBankAccountName uses.
			String name = response.getFirstName() + " "
					+ response.getLastName();
			logger.info("validateWallet ::  name - " + name + " , control ID - " + response.getControlId());

			responseObj.addProperty("name", name);
			responseObj.addProperty("controlID", response.getControlId());
			responseObj.addProperty("cardNumber", response.getCardNumber());
			responseObj.addProperty("cardExpiry", response.getCardExpiration());
		}
		logger.info("AutoSwitch validateWallet Response code: " + response.getResponse());
		
		return responseObj;
	}
	
	/**
	 * Pays a biller from a bank account by building a card-like record from the bank code and
	 * account number, then sending a PAYMENT request. A failure anywhere in the try block yields
	 * an empty JsonObject.
	 */
	public JsonObject doPayment(String reference, String bankCode, String mobile, String account_no,
			String amount, String billerType, String serviceId, String merchantcode, String narration){
		JsonObject responseObj = new JsonObject();
		
		String pan = "";
		// The caller supplies no expiry or PIN, so fixed values go on the card together with the
		// PAN built below.
		String expiration = "777777";
		String pin = "7777";
		XProcessor processor = new XProcessor();
		HttpHost host = new HttpHost();
		host.setServerAddress(autoSwitchIP);
		host.setPort(autoSwitchPort);
		String key = "SECURE_KEY_PLACEHOLDER";
		host.setSecureKey(key);

		XResponse response = null; // The response object
		try {
			// The PAN is the bank code, a three-letter infix, then the account number: codes 063
			// and 039 use KKK and all others ZZZ, so bank 058 with account 0123456789 gives
			// 058ZZZ0123456789. A null bankCode makes equals throw, and the outer catch then
			// returns the empty object.
			if (bankCode.equals("063") || bankCode.equals("039")) {
				pan = bankCode + "KKK" + account_no;
			} else {
				pan = bankCode + "ZZZ" + account_no;
			}

			Card card = new Card();
			card.setCardNumber(pan);
			card.setCardExpiration(expiration);
			card.setAccountType("CA");
			card.setCardPin(pin);

			XRequest xrequest = new XRequest();
			xrequest.setCard(card);
			xrequest.setTransCode(TransCode.PAYMENT);
			xrequest.setReference(reference);
			xrequest.setMerchantCode(merchantcode);
			// This default description is written first, then either written again with the same
			// value or replaced by the narration; serviceId S1 and billerType B give S1:R:B;S1.
			xrequest.setDescription(serviceId + ":R:" + billerType + ";" + serviceId);
			if (narration.isEmpty()) {
				xrequest.setDescription(serviceId + ":R:" + billerType + ";" + serviceId);
			} else {
				xrequest.setDescription(narration);
			}
			// A non-numeric amount throws NumberFormatException here, which the outer catch turns
			// into an empty result before any request is sent.
			xrequest.setTransAmount(Double.parseDouble(amount));
			xrequest.setMobileNumber(mobile);
			
			// If process throws, response stays null and the getResponse call below throws, so the
			// outer catch again returns the empty object.
			try {
				response = (XResponse) processor.process(host, xrequest);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			responseObj.addProperty("responseCode", response.getResponse());
			responseObj.addProperty("responseMessage", autoSwitchCodes.get(response.getResponse()));
			responseObj.addProperty("balance", response.getBalance());
			logger.info("Autoswitch doPayment Response = " + response.getResponse());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return responseObj;
	}
	
	/**
	 * Sends a card transaction of the caller's transCode, first passing the source PAN through
	 * cryptPan mode 2.
	 */
	public JsonObject doPaymentByCard(String transCode, String reference, String sourceCardNumber, 
			String sourceCardPIN, String sourceCardExpiration, double amount, double fee, String beneficiary, 
			String newPIN, String narration) {
		JsonObject responseObj = new JsonObject();
		XProcessor processor = new XProcessor();
		XRequest request = new XRequest();
		// response starts as a fresh XResponse, not null, so when process throws, the property
		// reads below still run on that fresh object instead of throwing.
		XResponse response = new XResponse();

		HttpHost host = new HttpHost();
		host.setServerAddress(autoSwitchIP);
		host.setPort(autoSwitchPort);
		String key = "SECURE_KEY_PLACEHOLDER";
		host.setSecureKey(key);

		Card card = new Card();

		// PANs containing ZZZ, like those doPayment builds, skip cryptPan. Any other value is
		// tried and kept as given if cryptPan throws, for example when it is shorter than the
		// prefix cryptPan keeps.
		if (!sourceCardNumber.contains("ZZZ")) {
			try {
				sourceCardNumber = cryptPan(sourceCardNumber, 2);
			} catch (Exception ex) {
				logger.info("Possibly a plain PAN. Using plain");
			}
		}

		card.setCardNumber(sourceCardNumber);
		card.setCardPin(sourceCardPIN);
		card.setCardExpiration(sourceCardExpiration);
		// transCode C is the only code that also puts the new PIN on the card.
		if (transCode.equals("C")) {
			card.setNewPin(newPIN);
		}

		request.setCard(card);
		request.setReference(reference);
		request.setMerchantCode(beneficiary);
		request.setTransAmount(amount);
		request.setFee(fee);
		request.setTransCode(transCode);

		if (narration.isEmpty()) {
			request.setDescription("REFID : " + reference);
		} else {
			request.setDescription(narration);
		}

		request.setOtherReference(reference);
		// The channel is chosen from the PAN after cryptPan, which keeps the first six or nine
		// characters, so a 076 prefix gives channel 12 whether or not cryptPan succeeded; other
		// prefixes give 02.
		if (sourceCardNumber.startsWith("076")) {
			request.setChannelId("12");
		} else {
			request.setChannelId("02");
		}
		request.setCurrency("566");

		try {
			response = (XResponse) processor.process(host, request);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		responseObj.addProperty("responseCode", response.getResponse());
		responseObj.addProperty("responseMessage", autoSwitchCodes.get(response.getResponse()));
		responseObj.addProperty("balance", response.getBalance());
		logger.info("Autoswitch doPaymentByCard Response = " + response.getResponse());
		logger.info("OUTPUT : " + response.getBalance());

		return responseObj;
	}

	/**
	 * The only difference from the ten-argument overload is the feeCategory set on the request.
	 */
	public JsonObject doPaymentByCard(String transCode, String reference, String sourceCardNumber, 
			String sourceCardPIN, String sourceCardExpiration, double amount, double fee, String beneficiary, 
			String newPIN, String narration, String feeCategory) {
		
		JsonObject responseObj = new JsonObject();
		XProcessor processor = new XProcessor();
		XRequest request = new XRequest();
		XResponse response = new XResponse();

		HttpHost host = new HttpHost();
		host.setServerAddress(autoSwitchIP);
		host.setPort(autoSwitchPort);
		String key = "SECURE_KEY_PLACEHOLDER";
		host.setSecureKey(key);

		Card card = new Card();

		if (!sourceCardNumber.contains("ZZZ")) {
			try {
				sourceCardNumber = cryptPan(sourceCardNumber, 2);
			} catch (Exception ex) {
				logger.info("Possibly a plain PAN. Using plain");
			}
		}

		card.setCardNumber(sourceCardNumber);
		card.setCardPin(sourceCardPIN);
		card.setCardExpiration(sourceCardExpiration);
		if (transCode.equals("C")) {
			card.setNewPin(newPIN);
		}

		request.setCard(card);
		request.setReference(reference);
		request.setMerchantCode(beneficiary);
		request.setTransAmount(amount);
		request.setFee(fee);
		request.setFeeCategory(feeCategory);
		request.setTransCode(transCode);

		if (narration.isEmpty()) {
			request.setDescription("REFID : " + reference);
		} else {
			request.setDescription(narration);
		}

		request.setOtherReference(reference);
		if (sourceCardNumber.startsWith("076")) {
			request.setChannelId("12");
		} else {
			request.setChannelId("02");
		}
		request.setCurrency("566");

		try {
			response = (XResponse) processor.process(host, request);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		responseObj.addProperty("responseCode", response.getResponse());
		responseObj.addProperty("responseMessage", autoSwitchCodes.get(response.getResponse()));
		responseObj.addProperty("balance", response.getBalance());
		logger.info("Autoswitch doPaymentByCard Response = " + response.getResponse());
		logger.info("OUTPUT : " + response.getBalance());

		return responseObj;
	}
	
	/**
	 * Sends an EFTA payment to a fixed merchant code and attaches a Gson-serialised QRModel that
	 * carries the QR data, sender bank code, reference and amount.
	 */
	public JsonObject doMasterPassTranx(String reference, String sourceCardNumber, String sourceCardPIN, 
			String sourceCardExpiration, double amount, String senderBankCode, String qrData) {
		JsonObject responseObj = new JsonObject();
		String beneficiary = "3392025477896";
		XProcessor processor = new XProcessor();
		XRequest request = new XRequest();
		XResponse response = new XResponse();

		HttpHost host = new HttpHost();
		host.setServerAddress(autoSwitchIP);
		host.setPort(autoSwitchPort);
		String key = "SECURE_KEY_PLACEHOLDER";
		host.setSecureKey(key);
		
		// Any expiry that is not exactly six characters is replaced, so 2511 becomes 777777.
		if(sourceCardExpiration.isEmpty() || sourceCardExpiration.length() != 6) {
			sourceCardExpiration = "777777";
		}
		
		// Unlike doPaymentByCard, this method always tries cryptPan and has no ZZZ check; if
		// cryptPan throws, the PAN stays as given.
		try {
			sourceCardNumber = cryptPan(sourceCardNumber, 2);
		} catch (Exception ex) {
			logger.info("Possibly a plain PAN. Using plain");
		}
		
		Card card = new Card();
		card.setCardNumber(sourceCardNumber);
		card.setCardPin(sourceCardPIN);
		card.setCardExpiration(sourceCardExpiration);

		request.setCard(card);
		request.setReference(reference);
		request.setMerchantCode(beneficiary);
		request.setTransAmount(amount);
		request.setTransCode(TransCode.EFTA);
		request.setDescription("REFID : " + reference);
	
		request.setOtherReference(reference);
		// A 076 prefix gives channel 22 here, where doPaymentByCard uses 12.
		request.setChannelId(sourceCardNumber.startsWith("076") ? "22" : "02");
		request.setCurrency("566");

		Gson gson = new Gson();
		QRModel qrModel = new QRModel();
		qrModel.setType(2);
		qrModel.setSenderBankCode(senderBankCode);
		qrModel.setUniqueCode(reference);
		qrModel.setAmount(amount);
		qrModel.setQrData(qrData); //seller code
		// The sender names, country and subscriber type are fixed values and do not come from the
		// caller.
		qrModel.setSenderFirstName("John");
		qrModel.setSenderLastName("Doe");
		qrModel.setSenderAddressCountry("NGN");
		qrModel.setSubscriberType("SOCIAL_NETWORK");
		
		String qrModelString = gson.toJson(qrModel);
		logger.info("MasterPass params :: " + qrModelString);
		
		// The QR model is sent as JSON in the request's xmlString field.
		request.setXmlString(qrModelString);
		logger.info("Done Constructing AutoSwitch");
		logger.info("Logging AutoSwitch substring :::: " + request.getXmlString());

		try {
			response = (XResponse) processor.process(host, request);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		responseObj.addProperty("responseCode", response.getResponse());
		responseObj.addProperty("responseMessage", autoSwitchCodes.get(response.getResponse()));
		responseObj.addProperty("balance", response.getBalance());
		logger.info("Autoswitch doMasterPassTranx Response = " + response.getResponse());
		logger.info("OUTPUT : " + response.getBalance());

		return responseObj;
	}
	
	/**
	 * Same flow as the seven-argument overload, with the sender mobile and account numbers also
	 * set on the QR model.
	 */
	public JsonObject doMasterPassTranx(String reference, String sourceCardNumber, String sourceCardPIN, 
			String sourceCardExpiration, double amount, String senderBankCode, String qrData, String senderMobileNo, 
			String senderAccountNo) {
		JsonObject responseObj = new JsonObject();
		String beneficiary = "3392025477896";
		XProcessor processor = new XProcessor();
		XRequest request = new XRequest();
		XResponse response = new XResponse();

		HttpHost host = new HttpHost();
		host.setServerAddress(autoSwitchIP);
		host.setPort(autoSwitchPort);
		String key = "SECURE_KEY_PLACEHOLDER";
		host.setSecureKey(key);
		
		if(sourceCardExpiration.isEmpty() || sourceCardExpiration.length() != 6) {
			sourceCardExpiration = "777777";
		}
		
		try {
			sourceCardNumber = cryptPan(sourceCardNumber, 2);
		} catch (Exception ex) {
			logger.info("Possibly a plain PAN. Using plain");
		}
		
		Card card = new Card();
		card.setCardNumber(sourceCardNumber);
		card.setCardPin(sourceCardPIN);
		card.setCardExpiration(sourceCardExpiration);

		request.setCard(card);
		request.setReference(reference);
		request.setMerchantCode(beneficiary);
		request.setTransAmount(amount);
		request.setTransCode(TransCode.EFTA);
		request.setDescription("REFID : " + reference);
	
		request.setOtherReference(reference);
		request.setChannelId(sourceCardNumber.startsWith("076") ? "22" : "02");
		request.setCurrency("566");

		Gson gson = new Gson();
		QRModel qrModel = new QRModel();
		qrModel.setType(2);
		qrModel.setSenderBankCode(senderBankCode);
		qrModel.setUniqueCode(reference);
		qrModel.setAmount(amount);
		qrModel.setQrData(qrData); //seller code
		qrModel.setSenderFirstName("John");
		qrModel.setSenderLastName("Doe");
		qrModel.setSenderAddressCountry("NGN");
		qrModel.setSubscriberType("SOCIAL_NETWORK");
		qrModel.setSenderMobileNo(senderMobileNo);
		qrModel.setSenderAccountNo(senderAccountNo);
		
		String qrModelString = gson.toJson(qrModel);
		logger.info("MasterPass params :: " + qrModelString);
		
		request.setXmlString(qrModelString);
		logger.info("Done Constructing AutoSwitch");
		logger.info("Logging AutoSwitch substring :::: " + request.getXmlString());

		try {
			response = (XResponse) processor.process(host, request);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		responseObj.addProperty("responseCode", response.getResponse());
		responseObj.addProperty("responseMessage", autoSwitchCodes.get(response.getResponse()));
		responseObj.addProperty("balance", response.getBalance());
		logger.info("Autoswitch doMasterPassTranx Response = " + response.getResponse());
		logger.info("OUTPUT : " + response.getBalance());

		return responseObj;
	}
	
	/**
	 * Checks a seller code by sending a zero-amount BANKSERVICE request with a fixed card and the
	 * code inside a QRModel. The model gets no amount or sender names, and the request gets no
	 * merchant code.
	 */
	public JsonObject doMasterPassCodeVerification(String reference, String senderBankCode, 
			String sellerCode) {
		JsonObject responseObj = new JsonObject();
		String sourceCardNumber = "3392025477896";
		XProcessor processor = new XProcessor();
		XRequest request = new XRequest();
		XResponse response = new XResponse();

		HttpHost host = new HttpHost();
		host.setServerAddress(autoSwitchIP);
		host.setPort(autoSwitchPort);
		String key = "SECURE_KEY_PLACEHOLDER";
		host.setSecureKey(key);
		
		
		Card card = new Card();
		card.setCardNumber(sourceCardNumber);
		card.setCardPin("1234");
		card.setCardExpiration("201811");

		request.setCard(card);
		request.setReference(reference);
		request.setTransAmount(0.0);
		request.setTransCode(TransCode.BANKSERVICE);
		request.setDescription("MASTERPASS CODE : " + reference);
	
		request.setOtherReference(reference);
		request.setChannelId("02");
		request.setCurrency("566");

		Gson gson = new Gson();
		QRModel qrModel = new QRModel();
		qrModel.setType(2);
		qrModel.setSenderBankCode(senderBankCode);
		qrModel.setUniqueCode(reference);
		qrModel.setQrData(sellerCode); //seller code
		qrModel.setSenderAddressCountry("NGN");
		qrModel.setSubscriberType("SOCIAL_NETWORK");
		
		String qrModelString = gson.toJson(qrModel);
		logger.info("MasterPass params :: " + qrModelString);
		
		request.setXmlString(qrModelString);
		logger.info("Logging AutoSwitch substring :::: " + request.getXmlString());

		try {
			response = (XResponse) processor.process(host, request);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		responseObj.addProperty("responseCode", response.getResponse());
		// On success the message is the switch's custom reply text instead of the table entry, so
		// callers read the verification result from responseMessage.
		if(response.getResponse()== 0) {
			responseObj.addProperty("responseMessage", response.getCustomXml());
		}else {
			responseObj.addProperty("responseMessage", autoSwitchCodes.get(response.getResponse()));
		}
		logger.info("Autoswitch MasterPassVerifyCode Response = " + response.getResponse());

		return responseObj;
	}
	
	/**
	 * Requests a PIN reset through BANKSERVICE, sending the PAN wrapped in a PINReset element as
	 * xmlString, e.g. PAN 1234 gives <PINReset>1234</PINReset>. The request gets no reference,
	 * channel or currency.
	 */
	public JsonObject resetPIN(String reference, String schemeCode, String cardPAN, String pin, String cardExpiration) {
		JsonObject responseObj = new JsonObject();
		XProcessor processor = new XProcessor();
		XRequest request = new XRequest();
		XResponse response = new XResponse();

		HttpHost host = new HttpHost();
		host.setServerAddress(autoSwitchIP);
		host.setPort(autoSwitchPort);
		String key = "SECURE_KEY_PLACEHOLDER";
		host.setSecureKey(key);
		
		Card card = new Card();
		card.setCardExpiration(cardExpiration);
		card.setCardNumber(cardPAN);
		card.setCardPin(pin);

		request.setCard(card);
		request.setTransCode(TransCode.BANKSERVICE);
		
		StringBuilder sb = new StringBuilder();
		logger.info("Constructing PIN Reset >>> ");
		sb.append("<PINReset>").append(cardPAN).append("</PINReset>");
		
		// The built payload, which contains the PAN, is logged only when the ENABLE_DEBUG resource
		// is true.
		if (enableDebug)
			logger.info("Pin reset here :: " + sb.toString());
				
		request.setXmlString(sb.toString());
		
		try {
			response = (XResponse) processor.process(host, request);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		responseObj.addProperty("responseCode", response.getResponse());
		if (response.getResponse() == 0) {
			responseObj.addProperty("responseMessage", response.getCustomXml());
		} else {
			responseObj.addProperty("responseMessage", autoSwitchCodes.get(response.getResponse()));
		}
		logger.info("Autoswitch PIN Reset Response = " + response.getResponse());
		
		return responseObj;
	}
	
	public JsonObject changePIN(String reference, String schemeCode, String cardPAN, String oldPIN, 
			String newPIN, String cardExpiration) {
		JsonObject responseObj = new JsonObject();
		XProcessor processor = new XProcessor();
		XRequest request = new XRequest();
		XResponse response = new XResponse();

		HttpHost host = new HttpHost();
		host.setServerAddress(autoSwitchIP);
		host.setPort(autoSwitchPort);
		String key = "SECURE_KEY_PLACEHOLDER";
		host.setSecureKey(key);

		// Double quotes and surrounding whitespace are stripped from both PINs, so a quoted "1234"
		// with a trailing space becomes 1234. A null PIN throws here, before any request is built,
		// and the exception reaches the caller.
		oldPIN = oldPIN.replaceAll("\"", "").trim();
		newPIN = newPIN.replaceAll("\"", "").trim();
		// An expiry that is not exactly six characters is replaced, as in doMasterPassTranx.
		if(cardExpiration.isEmpty() || cardExpiration.length() != 6) {
			cardExpiration = "777777";
		}
		
		Card card = new Card();
		card.setCardExpiration(cardExpiration);
		card.setCardNumber(cardPAN);
		// The new PIN goes in newPin and the old PIN in the card PIN field, the same pairing
		// doPaymentByCard uses for transCode C.
		card.setNewPin(newPIN);
		card.setCardPin(oldPIN);

		logger.info("Card details set. Creating AutoSwitch data");
		request.setCard(card);
		request.setTransCode(TransCode.CHANGEPIN);
		request.setReference(reference);
		request.setChannelId("02");
		request.setCurrency("566");

		try {
			response = (XResponse) processor.process(host, request);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		responseObj.addProperty("responseCode", response.getResponse());
		if (response.getResponse() == 0) {
			responseObj.addProperty("responseMessage", response.getCustomXml());
		} else {
			responseObj.addProperty("responseMessage", autoSwitchCodes.get(response.getResponse()));
		}
		logger.info("Autoswitch Change PIN Response = " + response.getResponse());
		
		return responseObj;
	}
	
	/**
	 * Transforms the part of a value after a clear prefix with Cryptographer and keeps the prefix
	 * unchanged. Mode 1 pads before the transform, any other mode strips padding after it, and
	 * every caller in this class passes mode 2.
	 */
	private String cryptPan(String pan, int encType) throws Exception {
		String cryptedPan = "";
		int subIndex = 6;

		// The clear prefix is nine characters for 19- or 25-character input and six otherwise, so
		// a 16-character value keeps 6 and hands the other 10 to doCryto, while a 19-character
		// value keeps 9 and hands 10.
		if (pan.length() == 19 || pan.length() == 25) {
			subIndex = 9;
		}

		Cryptographer crypt = new Cryptographer();
		byte[] epinblock = null;
		String mmk = "MMK_PLACEHOLDER";

		if (encType == 1) {
			// Mode 1 prepends FFFFFF to the tail before the transform and appends the hex result
			// to the prefix. A failure is only printed, and the method then returns an empty
			// string.
			String padValue = "FFFFFF" + pan.substring(subIndex);
			try {
				epinblock = crypt.doCryto(padValue, mmk, 1);
				cryptedPan = pan.substring(0, subIndex) + Cryptographer.byte2hex(epinblock);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				String s = pan.substring(subIndex);
				epinblock = crypt.doCryto(s, mmk, 2);
				// The first six hex characters of the result are always dropped, and a further
				// leading FFFFFF is dropped when present.
				String decPan = Cryptographer.byte2hex(epinblock).substring(6);
				
				if (decPan.startsWith("FFFFFF")) {
					decPan = decPan.substring(6);
				}
				
				cryptedPan = pan.substring(0, subIndex) + decPan;
			} catch (Exception ex) {
				// Mode 2 rethrows, including a too-short input failing in substring, which is how
				// callers know to keep the value as given.
				throw ex;
			}
		}

		return cryptedPan;
	}
}
