// Stand-in for Firebase Realtime Database (not served): the database is a JSON document in a file.
// The system property firebase.database.file names it; by default stubs/firebase-database.json.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty("firebase.database.file", "stubs/firebase-database.json"));
    }
}
