/*
 * Stores and looks up USSD subscriber and transaction-log records through one DBAccessBean, which
 * the private constructor of the single shared instance creates. Each lookup builds a JPQL query
 * that binds the app code "333", so records under any other app code are never returned.
 * createSubscriber runs the two-key lookup first and inserts only when it finds nothing. The
 * one-key lookups share a query: one keeps the first row and the other keeps every row.
 */
package com.velsalin.ussd.service;

import com.velsalin.ussd.model.UssdSubscriber;
import com.velsalin.ussd.model.UssdTransactionLog;

import java.util.List;

import javax.persistence.TypedQuery;

import org.apache.log4j.Logger;

public class USSDServiceImpl implements USSDService {
	private final DBAccessBean accessbean;
	/**
	 * Built when the class is loaded, so getInstance always returns this one object and every
	 * caller shares its DBAccessBean.
	 */
	private static final USSDServiceImpl INSTANCE = new USSDServiceImpl();
	private final Logger LOG = Logger.getLogger(USSDServiceImpl.class);
	private USSDServiceImpl(){
		accessbean = new DBAccessBean("MasterUSSDPU");
	}
	
	public static USSDServiceImpl getInstance(){
		return INSTANCE;
	}
	
	@Override
	public void createSubscriber(UssdSubscriber subscriber) {
		try {
			UssdSubscriber findSubscriber = findSubscriber(subscriber.getMobileNo(), subscriber.getAccountNo());
			// The record is inserted only when no row matches both the mobile number and the
			// account number; for an existing pair the call returns quietly and the caller is not
			// told.
			if (findSubscriber == null) 
				accessbean.create(subscriber);
		} catch (Exception e) {
			// A failure in the lookup or the insert is printed and passed on to the caller.
			e.printStackTrace();
			throw e;
		}
		
	}
	

	@Override
	public void createTxnLog(UssdTransactionLog txnLog) {
		// Inserted as given, with no lookup for an existing record first.
		accessbean.create(txnLog);
		
	}

	@Override
	public UssdSubscriber findSubscriber(String mobileNo, String accountNumber) {
		TypedQuery<UssdSubscriber> query = accessbean.createQuery("SELECT u FROM UssdSubscriber u WHERE u.mobileNo = :mobileNo AND u.appcode = :appcode AND u.accountNo =:accountNo", UssdSubscriber.class);
		query.setParameter("mobileNo", mobileNo);
		query.setParameter("appcode", "333");		// app code is fixed
		query.setParameter("accountNo", accountNumber);
		List<UssdSubscriber> uss = query.getResultList();
		if(uss.isEmpty()){
            System.out.println("Could not find subscriber. Returning null!!!!!");
            return null;
        }
		// When several rows match, the first one returned is used; the query has no ORDER BY, so
		// the database decides which row that is.
		return uss.get(0);
	}	
	
	@Override
	public UssdSubscriber findSubscriber(String mobileNo) {
		TypedQuery<UssdSubscriber> query = accessbean.createQuery("SELECT u FROM UssdSubscriber u WHERE u.mobileNo = :mobileNo AND u.appcode = :appcode", UssdSubscriber.class);
		query.setParameter("mobileNo", mobileNo);
		query.setParameter("appcode", "333");	// app code is fixed
		List<UssdSubscriber> uss = query.getResultList();
		if(uss.isEmpty()){
			return null;
		}
		return uss.get(0);
	}
	
	@Override
	public List<UssdSubscriber> findSubscriberAccounts(String mobileNo) {
		// Same query as the one-argument findSubscriber, but every match is kept, and a number
		// with no accounts gives an empty list rather than null.
		TypedQuery<UssdSubscriber> query = accessbean.createQuery("SELECT u FROM UssdSubscriber u WHERE u.mobileNo = :mobileNo AND u.appcode = :appcode", UssdSubscriber.class);
		query.setParameter("mobileNo", mobileNo);
		query.setParameter("appcode", "333");	// app code is fixed
		return query.getResultList();
	}

	@Override
	public void updateSubscriber(UssdSubscriber subscriber) {
		accessbean.merge(subscriber);	
	}
}
