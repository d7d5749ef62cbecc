package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging (a push service that can't be had here): the screens
 * subscribe to a topic; no messages are delivered.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
    }
}
