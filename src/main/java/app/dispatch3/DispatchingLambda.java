package app.dispatch3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.ContactsContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The after-call screen's contact action (kind 23, the avatar tap of CallEndTabClickListener):
 * handed the number of the last call and whether the call log had one, it opens the contacts app
 * to add that number to a new or existing contact. Without a number nothing opens.
 */
public final class DispatchingLambda extends Lambda implements Function2 {
    public final Activity activity;
    public final int kind;

    public DispatchingLambda(Activity activity, int kind) {
        super(2);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object number, Object found) {
        String phone = number instanceof String ? (String) number : "";
        if (Boolean.TRUE.equals(found) && !phone.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                System.out.println(e.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
