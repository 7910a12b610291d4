package com.dorsaro.intelligentlock.data.remote.server;

import java.util.Collections;
import java.util.Map;

/**
 * Static helpers that build one-key request maps. The maps are immutable, so copy one before
 * adding more keys.
 */
public abstract class UserServer$$CC {
   /**
    * A null nickname is kept as a null value under "nick_name".
    */
   public static Map<String, Object> createUpdateUserNicknameRequestBody$$STATIC$$(String nickname) {
   	return Collections.singletonMap("nick_name", nickname);
   }
   public static Map<String, Object> createUpdateUserMobileRequestBody$$STATIC$$(String mobile) {
   	return Collections.singletonMap("mobile", mobile);
   }
}
