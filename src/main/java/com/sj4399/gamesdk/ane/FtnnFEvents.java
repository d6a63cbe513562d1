package com.sj4399.gamesdk.ane;

import com.adobe.fre.FREContext;
import com.sj4399.gamesdk.usercenter.model.User;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Status events for the ActionScript side: the callback type, the status code and one more field.
 */
class FtnnFEvents {
    static void dispatch(FREContext context, String callbackType, int code, String key, Object value) {
        Map<String, Object> event = new HashMap<>();
        event.put("callbackType", callbackType);
        event.put("code", code);
        // Put last, so a key of callbackType or code would replace those fields.
        event.put(key, value);
        // The JSON text travels as the event code, and the level is left as an empty string.
        context.dispatchStatusEventAsync(new JSONObject(event).toString(), "");
    }

    /** The user as the ActionScript side reads it, or null. */
    static JSONObject user(User user) {
        if (user == null) {
            return null;
        }
        Map<String, String> json = new HashMap<>();
        json.put("uid", user.getUid());
        json.put("userName", user.getUserName());
        json.put("nickName", user.getNickName());
        return new JSONObject(json);
    }
}
