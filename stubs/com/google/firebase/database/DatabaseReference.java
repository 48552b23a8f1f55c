// Stand-in for Firebase Realtime Database (not served): the root of the JSON file, read once per
// listener and handed to it on the main thread, as the real one does after it connects, unless the
// listener was removed by then. Without a connected network it doesn't connect, so the listener
// hears nothing.
package com.google.firebase.database;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final String file;
    private final Set<ValueEventListener> attached = new HashSet<>();

    DatabaseReference(String file) {
        this.file = file;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        if (!connected()) {
            return listener;
        }
        attached.add(listener);
        Handler main = new Handler(Looper.getMainLooper());
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            main.post(() -> {
                if (attached.contains(listener)) {
                    listener.onDataChange(new DataSnapshot(root));
                }
            });
        } catch (IOException | JSONException e) {
            main.post(() -> listener.onCancelled(new DatabaseError()));
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        attached.remove(listener);
    }

    private static boolean connected() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return network != null && network.isConnected();
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
