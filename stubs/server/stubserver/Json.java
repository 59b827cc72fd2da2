// Part of the stand-in warehouse server (see StubServer): lookups in the JSON data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class Json {

    /** The named array of the object, made empty when it has none. */
    public static JsonArray array(JsonObject object, String name) {
        if (!object.has(name) || !object.get(name).isJsonArray()) {
            object.add(name, new JsonArray());
        }
        return object.getAsJsonArray(name);
    }

    /** The first element whose field has the value, compared as text; null when none. */
    public static JsonObject find(JsonArray array, String field, Object value) {
        for (JsonObject element : filter(array, e -> has(e, field, value))) {
            return element;
        }
        return null;
    }

    public static List<JsonObject> filter(JsonArray array, Predicate<JsonObject> predicate) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : array) {
            if (predicate.test(element.getAsJsonObject())) {
                result.add(element.getAsJsonObject());
            }
        }
        return result;
    }

    /** True when the field's value, as text, equals the value's text. */
    public static boolean has(JsonObject object, String field, Object value) {
        return value != null && object.has(field) && !object.get(field).isJsonNull()
                && object.get(field).getAsString().equals(value.toString());
    }

    /** The field as text; null when absent or null. */
    public static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    /** The text in lower case by Turkish rules (I -> ı, İ -> i), for searches by name. */
    public static String kucuk(String text) {
        return text.toLowerCase(new Locale("tr"));
    }

    /** One more than the largest "id" in the array. */
    public static int nextId(JsonArray array) {
        int max = 0;
        for (JsonElement element : array) {
            max = Math.max(max, element.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    public static JsonArray toArray(List<? extends JsonElement> elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) {
            array.add(element);
        }
        return array;
    }
}
