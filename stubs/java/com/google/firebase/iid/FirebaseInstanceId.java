// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (the app's code only names the type).
package com.google.firebase.iid;

public class FirebaseInstanceId {
}
