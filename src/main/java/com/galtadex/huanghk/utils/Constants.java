/*
 * Shared key names for the stored token and credentials, plus four distinct integer request codes
 * for matching activity results.
 */
package com.galtadex.huanghk.utils;

public interface Constants {

    static final String TOKEN_KEY = "app_token";

    static final String USER_NAME_KEY = "user_name";

    static final String PASSWORD_KEY = "pass_word";

    static final int REQUEST_CODE_1 = 0x1001;
    static final int REQUEST_CODE_2 = 0x1002;
    static final int REQUEST_CODE_3 = 0x1003;
    static final int REQUEST_CODE_4 = 0x1004;
}
