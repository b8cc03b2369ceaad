/*
 * Stores a UssdPaybillFreq row in an in-memory H2 database with Hibernate and reads it back by
 * mobile number, which the test treats as the entity's id.
 */
package com.velsalin.ussd.processor.lib.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.Test;

class UssdPaybillFreqTest {

    @Test
    void aRowIsStoredUnderTheMobileNumberItWasGiven() {
        // Only this entity is mapped, and hbm2ddl create builds its table when the factory starts.
        try (SessionFactory factory = new Configuration().addAnnotatedClass(UssdPaybillFreq.class)
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:paybill")
                .setProperty("hibernate.hbm2ddl.auto", "create").buildSessionFactory();
                Session session = factory.openSession()) {
            UssdPaybillFreq freq = new UssdPaybillFreq();
            freq.setMobileNo("07011111111");
            freq.setDailyFreq(2);
            session.beginTransaction();
            session.persist(freq);
            session.getTransaction().commit();
            // Clearing the session makes get read the row from the database rather than return the
            // object still held in the session.
            session.clear();
            assertEquals(2, session.get(UssdPaybillFreq.class, "07011111111").getDailyFreq());
        }
    }
}
