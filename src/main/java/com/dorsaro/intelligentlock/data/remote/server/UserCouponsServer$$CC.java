package com.dorsaro.intelligentlock.data.remote.server;

import android.support.v4.util.ArrayMap;

import java.util.Map;

public abstract class UserCouponsServer$$CC {
    /**
     * Builds a two-key map in which useStatus is always 3 and only the member ticket id varies.
     */
    public static Map<String, Object> createShellCouponRequestBody$$STATIC$$(long pointTicketMemberId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("pointTicketMemberId", pointTicketMemberId);
        params.put("useStatus", 3);
        return params;
    }

    /**
     * Builds the five-key map for a transfer request. A null mobile or transferTime stays in the
     * map, so how it is sent depends on the body converter.
     */
    public static Map<String, Object> createTransferRequestBody$$STATIC$$(String mobile, long passiveTransferUserId, long transferUserId, long pointTicketId, String transferTime){
        Map<String, Object> params = new ArrayMap<>();
        params.put("mobile", mobile);
        params.put("passiveTransferUserId", passiveTransferUserId);
        params.put("transferUserId", transferUserId);
        params.put("pointTicketId", pointTicketId);
        params.put("transferTime", transferTime);
        return params;
    }
}
