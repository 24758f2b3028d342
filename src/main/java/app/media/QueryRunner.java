/*
 * run hands the query to a shared thread pool. There the worker posts the body, parses the reply,
 * builds the request's model class from the data object, and posts success or failure back to the
 * main looper. Any exception, whether from the connection, the reply parsing or the model
 * construction, becomes onFailure. query does the network exchange and disconnects in every case.
 * start is separate and only opens the login page in a viewer.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the account-linking GraphQL queries against the server that the setting
 * accountscenter.graph_endpoint names, off the main thread, and hands the outcome to the callback on
 * the main thread. It also starts the web login flow.
 */
public final class QueryRunner {
    /**
     * A cached pool makes threads as needed and reuses idle ones, so queries running at the same
     * time do not wait for each other.
     */
    public static final Executor NETWORK = Executors.newCachedThreadPool();

    public static String endpoint() {
        // Read on every query, so changing the system property redirects later queries; the
        // fallback applies only while the property is unset.
        return System.getProperty("accountscenter.graph_endpoint", "http://localhost:8733/graphql");
    }

    public final void run(Activity activity, QueryRequest request, ResultCallback callback) {
        // Made on the calling thread but bound to the main looper, so both callbacks always run on
        // the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        NETWORK.execute(() -> {
            try {
                // The model is built on the worker thread, so a missing JSONObject constructor
                // reaches the catch just as a network error would.
                QueryResult result = new QueryResult(request.modelClass.getConstructor(JSONObject.class).newInstance(query(request)));
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        });
    }

    /**
     * Posts the query's name and variables; the reply's data, or its first error as an IOException.
     */
    static JSONObject query(QueryRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint()).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            JSONObject body = new JSONObject().put("name", request.name).put("variables", request.params.values);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JSONObject reply = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            JSONArray errors = reply.optJSONArray("errors");
            // Only the first error's message is kept, even when the reply has several errors or
            // also has data.
            if (errors != null) {
                throw new IOException(errors.getJSONObject(0).getString("message"));
            }
            // getJSONObject throws when data is missing or is not an object, and run reports that
            // as a failure.
            return reply.getJSONObject("data");
        } finally {
            // Disconnecting in finally releases the connection whether the exchange succeeded or
            // threw.
            connection.disconnect();
        }
    }

    /**
     * Opens the web login page; its redirect comes back to the activity as a new intent.
     */
    public final void start(Activity activity, String loginUrl) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl)));
    }
}
