// Part of the stand-in warehouse server (see StubServer): a refused call, answered with a non-2xx
// status and the app's RestError body {code, message, description, status}.
package stubserver;

import com.google.gson.JsonObject;

public class Refusal extends Exception {
    final int status;
    final JsonObject body = new JsonObject();

    private Refusal(int status, String text, String restStatus) {
        super(text);
        this.status = status;
        body.addProperty("code", String.valueOf(status));
        body.addProperty("message", text);
        body.addProperty("description", text);
        body.addProperty("status", restStatus);
    }

    /** A business rule says no (RestStatus.BUSINESS_ERROR). */
    public static Refusal business(String text) {
        return new Refusal(400, text, "BUSINESS_ERROR");
    }

    /** Any other failure (RestStatus.FAIL) with its HTTP status. */
    public static Refusal fail(int status, String text) {
        return new Refusal(status, text, "FAIL");
    }
}
