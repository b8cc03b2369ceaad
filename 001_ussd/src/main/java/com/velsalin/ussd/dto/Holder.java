/*
 * All four values are fixed in the constructor, and the class has no getters or toString, so
 * nothing in this class exposes them again.
 */
package com.velsalin.ussd.dto;

/**
 * A saved account as offered to the caller: its number in the displayed list and its details.
 */
public class Holder {

    private final int position;
    private final String accountNo;
    private final String bankCode;
    private final String mobileNo;

    public Holder(int position, String accountNo, String bankCode, String mobileNo) {
        this.position = position;
        this.accountNo = accountNo;
        this.bankCode = bankCode;
        this.mobileNo = mobileNo;
    }
}
