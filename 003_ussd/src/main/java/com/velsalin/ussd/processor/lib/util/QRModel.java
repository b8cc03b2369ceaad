/*
 * Plain data holder for a QR-based payment: a numeric type and an amount, the sender's name,
 * address, bank, account and mobile number, the raw QR data, a unique code and a subscriber type,
 * each exposed through a getter and setter pair.
 */
package com.velsalin.ussd.processor.lib.util;

public class QRModel {

	/**
	 * No range or meaning for type is enforced here; the setter stores any int, and a model whose
	 * type is never set reads 0.
	 */
	private int type;
	/**
	 * Amount is a double, so decimal sums such as 0.1 plus 0.2 are not held exactly; the setter
	 * accepts zero or negative values without checks.
	 */
	private double amount;
	private String senderFirstName;
	private String senderLastName;
	private String senderAddressLine;
	private String senderAddressCity;
	private String senderAddressState;
	private String senderAddressCountry;
	private String senderBankCode;
	/**
	 * Raw QR content string; nothing in this class parses or validates it.
	 */
	private String qrData;
	private String uniqueCode;
	private String subscriberType;

	/**
	 * Account and mobile number sit apart from the other sender fields but use the same getter and
	 * setter pattern without checks; every String field starts as null until set.
	 */
	private String senderAccountNo;
	private String senderMobileNo;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getSenderFirstName() {
		return senderFirstName;
	}

	public void setSenderFirstName(String senderFirstName) {
		this.senderFirstName = senderFirstName;
	}

	public String getSenderLastName() {
		return senderLastName;
	}

	public void setSenderLastName(String senderLastName) {
		this.senderLastName = senderLastName;
	}

	public String getSenderAddressLine() {
		return senderAddressLine;
	}

	public void setSenderAddressLine(String senderAddressLine) {
		this.senderAddressLine = senderAddressLine;
	}

	public String getSenderAddressCity() {
		return senderAddressCity;
	}

	public void setSenderAddressCity(String senderAddressCity) {
		this.senderAddressCity = senderAddressCity;
	}

	public String getSenderAddressState() {
		return senderAddressState;
	}

	public void setSenderAddressState(String senderAddressState) {
		this.senderAddressState = senderAddressState;
	}

	public String getSenderAddressCountry() {
		return senderAddressCountry;
	}

	public void setSenderAddressCountry(String senderAddressCountry) {
		this.senderAddressCountry = senderAddressCountry;
	}

	public String getSenderBankCode() {
		return senderBankCode;
	}

	public void setSenderBankCode(String senderBankCode) {
		this.senderBankCode = senderBankCode;
	}

	public String getQrData() {
		return qrData;
	}

	public void setQrData(String qrData) {
		this.qrData = qrData;
	}

	public String getUniqueCode() {
		return uniqueCode;
	}

	public void setUniqueCode(String uniqueCode) {
		this.uniqueCode = uniqueCode;
	}

	public String getSubscriberType() {
		return subscriberType;
	}

	public void setSubscriberType(String subscriberType) {
		this.subscriberType = subscriberType;
	}

	public String getSenderAccountNo() {
		return senderAccountNo;
	}

	public void setSenderAccountNo(String senderAccountNo) {
		this.senderAccountNo = senderAccountNo;
	}

	public String getSenderMobileNo() {
		return senderMobileNo;
	}

	public void setSenderMobileNo(String senderMobileNo) {
		this.senderMobileNo = senderMobileNo;
	}
}
