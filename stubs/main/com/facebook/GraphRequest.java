// Stand-in for the Facebook SDK's com.facebook.GraphRequest (not served): sends the Graph call as plain
// HTTP to http://graph.facebook.com/<path> (the server stand-in answers it through the JVM's proxy
// setting) and hands the JSON answer to the callback on the main thread.
package com.facebook;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.ByteString;
import okio.Okio;

/**
 * Unlike the SDK, the Graph path gets no API version prefix, and the SDK's own extra query
 * parameters are not added.
 */
public class GraphRequest {

    static final String GRAPH_URL = "http://graph.facebook.com";

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "graph-request");
        thread.setDaemon(true);
        return thread;
    });

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;
    private byte[] photo;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET,
                response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, null, HttpMethod.GET, callback);
    }

    /** Uploads the picture that the uri names, as the SDK does, in a multipart POST. */
    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath, Uri photoUri,
                                                     String caption, Bundle params, Callback callback)
            throws FileNotFoundException {
        Bundle parameters = params == null ? new Bundle() : new Bundle(params);
        if (caption != null && !caption.isEmpty()) {
            parameters.putString("caption", caption);
        }
        GraphRequest request = new GraphRequest(accessToken, graphPath, parameters, HttpMethod.POST, callback);
        InputStream in = FacebookSdk.getApplicationContext().getContentResolver().openInputStream(photoUri);
        if (in == null) {
            throw new FileNotFoundException(String.valueOf(photoUri));
        }
        try {
            request.photo = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (IOException e) {
            throw new FileNotFoundException(photoUri + ": " + e.getMessage());
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        return request;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
    }

    /**
     * Returns nothing, where the SDK's executeAsync hands back the GraphRequestAsyncTask that runs
     * the call.
     */
    public void executeAsync() {
        Request request = buildRequest();
        Handler mainThread = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            GraphResponse response = execute(request);
            if (callback != null) {
                mainThread.post(() -> callback.onCompleted(response));
            }
        });
    }

    private Request buildRequest() {
        Bundle params = new Bundle(parameters);
        if (!params.containsKey("access_token") && accessToken != null) {
            params.putString("access_token", accessToken.getToken());
        }
        String path = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
        HttpUrl.Builder url = HttpUrl.get(GRAPH_URL + "/" + path).newBuilder();
        if (httpMethod == HttpMethod.GET || httpMethod == HttpMethod.DELETE) {
            for (String key : params.keySet()) {
                url.addQueryParameter(key, String.valueOf(params.get(key)));
            }
            return new Request.Builder().url(url.build()).method(httpMethod.name(), null).build();
        }
        RequestBody body;
        if (photo != null) {
            // The picture goes out base64-encoded in the part named source, while the SDK writes
            // the picture's raw bytes into that part.
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : params.keySet()) {
                multipart.addFormDataPart(key, String.valueOf(params.get(key)));
            }
            // base64, so that the picture's bytes pass any form decoding on the way
            multipart.addPart(okhttp3.Headers.of("Content-Disposition", "form-data; name=\"source\"; filename=\"photo.png\"",
                    "Content-Transfer-Encoding", "base64"),
                    RequestBody.create(MediaType.get("image/png"), ByteString.of(photo).base64()));
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (String key : params.keySet()) {
                form.add(key, String.valueOf(params.get(key)));
            }
            body = form.build();
        }
        return new Request.Builder().url(url.build()).post(body).build();
    }

    private static GraphResponse execute(Request request) {
        try (Response response = CLIENT.newCall(request).execute()) {
            String raw = response.body() == null ? "" : response.body().string();
            JSONObject json = null;
            try {
                json = new JSONObject(raw);
            } catch (JSONException ignored) {
                // not an object: reported as an error below
            }
            if (json != null && json.has("error")) {
                JSONObject error = json.optJSONObject("error");
                String message = error == null ? json.optString("error") : error.optString("message");
                return new GraphResponse(raw, null, new FacebookRequestError(response.code(), message));
            }
            if (!response.isSuccessful() || json == null) {
                return new GraphResponse(raw, null, new FacebookRequestError(response.code(),
                        response.isSuccessful() ? "The answer is not a JSON object" : response.message()));
            }
            return new GraphResponse(raw, json, null);
        } catch (IOException e) {
            return new GraphResponse(null, null, new FacebookRequestError(-1, e.toString()));
        }
    }
}
