// Stand-in for Firebase Realtime Database (not served): the database file could not be read.
package com.google.firebase.database;

public class DatabaseError {
}
