/* Stand-in for Firebase In-App Messaging (not served): no campaigns are ever fetched, so there is never a message to show; only the suppression flag is kept. */
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private boolean messagesSuppressed;

    public static FirebaseInAppMessaging getInstance() { return INSTANCE; }

    public void setMessagesSuppressed(Boolean suppressed) { messagesSuppressed = Boolean.TRUE.equals(suppressed); }

    public boolean areMessagesSuppressed() { return messagesSuppressed; }
}
