// Stand-in for the account-linking GraphQL server, a sign-in service that is not rebuilt: a small
// HTTP server on this machine that answers the app's three account-linking queries from the
// integrations registered with it, and a login page that signs the user in and redirects back with
// an authorization code.
package com.lorletix.graph;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountLinkingServer {
    public final HttpServer http;
    /** Integration id to its settings: consent_type, app_id, redirect_uri, scope, external_id, app_login_url. */
    public final Map<String, JSONObject> integrations = new ConcurrentHashMap<>();
    private final Map<String, String> integrationByState = new ConcurrentHashMap<>();
    private final Map<String, String> stateByCode = new ConcurrentHashMap<>();

    private AccountLinkingServer(HttpServer http) {
        this.http = http;
        http.createContext("/graphql", this::answerQuery);
        http.createContext("/login", this::signInPage);
        http.start();
    }

    /** Port 0 takes a free port. */
    public static AccountLinkingServer start(int port) throws IOException {
        return new AccountLinkingServer(HttpServer.create(new InetSocketAddress("localhost", port), 0));
    }

    public String endpoint() {
        return "http://localhost:" + http.getAddress().getPort() + "/graphql";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Does what the user's browser does with a login URL: opens it, signs in, and returns where the
     * page redirects to.
     */
    public static String signIn(String loginUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(loginUrl).openConnection();
        connection.setInstanceFollowRedirects(false);
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        return location;
    }

    private void answerQuery(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject();
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject variables = request.getJSONObject("variables");
            reply.put("data", answer(request.getString("name"), variables));
        } catch (IllegalArgumentException | JSONException e) {
            try {
                reply.put("errors", new JSONArray().put(new JSONObject().put("message", e.getMessage())));
            } catch (JSONException impossible) {
                throw new IOException(impossible);
            }
        }
        send(exchange, HttpURLConnection.HTTP_OK, reply.toString());
    }

    private JSONObject answer(String name, JSONObject variables) throws JSONException {
        switch (name) {
            case "OAuthAccountLinkingGetConsentExtraParams": {
                String id = variables.getString("integration_id");
                JSONObject params = new JSONObject(integration(id).toString());
                params.put("account_center_3p_integration_id", id);
                params.put("entrypoint", variables.getString("entrypoint"));
                params.put("x_meta_3p_oauth_entrypoint", variables.getString("entrypoint"));
                params.put("response_type", "code");
                params.put("logger_id", UUID.randomUUID().toString());
                return new JSONObject().put("consent_extra_params", params);
            }
            case "OAuthAccountLinkingGetLoginURLQuery": {
                String id = variables.getString("oauth_integration_id");
                JSONObject integration = integration(id);
                String state = UUID.randomUUID().toString();
                integrationByState.put(state, id);
                JSONObject urls = new JSONObject();
                // The web login page needs somewhere to send the user back to.
                if (!integration.optString("redirect_uri").isEmpty()) {
                    urls.put("login_url", "http://localhost:" + http.getAddress().getPort() + "/login?state=" + state);
                }
                String appLoginUrl = integration.optString("app_login_url");
                if (!appLoginUrl.isEmpty()) {
                    urls.put("app_login_url", appLoginUrl + "?state=" + state);
                }
                return new JSONObject().put("xfb_oauth_account_linking_authorization_url", urls);
            }
            case "OAuthAccountLinkingGetAccessToken": {
                String state = stateByCode.remove(variables.getString("authCode"));
                if (state == null || !state.equals(variables.getString("state"))) {
                    throw new IllegalArgumentException("Invalid authorization code");
                }
                JSONObject integration = integration(integrationByState.remove(state));
                return new JSONObject().put("xfb_oauth_account_linking_create_access_token", new JSONObject()
                        .put("access_token", UUID.randomUUID().toString())
                        .put("expiry_time", System.currentTimeMillis() / 1000 + 3600)
                        .put("external_id", integration.optString("external_id")));
            }
            default:
                throw new IllegalArgumentException("Unknown query " + name);
        }
    }

    private JSONObject integration(String id) {
        JSONObject integration = id == null ? null : integrations.get(id);
        if (integration == null) {
            throw new IllegalArgumentException("Unknown integration " + id);
        }
        return integration;
    }

    private void signInPage(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String state = query != null && query.startsWith("state=") ? query.substring(6) : "";
        String id = integrationByState.get(state);
        if (id == null) {
            send(exchange, HttpURLConnection.HTTP_BAD_REQUEST, "Unknown login");
            return;
        }
        String code = UUID.randomUUID().toString();
        stateByCode.put(code, state);
        URI redirect = URI.create(integrations.get(id).optString("redirect_uri") + "?code=" + code + "&state=" + state);
        exchange.getResponseHeaders().add("Location", redirect.toString());
        send(exchange, HttpURLConnection.HTTP_MOVED_TEMP, "");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
