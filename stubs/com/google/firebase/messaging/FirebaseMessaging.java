// Stand-in for Firebase Cloud Messaging (not served by the registry): only the members this app calls.
package com.google.firebase.messaging;

import java.util.UUID;

import tasks.InstanceIdTask;

/**
 * Hands out a token task whose token is made on this device; nothing is registered anywhere.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final InstanceIdTask tokenTask = new InstanceIdTask(UUID.randomUUID().toString());

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public static FirebaseMessaging c() {
        return getInstance();
    }

    /**
     * Returns the token task. It is already complete.
     */
    public InstanceIdTask e() {
        return tokenTask;
    }
}
