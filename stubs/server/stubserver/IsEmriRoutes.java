// Part of the stand-in warehouse server (see StubServer): the user's work orders (iş emirleri),
// built from the records the other modules serve: an ikmal's work orders ("ikmalIsleri"), the
// transfer work orders ("transferIsEmirleri"), the counts ("sayimlar") and the distribution work
// orders of accepted goods ("dagitimIsEmirleri", see DagitimRoutes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class IsEmriRoutes {

    /** The statuses each tab holds: the open ones under ATANMIS, the finished under TAMAMLANDI. */
    private static final List<String> ACIK = Arrays.asList("ATANMIS", "YENIDEN_ATANMIS", "BASLADI");
    private static final List<String> BITEN = Arrays.asList("BITTI", "TAMAMLANDI");

    static void register(StubServer server) {
        JsonObject data = server.data;

        // The user's work orders of every type in the tab's statuses, the newest assignment first.
        server.route("POST", "rest/isemri/list", request -> {
            String personelId = Json.text(request.body(), "personelId");
            String durum = Json.text(request.body(), "depoIslemDurumEnum");
            List<String> durumlar = "ATANMIS".equals(durum) ? ACIK : "TAMAMLANDI".equals(durum) ? BITEN : null;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject isi : Json.filter(Json.array(data, "ikmalIsleri"), i -> true)) {
                list.add(ikmal(data, isi));
            }
            for (JsonObject isEmri : Json.filter(Json.array(data, "transferIsEmirleri"), i -> true)) {
                list.add(transfer(data, isEmri));
            }
            for (JsonObject sayim : Json.filter(Json.array(data, "sayimlar"), s -> true)) {
                list.add(sayim(data, sayim));
            }
            for (JsonObject isEmri : Json.filter(Json.array(data, "dagitimIsEmirleri"), i -> true)) {
                list.add(DagitimRoutes.isEmriJson(data, isEmri));
            }
            JsonArray answer = new JsonArray();
            list.stream()
                    .filter(i -> Json.has(i, "personelId", personelId))
                    .filter(i -> durumlar == null || durumlar.contains(Json.text(i, "depoIslemDurumEnum")))
                    .sorted((a, b) -> String.valueOf(Json.text(b, "atamaTarihi")).compareTo(String.valueOf(Json.text(a, "atamaTarihi"))))
                    .forEach(answer::add);
            return answer;
        });

        // The distribution work order of an acceptance record, made and assigned to the user when
        // it has none yet.
        server.route("POST", "rest/isemri/urunKabul/{urunKabulId}/atama", request ->
                DagitimRoutes.isEmriJson(data, DagitimRoutes.ata(data, request.path("urunKabulId"), request.query("personelId"))));
    }

    /** An ikmal's work order as IsEmriResponse: its ikmal number, the unit it goes to and its lines. */
    private static JsonObject ikmal(JsonObject data, JsonObject isi) {
        JsonObject json = isEmri(isi.get("id"), "IKMAL", isi.get("durum"), Json.text(isi, "personelId"));
        json.add("ikmalId", isi.get("ikmalNo"));
        json.add("mudurlukAdi", isi.get("verilecekBirim"));
        json.add("atamaTarihi", isi.get("ikmalTarihi"));
        json.addProperty("atananPersonel", CoreRoutes.personel(data, Json.text(isi, "personelId")));
        json.addProperty("kalemSayisi", IkmalRoutes.hareketler(data, isi.get("id")).size());
        return json;
    }

    /** A transfer work order as IsEmriResponse, with the number of its lines. */
    private static JsonObject transfer(JsonObject data, JsonObject isEmri) {
        JsonObject json = isEmri(isEmri.get("depoIslemId"), "TRANSFER", isEmri.get("depoIslemDurumEnum"), Json.text(isEmri, "personelId"));
        for (String field : new String[]{"atananPersonel", "mudurlukAdi", "atamaTarihi"}) {
            json.add(field, isEmri.get(field));
        }
        json.addProperty("kalemSayisi", Json.filter(Json.array(data, "transferHareketleri"),
                h -> Json.has(h, "depoIslemId", isEmri.get("depoIslemId"))).size());
        return json;
    }

    /** A count as IsEmriResponse: its areas are its lines. */
    private static JsonObject sayim(JsonObject data, JsonObject sayim) {
        JsonObject json = isEmri(sayim.get("id"), "SAYIM", sayim.get("durum"), Json.text(sayim, "atananPersonelId"));
        json.add("sayimId", sayim.get("id"));
        json.add("mudurlukAdi", sayim.get("mudurlukAdi"));
        json.add("atamaTarihi", sayim.get("baslamaTarihi"));
        json.addProperty("atananPersonel", CoreRoutes.personel(data, Json.text(sayim, "atananPersonelId")));
        json.addProperty("kalemSayisi", Json.filter(Json.array(data, "sayimAlanlari"),
                a -> Json.has(a, "sayimId", sayim.get("id"))).size());
        return json;
    }

    /** The fields every work order has, with the id of the user it is assigned to. */
    static JsonObject isEmri(JsonElement depoIslemId, String tip, JsonElement durum, String personelId) {
        JsonObject json = new JsonObject();
        json.add("depoIslemId", depoIslemId);
        json.addProperty("depoIslemTipiEnum", tip);
        json.add("depoIslemDurumEnum", durum);
        json.addProperty("personelId", personelId);
        return json;
    }
}
