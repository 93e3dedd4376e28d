// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in the
// in-process tree. setValue stores an object's fields there (null removes the node); a
// single-value listener is called once, on the main looper after the call returns.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private static final Gson gson = new Gson();
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    public void setValue(Object value) {
        String[] names = names();
        JsonObject parent = database.root;
        for (int i = 0; i < names.length - 1; i++) {
            JsonElement next = parent.get(names[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                parent.add(names[i], next);
            }
            parent = next.getAsJsonObject();
        }
        if (value == null)
            parent.remove(names[names.length - 1]);
        else
            parent.add(names[names.length - 1], gson.toJsonTree(value));
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement node = database.root;
        for (String name : names()) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node == null ? null : node.deepCopy());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private String[] names() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
