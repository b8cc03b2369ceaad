/*
 * Wraps the USSD persistence beans with ready-made JPQL lookups and insert helpers for USSD
 * requests, transaction logs, subscribers, configuration rows and mobile-channel subscriber
 * records. Each query method builds a query string, fills a HashMap of named parameters whose keys
 * match the :placeholders, and hands both to USSDDBBean or MobileDBBean. Results come back as
 * lists or, for single-result lookups, as a cast entity. The two insert helpers and the config
 * lookup catch exceptions and signal failure through their return value, while the other lookups
 * let any exception from the data beans reach the caller.
 */
package com.velsalin.ussd.processor.lib.util;

import com.velsalin.ussd.processor.lib.dao.MobileDBBean;
import com.velsalin.ussd.processor.lib.dao.USSDDBBean;
import com.velsalin.ussd.processor.lib.mgmodel.MMobileAjoSubscriber;
import com.velsalin.ussd.processor.lib.mgmodel.MMobileSubscriber;
import com.velsalin.ussd.processor.lib.mgmodel.MMobileSubscriberCard;
import com.velsalin.ussd.processor.lib.model.UssdConfig;
import com.velsalin.ussd.processor.lib.model.UssdRequest;
import com.velsalin.ussd.processor.lib.model.UssdSubscriber;
import com.velsalin.ussd.processor.lib.model.UssdTransactionLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.Dependent;
import javax.inject.Inject;

import org.apache.log4j.Logger;

@Dependent
public class DBUtilities {

	@Inject
	private USSDDBBean ussdDBBean;

	@Inject
	private MobileDBBean mobileDBBean;

	private static Logger logger = Logger.getLogger(DBUtilities.class);

	/**
	 * Returns whatever ussdDBBean.create reports, or false when it throws; the exception is logged
	 * and printed but not rethrown, so callers must check the result to know the request was
	 * stored.
	 */
	public boolean logUssdRequest(UssdRequest ussdRequest) {
		boolean created = false;

		try {
			created = ussdDBBean.create(ussdRequest);
		} catch (Exception ex) {
			logger.error("Error occured trying to log request ", ex);
			ex.printStackTrace();
		}

		return created;
	}

	/**
	 * Same pattern as logUssdRequest, for transaction log rows: false on any exception.
	 */
	public boolean logTransaction(UssdTransactionLog tLog) {
		boolean flag = false;
		try {

			flag = ussdDBBean.create(tLog);
		} catch (Exception ex) {
			logger.error("Error occured trying to log transaction ", ex);
			ex.printStackTrace();
		}

		return flag;
	}

	public List<UssdSubscriber> getUssdSubscribers() {
		return ussdDBBean.findAll(UssdSubscriber.class);
	}

	/**
	 * Both conditions must hold, so a mobile number registered under several bank codes returns
	 * only the rows for the given code.
	 */
	public List<UssdSubscriber> getUssdSubscribers(String bankCode, String mobileNo) {
		String query = "SELECT m FROM UssdSubscriber m WHERE m.mobileNo = :mobileNo and m.bankCode = :bankCode";

		Map<String, Object> param = new HashMap<>();
		param.put("mobileNo", mobileNo);
		param.put("bankCode", bankCode);

		return ussdDBBean.findAll(query, param);
	}

	public List<UssdSubscriber> getUssdSubscribersByMobileNo(String mobileNo) {
		String query = "SELECT m FROM UssdSubscriber m WHERE m.mobileNo = :mobileNo";
		Map<String, Object> param = new HashMap<>();
		param.put("mobileNo", mobileNo);

		return ussdDBBean.findAll(query, param);
	}

	/**
	 * Filters on the entity field spelled appcode, so the placeholder and parameter key use that
	 * spelling rather than appCode.
	 */
	public List<UssdSubscriber> getUssdSubscriberByMobileNoAppCode(String mobileNo, String appCode) {
		String query = "SELECT m FROM UssdSubscriber m WHERE m.mobileNo = :mobileNo and m.appcode = :appcode";
		Map<String, Object> param = new HashMap<>();
		param.put("mobileNo", mobileNo);
		param.put("appcode", appCode);

		return ussdDBBean.findAll(query, param);
	}

	/**
	 * Same filter as getUssdSubscriberListbyAccountNo, but expects one row and casts the single
	 * result to UssdSubscriber; use the list variant when an account may be linked to more than
	 * one subscriber.
	 */
	public UssdSubscriber getUssdSubscriberbyAccountNo(String bankCode, String accountNo) {
		String query = "SELECT m FROM UssdSubscriber m WHERE m.accountNo = :accountNo and m.bankCode = :bankCode";
		Map<String, Object> param = new HashMap<>();
		param.put("accountNo", accountNo);
		param.put("bankCode", bankCode);

		return (UssdSubscriber) ussdDBBean.findSingleResult(query, param);
	}

	/**
	 * Narrowest subscriber lookup: app code, account number, bank code and mobile number must all
	 * match.
	 */
	public UssdSubscriber getUssdSubscriber(String bankCode, String accountNo, String appCode, String mobileNo) {
		String query = "SELECT m FROM UssdSubscriber m"
				+ " WHERE m.appcode = :appcode and m.accountNo = :accountNo and m.bankCode = :bankCode and m.mobileNo = :mobileNo";

		Map<String, Object> param = new HashMap<>();
		param.put("accountNo", accountNo);
		param.put("bankCode", bankCode);
		param.put("appcode", appCode);
		param.put("mobileNo", mobileNo);

		return (UssdSubscriber) ussdDBBean.findSingleResult(query, param);
	}

	public List<UssdSubscriber> getUssdSubscriberListbyAccountNo(String bankCode, String accountNo) {
		String query = "SELECT m FROM UssdSubscriber m WHERE m.accountNo = :accountNo and m.bankCode = :bankCode";
		Map<String, Object> param = new HashMap<>();
		param.put("accountNo", accountNo);
		param.put("bankCode", bankCode);

		return ussdDBBean.findAll(query, param);
	}

	public List<UssdConfig> getAllUssdConfigs() {
		String query = "SELECT u FROM UssdConfig u";

		return ussdDBBean.findAll(query);
	}

	/**
	 * Returns the parameterValue of the matching UssdConfig row, or null when the lookup or the
	 * read of the value throws, for example when a null config gives a NullPointerException; the
	 * exception is printed, not sent to logger.
	 */
	public String getUSSDConfigByParamName(String parameterName) {
		String parameterValue = null;
		try {
			String query = "SELECT u FROM UssdConfig u WHERE u.parameterName = :parameterName";
			Map<String, Object> parameters = new HashMap<>();
			parameters.put("parameterName", parameterName);

			UssdConfig config = (UssdConfig) ussdDBBean.findSingleResult(query, parameters);
			parameterValue = config.getParameterValue();
		} catch (Exception x) {
			x.printStackTrace();
		}
		return parameterValue;
	}

	/**
	 * Runs through ussdDBBean, whereas the overload that also filters by app ID and the other
	 * MMobile lookups below use mobileDBBean.
	 */
	public List<MMobileSubscriber> getMobileSubscriber(String mobileNo) {
		String query = "SELECT m FROM MMobileSubscriber m WHERE m.mobileNo = :mobileNo";
		Map<String, Object> param = new HashMap<>();
		param.put("mobileNo", mobileNo);

		return ussdDBBean.findAll(query, param);
	}

	public List<MMobileSubscriber> getMobileSubscriber(String mobileNo, String appID) {
		// m.appid.appid navigates from the subscriber to its related app entity and compares that
		// entity's appid field with the supplied ID.
		String query = "SELECT m FROM MMobileSubscriber m WHERE m.mobileNo = :mobileNo and m.appid.appid = :appid";
		Map<String, Object> param = new HashMap<>();
		param.put("mobileNo", mobileNo);
		param.put("appid", appID);

		return mobileDBBean.findAll(query, param);
	}

	public List<MMobileSubscriberCard> getMobileSubscriberCard(String mobileNo, String appID) {
		// Filters cards through their subscriberId relation, so a card matches when its owning
		// subscriber has this mobile number and app ID.
		String query = "SELECT m FROM MMobileSubscriberCard m"
				+ " WHERE m.subscriberId.mobileNo = :mobileNo and m.subscriberId.appid.appid = :appid";
		Map<String, Object> param = new HashMap<>();
		param.put("mobileNo", mobileNo);
		param.put("appid", appID);

		return mobileDBBean.findAll(query, param);
	}

	/**
	 * Matches on subscriberMobile, the field this entity uses for the phone number, rather than
	 * mobileNo.
	 */
	public List<MMobileAjoSubscriber> getMobileAjoSubscriber(String subscriberMobile) {
		String query = "SELECT m FROM MMobileAjoSubscriber m WHERE m.subscriberMobile = :subscriberMobile";
		Map<String, Object> param = new HashMap<>();
		param.put("subscriberMobile", subscriberMobile);

		return mobileDBBean.findAll(query, param);
	}
}
