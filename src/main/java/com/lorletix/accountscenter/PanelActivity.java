/*
 * Handles an incoming deep link by either saving it for a pending launch or sending a broadcast to
 * a shell receiver that asks it to launch this app. It builds that broadcast up front, copies the
 * path and query of an accountscenter-scheme link into its uri extra, and then checks that uri.
 * Recognised paths whose query parameter names match exactly are saved in PendingLaunches under
 * "uri"; every other case sends the broadcast. The activity finishes on every branch, so it shows
 * no UI of its own.
 */
package com.lorletix.accountscenter;

import app.media.Checks;
import app.media.IntentUtils;
import app.media.ListUtils;
import common.PendingLaunches;
import app.media.ReactUtils;
import common.SetUtils;
import app.media.ObjectFactories;
import common.UriUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;
import java.util.Set;

public class PanelActivity extends Activity {
    @Override
    // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        String[] expectedParamNames;
        super.onCreate(savedInstanceState);
        Intent intent = new Intent("com.lorletix.vrshell.intent.action.LAUNCH");
        IntentUtils.setComponent(intent, "com.lorletix.vrshell", "com.lorletix.vrshell.ShellControlBroadcastReceiver");
        intent.setData(Uri.parse(IntentUtils.concat("apk://", this.getPackageName(), ObjectFactories.newBuilder())));
        Intent intent2 = this.getIntent();
        if (intent2 != null) {
            Uri data = intent2.getData();
            if (data != null && ReactUtils.hasScheme(data, "accountscenter")) {
                intent.putExtra("uri", new Uri.Builder().path(data.getPath()).encodedQuery(data.getEncodedQuery()).build().toString());
            }
        }
        String intentURIStr = intent.getStringExtra("uri");
        if (intentURIStr != null) {
            Uri intentURI = UriUtils.parse(intentURIStr);

            Checks.checkNotNull(intentURI);
            List<String> pathSegments = intentURI.getPathSegments();
            Set<String> paramNames = intentURI.getQueryParameterNames();
            // The one-segment paths add and add_accounts take four parameters that differ only in
            // the first name: background_page for add, flow for add_accounts.
            if ((pathSegments.size() == 1 && ListUtils.getAt(pathSegments, 0).equals("add")) || (pathSegments.size() == 1 && ListUtils.getAt(pathSegments, 0).equals("add_accounts"))) {
                expectedParamNames = new String[4];
                expectedParamNames[0] = pathSegments.size() == 1 && ListUtils.getAt(pathSegments, 0).equals("add") ? "background_page" : "flow";
                expectedParamNames[1] = "token";
                expectedParamNames[2] = "blob";
                expectedParamNames[3] = "auth_flow";

            } else if ((pathSegments.size() != 2 && pathSegments.size() != 3) || !ListUtils.getAt(pathSegments, 0).equals("connected_experiences") || !ListUtils.getAt(pathSegments, 1).equals("single_sign_on_dialog")) {
                sendBroadcast(intent);
                finish();
                return;

            } else {
                expectedParamNames = new String[]{"auth_flow", "blob", "token"};
            }

            // Parameter names must match the expected set exactly, with nothing extra or missing,
            // in any order. For example, /add?background_page=a&token=b&blob=c&auth_flow=d is
            // saved, but adding &x=1 makes it broadcast instead.
            if (!paramNames.equals(SetUtils.setOf(expectedParamNames))) {
                sendBroadcast(intent);

            } else if (intent.getStringExtra("uri") != null) {
                String uri = intent.getStringExtra("uri");
                Checks.checkParameter(uri, 1);
                PendingLaunches.values.put("uri", uri);
            } else {
                sendBroadcast(intent);
            }
        } else {
            sendBroadcast(intent);
        }
        finish();
    }
}
