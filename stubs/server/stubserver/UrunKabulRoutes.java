// Part of the stand-in warehouse server (see StubServer): ürün kabul (goods receipt) and muayene
// (inspection). The records are in "urunKabuller" and their lines in "urunKabulHareketleri". The
// temporary entry (geçici giriş) of a line is in "geciciGirisHareketleri". Tab URUNLER lists the
// lines still due: without an entry, or short (these are in EKSIK too); TAMAMLANDI the lines
// received in full. An entry is
// inspected: it is UYGUN once passed, DEGISECEK while it has a record in "muayeneHareketleri" (items
// to be replaced), else still MUAYENE. Product labels are printed here too.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class UrunKabulRoutes {

    /** The statuses of a record still being received, the ones the ürün kabul list shows. */
    private static final List<String> KABUL_DURUMLARI = Arrays.asList(
            "URUNLER_BEKLENIYOR", "URUNLER_EKSIK_GELDI", "DIGER_GECICI_GIRIS_BEKLENIYOR");

    static void register(StubServer server) {
        JsonObject data = server.data;
        Depo depo = new Depo(server);

        server.route("POST", "rest/urunkabul/list", request -> kayitlar(data, request.body(), KABUL_DURUMLARI));

        server.route("POST", "rest/urunkabul/hareket/list", request -> {
            JsonObject body = request.body();
            JsonArray hareketler = new JsonArray();
            Set<String> urunler = new HashSet<>();
            for (JsonObject hareket : Json.filter(Json.array(data, "urunKabulHareketleri"),
                    h -> Json.has(h, "urunKabulId", Json.text(body, "urunKabulId")))) {
                JsonObject giris = giris(data, hareket);
                if (sekmede(giris, Json.text(body, "durum"))) {
                    hareketler.add(hareketJson(depo, hareket, giris));
                    urunler.add(Json.text(hareket, "urunKodu"));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("hareketResponseList", hareketler);
            answer.add("barkodResponseList", barkodlar(depo, urunler));
            return answer;
        });

        server.route("POST", "rest/urunkabul/geciciGiris/uygun", request -> {
            geciciGiris(data, depo, request.body(), BigDecimal.ZERO);
            return null;
        });

        server.route("POST", "rest/urunkabul/geciciGiris/eksik", request -> {
            JsonObject body = request.body();
            BigDecimal eksik = Json.text(body, "eksikMiktar") == null ? null : new BigDecimal(Json.text(body, "eksikMiktar"));
            if (eksik == null || eksik.signum() <= 0 || eksik.stripTrailingZeros().scale() > 0) {
                throw Refusal.business("Eksik miktar geçersiz");
            }
            geciciGiris(data, depo, body, eksik);
            return null;
        });

        server.route("POST", "rest/urunkabul/durum", request -> {
            JsonObject kayit = kabuldekiKayit(data, Json.text(request.body(), "urunKabulId"));
            List<JsonObject> hareketler = Json.filter(Json.array(data, "urunKabulHareketleri"),
                    h -> Json.has(h, "urunKabulId", Json.text(kayit, "urunKabulId")));
            int girisli = 0;
            boolean eksik = false;
            for (JsonObject hareket : hareketler) {
                JsonObject giris = giris(data, hareket);
                girisli += giris == null ? 0 : 1;
                eksik |= sekmede(giris, "EKSIK");
            }
            if (girisli == 0) {
                throw Refusal.business("Geçici girişi yapılmış ürün yok");
            }
            String durum = girisli < hareketler.size() ? "DIGER_GECICI_GIRIS_BEKLENIYOR"
                    : eksik ? "URUNLER_EKSIK_GELDI" : "MUAYENE_TARIHI_BEKLENIYOR";
            kayit.addProperty("urunKabulDurumEnum", durum);
            return new JsonPrimitive(durum);
        });

        server.route("POST", "rest/urunkabul/barkod/eslestir", request -> {
            JsonObject body = request.body();
            String barkod = Json.text(body, "barkod");
            JsonObject urun = urun(depo, Json.text(body, "urunId"));
            JsonObject sahibi = depo.urunByBarkod(barkod);
            if (sahibi != null && sahibi != urun) {
                throw Refusal.business("Barkod başka bir ürüne tanımlı: " + Json.text(sahibi, "adi"));
            }
            if (sahibi == null) {
                Json.array(urun, "barkodlar").add(barkod);
            }
            return null;
        });

        server.route("POST", "rest/barkod/yazdir/urun", request -> {
            JsonObject body = request.body();
            JsonObject urun = urun(depo, Json.text(body, "urunId"));
            String altUrunId = Json.text(body, "altUrunId");
            int miktar = body.has("miktar") ? body.get("miktar").getAsInt() : 0;
            if (miktar < 1) {
                throw Refusal.business("Yazdırma adedi giriniz");
            }
            String etiket = altUrunId == null ? String.format("91%08d", urun.get("id").getAsInt())
                    : String.format("92%08d%04d", urun.get("id").getAsInt(), Integer.parseInt(altUrunId));
            for (int i = 0; i < miktar; i++) {
                server.print(body.get("cihazId").getAsInt(), etiket);
            }
            return null;
        });

        server.route("POST", "rest/muayene/list", request -> {
            String durum = Json.text(request.body(), "durum");
            return kayitlar(data, request.body(), Arrays.asList("DEGISECEK".equals(durum)
                    ? "MUAYENE_DEGISECEK_URUN_BEKLENIYOR" : "MUAYENE_BEKLENIYOR"));
        });

        server.route("POST", "rest/muayene/hareket/list", request -> {
            JsonObject body = request.body();
            JsonArray hareketler = new JsonArray();
            Set<String> urunler = new HashSet<>();
            for (JsonObject giris : Json.filter(Json.array(data, "geciciGirisHareketleri"),
                    g -> Json.has(g, "geciciGirisId", Json.text(body, "geciciGirisId")))) {
                if (muayeneSekme(data, giris).equals(Json.text(body, "durum"))) {
                    JsonObject hareket = Json.find(Json.array(data, "urunKabulHareketleri"), "id", Json.text(giris, "urunKabulHareketId"));
                    hareketler.add(muayeneHareketJson(data, depo, giris, hareket));
                    urunler.add(Json.text(hareket, "urunKodu"));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("hareketList", hareketler);
            answer.add("barkodList", barkodlar(depo, urunler));
            return answer;
        });

        server.route("POST", "rest/muayene/hareket/uygun", request -> {
            JsonObject giris = girisById(data, Json.text(request.body(), "geciciGirisHareketId"));
            JsonObject kayit = muayeneKaydi(data, giris);
            if (kayit != null) {
                Json.array(data, "muayeneHareketleri").remove(kayit);
            }
            giris.addProperty("muayenedenGecti", true);
            return null;
        });

        server.route("POST", "rest/muayene/hareket/create", request -> {
            JsonObject body = request.body();
            JsonObject giris = girisById(data, Json.text(body, "geciciGirisHareketId"));
            if (muayeneKaydi(data, giris) != null) {
                throw Refusal.business("Bu hareketin değişecek kaydı zaten var");
            }
            int miktar = degisecekMiktar(data, giris, body);
            if (miktar == 0) {
                throw Refusal.business("Miktar giriniz");
            }
            JsonArray kayitlar = Json.array(data, "muayeneHareketleri");
            JsonObject kayit = new JsonObject();
            kayit.addProperty("id", Json.nextId(kayitlar));
            kayit.addProperty("geciciGirisHareketId", giris.get("id").getAsInt());
            kayit.addProperty("miktar", miktar);
            kayit.addProperty("aciklama", Json.text(body, "aciklama"));
            kayitlar.add(kayit);
            giris.remove("muayenedenGecti");
            return null;
        });

        server.route("POST", "rest/muayene/hareket/deleteOrUpdate", request -> {
            JsonObject body = request.body();
            JsonObject kayit = Json.find(Json.array(data, "muayeneHareketleri"), "id", Json.text(body, "id"));
            if (kayit == null) {
                throw Refusal.business("Değişecek kaydı bulunamadı");
            }
            int miktar = degisecekMiktar(data, girisById(data, Json.text(kayit, "geciciGirisHareketId")), body);
            if (miktar == 0) {
                Json.array(data, "muayeneHareketleri").remove(kayit);
            } else {
                kayit.addProperty("miktar", miktar);
                kayit.addProperty("aciklama", Json.text(body, "aciklama"));
            }
            return null;
        });

        server.route("POST", "rest/muayene/durum", request -> {
            JsonObject body = request.body();
            JsonObject kayit = Json.find(Json.array(data, "urunKabuller"), "urunKabulId", Json.text(body, "urunKabulId"));
            if (kayit == null || !Json.has(kayit, "geciciGirisId", Json.text(body, "geciciGirisId"))) {
                throw Refusal.business("Muayene kaydı bulunamadı");
            }
            boolean degisecek = false;
            for (JsonObject giris : Json.filter(Json.array(data, "geciciGirisHareketleri"),
                    g -> Json.has(g, "geciciGirisId", Json.text(kayit, "geciciGirisId")))) {
                String sekme = muayeneSekme(data, giris);
                if (sekme.equals("MUAYENE")) {
                    throw Refusal.business("Muayene edilmemiş ürünler var");
                }
                degisecek |= sekme.equals("DEGISECEK");
            }
            kayit.addProperty("urunKabulDurumEnum", degisecek ? "MUAYENE_DEGISECEK_URUN_BEKLENIYOR" : "MUAYENE_YAPILDI");
            return null;
        });
    }

    /** The records in one of the statuses, filtered by the request's vergiNo, dosyaNo and firmaAdi. */
    private static JsonArray kayitlar(JsonObject data, JsonObject filtre, List<String> durumlar) {
        String vergiNo = Json.text(filtre, "vergiNo");
        String dosyaNo = Json.text(filtre, "dosyaNo");
        String firmaAdi = Json.text(filtre, "firmaAdi");
        JsonArray answer = new JsonArray();
        for (JsonObject kayit : Json.filter(Json.array(data, "urunKabuller"), k ->
                durumlar.contains(Json.text(k, "urunKabulDurumEnum"))
                        && (vergiNo == null || Json.has(k, "vergiNo", vergiNo))
                        && (dosyaNo == null || Json.has(k, "dosyaNo", dosyaNo))
                        && (firmaAdi == null || Json.kucuk(Json.text(k, "firmaAdi")).contains(Json.kucuk(firmaAdi))))) {
            JsonObject json = kayit.deepCopy();
            json.addProperty("kalemSayisi", Json.filter(Json.array(data, "urunKabulHareketleri"),
                    h -> Json.has(h, "urunKabulId", Json.text(kayit, "urunKabulId"))).size());
            answer.add(json);
        }
        return answer;
    }

    /** Records a line's temporary entry, or corrects the one it has, with the given shortage. */
    private static void geciciGiris(JsonObject data, Depo depo, JsonObject body, BigDecimal eksik) throws Refusal {
        JsonObject hareket = Json.find(Json.array(data, "urunKabulHareketleri"), "id", Json.text(body, "urunKabulHareketId"));
        if (hareket == null) {
            throw Refusal.business("Ürün kabul hareketi bulunamadı");
        }
        JsonObject kayit = kabuldekiKayit(data, Json.text(hareket, "urunKabulId"));
        String alan = Json.text(body, "fizikselAlan");
        if (alan == null || Json.find(depo.alanlar(), "adi", alan) == null) {
            throw Refusal.business("Fiziksel alan bulunamadı: " + alan);
        }
        JsonArray altUrunler = Json.array(depo.urun(hareket.get("urunKodu")), "altUrunler");
        if (altUrunler.size() > 0 && Json.find(altUrunler, "altUrunKodu", Json.text(body, "altUrunKodu")) == null) {
            throw Refusal.business("Alt ürün seçiniz");
        }
        if (Json.has(hareket, "skt", true) && Json.text(body, "skt") == null) {
            throw Refusal.business("Skt giriniz");
        }
        if (eksik.compareTo(hareket.get("miktar").getAsBigDecimal()) > 0) {
            throw Refusal.business("Eksik miktar, hareket miktarından büyük olamaz");
        }
        JsonObject giris = giris(data, hareket);
        if (giris == null) {
            JsonArray girisler = Json.array(data, "geciciGirisHareketleri");
            giris = new JsonObject();
            giris.addProperty("id", Json.nextId(girisler));
            giris.add("geciciGirisId", kayit.get("geciciGirisId"));
            giris.add("urunKabulHareketId", hareket.get("id"));
            girisler.add(giris);
        }
        giris.addProperty("fizikselAlan", alan);
        giris.add("altUrunKodu", body.get("altUrunKodu"));
        giris.add("skt", body.get("skt"));
        giris.add("aciklama", body.get("aciklama"));
        giris.addProperty("eksikMiktar", eksik.intValue());
    }

    /** The record, refused when it is unknown or no longer being received. */
    private static JsonObject kabuldekiKayit(JsonObject data, String urunKabulId) throws Refusal {
        JsonObject kayit = Json.find(Json.array(data, "urunKabuller"), "urunKabulId", urunKabulId);
        if (kayit == null || !KABUL_DURUMLARI.contains(Json.text(kayit, "urunKabulDurumEnum"))) {
            throw Refusal.business("Ürün kabul kaydı kabulde değil");
        }
        return kayit;
    }

    private static JsonObject urun(Depo depo, String urunId) throws Refusal {
        JsonObject urun = depo.urun(urunId);
        if (urun == null) {
            throw Refusal.business("Ürün bulunamadı: " + urunId);
        }
        return urun;
    }

    /** The line's temporary entry; null while it has none. */
    private static JsonObject giris(JsonObject data, JsonObject hareket) {
        return Json.find(Json.array(data, "geciciGirisHareketleri"), "urunKabulHareketId", hareket.get("id"));
    }

    private static JsonObject girisById(JsonObject data, String id) throws Refusal {
        JsonObject giris = Json.find(Json.array(data, "geciciGirisHareketleri"), "id", id);
        if (giris == null) {
            throw Refusal.business("Geçici giriş hareketi bulunamadı");
        }
        return giris;
    }

    private static boolean sekmede(JsonObject giris, String durum) {
        boolean eksik = giris != null && giris.get("eksikMiktar").getAsInt() > 0;
        return "URUNLER".equals(durum) ? giris == null || eksik
                : "EKSIK".equals(durum) ? eksik : "TAMAMLANDI".equals(durum) && giris != null && !eksik;
    }

    private static JsonObject muayeneKaydi(JsonObject data, JsonObject giris) {
        return Json.find(Json.array(data, "muayeneHareketleri"), "geciciGirisHareketId", giris.get("id"));
    }

    private static String muayeneSekme(JsonObject data, JsonObject giris) {
        return muayeneKaydi(data, giris) != null ? "DEGISECEK" : Json.has(giris, "muayenedenGecti", true) ? "UYGUN" : "MUAYENE";
    }

    /** The quantity that came in with the entry: the line's quantity less its shortage. */
    private static int gelenMiktar(JsonObject data, JsonObject giris) {
        JsonObject hareket = Json.find(Json.array(data, "urunKabulHareketleri"), "id", Json.text(giris, "urunKabulHareketId"));
        return hareket.get("miktar").getAsInt() - giris.get("eksikMiktar").getAsInt();
    }

    /** The request's quantity to replace, refused below 0 or above what came in. */
    private static int degisecekMiktar(JsonObject data, JsonObject giris, JsonObject body) throws Refusal {
        int miktar = body.has("miktar") ? body.get("miktar").getAsInt() : 0;
        if (miktar < 0 || miktar > gelenMiktar(data, giris)) {
            throw Refusal.business("Değişecek miktar, gelen miktardan büyük olamaz");
        }
        return miktar;
    }

    /** The supplier barcodes of the products, as UrunKabulBarkodResponse. */
    private static JsonArray barkodlar(Depo depo, Set<String> urunler) {
        JsonArray answer = new JsonArray();
        for (String urunKodu : urunler) {
            for (JsonElement barkod : Json.array(depo.urun(urunKodu), "barkodlar")) {
                JsonObject json = new JsonObject();
                json.add("barkod", barkod);
                json.addProperty("urunKodu", Integer.valueOf(urunKodu));
                answer.add(json);
            }
        }
        return answer;
    }

    /** A line as UrunKabulHareketResponse, with what its temporary entry recorded. */
    private static JsonObject hareketJson(Depo depo, JsonObject hareket, JsonObject giris) {
        JsonObject urun = depo.urun(hareket.get("urunKodu"));
        JsonObject json = new JsonObject();
        for (String field : new String[]{"id", "urunKodu", "satinalmaHareketNo", "miktar", "ozellik"}) {
            json.add(field, hareket.get(field));
        }
        json.add("urunAdi", urun.get("adi"));
        json.add("olcu", urun.get("olcu"));
        json.addProperty("skt", Json.has(hareket, "skt", true));
        JsonArray altUrunler = new JsonArray();
        for (JsonObject altUrun : Json.filter(Json.array(urun, "altUrunler"), a -> true)) {
            JsonObject alt = new JsonObject();
            alt.add("altUrunId", altUrun.get("altUrunKodu"));
            alt.add("adi", altUrun.get("adi"));
            altUrunler.add(alt);
        }
        json.addProperty("markaModelOzellik", altUrunler.size() > 0);
        json.add("altUrunResponseList", altUrunler);
        if (giris == null) {
            // Before its entry a line goes to the product's storage area, unless another is scanned.
            for (JsonObject link : depo.links("urunId", hareket.get("urunKodu"))) {
                if (!link.get("perakende").getAsBoolean() && !json.has("fizikselAlan")) {
                    json.add("fizikselAlan", depo.alan(link.get("fizikselAlanId")).get("adi"));
                }
            }
            return json;
        }
        for (String field : new String[]{"fizikselAlan", "altUrunKodu", "eksikMiktar", "aciklama"}) {
            json.add(field, giris.get(field));
        }
        json.add("sonKullanmaTarihi", giris.get("skt"));
        return json;
    }

    /** An entry as MuayeneHareketResponse, with its to-be-replaced record when it has one. */
    private static JsonObject muayeneHareketJson(JsonObject data, Depo depo, JsonObject giris, JsonObject hareket) {
        JsonObject urun = depo.urun(hareket.get("urunKodu"));
        JsonObject json = new JsonObject();
        json.add("geciciHareketId", giris.get("id"));
        json.add("geciciGirisId", giris.get("geciciGirisId"));
        json.add("urunKabulHareketId", hareket.get("id"));
        json.add("urunKodu", hareket.get("urunKodu"));
        json.add("urunAdi", urun.get("adi"));
        json.add("hareketNo", hareket.get("satinalmaHareketNo"));
        json.addProperty("miktar", gelenMiktar(data, giris));
        json.add("olcu", urun.get("olcu"));
        json.add("marka", hareket.get("ozellik"));
        json.add("altUrunKodu", giris.get("altUrunKodu"));
        json.add("fizikselAlan", giris.get("fizikselAlan"));
        JsonObject kayit = muayeneKaydi(data, giris);
        if (kayit != null) {
            json.add("id", kayit.get("id"));
            json.add("eksikMiktar", kayit.get("miktar"));
            json.add("aciklama", kayit.get("aciklama"));
        }
        return json;
    }
}
