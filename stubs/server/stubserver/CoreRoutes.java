// Part of the stand-in warehouse server (see StubServer): login, the cookie call and the printers.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class CoreRoutes {

    static void register(StubServer server) {
        server.publicRoute("GET", "rest/cookie", request -> {
            server.openSession(request);
            return new JsonPrimitive("OK");
        });
        server.publicRoute("POST", "rest/login", request -> {
            JsonObject user = Json.find(Json.array(server.data, "kullanicilar"), "userName", request.form("userName"));
            if (user == null || !Json.has(user, "password", request.form("password"))) {
                throw Refusal.fail(401, "Kullanıcı adı veya şifre hatalı");
            }
            server.openSession(request);
            server.login(request, Json.text(user, "userId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("userId", Json.text(user, "userId"));
            answer.addProperty("userName", Json.text(user, "userName"));
            answer.add("yetkiSet", user.get("yetkiSet"));
            return answer;
        });
        server.route("GET", "rest/cihaz/printer", request -> Json.array(server.data, "yazicilar"));
    }

    /** A user's name as the screens show it; null for no user. */
    static String personel(JsonObject data, String userId) {
        JsonObject user = Json.find(Json.array(data, "kullanicilar"), "userId", userId);
        return user == null ? null : Json.text(user, "adi") + " " + Json.text(user, "soyadi");
    }
}
