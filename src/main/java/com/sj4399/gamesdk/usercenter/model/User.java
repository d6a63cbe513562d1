/*
 * A mutable, Serializable bean of the signed-in account: uid, user and nick names, the access
 * token and its expiry. PrefsStore stores it as text through UserSerializer, and UserCenter hands
 * it to the login listener on success.
 */
package com.sj4399.gamesdk.usercenter.model;

import java.io.Serializable;

public class User implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Unset fields stay null, and expiredAt stays 0.
     */
    private String uid;
    private String userName;
    private String nickName;
    private String accessToken;
    /** 过期时间(秒) */
    private long expiredAt;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }
}
