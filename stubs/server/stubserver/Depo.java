// Part of the stand-in warehouse server (see StubServer): the warehouse's products, physical areas
// and the links between them with their stock, in the shapes the app's models read (Urun,
// FizikselAlan, FizikselAlanUrun). A product's depoStok is its whole stock in the warehouse; its
// perakendeStok is the link to its retail (perakende) area.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class Depo {

    private final JsonObject data;

    public Depo(StubServer server) {
        this.data = server.data;
    }

    public JsonArray urunler() {
        return Json.array(data, "urunler");
    }

    public JsonArray alanlar() {
        return Json.array(data, "fizikselAlanlar");
    }

    public JsonArray alanUrunler() {
        return Json.array(data, "fizikselAlanUrunler");
    }

    public JsonObject urun(Object id) {
        return Json.find(urunler(), "id", id);
    }

    public JsonObject alan(Object id) {
        return Json.find(alanlar(), "id", id);
    }

    /** The product whose supplier barcodes hold the barcode; null when none. */
    public JsonObject urunByBarkod(String barkod) {
        for (JsonObject urun : Json.filter(urunler(), u -> Json.array(u, "barkodlar").toString().contains("\"" + barkod + "\""))) {
            return urun;
        }
        return null;
    }

    /** The links of a product or an area. */
    public List<JsonObject> links(String field, Object id) {
        return Json.filter(alanUrunler(), link -> Json.has(link, field, id));
    }

    /** The product's link to its retail area; null when it has none. */
    public JsonObject perakendeLink(Object urunId) {
        for (JsonObject link : links("urunId", urunId)) {
            if (link.get("perakende").getAsBoolean()) {
                return link;
            }
        }
        return null;
    }

    /** A product as Urun: with its stock, its retail link and, when asked, every link it has. */
    public JsonObject urunJson(JsonObject urun, boolean withLinks) {
        JsonObject json = new JsonObject();
        for (String field : new String[]{"id", "adi", "olcu", "depoStok"}) {
            json.add(field, urun.get(field));
        }
        JsonObject perakende = perakendeLink(urun.get("id"));
        if (perakende != null) {
            json.add("perakendeStok", linkJson(perakende, false, false));
        }
        if (withLinks) {
            JsonArray set = new JsonArray();
            for (JsonObject link : links("urunId", urun.get("id"))) {
                set.add(linkJson(link, true, true));
            }
            json.add("fizikselAlanUrunSet", set);
        }
        return json;
    }

    /** An area as FizikselAlan: when asked, with its links and their products. */
    public JsonObject alanJson(JsonObject alan, boolean withLinks) {
        JsonObject json = alan.deepCopy();
        if (withLinks) {
            JsonArray set = new JsonArray();
            for (JsonObject link : links("fizikselAlanId", alan.get("id"))) {
                set.add(linkJson(link, true, false));
            }
            json.add("fizikselAlanUrunSet", set);
        }
        return json;
    }

    /** A link as FizikselAlanUrun, with its product and its area when asked. */
    public JsonObject linkJson(JsonObject link, boolean withUrun, boolean withAlan) {
        JsonObject json = link.deepCopy();
        json.remove("urunId");
        json.remove("fizikselAlanId");
        if (withUrun) {
            json.add("urun", urunJson(urun(link.get("urunId")), false));
        }
        if (withAlan) {
            json.add("fizikselAlan", alanJson(alan(link.get("fizikselAlanId")), false));
        }
        return json;
    }
}
