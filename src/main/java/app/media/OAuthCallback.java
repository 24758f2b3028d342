/*
 * Turns the success or failure of an asynchronous call into the next step of the account-linking
 * activity held in owner, with kind choosing which call is being answered. Kind 1 handles a code
 * exchange and ends the activity with either an access token or an error. Kind 2 turns consent
 * parameters into a consent-service query, sending it at once when the service is connected or
 * else queueing it and binding. The default kind opens an app link or a login URL. For kinds other
 * than 0, every giving-up path builds a result Intent with result_type new_access_token, reports
 * an AuthEvent through reportAuthEvent, then finishes the activity, while kind 0 only logs
 * failures and ignores successes.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.graphql.enums.EnumHelper;
import com.lorletix.react.xe.hzoauthaccountlinking.OAuthAccountLinkingActivityBase;

import common.UriUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every branch except the kind 0 ones casts owner to OAuthAccountLinkingActivityBase, so owner
 * must be that activity whenever kind is not 0, or the cast throws ClassCastException.
 */
public final class OAuthCallback implements ResultCallback {
    // Selects which of the callbacks this instance handles.
    public final int kind;
    public final Object owner;

    /**
     * kind is not checked. Any value other than 0, 1 or 2 takes the default branch of both
     * callbacks, so for example 5 behaves exactly like 3.
     */
    public OAuthCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Base result for the error paths below. Callers add an error extra to it or pass it to
     * setErrorResult. Kind 1's success path builds the same result_type extra inline.
     */
    public static Intent createResultIntent() {
        return new Intent().putExtra("result_type", "new_access_token");
    }

    @Override
    public final void onFailure(Throwable th) {
        // Kind 0 only logs, and kind 1 reports a failed code exchange. Every other kind, including
        // 2, reports END_GET_AUTH_URL, so a failed consent query is recorded under the same event
        // as a failed URL request.
        switch (this.kind) {
            case 0:
                Logger.error("QuickPerformanceLoggerImpl", "Failed to notify metadata collection or to visit QPL event", th);
                return;
            case 1:
                RuntimeChecks.checkParameter(th, 0);
                // Throwable.getMessage() may return null, and then the error extra is null as
                // well.
                Intent resultIntent = createResultIntent().putExtra("error", th.getMessage());
                RuntimeChecks.checkNotNull(resultIntent);
                ((OAuthAccountLinkingActivityBase) this.owner).finishWithResult(Activity.RESULT_CANCELED, resultIntent);
                // The event carries the message and the ThrowableFormatter rendering of th. The
                // third argument, which holds the expiry on success, is null here.
                OAuthAccountLinkingActivityBase.reportAuthEvent((OAuthAccountLinkingActivityBase) this.owner, AuthEvent.END_CODE_EXCHANGE, null, th.getMessage(), ThrowableFormatter.format(th));
                ((OAuthAccountLinkingActivityBase) this.owner).finish();
                return;
            default:
                RuntimeChecks.checkParameter(th, 0);
                Intent urlResultIntent = createResultIntent().putExtra("error", th.getMessage());
                RuntimeChecks.checkNotNull(urlResultIntent);
                ((OAuthAccountLinkingActivityBase) this.owner).finishWithResult(Activity.RESULT_CANCELED, urlResultIntent);
                OAuthAccountLinkingActivityBase.reportAuthEvent((OAuthAccountLinkingActivityBase) this.owner, AuthEvent.END_GET_AUTH_URL, null, th.getMessage(), ThrowableFormatter.format(th));
                ((OAuthAccountLinkingActivityBase) this.owner).finish();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 0 ignores the result. Every other branch casts obj to QueryResult, so obj may be
        // null but must not be any other type.
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                QueryResult result = (QueryResult) obj;
                OAuthAccountLinkingActivityBase base = (OAuthAccountLinkingActivityBase) this.owner;
                Number expiry = null;
                // START_CODE_EXCHANGE is reported before the payload is inspected, so each
                // END_CODE_EXCHANGE below always follows it.
                OAuthAccountLinkingActivityBase.reportAuthEvent(base, AuthEvent.START_CODE_EXCHANGE, null, null, null);
                JsonModel data;
                JsonModel tokenResult;
                String accessToken;
                String externalId;
                // If the result, its data or the token tree is missing, accessToken stays null and
                // externalId stays empty, and the check below turns that into the error path.
                if (result != null && (data = (JsonModel) result.data) != null) {
                    tokenResult = data.getTree(CreateAccessTokenResult.class, "xfb_oauth_account_linking_create_access_token");
                    if (tokenResult != null) {
                        accessToken = tokenResult.getString("access_token");
                        // JSONObject.optInt gives 0 when expiry_time is absent or cannot be read
                        // as a number, and 0 fails the check below. For example, a tree with
                        // access_token "abc" and no expiry_time yields expiry 0 and the error
                        // NULL_ACCESS_TOKEN_OR_EXPIRY.
                        expiry = tokenResult.json.optInt("expiry_time");
                        externalId = tokenResult.getString("external_id");
                        if (externalId == null) {
                            externalId = "";
                        }
                    } else {
                        accessToken = null;
                        externalId = "";
                    }
                } else {
                    tokenResult = null;
                    accessToken = null;
                    externalId = "";
                }
                int expiryTime;
                // Success needs a non-null token and a non-zero expiry, while externalId may be
                // empty.
                if (tokenResult != null && accessToken != null && expiry != null && (expiryTime = expiry.intValue()) != 0) {
                    // The success result carries the token, the expiry as an int and the external
                    // id. For example, expiry_time 3600 is stored as access_token_expiry_time 3600
                    // and reported as 3600L with END_CODE_EXCHANGE.
                    Intent resultIntent = new Intent().putExtra("result_type", "new_access_token").putExtra("access_token", accessToken).putExtra("access_token_expiry_time", expiryTime).putExtra("external_id", externalId);
                    RuntimeChecks.checkNotNull(resultIntent);
                    base.finishWithResult(Activity.RESULT_OK, resultIntent);
                    OAuthAccountLinkingActivityBase.reportAuthEvent(base, AuthEvent.END_CODE_EXCHANGE, (long) expiryTime, null, null);
                } else {
                    // setErrorResult receives a fresh result Intent along with the error code, and
                    // the event below reports that same code.
                    RuntimeChecks.setErrorResult(new Intent().putExtra("result_type", "new_access_token"), base, "NULL_ACCESS_TOKEN_OR_EXPIRY");
                    OAuthAccountLinkingActivityBase.reportAuthEvent(base, AuthEvent.END_CODE_EXCHANGE, null, "NULL_ACCESS_TOKEN_OR_EXPIRY", null);
                }
                // Both the success and the error outcome close the activity.
                base.finish();
                return;
            }
            case 2: {
                QueryResult result = (QueryResult) obj;
                // consentType stays null unless consent_type is present and non-null, and a null
                // value fails the required-field check.
                String consentType = null;
                ConsentQueryResult queryResult;
                JsonModel appParams;
                String appId;
                // app_id is read on its own pass. A missing result, data, params or value all
                // leave appId empty, and an empty appId does not block the query.
                if (result != null && (queryResult = (ConsentQueryResult) result.data) != null && (appParams = queryResult.getParams()) != null) {
                    appId = appParams.getString("app_id");
                } else {
                    appId = null;
                }
                String product = "";
                if (appId == null) {
                    appId = "";
                }
                // When result or its data is null, no field is read and control drops to the
                // NULL_CONSENT_INPUT error below.
                if (result != null) {
                    ConsentQueryResult consentResult = (ConsentQueryResult) result.data;
                    if (consentResult != null) {
                        // Each string field calls getParams() again and falls back to an empty
                        // string when params or the value is missing, so none of these strings is
                        // null when it reaches the map.
                        JsonModel responseTypeParams = consentResult.getParams();
                        String responseType;
                        if (responseTypeParams == null || (responseType = responseTypeParams.getString("response_type")) == null) {
                            responseType = "";
                        }
                        JsonModel stepsParams = consentResult.getParams();
                        String steps;
                        if (stepsParams == null || (steps = stepsParams.getString("steps")) == null) {
                            steps = "";
                        }
                        JsonModel promptParams = consentResult.getParams();
                        String promptConfigs;
                        if (promptParams == null || (promptConfigs = promptParams.getString("preselected_prompt_configs")) == null) {
                            promptConfigs = "";
                        }
                        JsonModel nextParams = consentResult.getParams();
                        String next;
                        if (nextParams == null || (next = nextParams.getString("next")) == null) {
                            next = "";
                        }
                        JsonModel redirectParams = consentResult.getParams();
                        String redirectUri;
                        if (redirectParams == null || (redirectUri = redirectParams.getString("redirect_uri")) == null) {
                            redirectUri = "";
                        }
                        JsonModel scopeParams = consentResult.getParams();
                        String scope;
                        if (scopeParams == null || (scope = scopeParams.getString("scope")) == null) {
                            scope = "";
                        }
                        JsonModel loggerParams = consentResult.getParams();
                        String loggerId;
                        if (loggerParams == null || (loggerId = loggerParams.getString("logger_id")) == null) {
                            loggerId = "";
                        }
                        JsonModel oauthEntrypointParams = consentResult.getParams();
                        Enum oauthEntrypoint;
                        // JSONObject.isNull is true both for an absent key and for an explicit
                        // JSON null, and either case leaves the enum null. Any other string goes
                        // through EnumHelper.valueOfOrFallback, with
                        // UNSET_OR_UNRECOGNIZED_ENUM_VALUE as the fallback.
                        if (oauthEntrypointParams != null) {
                            OAuthEntrypoint fallback = OAuthEntrypoint.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
                            JSONObject json = oauthEntrypointParams.json;
                            if (json.isNull("x_meta_3p_oauth_entrypoint")) {
                                oauthEntrypoint = null;
                            } else {
                                oauthEntrypoint = EnumHelper.valueOfOrFallback(fallback, json.optString("x_meta_3p_oauth_entrypoint"));
                            }
                        } else {
                            oauthEntrypoint = null;
                        }
                        JsonModel entrypointParams = consentResult.getParams();
                        Enum entrypoint;
                        if (entrypointParams != null) {
                            OAuthEntrypoint fallback = OAuthEntrypoint.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
                            JSONObject json = entrypointParams.json;
                            if (json.isNull("entrypoint")) {
                                entrypoint = null;
                            } else {
                                entrypoint = EnumHelper.valueOfOrFallback(fallback, json.optString("entrypoint"));
                            }
                        } else {
                            entrypoint = null;
                        }
                        JsonModel integrationParams = consentResult.getParams();
                        String integrationId;
                        if (integrationParams == null || (integrationId = integrationParams.getString("account_center_3p_integration_id")) == null) {
                            integrationId = "";
                        }
                        JsonModel consentTypeParams = consentResult.getParams();
                        Enum consentTypeValue;
                        if (consentTypeParams != null) {
                            ConsentType fallback = ConsentType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
                            JSONObject json = consentTypeParams.json;
                            if (json.isNull("consent_type")) {
                                consentTypeValue = null;
                            } else {
                                consentTypeValue = EnumHelper.valueOfOrFallback(fallback, json.optString("consent_type"));
                            }
                        } else {
                            consentTypeValue = null;
                        }
                        // The enum values are turned into their toString names before the
                        // required-field check and before they go into the map.
                        String oauthEntrypointName;
                        if (oauthEntrypoint != null) {
                            oauthEntrypointName = oauthEntrypoint.toString();
                        } else {
                            oauthEntrypointName = null;
                        }
                        String entrypointName;
                        if (entrypoint != null) {
                            entrypointName = entrypoint.toString();
                        } else {
                            entrypointName = null;
                        }
                        if (consentTypeValue != null) {
                            consentType = consentTypeValue.toString();
                        }
                        // Entrypoint, oauth entrypoint, integration id and consent type must all
                        // be non-empty, while appId and the other strings may be empty. If any
                        // required field fails, control drops to the NULL_CONSENT_INPUT error.
                        if (entrypointName != null && entrypointName.length() != 0 && oauthEntrypointName != null && oauthEntrypointName.length() != 0
                                && integrationId.length() != 0 && consentType != null && consentType.length() != 0) {
                            OAuthAccountLinkingActivityBase activity = (OAuthAccountLinkingActivityBase) this.owner;
                            // The client comes from the activity's lazy provider. The state of its
                            // connection decides whether the query runs now or waits in
                            // pendingCalls.
                            ConsentFlowClient client = (ConsentFlowClient) activity.lazyHolder.provider.get();
                            ActionDispatcher actionDispatcher = new ActionDispatcher(activity, 19);
                            // The map starts with entrypoint and with source set to the
                            // integration id, and then receives the eight string fields, each
                            // possibly empty.
                            Map map = MapUtils.mutableMapOf(Pairs.of("entrypoint", entrypointName), Pairs.of("source", integrationId));
                            map.put("app_id", appId);
                            map.put("logger_id", loggerId);
                            map.put("next", next);
                            map.put("preselected_prompt_configs", promptConfigs);
                            map.put("redirect_uri", redirectUri);
                            map.put("response_type", responseType);
                            map.put("scope", scope);
                            map.put("steps", steps);
                            // Consent type picks the product. XMETA_CONSENT also puts the
                            // integration id and oauth entrypoint into the map, UNIFIED_CONSENT
                            // adds no keys, and any other type leaves product empty.
                            if (consentType.equals(ConsentType.XMETA_CONSENT.toString())) {
                                map.put("account_center_3p_integration_id", integrationId);
                                map.put("x_meta_3p_oauth_entrypoint", oauthEntrypointName);
                                product = "gdp";
                            } else if (consentType.equals(ConsentType.UNIFIED_CONSENT.toString())) {
                                product = "third_party_account_linking";
                            }
                            ConsentFlowRequest consentRequest = new ConsentFlowRequest(product, map);
                            ConsentServiceConnection consentServiceConnection = client.connection;
                            PropertyDelegate stateProperty = consentServiceConnection.stateProperty$delegate;
                            // When connected, the query is sent straight away and the activity
                            // stays open, because nothing on this path finishes it.
                            if (stateProperty.getValue() == ConsentState.CONNECTED) {
                                consentServiceConnection.queryConsentFlow(client.callerContext, consentRequest, actionDispatcher);
                                return;
                            }
                            DeferredConsentQuery deferredQuery = new DeferredConsentQuery(actionDispatcher, consentRequest, client, 1);
                            // Queue the query until the service is connected.
                            List pending = consentServiceConnection.pendingCalls;
                            // pendingCalls is reassigned to a list holding the old entries
                            // followed by the deferred query, so queued calls keep their arrival
                            // order.
                            ArrayList updated = CollectionUtils.newArrayList(pending.size() + 1);
                            updated.addAll(pending);
                            updated.add(deferredQuery);
                            consentServiceConnection.pendingCalls = updated;
                            Object value = stateProperty.getValue();
                            // Any state other than DISCONNECTED or FAILED, such as CONNECTING,
                            // starts no new bind. The query waits in the queue and the method
                            // returns with the activity open.
                            if (value != ConsentState.DISCONNECTED && value != ConsentState.FAILED) {
                                break;
                            }
                            // CONNECTING is set before bindService is called, so a call that
                            // arrives while this bind is pending only queues its query.
                            ConsentServiceConnection.setState(ConsentState.CONNECTING, consentServiceConnection);
                            // The bind Intent names the service's package, class and bind action
                            // explicitly.
                            Intent bindIntent = new Intent()
                                    .setClassName("com.meta.rl.trust.service",
                                    "com.meta.rl.trust.service.consent.ConsentService")
                                    .setAction("com.meta.rl.trust.service.consent.BIND");
                            RuntimeChecks.checkNotNull(bindIntent);
                            // If the bind is refused, the state
                            // becomes FAILED so a later call retries; the query stays queued and
                            // the activity stays open.
                            if (!consentServiceConnection.context.bindService(bindIntent, consentServiceConnection.connectionTask, Context.BIND_AUTO_CREATE)) {
                                ConsentServiceConnection.setState(ConsentState.FAILED, consentServiceConnection);
                                return;
                            }
                            // Once the bind is accepted, the method returns with the activity
                            // still open, since nothing on this path finishes it.
                            break;
                        }
                    }
                }
                // This is reached when the result, its data or a required consent field is
                // missing. The activity ends cancelled with error NULL_CONSENT_INPUT, and
                // END_GET_AUTH_URL is reported with the code NULL_LOGIN_URL.
                Intent errorIntent = createResultIntent().putExtra("error", "NULL_CONSENT_INPUT");
                RuntimeChecks.checkNotNull(errorIntent);
                OAuthAccountLinkingActivityBase base = (OAuthAccountLinkingActivityBase) this.owner;
                base.finishWithResult(Activity.RESULT_CANCELED, errorIntent);
                OAuthAccountLinkingActivityBase.reportAuthEvent(base, AuthEvent.END_GET_AUTH_URL, null, "NULL_LOGIN_URL", null);
                base.finish();
                return;
            }
            default: {
                QueryResult result = (QueryResult) obj;
                OAuthAccountLinkingActivityBase base = (OAuthAccountLinkingActivityBase) this.owner;
                // START_GET_AUTH_URL is reported before the payload is read, so every END event in
                // this branch follows it.
                OAuthAccountLinkingActivityBase.reportAuthEvent(base, AuthEvent.START_GET_AUTH_URL, null, null, null);
                JsonModel data;
                JsonModel urlResult;
                String loginUrl;
                // login_url is read first. Any missing link in the chain leaves it null, and it
                // then becomes an empty string.
                if (result != null && (data = (JsonModel) result.data) != null
                        && (urlResult = data.getTree(AuthorizationUrlResult.class, "xfb_oauth_account_linking_authorization_url")) != null) {
                    loginUrl = urlResult.getString("login_url");
                } else {
                    loginUrl = null;
                }
                String appLoginUrl = "";
                if (loginUrl == null) {
                    loginUrl = "";
                }
                // app_login_url is read through the same chain and stays empty when any link or
                // the value itself is missing.
                if (result != null) {
                    JsonModel appData = (JsonModel) result.data;
                    if (appData != null) {
                        JsonModel appUrlResult = appData.getTree(AuthorizationUrlResult.class, "xfb_oauth_account_linking_authorization_url");
                        if (appUrlResult != null) {
                            String value = appUrlResult.getString("app_login_url");
                            if (value != null) {
                                appLoginUrl = value;
                            }
                        }
                    }
                }
                int length = loginUrl.length();
                // When both URLs are empty, the activity ends with NULL_LOGIN_URL under
                // END_GET_AUTH_URL.
                if (length == 0 && appLoginUrl.length() == 0) {
                    RuntimeChecks.setErrorResult(createResultIntent(), base, "NULL_LOGIN_URL");
                    OAuthAccountLinkingActivityBase.reportAuthEvent(base, AuthEvent.END_GET_AUTH_URL, null, "NULL_LOGIN_URL", null);
                    base.finish();
                    break;
                }
                // From here on, at least one of the two URLs is non-empty.
                OAuthAccountLinkingActivityBase.reportAuthEvent(base, AuthEvent.START_AUTH_FLOW, null, null, null);
                Intent intent = base.getIntent();
                // The app link is tried first when the launching Intent is null, or when its
                // is_app2app_enabled extra is true or absent, since the default is true. For
                // example, with the extra set to false and both URLs present, control goes
                // straight to login_url.
                if ((intent == null || intent.getBooleanExtra("is_app2app_enabled", true)) && appLoginUrl.length() != 0) {
                    Uri uri = UriUtils.parse(appLoginUrl);
                    RuntimeChecks.checkNotNull(uri);
                    Intent viewIntent = new Intent("android.intent.action.VIEW").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(uri);
                    RuntimeChecks.checkNotNull(viewIntent);
                    // The link is launched only if the package manager resolves an activity for
                    // it. Otherwise control falls through to the login URL.
                    if (base.getPackageManager() != null
                            && viewIntent.resolveActivity(base.getPackageManager()) != null) {
                        OAuthAccountLinkingActivityBase.reportAuthEvent(base, AuthEvent.START_APP_2_APP_FLOW, null, null, null);
                        IntentLauncherRegistry.get().externalLauncher().launch(base, viewIntent);
                        return;
                    }
                }
                // For example, if only app_login_url is set and no app resolves it, length is 0
                // and the flow ends with NULL_LOGIN_URL under END_AUTH_FLOW.
                if (length == 0) {
                    RuntimeChecks.setErrorResult(createResultIntent(), base, "NULL_LOGIN_URL");
                    OAuthAccountLinkingActivityBase.reportAuthEvent(base, AuthEvent.END_AUTH_FLOW, null, "NULL_LOGIN_URL", null);
                    base.finish();
                    return;
                }
                // If a runner exists, it receives the login URL and the activity stays open. If
                // there is none, the method returns without finishing the activity.
                QueryRunner runner = base.queryRunner;
                if (runner != null) {
                    runner.start(base, loginUrl);
                    return;
                }
                break;
            }
        }
    }
}
