/*
 * Serialises with a fresh Gson on each call and labels the body as UTF-8 JSON or plain text; the
 * text body is sent exactly as given.
 */
package network;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies: parameters as a JSON object, a list as a JSON array, or a plain text value.
 */
public class RequestBodyUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    public static RequestBody toRequestBody(Map<String, ?> params) {
        // For example, a map holding id = 5 becomes the body {"id":5}.
        return RequestBody.create(new Gson().toJson(params), JSON);
    }

    /**
     * A list as the whole JSON body (an array).
     */
    public static RequestBody toRequestBody(List<?> list) {
        return RequestBody.create(new Gson().toJson(list), JSON);
    }

    public static RequestBody createTextBody(String text) {
        return RequestBody.create(text, TEXT);
    }
}
