/*
 * Gathers helpers for USSD request handling: building transaction identifiers, looking up
 * three-digit bank codes and phone-number prefixes, making outbound HTTP calls for account checks,
 * SMS, limits and opt-outs, fetching pooled JDBC connections through JNDI, and parsing JSON
 * requests. The static helpers share the class lock, one SecureRandom and a rolling counter, so
 * they work without an instance. The instance methods read container-injected resources (base URLs
 * and the encryption flag), so they only behave as intended on an injected bean. The account
 * checks put an XML request into a query string, send it through postHttpRequest and succeed only
 * when the reply's responseCode is 0. Most lookups return an empty string or nulls for unknown or
 * null input instead of throwing.
 */
package com.velsalin.ussd.processor.lib.util;

import com.velsalin.http.etc.HttpHost;
import com.velsalin.ussd.processor.lib.crypto.Crypto;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.ejb.Asynchronous;
import javax.enterprise.context.Dependent;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

@Dependent
public class UssdUtilities {

    /**
     * Rolling counter shared by every generateUniqueId call; the method is static synchronized, so
     * reads and resets happen under the class lock.
     */
    private static int sequence = 0;
    private static int sequence2 = 0;
    private static final double amtLimit = 5000.00;
    private static Logger logger = Logger.getLogger(UssdUtilities.class.getName());
    /**
     * One SecureRandom serves both generators, which avoids re-seeding on every call.
     */
    private static final SecureRandom secureRandom = new SecureRandom();

    /**
     * Filled by the container from the named resource; like the fields below, it stays unset when
     * the class is built with new instead of being injected.
     */
    @Resource(name = "RUNNING_MODE")
    private String runningMode;

    /**
     * When true, parseMesage passes the raw request through decryptMessage before parsing.
     */
    @Resource(name = "ENABLE_ENCRYPTION")
    private boolean messageEncryptionEnabled;

    /**
     * Base endpoint for sendSMS; the query parameters are appended directly, so it should not
     * already contain a query string.
     */
    @Resource(name = "SMS_BASE_URL")
    private String smsBaseURL;

    /**
     * Root for the bridge calls; getAppLimit and the two opt-out methods append their paths to it,
     * so it should not end with a slash.
     */
    @Resource(name = "USSDBRIDGE_BASE_URL")
    private String ussdBridgeBaseURL;

    /**
     * Builds an 18-character id: "02USD", two random letters, the sixth character of mobile, one
     * random character of mobile, a three-digit counter, two uppercased characters of an MD5 of
     * mobile plus the current time, and a zero-padded four-digit random number. Example: mobile
     * "2348031234567", letters "K" and "Q", counter 7 and random 42 give something like
     * 02USDKQ0x007AB0042. A mobile shorter than six characters makes substring throw, and nothing
     * here catches it.
     */
    public synchronized static String generateUniqueId(String mobile) {

        String[] alphabets = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        String uniqueId = "02USD" + alphabets[secureRandom.nextInt(alphabets.length)] + alphabets[secureRandom.nextInt(alphabets.length)] + mobile.substring(5, 6);

        // nextInt(length) stays within 0..length-1, so the one-character substring is always in
        // range; an empty mobile would already have failed on the line above.
        int pos = secureRandom.nextInt(mobile.length());
        uniqueId = uniqueId + mobile.substring(pos, pos + 1);
        DecimalFormat sequ = new DecimalFormat("000");

        // three-digit rolling sequence, wraps back to 000 after 999
        long nxtSeq = sequence++;

        // The post-increment hands out 999 before the reset, so ids use 000 through 999 and then
        // start again at 000.
        if (nxtSeq > 998) {
            sequence = 0;
        }
        String inCnt = sequ.format(nxtSeq);
        uniqueId = uniqueId + inCnt;

        // The milliseconds pattern changes the hash from one call to the next, but nextInt(32)
        // below assumes Crypto.md5 returns at least 32 characters.
        String hash = Crypto.md5(mobile + new SimpleDateFormat("yyyyMMddHHmmssS").format(new Date()));

        pos = secureRandom.nextInt(32);
        uniqueId = uniqueId + hash.substring(pos, pos + 1).toUpperCase();
        pos = secureRandom.nextInt(32);
        uniqueId = uniqueId + hash.substring(pos, pos + 1).toUpperCase();

        String randomNo = secureRandom.nextInt(10000) + "";
        // Left-pads with zeros so this part is always four digits, for example 42 becomes "0042".
        while (randomNo.length() < 4) {
            randomNo = "0" + randomNo;
        }

        uniqueId = uniqueId + randomNo;
        return uniqueId;
    }
    
    /**
     * Returns len random decimal digits. Leading zeros are kept, so the result has to stay a
     * string. A len of zero or less gives an empty string.
     */
    public synchronized static String generateUniqueTransidNum(int len) {

        char[] chars = "0123456789".toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            char c = chars[secureRandom.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * If port is not a number, the exception is printed and the host comes back with only its
     * address set, so callers still get a non-null object that has no port or key.
     */
    public static HttpHost getHttpHost(String autoSwitchUrl, String port) {
        HttpHost httpHost = null;
        try {
            httpHost = new HttpHost();
            httpHost.setServerAddress(autoSwitchUrl);
            httpHost.setPort(Integer.parseInt(port));
            String key = "SECURE_KEY_PLACEHOLDER";
            httpHost.setSecureKey(key);
        } catch (Exception ex) {
            System.out.println("could not connected autoswitch " + ex.getMessage());
            ex.printStackTrace();
        }
        return httpHost;
    }

    /**
     * Opens the URL and reads the whole response body into memory in 4 KB chunks, then decodes it
     * with the platform's default charset. Setting doOutput makes HttpURLConnection send a POST,
     * but no body is written. Any failure, including a non-success status that makes
     * getInputStream throw, returns an empty string, and the verify methods treat that as a failed
     * check.
     */
    public static String postHttpRequest(String urlstr) {
        try {
            URL url = new URL(urlstr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream rcstr = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int len;
            while ((len = in.read(b)) != -1) {
                rcstr.write(b, 0, len);
            }
            in.close();
            return rcstr.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Returns a two-element array of client values for a bank code. For codes not in the switch
     * both elements stay null, and a null bCode makes the switch throw NPE, which is caught and
     * also gives two nulls, so callers must check element 0 before using it.
     */
    public static String[] getClientDetails(String bCode) {
        String clients[] = new String[2];
        try {
            switch (bCode) {
                case "076":
                    clients[0] = "skyeregclient";
                    clients[1] = "skyeregclient000001";
                    break;
                case "033":
                    clients[0] = "UbaClient";
                    clients[1] = "ubaclient0001";
                    break;
                case "011":
                    clients[0] = "FbnAirtel444";
                    clients[1] = "FbnAirtel444";
                    break;
                case "214":
                    clients[0] = "FCMBClient";
                    clients[1] = "fcmbclient0001";
                    break;
                case "044":
                    clients[0] = "AccessBank444";
                    clients[1] = "AccessBank444";
                    break;
                case "035":
                    clients[0] = "wemaBankClient";
                    clients[1] = "wemabankclient0001";
                    break;
                case "057":
                    clients[0] = "ZENITH";
                    clients[1] = "ZENITH";
                    break;
                case "032":
                    clients[0] = "unionBankClient";
                    clients[1] = "unionbankclient0001";
                    break;
                case "215":
                    clients[0] = "UnitySoap";
                    clients[1] = "UnitySoap001";
                    break;
                case "301":
                    clients[0] = "jaizclient";
                    clients[1] = "jaizclient001";
                    break;
                case "084":
                    clients[0] = "enterPriseClient";
                    clients[1] = "enterpriseclient0001";
                    break;
                case "030":
                    clients[0] = "HeritageVerifyClient";
                    clients[1] = "HeritageVerifyClient001";
                    break;
                case "082":
                    clients[0] = "KeystoneHandler";
                    clients[1] = "KeystoneHandler";
                    break;
                case "070":
                    clients[0] = "fidelityvalidation";
                    clients[1] = "fidelityvalidation";
                    break;
                case "063":
                    clients[0] = "diamond444";
                    clients[1] = "diamond444";
                    break;
                case "039":
                    clients[0] = "StanbicHandler";
                    clients[1] = "StanbicHandler";
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clients;
    }

    /**
     * Maps a code to an uppercase bank label, or "Invalid Bank" for an unknown code. A null code
     * throws NPE inside the try, so the initial empty string is returned. This table covers
     * different codes from getBankList and getBankMap, for example 700 is missing here.
     */
    public static String getBankName(String bankCode) {
        String bankName = "";
        try {
            if (bankCode.equals("044")) {
                bankName = "ACCESS";
            } else if (bankCode.equals("214")) {
                bankName = "FCMB";
            } else if (bankCode.equals("076")) {
                bankName = "POLARIS";
            } else if (bankCode.equals("033")) {
                bankName = "UBA";
            } else if (bankCode.equals("011")) {
                bankName = "FBN";
            } else if (bankCode.equals("032")) {
                bankName = "UNION";
            } else if (bankCode.equals("215")) {
                bankName = "UNITY";
            } else if (bankCode.equals("301")) {
                bankName = "JAIZ";
            } else if (bankCode.equals("030")) {
                bankName = "HERITAGE";
            } else if (bankCode.equals("082")) {
                bankName = "KEYSTONE";
            } else if (bankCode.equals("070")) {
                bankName = "FIDELITY";
            } else if (bankCode.equals("063")) {
                bankName = "DIAMOND";
            } else {
                bankName = "Invalid Bank";
            }

        } catch (Exception ex) {
            System.out.println("Error occured trying to retrieve bank name ::" + ex.getMessage());
            ex.printStackTrace();
        }
        return bankName;

    }

    /**
     * Builds the "code-NAME" menu entries in a fixed order sorted by name, with a new list on each
     * call, so callers may change it. Splitting an entry on the first "-" gives back the code.
     */
    public static LinkedList<String> getBankList() {
        LinkedList<String> bankList = new LinkedList<String>();
        bankList.add("044-ACCESS");
        bankList.add("063-DIAMOND");
        bankList.add("214-FCMB");
        bankList.add("030-HERITAGE");
        bankList.add("301-JAIZ");
        bankList.add("082-KEYSTONE");
        bankList.add("076-POLARIS");
        bankList.add("033-UBA");
        bankList.add("032-UNION");
        bankList.add("215-UNITY");
        bankList.add("700-PocketMoni");
        return bankList;
    }

    /**
     * Same codes and labels as getBankList, but in a HashMap with no ordering; use getBankList
     * when menu order matters.
     */
    public static Map<String, String> getBankMap() {
        Map<String, String> bankMap = new HashMap<>();
        bankMap.put("044", "ACCESS");
        bankMap.put("063", "DIAMOND");
        bankMap.put("214", "FCMB");
        bankMap.put("030", "HERITAGE");
        bankMap.put("301", "JAIZ");
        bankMap.put("082", "KEYSTONE");
        bankMap.put("076", "POLARIS");
        bankMap.put("033", "UBA");
        bankMap.put("032", "UNION");
        bankMap.put("215", "UNITY");
        bankMap.put("700", "PocketMoni");
        return bankMap;
    }

    /**
     * Sends clientId, providerId (used for both provider fields), accountNo and mobile as an XML
     * request in the xmlinfo parameter. The values go in without URL or XML escaping, so
     * characters such as & or spaces in them change the request.
     */
    public boolean verifyAccountNumber(String clientId, String providerId, String mobile, String accountNo) {
        boolean status = false;
        String result = "";
        try {
            String xml = "<Request><clientID>" + clientId + "</clientID><providerID>" + providerId + "</providerID><providerName>" + providerId + "</providerName><accountNumber>" + accountNo + "</accountNumber><otherInfo>" + mobile + "</otherInfo></Request>";
            String url = "http://172.16.10.15/3DApp/invoke.jsp?providerid=" + providerId + "&clientid=" + clientId + "&xmlinfo=" + xml;

            System.out.println("Account Verification Url :: " + url);
            result = UssdUtilities.postHttpRequest(url).trim();
            if (!result.isEmpty()) {
                System.out.println("Mobile No :" + mobile + ", Verification Result :" + result);
                // 14 is the length of "<responseCode>", so "<responseCode>0</responseCode>" gives
                // "0" and the method returns true. If either tag is missing, indexOf returns -1,
                // substring throws, and the catch leaves status false.
                result = result.substring(result.indexOf("<responseCode>") + 14, result.indexOf("</responseCode>"));
                if (result.trim().equals("0")) {
                    status = true;
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        return status;
    }

    /**
     * Works like verifyAccountNumber with fixed client and provider ids, but packs mobile, amount
     * and reference into otherInfo as colon-separated fields. A null provider throws on
     * equalsIgnoreCase and the method returns false.
     */
    public boolean verifyDiamond_AcctNumber(String provider, String amount, String reference, String mobile, String accountNo) {
        boolean status = false;
        String result = "";
        String url = "";
        try {
            // For this one provider value, matched ignoring case, the provider name becomes a
            // fourth colon-separated field, for example "m:100:ref:X" instead of "m:100:ref".
            if (provider.equalsIgnoreCase("GLO")) {
                url = "http://172.16.10.15/3DApp/invoke.jsp?clientid=diamond444&providerid=diamond444&xmlinfo=<Request><clientID>diamond444</clientID><providerID>diamond444</providerID><providerName>diamond444</providerName><accountNumber>" + accountNo + "</accountNumber><otherInfo>" + mobile + ":" + amount + ":" + reference + ":" + provider + "</otherInfo></Request>";
            } else {
                url = "http://172.16.10.15/3DApp/invoke.jsp?clientid=diamond444&providerid=diamond444&xmlinfo=<Request><clientID>diamond444</clientID><providerID>diamond444</providerID><providerName>diamond444</providerName><accountNumber>" + accountNo + "</accountNumber><otherInfo>" + mobile + ":" + amount + ":" + reference + "</otherInfo></Request>";
            }
            System.out.println("Account Verification Url :: " + url);
            result = UssdUtilities.postHttpRequest(url).trim();
            if (!result.isEmpty()) {
                System.out.println("Mobile No :" + mobile + "Result :" + result);
                result = result.substring(result.indexOf("<responseCode>") + 14, result.indexOf("</responseCode>"));
                if (result.trim().equals("0")) {
                    status = true;
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        return status;
    }

    /**
     * Maps menu choices "1" to "3" to payment-type labels; any other value, or null through the
     * caught NPE, gives an empty string.
     */
    public static String ChurchPaymentType(String type) {
        String result = "";
        try {
            if (type.equals("1")) {
                result = "Tithe";
            } else if (type.equals("2")) {
                result = "Offering";
            } else if (type.equals("3")) {
                result = "Sacrifice";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the application id for a bank code, or an empty string when the code is unknown or
     * null. Some codes here, such as 755, are not in the other bank tables.
     */
    public static String getAppId(String bankCode) {
        String result = "";
        try {
            if (bankCode.equals("044")) {
                result = "AccessMobileIP";
            } else if (bankCode.equals("214")) {
                result = "FCMBMobileIP";
            } else if (bankCode.equals("076")) {
                result = "SkyeMobileIP";
            } else if (bankCode.equals("032")) {
                result = "UnionMobileIP";
            } else if (bankCode.equals("215")) {
                result = "UnityMobileIP";
            } else if (bankCode.equals("301")) {
                result = "JaizMobileIP";
            } else if (bankCode.equals("030")) {
                result = "HeritageMobileIP";
            } else if (bankCode.equals("033")) {
                result = "UMobileIP";
            } else if (bankCode.equals("755")) {
                result = "ABMFBMobileIP";
            } else if (bankCode.equals("700")) {
                result = "PocketMoni";
            }
        } catch (Exception ex) {
            System.out.println("Error occured trying to get app id for the bank :" + ex.getMessage());
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Looks up a DataSource under the "java:/jdbc/" prefix, so "ussd" resolves to
     * "java:/jdbc/ussd". It returns null on a failed lookup or connect, and the caller owns any
     * connection it gets and must close it.
     */
    public static Connection getConnection(String dataSource) {
        System.out.println("Inside getConnection method about to get connection of jndi name " + dataSource);
        Connection con = null;
        try {
            Context initContext = new InitialContext();
            DataSource ds = (DataSource) initContext.lookup("java:/jdbc/" + dataSource);
            con = ds.getConnection();
        } catch (Exception _e) {
            System.out.println("getMyConnection()!" + _e);
            _e.printStackTrace();
            con = null;
        }

        return con;
    }

    /**
     * Instance method with a wider code table than getBankName and mixed-case labels. An unknown
     * code gives an empty string, and a null code also gives an empty string after the caught NPE.
     */
    public String returnDesbank(String code) {
        String bankName = "";
        try {
            switch (code) {
                case "044":
                    bankName = "Access";
                    break;
                case "014":
                    bankName = "Mainstreet";
                    break;
                case "050":
                    bankName = "Ecobank";
                    break;
                case "011":
                    bankName = "First Bank";
                    break;
                case "214":
                    bankName = "FCMB";
                    break;
                case "070":
                    bankName = "Fidelity";
                    break;
                case "058":
                    bankName = "GTB";
                    break;
                case "030":
                    bankName = "HERITAGE";
                    break;
                case "039":
                    bankName = "IBTC";
                    break;
                case "063":
                    bankName = "DIAMOND";
                    break;
                case "082":
                    bankName = "Keystone";
                    break;
                case "084":
                    bankName = "Enterprise";
                    break;
                case "232":
                    bankName = "Sterling";
                    break;
                case "076":
                    bankName = "Polaris";
                    break;
                case "033":
                    bankName = "UBA";
                    break;
                case "032":
                    bankName = "Union";
                    break;
                case "215":
                    bankName = "Unity";
                    break;
                case "035":
                    bankName = "Wema";
                    break;
                case "057":
                    bankName = "Zenith";
                    break;
                case "733":
                    bankName = "CMFB";
                    break;
                case "785":
                    bankName = "ASO";
                    break;
                default:
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bankName;
    }

    /**
     * Expects the international form with a leading "234" followed by the three-digit network
     * prefix. The first matching prefix wins, so a number starting "234803" stops at the third
     * branch. Local forms such as "0803..." match nothing and return an empty string.
     */
    public static String getNetworkProvider(String mobile) {
        String provider = "";
        try {
            if (mobile.startsWith("234703")) {
                provider = "MTN";
            } else if (mobile.startsWith("234706")) {
                provider = "MTN";
            } else if (mobile.startsWith("234803")) {
                provider = "MTN";
            } else if (mobile.startsWith("234806")) {
                provider = "MTN";
            } else if (mobile.startsWith("234810")) {
                provider = "MTN";
            } else if (mobile.startsWith("234903")) {
                provider = "MTN";
            } else if (mobile.startsWith("234814")) {
                provider = "MTN";
            } else if (mobile.startsWith("234813")) {
                provider = "MTN";
            } else if (mobile.startsWith("234816")) {
                provider = "MTN";
            } else if (mobile.startsWith("234708")) {
                provider = "AIRTEL";
            } else if (mobile.startsWith("234712")) {
                provider = "AIRTEL";
            } else if (mobile.startsWith("234802")) {
                provider = "AIRTEL";
            } else if (mobile.startsWith("234701")) {
                provider = "AIRTEL";
            } else if (mobile.startsWith("234808")) {
                provider = "AIRTEL";
            } else if (mobile.startsWith("234812")) {
                provider = "AIRTEL";
            } else if (mobile.startsWith("234705")) {
                provider = "GLO";
            } else if (mobile.startsWith("234805")) {
                provider = "GLO";
            } else if (mobile.startsWith("234807")) {
                provider = "GLO";
            } else if (mobile.startsWith("234811")) {
                provider = "GLO";
            } else if (mobile.startsWith("234815")) {
                provider = "GLO";
            } else if (mobile.startsWith("234809")) {
                provider = "ETISALAT";
            } else if (mobile.startsWith("234817")) {
                provider = "ETISALAT";
            } else if (mobile.startsWith("234818")) {
                provider = "ETISALAT";
            } else if (mobile.startsWith("234909")) {
                provider = "ETISALAT";
            } else if (mobile.startsWith("234902")) {
                provider = "AIRTEL";
            } else if (mobile.startsWith("234905")) {
                provider = "GLO";
            } else if (mobile.startsWith("234704")) {
                provider = "VISAFONE";
            } else if (mobile.startsWith("234908")) {
                provider = "ETISALAT";
            }
        } catch (Exception ex) {
            System.out.println("Error occured trying to get network provider :" + ex.getMessage());
            ex.printStackTrace();
        }
        return provider;
    }

    /**
     * Uses find rather than matches, so any single ASCII letter anywhere is enough: "abc1" gives
     * true and "123" gives false. Accented letters do not count. A null argument throws from
     * matcher, because nothing here catches it.
     */
    public static boolean isAlpha(String g) {
        Pattern p = Pattern.compile("[a-zA-Z]");
        Matcher m = p.matcher(g);
        if (m.find()) {
            System.out.println("The string contains letters");
            return true;
        }
        return false;
    }

    /**
     * Returns null when the text is not valid JSON or is JSON but not an object, for example an
     * array makes getAsJsonObject throw. The exception is logged and callers must check for null
     * before reading fields.
     */
    public JsonObject parseMesage(String request) {
        if (messageEncryptionEnabled) {
            request = decryptMessage(request);
        }

        JsonObject requestObj = null;
        try {
            requestObj = new JsonParser().parse(request).getAsJsonObject();
        } catch (Exception e) {
            logger.log(Level.SEVERE, "JSON Parsing Error ::{0}", e);
        }
        return requestObj;
    }

    /**
     * Returns its input as given; parseMesage is its only caller here.
     */
    private String decryptMessage(String request) {
        return request;
    }

    /**
     * Each part is URL-encoded as UTF-8, and the "+" that URLEncoder uses for spaces is changed to
     * "%20", so "Hi there" is sent as "Hi%20there". destNum is appended without encoding. The call
     * is passed 10 as its second argument, and failures are only printed, so the caller never
     * learns whether the SMS was sent.
     */
    @Asynchronous
    public void sendSMS(String reference, String destNum, String header, String message) {
        try {
            message = URLEncoder.encode(message, "UTF-8").replace("+", "%20");
            header = URLEncoder.encode(header, "UTF-8").replace("+", "%20");
            reference = URLEncoder.encode(reference, "UTF-8").replace("+", "%20");
            String url = smsBaseURL + "?mobile=" + destNum + "&message=" + message + "&header=" + header + "&ticketid=" + reference;
            logger.log(Level.INFO, "Sending SMS to " + destNum);
            HttpUtilities.doHttpGet(url, 10);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * POSTs {"appId","mobile","amount","ussdCode"} as JSON to the bridge's /limit path with a JSON
     * content type. It passes 5 and false to HttpUtilities and returns whatever JsonObject that
     * call produces.
     */
    public JsonObject getAppLimit(String appId, String mobileNo, String amount, String ussdCode) {
        JsonObject requestObj = new JsonObject();
        requestObj.addProperty("appId", appId);
        requestObj.addProperty("mobile", mobileNo);
        requestObj.addProperty("amount", amount);
        requestObj.addProperty("ussdCode", ussdCode);
        String url = ussdBridgeBaseURL + "/limit";
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return HttpUtilities.doHttpPost(url, requestObj.toString(), 5, headers, false);
    }

    /**
     * Builds base/optout/service/{mobile}/{appId}. Only the spaces in appId are escaped, so "Demo
     * App" becomes "Demo%20App", while other reserved characters and mobileNo go into the path as
     * they are. A null appId throws NPE to the caller.
     */
    public JsonObject doServiceOptOut(String appId, String mobileNo) {
        StringBuilder sbUrl = new StringBuilder();
        appId = appId.replaceAll(" ", "%20");
        sbUrl.append(ussdBridgeBaseURL).append("/optout/service/").append(mobileNo).append("/").append(appId);

        return HttpUtilities.doHttpGet(sbUrl.toString(), 5, Collections.EMPTY_MAP, false);
    }

    /**
     * Builds base/optout/platform/{mobile} and sends a GET with no extra headers. Unlike the
     * service opt-out, it names no application.
     */
    public JsonObject doPlatformOptOut(String mobileNo) {
        StringBuilder sbUrl = new StringBuilder();
        sbUrl.append(ussdBridgeBaseURL).append("/optout/platform/").append(mobileNo);
        return HttpUtilities.doHttpGet(sbUrl.toString(), 5, Collections.EMPTY_MAP, false);
    }
}
