/*
 * Turns the shell's modal-closed message into the end of the account-linking activity: it records
 * a user-cancel error on a fresh intent, then finishes the activity.
 */
package app.media;

import android.content.Intent;

import com.lorletix.react.xe.hzoauthaccountlinking.OAuthAccountLinkingActivityBase;

/**
 * What the shell's messages do to the account-linking activity.
 */
public final class ActivityCallbacks {
    public final OAuthAccountLinkingActivityBase activity;

    public ActivityCallbacks(OAuthAccountLinkingActivityBase activity) {
        this.activity = activity;
    }

    /**
     * The user closed the modal: the flow ends as a user cancel.
     */
    public void onModalClosed() {
        // Runs before finish so that whatever result it records is in place when the activity
        // ends.
        RuntimeChecks.setErrorResult(new Intent(), this.activity, "LOGIN_CANCELLED_BY_USER");
        this.activity.finish();
    }
}
