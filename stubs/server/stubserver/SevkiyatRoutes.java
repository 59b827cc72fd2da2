// Part of the stand-in warehouse server (see StubServer): shipments (sevkiyat). A shipment has a
// vehicle, a driver and a status; the ikmal work orders (depo islem, scanned as IKMAL_DEPO_ISLEM
// barcodes) loaded on it carry its ikmaller, documents and product lines, so every list and count
// is derived from the work orders whose sevkiyatId is the shipment's id. An ikmal's delivery
// answer (who received it, or the reason it was not) is kept on the ikmal.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class SevkiyatRoutes {

    /** Statuses in which work orders are loaded and ikmaller removed. */
    private static final List<String> ACIK = Arrays.asList("YENI", "HAZIRLANIYOR");
    /** Statuses in which deliveries are recorded. */
    private static final List<String> YUKLU = Arrays.asList("ARAC_YUKLENDI", "SEVK_EDILDI");

    static void register(StubServer server) {
        JsonObject data = server.data;
        Depo depo = new Depo(server);

        server.route("POST", "rest/sevkiyat/list", request -> {
            JsonArray answer = new JsonArray();
            for (JsonObject sevkiyat : Json.filter(Json.array(data, "sevkiyatlar"),
                    s -> Json.has(personel(data, s), "soaPersonelId", Json.text(request.body(), "soaPersonelId")))) {
                List<JsonObject> isEmirleri = isEmirleri(data, sevkiyat.get("id"));
                Set<String> rotalar = new LinkedHashSet<>();
                int kalem = 0;
                for (JsonObject isEmri : isEmirleri) {
                    JsonObject ikmal = ikmal(data, isEmri.get("ikmalId"));
                    rotalar.add(Json.text(ikmal, "mudurluk") + " - " + Json.text(ikmal, "rota"));
                    kalem += isEmri.getAsJsonArray("urunler").size();
                }
                JsonObject json = new JsonObject();
                json.add("sevkiyatNo", sevkiyat.get("id"));
                json.addProperty("plaka", Json.text(arac(data, sevkiyat.get("aracId")), "plaka"));
                json.addProperty("sofor", adSoyad(personel(data, sevkiyat)));
                json.addProperty("ikmalSayisi", ikmalIdleri(isEmirleri).size());
                json.addProperty("isEmriAdet", isEmirleri.size());
                json.addProperty("kalemAdet", kalem);
                json.addProperty("mudurlukRota", String.join(", ", rotalar));
                json.add("sevkiyatDurumEnum", sevkiyat.get("durum"));
                answer.add(json);
            }
            return answer;
        });

        server.route("GET", "rest/sevkiyat/aracInfo", request -> {
            JsonObject answer = new JsonObject();
            answer.add("sevkiyatAracResponseList", Json.array(data, "sevkiyatAraclar"));
            answer.add("personelResponseList", Json.toArray(personeller(data, "SOFOR", null)));
            return answer;
        });

        server.route("POST", "rest/sevkiyat/create", request -> {
            JsonObject body = request.body();
            if (arac(data, body.get("aracId")) == null) {
                throw Refusal.business("Araç bulunamadı");
            }
            if (personeller(data, "SOFOR", null).stream().noneMatch(p -> Json.has(p, "depoPersonelId", Json.text(body, "depoPersonelId")))) {
                throw Refusal.business("Şoför bulunamadı");
            }
            JsonArray sevkiyatlar = Json.array(data, "sevkiyatlar");
            JsonObject sevkiyat = new JsonObject();
            sevkiyat.addProperty("id", Json.nextId(sevkiyatlar));
            sevkiyat.add("aracId", body.get("aracId"));
            sevkiyat.add("depoPersonelId", body.get("depoPersonelId"));
            sevkiyat.addProperty("durum", "YENI");
            sevkiyatlar.add(sevkiyat);
            return sevkiyat.get("id");
        });

        server.route("POST", "rest/sevkiyat/ikmalList", request -> {
            List<JsonObject> isEmirleri = isEmirleri(data, sevkiyat(data, request).get("id"));
            JsonArray answer = new JsonArray();
            for (String ikmalId : ikmalIdleri(isEmirleri)) {
                JsonObject ikmal = ikmal(data, ikmalId);
                int sayi = 0;
                int kalem = 0;
                for (JsonObject isEmri : isEmirleri) {
                    if (Json.has(isEmri, "ikmalId", ikmalId)) {
                        sayi++;
                        kalem += isEmri.getAsJsonArray("urunler").size();
                    }
                }
                JsonObject json = new JsonObject();
                json.add("ikmalId", ikmal.get("id"));
                json.addProperty("isEmriSayisi", sayi);
                json.addProperty("ikmalKalem", kalem);
                json.add("mudurluk", ikmal.get("mudurluk"));
                json.add("rota", ikmal.get("rota"));
                answer.add(json);
            }
            return answer;
        });

        server.route("POST", "rest/sevkiyat/isEmriList", request -> {
            JsonArray answer = new JsonArray();
            for (JsonObject isEmri : isEmirleri(data, sevkiyat(data, request).get("id"))) {
                JsonObject json = new JsonObject();
                json.add("ikmalId", isEmri.get("ikmalId"));
                json.add("isEmriId", isEmri.get("id"));
                json.addProperty("isEmriAdet", isEmri.getAsJsonArray("urunler").size());
                json.add("bolum", isEmri.get("bolum"));
                answer.add(json);
            }
            return answer;
        });

        server.route("POST", "rest/sevkiyat/evrakList", request ->
                Json.toArray(evraklar(data, isEmirleri(data, sevkiyat(data, request).get("id")))));

        server.route("POST", "rest/sevkiyat/urunList", request -> {
            JsonArray answer = new JsonArray();
            for (JsonObject isEmri : isEmirleri(data, sevkiyat(data, request).get("id"))) {
                answer.addAll(urunler(data, depo, isEmri));
            }
            return answer;
        });

        server.route("POST", "rest/sevkiyat/urunListByIsEmri", request ->
                urunler(data, depo, isEmri(data, request)));

        server.route("POST", "rest/sevkiyat/isEmriYukle", request -> {
            JsonObject isEmri = isEmri(data, request);
            JsonObject sevkiyat = sevkiyat(data, request);
            if (Json.text(isEmri, "sevkiyatId") != null) {
                throw Refusal.business("İş emri " + Json.text(isEmri, "sevkiyatId") + " numaralı sevkiyata yüklü");
            }
            if (!ACIK.contains(Json.text(sevkiyat, "durum"))) {
                throw Refusal.business("Sevkiyata iş emri yüklenemez");
            }
            isEmri.add("sevkiyatId", sevkiyat.get("id"));
            sevkiyat.addProperty("durum", "HAZIRLANIYOR");
            return null;
        });

        server.route("POST", "rest/sevkiyat/aracaYuklendi", request -> {
            JsonObject sevkiyat = sevkiyat(data, request);
            if (!ACIK.contains(Json.text(sevkiyat, "durum"))) {
                throw Refusal.business("Sevkiyat zaten araca yüklendi");
            }
            sevkiyat.addProperty("durum", "ARAC_YUKLENDI");
            return null;
        });

        server.route("POST", "rest/sevkiyat/ikmalSil", request -> {
            Object ikmalId = Json.text(request.body(), "ikmalId");
            List<JsonObject> yuklu = yukluIsEmirleri(data, ikmalId);
            if (yuklu.isEmpty()) {
                throw Refusal.business("İkmal bir sevkiyatta değil");
            }
            for (JsonObject isEmri : yuklu) {
                JsonObject sevkiyat = sevkiyat(data, Json.text(isEmri, "sevkiyatId"));
                if (!ACIK.contains(Json.text(sevkiyat, "durum"))) {
                    throw Refusal.business("Araca yüklenmiş sevkiyattan ikmal silinemez");
                }
            }
            for (JsonObject isEmri : yuklu) {
                isEmri.add("sevkiyatId", JsonNull.INSTANCE);
            }
            return null;
        });

        server.route("POST", "rest/sevkiyat/ikmalTeslimSorgula", request -> {
            JsonObject ikmal = teslimIkmali(data, request);
            JsonObject answer = new JsonObject();
            answer.add("ikmalId", ikmal.get("id"));
            answer.add("birim", ikmal.get("birim"));
            answer.add("tanimId", ikmal.get("tanimId"));
            answer.add("teslimEdilenPersonelId", ikmal.get("teslimEdilenPersonelId"));
            answer.add("evrakResponseList", Json.toArray(evraklar(data, yukluIsEmirleri(data, ikmal.get("id")))));
            answer.add("tasinirKontrolYetkiliList", Json.toArray(personeller(data, "TKY", Json.text(ikmal, "birim"))));
            answer.add("tanimList", Json.array(data, "sevkiyatTeslimRedNedenleri"));
            return answer;
        });

        server.route("POST", "rest/sevkiyat/ikmalTeslimEdildi", request -> {
            JsonObject ikmal = teslimIkmali(data, request);
            String soaPersonelId = Json.text(request.body(), "soaPersonelId");
            if (personeller(data, "TKY", Json.text(ikmal, "birim")).stream().noneMatch(p -> Json.has(p, "soaPersonelId", soaPersonelId))) {
                throw Refusal.business("Teslim alan yetkili bulunamadı");
            }
            ikmal.addProperty("teslimEdilenPersonelId", soaPersonelId);
            ikmal.add("tanimId", JsonNull.INSTANCE);
            return null;
        });

        server.route("POST", "rest/sevkiyat/ikmalTeslimEdilemedi", request -> {
            JsonObject ikmal = teslimIkmali(data, request);
            JsonObject tanim = Json.find(Json.array(data, "sevkiyatTeslimRedNedenleri"), "id", Json.text(request.body(), "tanimId"));
            if (tanim == null) {
                throw Refusal.business("Teslim edilememe nedeni bulunamadı");
            }
            ikmal.add("tanimId", tanim.get("id"));
            ikmal.add("teslimEdilenPersonelId", JsonNull.INSTANCE);
            return null;
        });
    }

    /** The request's shipment (sevkiyatId). */
    private static JsonObject sevkiyat(JsonObject data, Request request) throws Refusal {
        JsonObject sevkiyat = sevkiyat(data, Json.text(request.body(), "sevkiyatId"));
        if (sevkiyat == null) {
            throw Refusal.business("Sevkiyat bulunamadı");
        }
        return sevkiyat;
    }

    /** The shipment with the id; null when none. */
    private static JsonObject sevkiyat(JsonObject data, String id) {
        return Json.find(Json.array(data, "sevkiyatlar"), "id", id);
    }

    /** The request's work order (depoIslemId). */
    private static JsonObject isEmri(JsonObject data, Request request) throws Refusal {
        JsonObject isEmri = Json.find(Json.array(data, "sevkiyatIsEmirleri"), "id", Json.text(request.body(), "depoIslemId"));
        if (isEmri == null) {
            throw Refusal.business("İş emri bulunamadı");
        }
        return isEmri;
    }

    /** The request's ikmal (ikmalId), which must be on a shipment loaded on its vehicle. */
    private static JsonObject teslimIkmali(JsonObject data, Request request) throws Refusal {
        JsonObject ikmal = ikmal(data, Json.text(request.body(), "ikmalId"));
        if (ikmal == null) {
            throw Refusal.business("İkmal bulunamadı");
        }
        for (JsonObject isEmri : Json.filter(Json.array(data, "sevkiyatIsEmirleri"), e -> Json.has(e, "ikmalId", ikmal.get("id")))) {
            JsonObject sevkiyat = sevkiyat(data, Json.text(isEmri, "sevkiyatId"));
            if (sevkiyat != null && YUKLU.contains(Json.text(sevkiyat, "durum"))) {
                return ikmal;
            }
        }
        throw Refusal.business("İkmal araca yüklenmiş bir sevkiyatta değil");
    }

    private static List<JsonObject> isEmirleri(JsonObject data, JsonElement sevkiyatId) {
        return Json.filter(Json.array(data, "sevkiyatIsEmirleri"), e -> Json.has(e, "sevkiyatId", sevkiyatId));
    }

    /** The ikmal's work orders that are loaded on a shipment. */
    private static List<JsonObject> yukluIsEmirleri(JsonObject data, Object ikmalId) {
        return Json.filter(Json.array(data, "sevkiyatIsEmirleri"), e -> Json.has(e, "ikmalId", ikmalId) && Json.text(e, "sevkiyatId") != null);
    }

    private static Set<String> ikmalIdleri(List<JsonObject> isEmirleri) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject isEmri : isEmirleri) {
            ids.add(Json.text(isEmri, "ikmalId"));
        }
        return ids;
    }

    private static JsonObject ikmal(JsonObject data, Object id) {
        return Json.find(Json.array(data, "sevkiyatIkmaller"), "id", id);
    }

    private static JsonObject arac(JsonObject data, Object id) {
        return Json.find(Json.array(data, "sevkiyatAraclar"), "aracId", id);
    }

    private static JsonObject personel(JsonObject data, JsonObject sevkiyat) {
        return Json.find(Json.array(data, "sevkiyatPersoneller"), "depoPersonelId", sevkiyat.get("depoPersonelId"));
    }

    /** Staff by duty (SOFOR, TKY), of the unit when one is given, as PersonelResponse. */
    private static List<JsonObject> personeller(JsonObject data, String gorev, String birim) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject personel : Json.filter(Json.array(data, "sevkiyatPersoneller"),
                p -> Json.has(p, "gorev", gorev) && (birim == null || Json.has(p, "birim", birim)))) {
            JsonObject json = new JsonObject();
            for (String field : new String[]{"depoPersonelId", "soaPersonelId", "ad", "soyad"}) {
                json.add(field, personel.get(field));
            }
            list.add(json);
        }
        return list;
    }

    private static String adSoyad(JsonObject personel) {
        return Json.text(personel, "ad") + " " + Json.text(personel, "soyad");
    }

    /** One document per work order, as SevkiyatEvrakResponse. */
    private static List<JsonObject> evraklar(JsonObject data, List<JsonObject> isEmirleri) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject isEmri : isEmirleri) {
            JsonObject json = new JsonObject();
            json.add("ikmalNo", isEmri.get("ikmalId"));
            json.add("altIkmalNo", isEmri.get("altIkmalNo"));
            json.addProperty("kalemAdet", isEmri.getAsJsonArray("urunler").size());
            json.add("mudurluk", ikmal(data, isEmri.get("ikmalId")).get("mudurluk"));
            json.add("evrakTuru", isEmri.get("evrakTuru"));
            list.add(json);
        }
        return list;
    }

    /** The work order's product lines, as SevkiyatUrunResponse. */
    private static JsonArray urunler(JsonObject data, Depo depo, JsonObject isEmri) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : isEmri.getAsJsonArray("urunler")) {
            JsonObject satir = element.getAsJsonObject();
            JsonObject urun = depo.urun(satir.get("urunId"));
            JsonObject json = new JsonObject();
            json.add("ikmalId", isEmri.get("ikmalId"));
            json.add("isEmriId", isEmri.get("id"));
            json.add("sevkiyatId", isEmri.get("sevkiyatId"));
            json.add("mudurluk", ikmal(data, isEmri.get("ikmalId")).get("mudurluk"));
            json.add("miktar", satir.get("miktar"));
            json.add("olcu", urun.get("olcu"));
            json.add("urunAdi", urun.get("adi"));
            json.add("urunKodu", urun.get("id"));
            json.add("barkod", urun.getAsJsonArray("barkodlar").get(0));
            answer.add(json);
        }
        return answer;
    }
}
