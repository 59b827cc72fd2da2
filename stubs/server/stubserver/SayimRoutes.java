// Part of the stand-in warehouse server (see StubServer): stock counts (sayım) and the product
// lookup the count screen makes. A count ("sayimlar") is assigned to one user; its areas
// ("sayimAlanlari", each one shared area of "fizikselAlanlar" with its state) hold the counted
// rows ("sayimHareketleri", a product of "urunler" and its quantity).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class SayimRoutes {

    static void register(StubServer server) {
        Depo depo = new Depo(server);
        JsonArray sayimlar = Json.array(server.data, "sayimlar");
        JsonArray alanlar = Json.array(server.data, "sayimAlanlari");
        JsonArray hareketler = Json.array(server.data, "sayimHareketleri");

        // The user's open count with its areas and the rows already saved in each.
        server.route("GET", "rest/sayim/info", request -> {
            String personelId = request.query("personelId");
            List<JsonObject> acik = Json.filter(sayimlar, s -> Json.has(s, "atananPersonelId", personelId)
                    && !Json.has(s, "durum", "TAMAMLANDI"));
            if (acik.isEmpty()) {
                throw Refusal.business("Size atanmış bir sayım bulunamadı");
            }
            JsonObject sayim = acik.get(0);
            JsonObject answer = new JsonObject();
            answer.add("id", sayim.get("id"));
            answer.add("durum", sayim.get("durum"));
            answer.add("baslamaTarihi", sayim.get("baslamaTarihi"));
            JsonArray hareketSet = new JsonArray();
            for (JsonObject alan : Json.filter(alanlar, a -> Json.has(a, "sayimId", sayim.get("id")))) {
                JsonObject json = new JsonObject();
                json.add("id", alan.get("id"));
                json.add("fizikselAlan", depo.alanJson(depo.alan(alan.get("fizikselAlanId")), false));
                json.add("depoIslemDurum", alan.get("depoIslemDurum"));
                JsonArray rows = new JsonArray();
                for (JsonObject hareket : Json.filter(hareketler, h -> Json.has(h, "sayimAlanId", alan.get("id")))) {
                    JsonObject row = new JsonObject();
                    row.add("id", hareket.get("id"));
                    row.add("urun", depo.urunJson(depo.urun(hareket.get("urunId")), false));
                    row.add("miktar", hareket.get("miktar"));
                    row.add("siraNo", hareket.get("siraNo"));
                    rows.add(row);
                }
                json.add("sayimHareketSet", rows);
                hareketSet.add(json);
            }
            answer.add("hareketSet", hareketSet);
            return answer;
        });

        // The area's rows become exactly the list sent: rows with an id are updated, rows without
        // one are added, stored rows left out are deleted; the area is then TAMAMLANDI.
        server.route("POST", "rest/sayim/kaydet", request -> {
            JsonObject body = request.body();
            JsonObject alan = Json.find(alanlar, "id", Json.text(body, "sayimDepoIslemHareketId"));
            if (alan == null) {
                throw Refusal.business("Sayım alanı bulunamadı");
            }
            JsonObject sayim = Json.find(sayimlar, "id", alan.get("sayimId"));
            if (!Json.has(sayim, "atananPersonelId", Json.text(body, "soaPersonelId"))) {
                throw Refusal.business("Bu sayım size atanmamış");
            }
            List<JsonObject> eskiler = Json.filter(hareketler, h -> Json.has(h, "sayimAlanId", alan.get("id")));
            List<JsonObject> kalanlar = new ArrayList<>();
            List<JsonObject> yeniler = new ArrayList<>();
            for (JsonElement element : Json.array(body, "sayimUrunRequestList")) {
                JsonObject satir = element.getAsJsonObject();
                if (depo.urun(satir.get("urunId")) == null) {
                    throw Refusal.business("Ürün bulunamadı: " + Json.text(satir, "urunId"));
                }
                if (Json.text(satir, "id") == null) {
                    yeniler.add(satir);
                    continue;
                }
                JsonObject eski = null;
                for (JsonObject h : eskiler) {
                    if (Json.has(h, "id", satir.get("id"))) {
                        eski = h;
                    }
                }
                if (eski == null) {
                    throw Refusal.business("Sayım satırı bulunamadı: " + Json.text(satir, "id"));
                }
                kalanlar.add(eski);
                eski.add("urunId", satir.get("urunId"));
                eski.add("miktar", satir.get("miktar"));
            }
            for (JsonObject eski : eskiler) {
                if (!kalanlar.contains(eski)) {
                    hareketler.remove(eski);
                }
            }
            int siraNo = 0;
            for (JsonObject kalan : kalanlar) {
                siraNo = Math.max(siraNo, kalan.get("siraNo").getAsInt());
            }
            for (JsonObject satir : yeniler) {
                JsonObject hareket = new JsonObject();
                hareket.addProperty("id", Json.nextId(hareketler));
                hareket.add("sayimAlanId", alan.get("id"));
                hareket.add("urunId", satir.get("urunId"));
                hareket.add("miktar", satir.get("miktar"));
                hareket.addProperty("siraNo", ++siraNo);
                hareketler.add(hareket);
            }
            alan.addProperty("depoIslemDurum", "TAMAMLANDI");
            return null;
        });

        // A product as Urun; an unknown one is refused.
        server.route("POST", "rest/urun/info", request -> {
            JsonObject urun = depo.urun(Json.text(request.body(), "urunId"));
            if (urun == null) {
                throw Refusal.business("Ürün bulunamadı: " + Json.text(request.body(), "urunId"));
            }
            return depo.urunJson(urun, false);
        });
    }
}
