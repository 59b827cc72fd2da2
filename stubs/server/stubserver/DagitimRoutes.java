// Part of the stand-in warehouse server (see StubServer): distribution (dağıtım) of accepted goods
// to their areas. A distribution work order ("dagitimIsEmirleri") belongs to one acceptance record
// of "urunKabuller" that waits for distribution (DAGITIM_BEKLENIYOR) and moves ATANMIS -> BASLADI
// -> BITTI. Its lines ("dagitimHareketleri") are the record's lines of "urunKabulHareketleri", each
// with its collected (toplamaYapildi) and distributed (dagitimYapildi) flags. The areas a line is
// placed in are the product's links in "fizikselAlanUrunler", which eslestir adds to.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class DagitimRoutes {

    static void register(StubServer server) {
        JsonObject data = server.data;
        Depo depo = new Depo(server);

        server.route("GET", "rest/dagitim/depoIslem/{depoIslemId}", request -> {
            JsonObject isEmri = isEmri(data, request.path("depoIslemId"));
            JsonObject kayit = kayit(data, isEmri.get("urunKabulId"));
            JsonObject answer = new JsonObject();
            answer.add("depoIslemId", isEmri.get("depoIslemId"));
            answer.add("depoIslemDurumEnum", isEmri.get("depoIslemDurumEnum"));
            answer.add("dosyaAdi", kayit.get("dosyaAdi"));
            answer.addProperty("atananPersonel", CoreRoutes.personel(data, Json.text(isEmri, "personelId")));
            answer.addProperty("aktif", Json.has(isEmri, "depoIslemDurumEnum", "BASLADI"));
            JsonArray list = new JsonArray();
            for (JsonObject hareket : hareketler(data, isEmri.get("depoIslemId"))) {
                list.add(hareketJson(data, depo, hareket));
            }
            answer.add("dagitimHareketResponseList", list);
            return answer;
        });

        server.route("POST", "rest/dagitim/depoIslem/{depoIslemId}/basla", request -> {
            basla(isEmri(data, request.path("depoIslemId")), server.userOf(request));
            return null;
        });

        server.route("POST", "rest/dagitim/depoIslem/{depoIslemId}/bitir", request -> {
            JsonObject isEmri = basladi(isEmri(data, request.path("depoIslemId")));
            for (JsonObject hareket : hareketler(data, isEmri.get("depoIslemId"))) {
                if (!hareket.get("dagitimYapildi").getAsBoolean()) {
                    throw Refusal.business("Dağıtımı yapılmamış ürünler var");
                }
            }
            isEmri.addProperty("depoIslemDurumEnum", "BITTI");
            isEmri.addProperty("bitisTarihi", simdi());
            return null;
        });

        // The order's line of the product, of a product in the area, of the acceptance line, or of
        // the product with the supplier barcode.
        server.route("POST", "rest/dagitim/urunSearch", request -> {
            JsonObject body = request.body();
            JsonObject isEmri = isEmri(data, Json.text(body, "depoIslemId"));
            for (JsonObject hareket : hareketler(data, isEmri.get("depoIslemId"))) {
                JsonObject satir = kabulHareketi(data, hareket);
                Object urunId = satir.get("urunKodu");
                boolean uyar = Json.text(body, "urunKodu") != null ? Json.has(satir, "urunKodu", Json.text(body, "urunKodu"))
                        : Json.text(body, "fizikselAlanId") != null ? depo.links("urunId", urunId).stream()
                                .anyMatch(link -> Json.has(link, "fizikselAlanId", Json.text(body, "fizikselAlanId")))
                        : Json.text(body, "hareketId") != null ? Json.has(satir, "id", Json.text(body, "hareketId"))
                        : Json.text(body, "barkod") != null && depo.urunByBarkod(Json.text(body, "barkod")) == depo.urun(urunId);
                if (uyar) {
                    return hareketJson(data, depo, hareket);
                }
            }
            throw Refusal.business("Barkodla eşleşen dağıtım bulunamadı");
        });

        // Sets the flags sent; a flag left out (null) stays as it is.
        server.route("POST", "rest/dagitim/hareket", request -> {
            JsonObject body = request.body();
            JsonObject hareket = Json.find(Json.array(data, "dagitimHareketleri"), "id", Json.text(body, "id"));
            if (hareket == null) {
                throw Refusal.business("Dağıtım hareketi bulunamadı");
            }
            basladi(isEmri(data, Json.text(hareket, "depoIslemId")));
            for (String flag : new String[]{"toplamaYapildi", "dagitimYapildi"}) {
                if (Json.text(body, flag) != null) {
                    hareket.add(flag, body.get(flag));
                }
            }
            return null;
        });

        server.route("GET", "rest/fizikselAlan/info/{fizikselAlanId}", request -> {
            JsonObject alan = depo.alan(request.path("fizikselAlanId"));
            if (alan == null) {
                throw Refusal.business("Fiziksel alan bulunamadı");
            }
            return depo.alanJson(alan, true);
        });

        // Links the product to the area: a retail area becomes its retail location with the
        // quantity and limits (no area: its retail location now), any other is added to its areas.
        server.route("POST", "rest/fizikselAlan/eslestir", request -> {
            JsonObject body = request.body();
            JsonObject urun = depo.urun(Json.text(body, "urunKod"));
            if (urun == null) {
                throw Refusal.business("Ürün bulunamadı");
            }
            JsonObject perakende = depo.perakendeLink(urun.get("id"));
            JsonObject alan = Json.text(body, "fizikselAlanId") == null
                    ? (perakende == null ? null : depo.alan(perakende.get("fizikselAlanId")))
                    : depo.alan(Json.text(body, "fizikselAlanId"));
            if (alan == null) {
                throw Refusal.business(Json.text(body, "fizikselAlanId") == null ? "Ürünün perakende alanı yok" : "Fiziksel alan bulunamadı");
            }
            JsonObject link = null;
            for (JsonObject l : depo.links("urunId", urun.get("id"))) {
                if (Json.has(l, "fizikselAlanId", alan.get("id"))) {
                    link = l;
                }
            }
            if (alan.get("perakende").getAsBoolean()) {
                if (perakende != null && perakende != link) {
                    throw Refusal.business("Ürünün perakende lokasyonu mevcut");
                }
                JsonElement miktar = body.get("stokMiktar");
                if (miktar == null || miktar.isJsonNull()) {
                    throw Refusal.business("Perakende miktar giriniz");
                }
                if (miktar.getAsInt() > urun.get("depoStok").getAsDouble()) {
                    throw Refusal.business("Perakende miktarı depo stok miktarından fazla olamaz");
                }
                for (JsonObject diger : depo.links("fizikselAlanId", alan.get("id"))) {
                    if (diger != link && diger.get("perakende").getAsBoolean()) {
                        if (depo.urun(diger.get("urunId")).get("depoStok").getAsDouble() > 0) {
                            throw Refusal.business("Lokasyonda başka perakende ürün var");
                        }
                        // A retail product with no stock left gives its place up.
                        depo.alanUrunler().remove(diger);
                    }
                }
                if (link == null) {
                    link = yeniLink(depo, alan, urun, true);
                }
                link.addProperty("perakende", true);
                link.addProperty("stokMiktar", miktar.getAsDouble());
                for (String[] sinir : new String[][]{{"perakendeMaks", "maxPerakende"}, {"perakendeMin", "minPerakende"}}) {
                    if (Json.text(body, sinir[0]) != null) {
                        link.addProperty(sinir[1], body.get(sinir[0]).getAsDouble());
                    }
                }
            } else if (link == null) {
                link = yeniLink(depo, alan, urun, false);
            }
            return depo.linkJson(link, true, true);
        });
    }

    /** The record's distribution work order, made with its lines and assigned to the user when it has none. */
    static JsonObject ata(JsonObject data, String urunKabulId, String personelId) throws Refusal {
        JsonObject kayit = kayit(data, urunKabulId);
        if (kayit == null) {
            throw Refusal.business("Ürün kabul bulunamadı");
        }
        JsonArray isEmirleri = Json.array(data, "dagitimIsEmirleri");
        JsonObject isEmri = Json.find(isEmirleri, "urunKabulId", urunKabulId);
        if (isEmri != null) {
            if (!Json.has(isEmri, "personelId", personelId)) {
                throw Refusal.business("Dağıtım iş emri başka personele atanmış");
            }
            return isEmri;
        }
        if (!Json.has(kayit, "urunKabulDurumEnum", "DAGITIM_BEKLENIYOR")) {
            throw Refusal.business("Ürün kabul dağıtıma hazır değil");
        }
        int depoIslemId = 400;
        for (JsonElement e : isEmirleri) {
            depoIslemId = Math.max(depoIslemId, e.getAsJsonObject().get("depoIslemId").getAsInt());
        }
        isEmri = new JsonObject();
        isEmri.addProperty("depoIslemId", depoIslemId + 1);
        isEmri.add("urunKabulId", kayit.get("urunKabulId"));
        isEmri.addProperty("personelId", personelId);
        isEmri.addProperty("depoIslemDurumEnum", "ATANMIS");
        isEmri.addProperty("atamaTarihi", simdi());
        isEmirleri.add(isEmri);
        JsonArray hareketler = Json.array(data, "dagitimHareketleri");
        for (JsonObject satir : Json.filter(Json.array(data, "urunKabulHareketleri"), h -> Json.has(h, "urunKabulId", urunKabulId))) {
            JsonObject hareket = new JsonObject();
            hareket.addProperty("id", Json.nextId(hareketler));
            hareket.add("depoIslemId", isEmri.get("depoIslemId"));
            hareket.add("urunKabulHareketId", satir.get("id"));
            hareket.addProperty("toplamaYapildi", false);
            hareket.addProperty("dagitimYapildi", false);
            hareketler.add(hareket);
        }
        return isEmri;
    }

    /** A distribution work order as IsEmriResponse: its record's directorate and lines. */
    static JsonObject isEmriJson(JsonObject data, JsonObject isEmri) {
        JsonObject json = IsEmriRoutes.isEmri(isEmri.get("depoIslemId"), "URUN_KABUL", isEmri.get("depoIslemDurumEnum"), Json.text(isEmri, "personelId"));
        json.add("urunKabulId", isEmri.get("urunKabulId"));
        json.add("mudurlukAdi", kayit(data, isEmri.get("urunKabulId")).get("mudurlukAdi"));
        json.add("atamaTarihi", isEmri.get("atamaTarihi"));
        json.addProperty("atananPersonel", CoreRoutes.personel(data, Json.text(isEmri, "personelId")));
        json.addProperty("kalemSayisi", hareketler(data, isEmri.get("depoIslemId")).size());
        return json;
    }

    private static JsonObject isEmri(JsonObject data, Object depoIslemId) throws Refusal {
        JsonObject isEmri = Json.find(Json.array(data, "dagitimIsEmirleri"), "depoIslemId", depoIslemId);
        if (isEmri == null) {
            throw Refusal.fail(404, "Dağıtım iş emri bulunamadı");
        }
        return isEmri;
    }

    /** Starts a distribution or transfer work order: it must be ATANMIS and assigned to the user. */
    static void basla(JsonObject isEmri, String userId) throws Refusal {
        if (!Json.has(isEmri, "depoIslemDurumEnum", "ATANMIS")) {
            throw Refusal.business("Sadece atanmış iş emrine başlanabilir");
        }
        if (!Json.has(isEmri, "personelId", userId)) {
            throw Refusal.business("İş emri size atanmamış");
        }
        isEmri.addProperty("depoIslemDurumEnum", "BASLADI");
        isEmri.addProperty("baslamaTarihi", simdi());
    }

    private static JsonObject basladi(JsonObject isEmri) throws Refusal {
        if (!Json.has(isEmri, "depoIslemDurumEnum", "BASLADI")) {
            throw Refusal.business("İş emri dağıtımda değil");
        }
        return isEmri;
    }

    private static JsonObject kayit(JsonObject data, Object urunKabulId) {
        return Json.find(Json.array(data, "urunKabuller"), "urunKabulId", urunKabulId);
    }

    private static List<JsonObject> hareketler(JsonObject data, Object depoIslemId) {
        return Json.filter(Json.array(data, "dagitimHareketleri"), h -> Json.has(h, "depoIslemId", depoIslemId));
    }

    private static JsonObject kabulHareketi(JsonObject data, JsonObject hareket) {
        return Json.find(Json.array(data, "urunKabulHareketleri"), "id", hareket.get("urunKabulHareketId"));
    }

    /** A line as DagitimHareketResponse: the acceptance line, its product's stock and areas, the flags. */
    private static JsonObject hareketJson(JsonObject data, Depo depo, JsonObject hareket) {
        JsonObject satir = kabulHareketi(data, hareket);
        JsonObject urun = depo.urun(satir.get("urunKodu"));
        JsonObject json = new JsonObject();
        json.add("id", hareket.get("id"));
        json.add("depoIslemId", hareket.get("depoIslemId"));
        json.add("urunKodu", urun.get("id"));
        json.add("altUrunKodu", satir.get("altUrunKodu"));
        json.add("urunAdi", urun.get("adi"));
        json.add("olcu", urun.get("olcu"));
        json.add("ozellik", satir.get("ozellik"));
        json.add("miktar", satir.get("miktar"));
        json.add("urunKabulHareketId", satir.get("id"));
        json.add("satinalmaHarNo", satir.get("satinalmaHareketNo"));
        json.addProperty("depoStok", (int) urun.get("depoStok").getAsDouble());
        JsonArray digerAlanlar = new JsonArray();
        for (JsonObject link : depo.links("urunId", urun.get("id"))) {
            String alan = Json.text(depo.alan(link.get("fizikselAlanId")), "adi");
            if (link.get("perakende").getAsBoolean()) {
                json.addProperty("perakendeLokasyon", alan);
                json.addProperty("perakendeStok", (int) link.get("stokMiktar").getAsDouble());
            } else {
                digerAlanlar.add(alan);
            }
        }
        json.add("nonPerakendeLokasyon", digerAlanlar);
        json.add("toplamaYapildi", hareket.get("toplamaYapildi"));
        json.add("dagitimYapildi", hareket.get("dagitimYapildi"));
        return json;
    }

    private static JsonObject yeniLink(Depo depo, JsonObject alan, JsonObject urun, boolean perakende) {
        JsonObject link = new JsonObject();
        link.addProperty("id", Json.nextId(depo.alanUrunler()));
        link.add("fizikselAlanId", alan.get("id"));
        link.add("urunId", urun.get("id"));
        link.addProperty("perakende", perakende);
        link.addProperty("stokMiktar", 0.0);
        depo.alanUrunler().add(link);
        return link;
    }

    private static String simdi() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
