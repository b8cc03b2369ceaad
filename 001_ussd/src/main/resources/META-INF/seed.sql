-- Short codes for MasterUSSDServiceImpl: items are shown in id order, one a reply.
INSERT INTO ShortCode (id, shortCode, description, hasChildrenMenu) VALUES (1, '*123#', 'Church giving', TRUE);
INSERT INTO ShortCode (id, shortCode, description, hasChildrenMenu) VALUES (2, '*124#', 'Account opening', TRUE);
INSERT INTO ShortCode (id, shortCode, description, className, hasChildrenMenu) VALUES (3, '*123*ANY*2#', 'Quick airtime', 'com.velsalin.ussd.impl.ShortAirtime', FALSE);
INSERT INTO MenuItem (id, shortCode_id, menuMessage, makeServiceCallBefore, finalMenu) VALUES (1, 1, 'Welcome to church giving~1. Continue', FALSE, FALSE);
INSERT INTO MenuItem (id, shortCode_id, menuMessage, makeServiceCallBefore, serviceName, serviceSection, finalMenu) VALUES (2, 1, '%s', TRUE, 'com.velsalin.ussd.impl.ChurchImpl', 'GETACCOUNT', FALSE);
INSERT INTO MenuItem (id, shortCode_id, menuMessage, makeServiceCallBefore, serviceName, serviceSection, finalMenu) VALUES (3, 1, '%s~1. Continue', TRUE, 'com.velsalin.ussd.impl.ChurchImpl', 'PROVIDEORSELECT', FALSE);
INSERT INTO MenuItem (id, shortCode_id, menuMessage, makeServiceCallBefore, serviceName, serviceSection, finalMenu) VALUES (4, 1, '%s~1. Continue', TRUE, 'com.velsalin.ussd.impl.SCBImpl', 'ACCBAL', FALSE);
INSERT INTO MenuItem (id, shortCode_id, menuMessage, makeServiceCallBefore, serviceName, serviceSection, finalMenu) VALUES (5, 1, '%s Thank you.', TRUE, 'com.velsalin.ussd.impl.ChurchImpl', 'PROCESS', TRUE);
INSERT INTO MenuItem (id, shortCode_id, menuMessage, makeServiceCallBefore, finalMenu) VALUES (6, 2, 'Open an account~Enter your first name', FALSE, FALSE);
INSERT INTO MenuItem (id, shortCode_id, menuMessage, makeServiceCallBefore, finalMenu) VALUES (7, 2, 'Enter your last name', FALSE, FALSE);
INSERT INTO MenuItem (id, shortCode_id, menuMessage, makeServiceCallBefore, finalMenu) VALUES (8, 2, 'Enter your sex~1. Female~2. Male', FALSE, FALSE);
INSERT INTO MenuItem (id, shortCode_id, menuMessage, makeServiceCallBefore, finalMenu) VALUES (9, 2, 'Enter your year of birth', FALSE, FALSE);
INSERT INTO MenuItem (id, shortCode_id, menuMessage, makeServiceCallBefore, serviceName, serviceSection, finalMenu) VALUES (10, 2, 'Account request received: %s', TRUE, 'com.velsalin.ussd.impl.ComputeData', 'CREATE', FALSE);
-- Menu items for MenuManager, found by their own code; each links the item that follows.
INSERT INTO MenuItem (id, menuMessage, returnType) VALUES (11, 'Enter your PIN', 'STATIC');
INSERT INTO MenuItem (id, shortCode, menuMessage, returnType, menuItem_id) VALUES (12, '*200#', 'Welcome to mobile banking~1. Balance~2. Transfer', 'STATIC', 11);
INSERT INTO MenuItem (id, shortCode, menuMessage, returnType, menuItem_id) VALUES (13, '*201#', 'Balance', 'APPLICATION', 11);
INSERT INTO MenuItem (id, shortCode, menuMessage, returnType, menuItem_id) VALUES (14, '*202#', 'Display %s', 'COMBINED', 11);
INSERT INTO MenuItem (id, shortCode, menuMessage, returnType, menuItem_id) VALUES (15, '*200*ANY#', 'Buy airtime of the amount dialled', 'STATIC', 11);
-- Saved accounts of the number that both consoles use.
INSERT INTO UssdSubscriber (id, mobileNo, accountNo, bankCode, appcode, active) VALUES (1, '008098753155', '0123456789', '076', '333', TRUE);
INSERT INTO UssdSubscriber (id, mobileNo, accountNo, bankCode, appcode, active) VALUES (2, '008098753155', '1234567890', '058', '333', TRUE);
-- New rows take ids after the seeded ones.
ALTER TABLE ShortCode ALTER COLUMN id RESTART WITH 100;
ALTER TABLE MenuItem ALTER COLUMN id RESTART WITH 100;
ALTER TABLE UssdSubscriber ALTER COLUMN id RESTART WITH 100;
