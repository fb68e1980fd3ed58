/* Stand-in for Firebase In-App Messaging (not served): no campaigns are ever fetched, so there is never a message to show or to suppress. */
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() { return INSTANCE; }

    public void setMessagesSuppressed(Boolean suppressed) {}
}
