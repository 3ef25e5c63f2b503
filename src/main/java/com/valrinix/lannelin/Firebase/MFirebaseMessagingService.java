/*
 * Firebase messaging service with no overrides, so inherited behaviour handles every message.
 */
package com.valrinix.lannelin.Firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MFirebaseMessagingService extends FirebaseMessagingService {
}
