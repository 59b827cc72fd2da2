// Part of the stand-in warehouse server (see StubServer): replenishment (ikmal). Each record of
// "ikmalIsleri" is one work order (depo işlem) of an ikmal, assigned to a collector (personelId)
// and moving ATANMIS -> BASLADI -> BITTI -> TAMAMLANDI (a rejected control goes back to BASLADI);
// work orders with the same ikmalNo belong to the same ikmal. Its lines are in "ikmalHareketleri"
// (product, source area, miktar, toplananMiktar, control durum and eksikMiktar), the serial numbers
// of sub-product lines in "ikmalSeriNolari".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class IkmalRoutes {

    static void register(StubServer server) {
        JsonObject data = server.data;
        Depo depo = new Depo(server);
        IkmalRoutes ikmal = new IkmalRoutes(data, depo);

        server.route("POST", "rest/ikmal/list", request -> {
            JsonObject body = request.body();
            String personelId = Json.text(body, "personelId");
            JsonArray list = new JsonArray();
            for (JsonObject isi : Json.filter(ikmal.isler(), i -> Json.has(i, "durum", Json.text(body, "depoIslemDurumEnum"))
                    && (personelId == null || Json.has(i, "personelId", personelId)))) {
                list.add(ikmal.ikmalJson(isi));
            }
            return list;
        });
        server.route("POST", "rest/ikmal/urunList", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject hareket : ikmal.hareketler(ikmal.isi(request).get("id"))) {
                JsonObject urun = depo.urun(hareket.get("urunId"));
                JsonObject json = new JsonObject();
                json.add("urunKodu", urun.get("id"));
                json.add("urunAdi", urun.get("adi"));
                json.add("olcu", urun.get("olcu"));
                json.add("miktar", hareket.get("miktar"));
                json.add("altUrunKodu", hareket.get("altUrunKodu"));
                list.add(json);
            }
            JsonObject answer = new JsonObject();
            answer.add("ikmalUrunResponseList", list);
            return answer;
        });
        server.route("POST", "rest/ikmal/toplamayaBasla", request -> {
            JsonObject isi = ikmal.isi(request, "ATANMIS");
            isi.addProperty("durum", "BASLADI");
            isi.add("personelId", request.body().get("personelId"));
            return null;
        });
        server.route("POST", "rest/ikmal/toplamaList", request -> {
            String tip = Json.text(request.body(), "ikmalToplamaIslemEnum");
            JsonArray list = new JsonArray();
            for (JsonObject hareket : ikmal.hareketler(ikmal.isi(request).get("id"))) {
                // HAZIR: the lines something was collected of; the others list every line.
                if (!"HAZIR".equals(tip) || hareket.get("toplananMiktar").getAsInt() > 0) {
                    list.add(ikmal.hareketJson(hareket));
                }
            }
            return list;
        });
        server.route("POST", "rest/ikmal/urunCikisYap", request -> {
            JsonObject hareket = ikmal.hareket(request, "BASLADI");
            int miktar = ikmal.miktar(request);
            int toplanan = hareket.get("toplananMiktar").getAsInt() + miktar;
            if (miktar <= 0 || toplanan > hareket.get("miktar").getAsInt()) {
                throw Refusal.business("Toplanacak miktar aşıldı");
            }
            hareket.addProperty("toplananMiktar", toplanan);
            return null;
        });
        server.route("POST", "rest/ikmal/urunCikisIptal", request -> {
            JsonObject hareket = ikmal.hareket(request, "BASLADI");
            int miktar = ikmal.miktar(request);
            int toplanan = hareket.get("toplananMiktar").getAsInt() - miktar;
            if (miktar <= 0 || toplanan < 0) {
                throw Refusal.business("İptal miktarı toplanan miktardan fazla olamaz");
            }
            hareket.addProperty("toplananMiktar", toplanan);
            return null;
        });
        server.route("POST", "rest/ikmal/toplamaBitirildi", request -> {
            JsonObject isi = ikmal.isi(request, "BASLADI");
            for (JsonObject hareket : ikmal.hareketler(isi.get("id"))) {
                if (hareket.get("toplananMiktar").getAsInt() != hareket.get("miktar").getAsInt()) {
                    throw Refusal.business("Toplanmamış ürünler var");
                }
            }
            isi.addProperty("durum", "BITTI");
            return null;
        });
        server.route("POST", "rest/ikmal/urunKontrol", request -> {
            JsonObject hareket = ikmal.hareket(request, "BITTI");
            int sayilan = ikmal.miktar(request);
            int eksik = hareket.get("miktar").getAsInt() - sayilan;
            if (sayilan < 0 || eksik < 0) {
                throw Refusal.business("Sayılan miktar geçersiz");
            }
            hareket.addProperty("durum", eksik == 0 ? "TAMAMLANDI" : "EKSIK_URUN");
            hareket.addProperty("eksikMiktar", eksik);
            return null;
        });
        server.route("POST", "rest/ikmal/urunSeriNo", request -> {
            JsonObject hareket = ikmal.hareket(request, "BITTI");
            JsonArray seriNolari = Json.array(data, "ikmalSeriNolari");
            JsonArray istek = Json.array(request.body(), "ikmalSeriNoRequestList");
            for (JsonElement e : istek) {
                String id = Json.text(e.getAsJsonObject(), "ikmalSeriNoId");
                JsonObject seriNo = Json.find(seriNolari, "id", id);
                if (seriNo != null && Json.has(seriNo, "ikmalDepoHareketId", hareket.get("id"))) {
                    seriNolari.remove(seriNo);
                }
            }
            for (JsonElement e : istek) {
                String seriNo = Json.text(e.getAsJsonObject(), "seriNo");
                if (seriNo != null) {
                    JsonObject yeni = new JsonObject();
                    yeni.addProperty("id", Json.nextId(seriNolari));
                    yeni.add("ikmalDepoHareketId", hareket.get("id"));
                    yeni.addProperty("seriNo", seriNo);
                    seriNolari.add(yeni);
                }
            }
            return null;
        });
        server.route("POST", "rest/ikmal/kontrolOnaylandi", request -> {
            JsonObject isi = ikmal.isi(request, "BITTI");
            for (JsonObject hareket : ikmal.hareketler(isi.get("id"))) {
                if (!Json.has(hareket, "durum", "TAMAMLANDI")) {
                    throw Refusal.business("Kontrol edilmemiş ürünler var");
                }
            }
            isi.addProperty("durum", "TAMAMLANDI");
            isi.add("kontrolPersonelId", request.body().get("personelId"));
            return null;
        });
        server.route("POST", "rest/ikmal/kontrolReddedildi", request -> {
            JsonObject isi = ikmal.isi(request, "BITTI");
            // Back to collection: a short line is collected again from what was counted.
            for (JsonObject hareket : ikmal.hareketler(isi.get("id"))) {
                if (!Json.has(hareket, "durum", "TAMAMLANDI")) {
                    int eksik = hareket.has("eksikMiktar") ? hareket.get("eksikMiktar").getAsInt() : 0;
                    hareket.addProperty("toplananMiktar", hareket.get("miktar").getAsInt() - eksik);
                    hareket.remove("durum");
                    hareket.remove("eksikMiktar");
                }
            }
            isi.addProperty("durum", "BASLADI");
            return null;
        });
        server.route("POST", "rest/barkod/yazdir/ikmalIsEmri", request -> {
            JsonObject body = request.body();
            JsonObject isi = Json.find(ikmal.isler(), "id", Json.text(body, "depoIslemId"));
            if (isi == null) {
                throw Refusal.business("İkmal bulunamadı");
            }
            server.print(body.get("cihazId").getAsInt(), String.format("97%08d", isi.get("id").getAsInt()));
            return null;
        });
    }

    private final JsonObject data;
    private final Depo depo;

    private IkmalRoutes(JsonObject data, Depo depo) {
        this.data = data;
        this.depo = depo;
    }

    JsonArray isler() {
        return Json.array(data, "ikmalIsleri");
    }

    List<JsonObject> hareketler(Object isiId) {
        return hareketler(data, isiId);
    }

    /** The lines of a work order. */
    static List<JsonObject> hareketler(JsonObject data, Object isiId) {
        return Json.filter(Json.array(data, "ikmalHareketleri"), h -> Json.has(h, "ikmalDepoIslemId", isiId));
    }

    List<JsonObject> seriNolari(Object hareketId) {
        return Json.filter(Json.array(data, "ikmalSeriNolari"), s -> Json.has(s, "ikmalDepoHareketId", hareketId));
    }

    /** The work order the request names by ikmalDepoIslemId. */
    JsonObject isi(Request request) throws Refusal {
        JsonObject isi = Json.find(isler(), "id", Json.text(request.body(), "ikmalDepoIslemId"));
        if (isi == null) {
            throw Refusal.business("İkmal bulunamadı");
        }
        return isi;
    }

    /** The work order the request names, which must be in the given status. */
    JsonObject isi(Request request, String durum) throws Refusal {
        return durumda(isi(request), durum);
    }

    /** The line the request names by ikmalDepoHareketId; its work order must be in the given status. */
    JsonObject hareket(Request request, String durum) throws Refusal {
        JsonObject hareket = Json.find(Json.array(data, "ikmalHareketleri"), "id", Json.text(request.body(), "ikmalDepoHareketId"));
        if (hareket == null) {
            throw Refusal.business("İkmal ürünü bulunamadı");
        }
        durumda(Json.find(isler(), "id", hareket.get("ikmalDepoIslemId")), durum);
        return hareket;
    }

    private static JsonObject durumda(JsonObject isi, String durum) throws Refusal {
        if (!Json.has(isi, "durum", durum)) {
            throw Refusal.business("İkmal bu işlem için uygun durumda değil");
        }
        return isi;
    }

    int miktar(Request request) throws Refusal {
        String miktar = Json.text(request.body(), "miktar");
        if (miktar == null) {
            throw Refusal.business("Miktar girilmedi");
        }
        return Integer.parseInt(miktar);
    }

    /** A work order as IkmalResponse, with the other work orders of its ikmal. */
    JsonObject ikmalJson(JsonObject isi) {
        JsonObject json = new JsonObject();
        json.add("ikmalDepoIslemId", isi.get("id"));
        for (String field : new String[]{"ikmalNo", "ikmalTarihi", "verilecekBirim"}) {
            json.add(field, isi.get(field));
        }
        json.add("depoIslemDurumEnum", isi.get("durum"));
        json.addProperty("atanmisPersonel", CoreRoutes.personel(data, Json.text(isi, "personelId")));
        List<JsonObject> hareketler = hareketler(isi.get("id"));
        long toplanan = hareketler.stream().filter(h -> h.get("toplananMiktar").getAsInt() == h.get("miktar").getAsInt()).count();
        json.addProperty("adet", hareketler.size());
        json.addProperty("kalemInfo", toplanan + "/" + hareketler.size());
        List<JsonObject> isEmirleri = Json.filter(isler(), i -> Json.has(i, "ikmalNo", isi.get("ikmalNo")));
        json.addProperty("isEmriSayisi", isEmirleri.size());
        json.addProperty("bitenIsEmri", isEmirleri.stream().filter(i -> Json.has(i, "durum", "TAMAMLANDI")).count());
        JsonArray diger = new JsonArray();
        for (JsonObject other : isEmirleri) {
            if (other != isi) {
                JsonObject isEmri = new JsonObject();
                isEmri.add("durum", other.get("durum"));
                isEmri.addProperty("toplayanPersonel", CoreRoutes.personel(data, Json.text(other, "personelId")));
                diger.add(isEmri);
            }
        }
        json.add("digerIsEmriList", diger);
        return json;
    }

    /** A line as IkmalToplamaResponse: its product, supplier barcode, source area and serials. */
    JsonObject hareketJson(JsonObject hareket) {
        JsonObject urun = depo.urun(hareket.get("urunId"));
        JsonObject json = new JsonObject();
        json.add("ikmalDepoHareketId", hareket.get("id"));
        json.add("urunKodu", urun.get("id"));
        json.add("urunAdi", urun.get("adi"));
        json.add("olcu", urun.get("olcu"));
        JsonArray barkodlar = Json.array(urun, "barkodlar");
        if (barkodlar.size() > 0) {
            json.add("barkod", barkodlar.get(0));
        }
        json.add("fizikselAlan", depo.alan(hareket.get("fizikselAlanId")).get("adi"));
        for (String field : new String[]{"altUrunKodu", "miktar", "toplananMiktar", "eksikMiktar", "satinalmaHarNo", "altUrun", "durum"}) {
            if (hareket.has(field)) {
                json.add(field, hareket.get(field));
            }
        }
        JsonArray seriNolari = new JsonArray();
        for (JsonObject seriNo : seriNolari(hareket.get("id"))) {
            JsonObject s = new JsonObject();
            s.add("seriNoId", seriNo.get("id"));
            s.add("seriNo", seriNo.get("seriNo"));
            seriNolari.add(s);
        }
        json.add("ikmalSeriNoResponseList", seriNolari);
        return json;
    }
}
