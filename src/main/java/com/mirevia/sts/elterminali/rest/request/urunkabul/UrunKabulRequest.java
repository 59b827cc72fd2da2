package com.mirevia.sts.elterminali.rest.request.urunkabul;

import com.mirevia.sts.elterminali.rest.request.muayene.MuayeneRequest;

/**
 * The product-acceptance list filters and the status change of one record: the same fields as
 * the inspection request (urunKabulId, vergiNo, firmaAdi, dosyaNo).
 */
public class UrunKabulRequest extends MuayeneRequest {
}
