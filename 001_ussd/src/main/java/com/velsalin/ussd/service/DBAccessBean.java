/*
 * Each instance wraps one EntityManager created from a factory cached per unit name. Writes go
 * through a begin-commit helper that rolls back on any failure, while reads go straight to the
 * EntityManager without a transaction.
 */
package com.velsalin.ussd.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

/**
 * JPA access to one persistence unit. Beans of the same unit share its EntityManagerFactory, so
 * every service works on one database. Each bean keeps its EntityManager open, so that the queries
 * it hands out and the lazy lists of the entities it finds can still be read.
 */
public class DBAccessBean {

    /**
     * computeIfAbsent builds each unit's factory once, even when two beans are constructed at the
     * same moment.
     */
    private static final Map<String, EntityManagerFactory> FACTORIES = new ConcurrentHashMap<>();
    /**
     * An EntityManager is not thread-safe, so one bean should serve one thread at a time.
     */
    private final EntityManager em;

    public DBAccessBean(String unitName) {
        em = FACTORIES.computeIfAbsent(unitName, Persistence::createEntityManagerFactory).createEntityManager();
    }

    public <T> void create(T entity) {
        inTransaction(() -> {
            em.persist(entity);
            // The entity is returned only to fit the Supplier shape; create gives nothing back,
            // and persist makes the passed entity itself managed.
            return entity;
        });
    }

    public <T> T merge(T entity) {
        return inTransaction(() -> em.merge(entity));
    }

    public <T> T findSingle(Class<T> type, Object id) {
        return em.find(type, id);
    }

    /**
     * Throws NoResultException when nothing matches.
     */
    public Object findSingleWithSingleParameters(String query, String name, Object value) {
        return em.createQuery(query).setParameter(name, value).getSingleResult();
    }

    public <T> TypedQuery<T> createQuery(String query, Class<T> type) {
        return em.createQuery(query, type);
    }

    private <T> T inTransaction(Supplier<T> work) {
        EntityTransaction transaction = em.getTransaction();
        transaction.begin();
        // If the work or the commit throws, the transaction is still active and is rolled back
        // before the exception propagates. After a good commit isActive is false, so nothing more
        // happens.
        try {
            T result = work.get();
            transaction.commit();
            return result;
        } finally {
            if (transaction.isActive()) {
                transaction.rollback();
            }
        }
    }
}
