// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a failed read. The
// in-process tree never fails, so nothing creates one here.
package com.google.firebase.database;

public class DatabaseError {
    private String message;

    public String getMessage() {
        return message;
    }
}
