// Part of the stand-in warehouse server (see StubServer): one call as a route sees it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.HashMap;
import java.util.Map;

public class Request {
    final String method;
    final String path;
    final Map<String, String> pathParams = new HashMap<>();
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> form = new HashMap<>();
    JsonElement body;
    String sessionId;
    HttpExchange exchange;

    Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** True for "METHOD a/{x}/b" when this call's method and path fit; fills the path values. */
    boolean matches(String route) {
        String[] methodAndPath = route.split(" ", 2);
        String[] wanted = methodAndPath[1].split("/");
        String[] given = path.split("/");
        if (!methodAndPath[0].equals(method) || wanted.length != given.length) {
            return false;
        }
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < wanted.length; i++) {
            if (wanted[i].startsWith("{")) {
                values.put(wanted[i].substring(1, wanted[i].length() - 1), given[i]);
            } else if (!wanted[i].equals(given[i])) {
                return false;
            }
        }
        pathParams.putAll(values);
        return true;
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    public String form(String name) {
        return form.get(name);
    }

    /** The JSON body as an object; an empty object when the body is not one. */
    public JsonObject body() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }
}
