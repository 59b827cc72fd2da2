// Part of the stand-in warehouse server (see StubServer): area stock, emptying an area, product
// lookups and pallet labels.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class FizikselAlanRoutes {

    static void register(StubServer server) {
        Depo depo = new Depo(server);
        server.route("POST", "rest/fizikselAlan/urunInfo", request -> {
            String adi = Json.text(request.body(), "fizikselAlanAdi");
            List<JsonObject> alanlar = Json.filter(depo.alanlar(), alan -> Json.has(alan, "adi", adi));
            if (alanlar.isEmpty()) {
                throw Refusal.business("Fiziksel alan bulunamadı: " + adi);
            }
            JsonArray answer = new JsonArray();
            for (JsonObject alan : alanlar) {
                answer.add(depo.alanJson(alan, true));
            }
            return answer;
        });
        server.route("POST", "rest/fizikselAlan/bosalt", request -> {
            JsonObject alan = depo.alan(Json.text(request.body(), "fizikselAlanId"));
            if (alan == null) {
                throw Refusal.business("Fiziksel alan bulunamadı");
            }
            String urunKod = Json.text(request.body(), "urunKod");
            List<JsonObject> links = depo.links("fizikselAlanId", alan.get("id"));
            if (urunKod != null) {
                links = Json.filter(Json.toArray(links), link -> Json.has(link, "urunId", urunKod));
            }
            if (links.isEmpty()) {
                throw Refusal.business("Alanda boşaltılacak ürün yok");
            }
            JsonArray answer = new JsonArray();
            for (JsonObject link : links) {
                answer.add(depo.linkJson(link, true, true));
            }
            // Several products and none named: the user chooses one, nothing is emptied yet.
            if (links.size() == 1) {
                depo.alanUrunler().remove(links.get(0));
            }
            return answer;
        });
        server.route("POST", "rest/urun/depoInfo", request -> {
            JsonObject body = request.body();
            List<JsonObject> urunler;
            if (body.has("urunId")) {
                urunler = Json.filter(depo.urunler(), urun -> Json.has(urun, "id", Json.text(body, "urunId")));
            } else if (body.has("altUrunId")) {
                urunler = Json.filter(depo.urunler(), urun -> Json.find(Json.array(urun, "altUrunler"),
                        "altUrunKodu", Json.text(body, "altUrunId")) != null);
            } else if (body.has("barkod")) {
                urunler = new ArrayList<>();
                JsonObject urun = depo.urunByBarkod(Json.text(body, "barkod"));
                if (urun != null) {
                    urunler.add(urun);
                }
            } else {
                String adi = Json.kucuk(String.valueOf(Json.text(body, "urunAdi")));
                urunler = Json.filter(depo.urunler(), urun -> Json.kucuk(Json.text(urun, "adi")).contains(adi));
            }
            if (urunler.isEmpty()) {
                throw Refusal.business("Ürün bulunamadı");
            }
            JsonArray answer = new JsonArray();
            for (JsonObject urun : urunler) {
                answer.add(depo.urunJson(urun, true));
            }
            return answer;
        });
        server.route("POST", "rest/barkod/urun", request -> {
            JsonObject urun = depo.urunByBarkod(Json.text(request.body(), "barkod"));
            if (urun == null) {
                throw Refusal.business("Barkoda ait ürün bulunamadı");
            }
            JsonArray answer = new JsonArray();
            answer.add(depo.urunJson(urun, false));
            return answer;
        });
        server.route("POST", "rest/barkod/yazdir/palet", request -> {
            JsonObject body = request.body();
            if (depo.urun(Json.text(body, "id")) == null) {
                throw Refusal.business("Ürün bulunamadı");
            }
            server.print(body.get("cihazId").getAsInt(),
                    String.format("96%08d%06d", body.get("id").getAsInt(), body.get("miktar").getAsInt()));
            return null;
        });
    }
}
