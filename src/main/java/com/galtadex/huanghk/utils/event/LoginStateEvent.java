package com.galtadex.huanghk.utils.event;

/**
 * EventBus message about the login ("LOGIN_STATE_CHANGED") or a payment result.
 */
public class LoginStateEvent {
    private String message;

    public LoginStateEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
