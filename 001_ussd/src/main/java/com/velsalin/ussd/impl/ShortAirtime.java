/*
 * Airtime handler whose process passes an empty JSON object and the session to Task.run, then
 * replies with the returned status message. It also offers a static builder for a VL command
 * request.
 */
package com.velsalin.ussd.impl;

import com.velsalin.mobile.security.AccessEncoder;
import com.velsalin.ussd.dto.Response;
import com.velsalin.ussd.encrypt.Encryptionist;
import com.velsalin.ussd.encrypt.PopBin;
import com.velsalin.ussd.handler.DataInterface;
import com.velsalin.ussd.session.USSDSession;
import com.velsalin.ussd.util.Task;
import com.google.gson.JsonObject;

import java.util.Date;

public class ShortAirtime implements DataInterface {

    @Override
    public USSDSession process(USSDSession session) {
        JsonObject object = new JsonObject();
        Response response = Task.run(object, session);
        session.setResponse(response.getStatusMessage());
        return session;
    }

    /**
     * The account number and an OTP are each encrypted with the msisdn; the OTP comes from the
     * current time and a sync key derived from pin and msisdn. The alias joins bank short name and
     * account number with a dash, so ABC and 0123 give ABC-0123. Amount, country and the other
     * flags are fixed strings.
     */
    public static JsonObject jsonConstructorVL(String msisdn, String accountNumber, String pin
            , String network, String appId, String shortBankName) {
        String systemDate = new AccessEncoder().getSystemDate();
        String encrytedAccountNumber = Encryptionist.encrytData(accountNumber, msisdn);
        String syncKey = Encryptionist.getUserSyncKey(pin, msisdn);
        String otp = PopBin.getOTP2(syncKey, new Date());
        String encryptedOtp = Encryptionist.encrytData(otp, msisdn);
        JsonObject obj = new JsonObject();
        obj.addProperty("alias", shortBankName + "-" + accountNumber);
        obj.addProperty("pin", pin);
        obj.addProperty("act_type", "");
        obj.addProperty("acn_no", encrytedAccountNumber);
        obj.addProperty("phone_no", msisdn);
        obj.addProperty("email", "");
        obj.addProperty("time", systemDate);
        obj.addProperty("otp", encryptedOtp);
        obj.addProperty("password", Encryptionist.getEncryptedPassword("empty"));
        obj.addProperty("appid", appId);
        obj.addProperty("cmd", "VL");
        obj.addProperty("bver", "1.0");
        obj.addProperty("d_id", "1");
        obj.addProperty("network", network);
        obj.addProperty("pin_option", "0");
        obj.addProperty("prepaid_option", "1");
        obj.addProperty("osv", "USD");
        obj.addProperty("amt", "100");
        obj.addProperty("country", "NG");
        return obj;
    }
}
