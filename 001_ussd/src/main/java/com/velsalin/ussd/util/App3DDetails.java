/*
 * Maps a bank code to an App3D holding a pair of client values, using a fixed switch table. Each
 * code in the table gets its own pair, and any other code yields an App3D built from the code
 * twice. main prints the result for "063".
 */
package com.velsalin.ussd.util;

import com.velsalin.ussd.dto.App3D;

public class App3DDetails {
	public static void main(String[] args) {
		App3D clientDetails = App3DDetails.getClientDetails("063");
		System.out.println(clientDetails);
	}
	
	// Client credentials per bank code; unknown codes fall back to the code itself
	public static App3D getClientDetails(String bankCode){
    	App3D app = null;
    	// A String switch throws NullPointerException on a null bankCode. Codes such as "058" and
    	// "232", which BankDetails maps to GTB and STERLING, are not listed here, so "058" comes
    	// back as App3D("058", "058").
    	switch (bankCode) {
		case "076":
			app = new App3D("APP_ID_076", "APP_SECRET_076");
			break;
		case "033":
			app = new App3D("APP_ID_033", "APP_SECRET_033");
			break;
		case "011":
			app = new App3D("APP_ID_011", "APP_SECRET_011");
			break;
		case "214":
			app = new App3D("APP_ID_214", "APP_SECRET_214");
			break;
		case "044":
			app = new App3D("APP_ID_044", "APP_SECRET_044");
			break;
		case "035":
			app = new App3D("APP_ID_035", "APP_SECRET_035");
			break;
		case "057":
			app = new App3D("APP_ID_057", "APP_SECRET_057");
			break;
		case "032":
			app = new App3D("APP_ID_032", "APP_SECRET_032");
			break;
		case "215":
			app = new App3D("APP_ID_215", "APP_SECRET_215");
			break;
		case "301":
			app = new App3D("APP_ID_301", "APP_SECRET_301");
			break;
		case "084":
			app = new App3D("APP_ID_084", "APP_SECRET_084");
			break;
		case "030":
			app = new App3D("APP_ID_030", "APP_SECRET_030");
			break;
		case "082":
			app = new App3D("APP_ID_082", "APP_SECRET_082");
			break;
		case "070":
			app = new App3D("APP_ID_070", "APP_SECRET_070");
			break;
		case "063":
			app = new App3D("APP_ID_063", "APP_SECRET_063");
			break;
		case "039":
			app = new App3D("APP_ID_039", "APP_SECRET_039");
			break;
		default:
			app = new App3D(bankCode, bankCode);
			break;
		}
    	return app;
    }
}
