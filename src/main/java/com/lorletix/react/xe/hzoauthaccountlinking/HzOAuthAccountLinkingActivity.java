/*
 * Runs the account-linking flow for one integration. onCreate reads the integration id, entry
 * point and consent flag from the launching intent, then either runs the consent query or goes
 * straight to the base class's login-URL query. The OAuth redirect comes back through onNewIntent,
 * which turns a code and state into an access-token query, or an error into a cancelled result.
 * Both queries use the queryRunner stored on the base class. The static pending promise is settled
 * by finishWithResult, or else rejected in onDestroy.
 */
package com.lorletix.react.xe.hzoauthaccountlinking;

import app.media.ActivityCallbacks;
import app.media.AuthEvent;
import app.media.CallbackWrapper;
import app.media.GetAccessTokenQuery;
import app.media.GetConsentExtraParams;
import app.media.IpcManager;
import app.media.IpcManagerBase;
import app.media.KotlinUtils;
import app.media.Logger;
import app.media.OAuthCallback;
import app.media.ParamsBuilder;
import app.media.QueryRequest;
import app.media.QueryRunner;
import app.media.ResultFragment;
import app.media.RuntimeChecks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.react.bridge.Promise;
import com.lorletix.vrshell.privateipc.ModalClosedIPCManager$setCallback$callback$1;

public final class HzOAuthAccountLinkingActivity extends OAuthAccountLinkingActivityBase {
    /**
     * Set in onCreate and released in onDestroy; it stays null if constructing it throws
     * SecurityException.
     */
    public IpcManager ipcManager;
    public ResultFragment pendingRequest;

    public HzOAuthAccountLinkingActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.getIntent();
        super.onCreate(savedInstanceState);
        // This must be assigned before fetchLoginUrl or the consent query below, since both skip
        // their work when the runner is null.
        super.queryRunner = new QueryRunner();
        Intent sessionIntent = this.getIntent();
        Bundle sessionBundle = sessionIntent == null ? null : sessionIntent.getBundleExtra("session_parameters");
        // A missing extra falls back to an empty bundle, so reportAuthEvent can read session keys
        // without null checks.
        if(sessionBundle == null) {
            sessionBundle = new Bundle(0);
        }

        super.sessionParams = sessionBundle;
        // An IPC failure is only logged, and the flow goes on without the modal-closed callback.
        try {
            this.ipcManager = new IpcManager(this);
            this.ipcManager.start();
            IpcManager manager = this.ipcManager;
            if(manager != null) {
                ActivityCallbacks callbacks = new ActivityCallbacks(this);
                ModalClosedIPCManager$setCallback$callback$1 callback = new ModalClosedIPCManager$setCallback$callback$1(callbacks);
                manager.setCallback(new CallbackWrapper(callback, manager));
            }
        }
        catch(SecurityException e) {
            Logger.error("OAuthAccountLinkingActivityBase", "Failed to init ModalClosedIPCManager", e);
        }

        Intent integrationIntent = this.getIntent();
        String integrationId = integrationIntent == null ? null : integrationIntent.getStringExtra("oauth_integration_id");
        if(integrationId == null) {
            integrationId = "";
        }

        Intent entryPointIntent = this.getIntent();
        String entryPoint = entryPointIntent == null ? null : entryPointIntent.getStringExtra("entry_point");
        if(entryPoint == null) {
            entryPoint = "ACCOUNTS_CENTER";
        }

        Intent consentIntent = this.getIntent();
        boolean showConsent = consentIntent == null ? true : consentIntent.getBooleanExtra("show_consent", true);
        // An empty or absent integration id ends the activity at once with the
        // LOGIN_CANCELLED_BY_USER error result, and no query runs.
        if(integrationId.length() == 0) {
            RuntimeChecks.setErrorResult(new Intent(), this, "LOGIN_CANCELLED_BY_USER");
            this.finish();
            return;
        }

        // show_consent defaults to true, so the consent step is skipped only when the caller
        // passes false explicitly.
        if(!showConsent) {
            this.fetchLoginUrl();
            return;
        }

        QueryRunner runner = this.queryRunner;
        if(runner != null) {
            ParamsBuilder params = new ParamsBuilder();
            params.put("integration_id", integrationId);
            params.put("entrypoint", entryPoint);
            runner.run(this, new QueryRequest(params, GetConsentExtraParams.class, "OAuthAccountLinkingGetConsentExtraParams"), new OAuthCallback(this, 2));
        }
    }

    @Override
    public final void onDestroy() {
        this.getIntent();
        super.onDestroy();
        // This rejects only a promise that finishWithResult has not settled, because that method
        // clears the field afterwards.
        Promise promise = OAuthAccountLinkingActivityBase.pendingPromise;
        if(promise != null) {
            promise.reject("Activity destroyed");
        }

        OAuthAccountLinkingActivityBase.pendingPromise = null;
        // Exceptions from release are caught and dropped so that destruction completes; the field
        // is cleared only after a release that returns normally.
        try {
            IpcManagerBase manager = this.ipcManager;
            if(manager != null) {
                manager.release();
            }

            this.ipcManager = null;
        }
        catch(Exception e) {
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        this.getIntent();
        ResultFragment pending = this.pendingRequest;
        if(pending != null) {
            pending.cancelPending(null);
        }

        this.pendingRequest = null;
        super.onNewIntent(intent);
        String errorCode = null;
        Uri codeUri = intent.getData();
        String code = codeUri == null ? null : codeUri.getQueryParameter("code");
        Uri stateUri = intent.getData();
        String state = stateUri == null ? null : stateUri.getQueryParameter("state");
        Uri errorUri = intent.getData();
        // The token query runs only with code and state present and no error parameter. For
        // example, ...?code=abc&state=xyz sends authCode abc, state xyz and surface hzos, since
        // the runner is known non-null there. Every other URI falls through as a failure carrying
        // whatever error was found, possibly null.
        if((errorUri == null || (errorCode = errorUri.getQueryParameter("error")) == null)
                && (code != null && state != null)) {
            QueryRunner runner = super.queryRunner;
            if(runner != null) {
                ParamsBuilder params = new ParamsBuilder();
                params.put("authCode", code);
                params.put("state", state);
                params.put("surface", super.queryRunner != null ? "hzos" : null);
                runner.run(this, new QueryRequest(params, GetAccessTokenQuery.class, "OAuthAccountLinkingGetAccessToken"), new OAuthCallback(this, 1));
            }
            return;
        }

        // The provider's access_denied is mapped to the code used for an empty integration id;
        // other codes pass through unchanged.
        if(KotlinUtils.areEqual(errorCode, "access_denied")) {
            errorCode = "LOGIN_CANCELLED_BY_USER";
        }

        // A null errorCode still yields an Intent, and finishWithResult then rejects with the
        // empty string.
        Intent result = new Intent().putExtra("error", errorCode);
        this.finishWithResult(RESULT_CANCELED, result);
        OAuthAccountLinkingActivityBase.reportAuthEvent(this, AuthEvent.END_AUTH_FLOW, null, errorCode, null);
        this.finish();
    }
}
