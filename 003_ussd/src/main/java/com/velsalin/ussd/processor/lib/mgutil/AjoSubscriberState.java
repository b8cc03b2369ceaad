/*
 * Three possible states a subscriber can be in.
 */
package com.velsalin.ussd.processor.lib.mgutil;

public enum AjoSubscriberState {

    ACTIVE, INACTIVE, BLACKLISTED

}
