// Part of the stand-in warehouse server (see StubServer): transfers from the depot to a product's
// retail (perakende) area. Transfer lines ("transferHareketleri") are unassigned (no depoIslemId)
// or belong to a transfer work order ("transferIsEmirleri"); each is open or done (tamamlandi).
// A transfer adds the amount to the product's retail link; the product's depoStok, its whole stock
// in the warehouse, stays as it is, so only what lies outside the retail area can be moved.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class TransferRoutes {

    static void register(StubServer server) {
        Depo depo = new Depo(server);
        JsonArray hareketler = Json.array(server.data, "transferHareketleri");

        server.route("POST", "rest/transfer/depoIslem", request -> {
            JsonObject isEmri = isEmri(server, request.body().get("depoIslemId"));
            JsonArray yapilacak = new JsonArray();
            JsonArray tamamlanan = new JsonArray();
            for (JsonObject hareket : Json.filter(hareketler, h -> Json.has(h, "depoIslemId", isEmri.get("depoIslemId")))) {
                (tamamlandi(hareket) ? tamamlanan : yapilacak).add(hareketJson(depo, hareket));
            }
            JsonObject answer = new JsonObject();
            answer.add("depoIslemDurumEnum", isEmri.get("depoIslemDurumEnum"));
            answer.add("yapilacakTransferHareketList", yapilacak);
            answer.add("tamamlananTransferHareketList", tamamlanan);
            return answer;
        });

        server.route("POST", "rest/transfer/depoIslem/basla", request -> {
            DagitimRoutes.basla(isEmri(server, request.body().get("depoIslemId")), server.userOf(request));
            return null;
        });

        server.route("POST", "rest/transfer/depoIslem/transferYap", request -> {
            JsonObject body = request.body();
            JsonObject isEmri = isEmri(server, body.get("depoIslemId"));
            JsonObject hareket = Json.find(hareketler, "id", body.get("id"));
            if (hareket == null || !Json.has(hareket, "depoIslemId", isEmri.get("depoIslemId"))) {
                throw Refusal.fail(404, "Transfer hareketi bulunamadı");
            }
            if (!Json.has(isEmri, "depoIslemDurumEnum", "BASLADI")) {
                throw Refusal.business("İş emrine başlanmamış");
            }
            if (tamamlandi(hareket)) {
                throw Refusal.business("Bu transfer tamamlanmış");
            }
            JsonObject eslestirme = body.has("eslestirmeRequest") ? body.getAsJsonObject("eslestirmeRequest") : new JsonObject();
            tasi(depo, hareket.get("urunId"), eslestirme.get("stokMiktar"), eslestirme.get("perakendeMaks"), eslestirme.get("perakendeMin"));
            hareket.addProperty("tamamlandi", true);
            return null;
        });

        server.route("GET", "rest/transfer/atanmamis", request -> {
            JsonArray answer = new JsonArray();
            for (JsonObject hareket : Json.filter(hareketler, h -> atanmamis(h) && !tamamlandi(h))) {
                answer.add(hareketJson(depo, hareket));
            }
            return answer;
        });

        server.route("POST", "rest/transfer/urun", request -> {
            JsonObject aday = new JsonObject();
            aday.add("urunId", urun(depo, request.body()).get("id"));
            return hareketJson(depo, aday);
        });

        server.route("POST", "rest/transfer/hareket", request -> {
            JsonObject urun = depo.urun(request.body().get("urunKodu"));
            if (urun == null) {
                throw Refusal.business("Ürün bulunamadı");
            }
            if (acikHareket(hareketler, urun.get("id")) != null) {
                throw Refusal.business("Bu ürünün açık transfer emri var");
            }
            JsonObject hareket = new JsonObject();
            hareket.addProperty("id", Json.nextId(hareketler));
            hareket.add("urunId", urun.get("id"));
            JsonElement miktar = request.body().get("miktar");
            JsonObject perakende = depo.perakendeLink(urun.get("id"));
            if ((miktar == null || miktar.isJsonNull()) && perakende != null && perakende.has("maxPerakende")) {
                // No amount entered: what fills the retail area up to its ceiling, as far as the depot has it.
                int eksik = sayi(perakende, "maxPerakende") - sayi(perakende, "stokMiktar");
                hareket.addProperty("miktar", Math.max(0, Math.min(eksik, sayi(urun, "depoStok") - sayi(perakende, "stokMiktar"))));
            } else {
                hareket.add("miktar", miktar);
            }
            hareket.addProperty("tamamlandi", false);
            hareketler.add(hareket);
            return hareketJson(depo, hareket);
        });

        server.route("POST", "rest/transfer/transferYap", request -> {
            JsonObject body = request.body();
            JsonObject urun = urun(depo, body);
            JsonObject hareket = acikHareket(hareketler, urun.get("id"));
            tasi(depo, urun.get("id"), body.get("miktar"), body.get("maxPerakende"), body.get("minPerakende"));
            if (hareket == null) {
                hareket = new JsonObject();
                hareket.addProperty("id", Json.nextId(hareketler));
                hareket.add("urunId", urun.get("id"));
                hareketler.add(hareket);
            }
            hareket.add("miktar", body.get("miktar"));
            hareket.addProperty("tamamlandi", true);
            hareket.add("kullanici", body.get("kullanici"));
            return hareketJson(depo, hareket);
        });
    }

    private static JsonObject isEmri(StubServer server, JsonElement depoIslemId) throws Refusal {
        JsonObject isEmri = Json.find(Json.array(server.data, "transferIsEmirleri"), "depoIslemId", depoIslemId);
        if (isEmri == null) {
            throw Refusal.fail(404, "Transfer iş emri bulunamadı");
        }
        return isEmri;
    }

    private static boolean atanmamis(JsonObject hareket) {
        return Json.text(hareket, "depoIslemId") == null;
    }

    private static boolean tamamlandi(JsonObject hareket) {
        return hareket.get("tamamlandi").getAsBoolean();
    }

    private static JsonObject acikHareket(JsonArray hareketler, JsonElement urunId) {
        for (JsonObject hareket : Json.filter(hareketler, h -> atanmamis(h) && !tamamlandi(h) && Json.has(h, "urunId", urunId))) {
            return hareket;
        }
        return null;
    }

    /** The product of a request by urunKodu, by area (its retail product first) or by supplier barcode. */
    private static JsonObject urun(Depo depo, JsonObject body) throws Refusal {
        JsonObject urun = null;
        if (Json.text(body, "urunKodu") != null) {
            urun = depo.urun(body.get("urunKodu"));
        } else if (Json.text(body, "fizikselAlanId") != null) {
            List<JsonObject> links = new ArrayList<>(depo.links("fizikselAlanId", body.get("fizikselAlanId")));
            links.sort((a, b) -> Boolean.compare(b.get("perakende").getAsBoolean(), a.get("perakende").getAsBoolean()));
            urun = links.isEmpty() ? null : depo.urun(links.get(0).get("urunId"));
        } else if (Json.text(body, "barkod") != null) {
            urun = depo.urunByBarkod(Json.text(body, "barkod"));
        }
        if (urun == null) {
            throw Refusal.business("Transfere uygun ürün bulunamadı");
        }
        return urun;
    }

    /** Adds the amount to the product's retail link and sets the limits given. */
    private static void tasi(Depo depo, JsonElement urunId, JsonElement miktar, JsonElement max, JsonElement min) throws Refusal {
        JsonObject perakende = depo.perakendeLink(urunId);
        if (perakende == null) {
            throw Refusal.business("Ürünün perakende alanı yok");
        }
        if (miktar == null || miktar.isJsonNull() || miktar.getAsInt() <= 0) {
            throw Refusal.business("Transfer miktarı giriniz");
        }
        if (miktar.getAsInt() > sayi(depo.urun(urunId), "depoStok") - sayi(perakende, "stokMiktar")) {
            throw Refusal.business("Depoda yeterli stok yok");
        }
        perakende.addProperty("stokMiktar", perakende.get("stokMiktar").getAsDouble() + miktar.getAsInt());
        if (max != null && !max.isJsonNull()) {
            perakende.addProperty("maxPerakende", max.getAsDouble());
        }
        if (min != null && !min.isJsonNull()) {
            perakende.addProperty("minPerakende", min.getAsDouble());
        }
    }

    /** A line as TransferHareketResponse: the product with its stock, limits and areas. */
    private static JsonObject hareketJson(Depo depo, JsonObject hareket) {
        JsonObject urun = depo.urun(hareket.get("urunId"));
        JsonObject json = new JsonObject();
        json.add("id", hareket.get("id"));
        json.add("depoIslemId", hareket.get("depoIslemId"));
        json.add("urunKodu", urun.get("id"));
        json.add("urunAdi", urun.get("adi"));
        json.add("olcu", urun.get("olcu"));
        json.add("miktar", hareket.get("miktar"));
        int perakendeStok = 0;
        List<String> digerAlanlar = new ArrayList<>();
        for (JsonObject link : depo.links("urunId", urun.get("id"))) {
            String alan = Json.text(depo.alan(link.get("fizikselAlanId")), "adi");
            if (link.get("perakende").getAsBoolean()) {
                perakendeStok = sayi(link, "stokMiktar");
                json.addProperty("perakendeAlan", alan);
                json.addProperty("maxMiktar", link.has("maxPerakende") ? sayi(link, "maxPerakende") : null);
                json.addProperty("minMiktar", link.has("minPerakende") ? sayi(link, "minPerakende") : null);
            } else {
                digerAlanlar.add(alan);
            }
        }
        json.addProperty("depoStok", sayi(urun, "depoStok"));
        json.addProperty("perakendeStok", perakendeStok);
        json.addProperty("nonPerakendeStok", sayi(urun, "depoStok") - perakendeStok);
        json.addProperty("nonPerakendeAlan", String.join(", ", digerAlanlar));
        json.add("barkodList", urun.get("barkodlar"));
        return json;
    }

    /** A stock figure as the app's whole number. */
    private static int sayi(JsonObject object, String field) {
        return (int) object.get(field).getAsDouble();
    }
}
