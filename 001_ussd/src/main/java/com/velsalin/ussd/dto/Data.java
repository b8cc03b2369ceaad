package com.velsalin.ussd.dto;

/**
 * An incoming message handed to a ShortCodeInterface.
 */
public class Data {
}
