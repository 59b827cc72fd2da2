/*
 * Callback with two outcomes: bilgiGirildi receives values keyed by BilgiGirisEnum, or cancelled.
 */
package com.mirevia.sts.elterminali.listener;

import com.mirevia.sts.elterminali.enumeration.BilgiGirisEnum;

import java.util.Map;

public interface BilgiGirisListener {

    void bilgiGirildi(Map<BilgiGirisEnum, Object> bilgiGirisEnumObjectMap);
    void cancelled();
}
