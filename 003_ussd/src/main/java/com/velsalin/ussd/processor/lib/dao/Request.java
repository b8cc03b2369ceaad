/*
 * Mutable holder for the values of one ussd request: the caller's cli and network, the menu
 * choices made, amounts and account numbers. Every field is a String with no validation, so
 * numbers such as amount stay unparsed and any field may be null until its setter is called.
 * toString prints only the fields that have been set, for logging.
 */
package com.velsalin.ussd.processor.lib.dao;

public class Request {

	 /**
	  * Fields are plain strings in the form the caller supplied; conversion or checks, such as
	  * parsing amount or topupAmt, are left to the code that reads them.
	  */
	 private String cli;
	 private String network;
	 private String userFirstDial;
	 private String mainMenuOptions;
	 private String retrieveRegCars;
	 private String amount;
	 private String topupAmt;
	 private String acctNum;
	 private String acctNum1;
	 private String acctNum2;
	 private String opt;
	 private String membOpt;
	 private String bankOpt;
	 private String topupOpt;
	 
	public String getCli() {
		return cli;
	}
	public void setCli(String cli) {
		this.cli = cli;
	}
	public String getNetwork() {
		return network;
	}
	public void setNetwork(String network) {
		this.network = network;
	}
	public String getUserFirstDial() {
		return userFirstDial;
	}
	public void setUserFirstDial(String userFirstDial) {
		this.userFirstDial = userFirstDial;
	}
	public String getMainMenuOptions() {
		return mainMenuOptions;
	}
	public void setMainMenuOptions(String mainMenuOptions) {
		this.mainMenuOptions = mainMenuOptions;
	}
	public String getRetrieveRegCars() {
		return retrieveRegCars;
	}
	public void setRetrieveRegCars(String retrieveRegCars) {
		this.retrieveRegCars = retrieveRegCars;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getTopupAmt() {
		return topupAmt;
	}
	public void setTopupAmt(String topupAmt) {
		this.topupAmt = topupAmt;
	}
	public String getAcctNum() {
		return acctNum;
	}
	public void setAcctNum(String acctNum) {
		this.acctNum = acctNum;
	}
	public String getAcctNum1() {
		return acctNum1;
	}
	public void setAcctNum1(String acctNum1) {
		this.acctNum1 = acctNum1;
	}
	public String getAcctNum2() {
		return acctNum2;
	}
	public void setAcctNum2(String acctNum2) {
		this.acctNum2 = acctNum2;
	}
	public String getOpt() {
		return opt;
	}
	public void setOpt(String opt) {
		this.opt = opt;
	}
	public String getMembOpt() {
		return membOpt;
	}
	public void setMembOpt(String membOpt) {
		this.membOpt = membOpt;
	}
	public String getBankOpt() {
		return bankOpt;
	}
	public void setBankOpt(String bankOpt) {
		this.bankOpt = bankOpt;
	}
	
	public String getTopupOpt() {
		return topupOpt;
	}
	public void setTopupOpt(String topupOpt) {
		this.topupOpt = topupOpt;
	}
	
	/**
	 * Builds "Request [name=value, ...]" in field declaration order and skips null fields, so a
	 * log line shows only what was set; an empty string still prints as "name=".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Request [");
		// Every field except topupOpt appends ", " after its value, so when topupOpt is null the
		// text ends in ", ]"; for example cli "0244" and opt "2" give "Request [cli=0244, opt=2,
		// ]".
		if (cli != null) {
			builder.append("cli=");
			builder.append(cli);
			builder.append(", ");
		}
		if (network != null) {
			builder.append("network=");
			builder.append(network);
			builder.append(", ");
		}
		if (userFirstDial != null) {
			builder.append("userFirstDial=");
			builder.append(userFirstDial);
			builder.append(", ");
		}
		if (mainMenuOptions != null) {
			builder.append("mainMenuOptions=");
			builder.append(mainMenuOptions);
			builder.append(", ");
		}
		if (retrieveRegCars != null) {
			builder.append("retrieveRegCars=");
			builder.append(retrieveRegCars);
			builder.append(", ");
		}
		if (amount != null) {
			builder.append("amount=");
			builder.append(amount);
			builder.append(", ");
		}
		if (topupAmt != null) {
			builder.append("topupAmt=");
			builder.append(topupAmt);
			builder.append(", ");
		}
		if (acctNum != null) {
			builder.append("acctNum=");
			builder.append(acctNum);
			builder.append(", ");
		}
		if (acctNum1 != null) {
			builder.append("acctNum1=");
			builder.append(acctNum1);
			builder.append(", ");
		}
		if (acctNum2 != null) {
			builder.append("acctNum2=");
			builder.append(acctNum2);
			builder.append(", ");
		}
		if (opt != null) {
			builder.append("opt=");
			builder.append(opt);
			builder.append(", ");
		}
		if (membOpt != null) {
			builder.append("membOpt=");
			builder.append(membOpt);
			builder.append(", ");
		}
		if (bankOpt != null) {
			builder.append("bankOpt=");
			builder.append(bankOpt);
			builder.append(", ");
		}
		// topupOpt is last in the order, so it adds no separator and a fully set request ends in
		// "topupOpt=...]".
		if (topupOpt != null) {
			builder.append("topupOpt=");
			builder.append(topupOpt);
		}
		builder.append("]");
		return builder.toString();
	}
	
}
