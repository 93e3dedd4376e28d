// Stand-in for the Firebase Realtime Database client, whose server can't be had here: one
// in-process tree of JSON values, addressed by '/'-separated paths. What is read is what was
// written; nothing is fetched.
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final JsonObject root = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null)
            instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
