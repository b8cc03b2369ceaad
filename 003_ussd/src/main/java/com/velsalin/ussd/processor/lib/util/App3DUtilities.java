/*
 * A dependent-scoped bean whose container injects two named resource strings, a running mode and a
 * base URL, and which exposes a phone-to-account check that reports an int status.
 */
package com.velsalin.ussd.processor.lib.util;

import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.enterprise.context.Dependent;

@Dependent
public class App3DUtilities {

	private static Logger logger = Logger.getLogger(App3DUtilities.class.getName());

	@Resource(name = "RUNNING_MODE")
	private String runningMode;

	@Resource(name = "APP3D_BASE_URL")
	private String app3DBaseURL;

	public App3DUtilities() {

	}

	public int doPhoneAccountNoMatch(String phone, String accountNo, String bankCode) {
		int status = -1;
		return status;
	}
}
