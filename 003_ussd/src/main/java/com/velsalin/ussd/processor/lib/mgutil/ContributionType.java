/*
 * Direction of a contribution: money in or money out.
 */
package com.velsalin.ussd.processor.lib.mgutil;

public enum ContributionType {

    CASH_IN, CASH_OUT

}
