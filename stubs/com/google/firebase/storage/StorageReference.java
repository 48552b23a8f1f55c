// Stand-in for Firebase Storage (not served): a reference that Home keeps and does not use.
package com.google.firebase.storage;

public class StorageReference {
}
