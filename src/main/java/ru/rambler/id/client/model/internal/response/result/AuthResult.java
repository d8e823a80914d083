/*
 * Holds the result of an authentication call: an optional nested session object and the top-level
 * "rsid" value, added to whatever ApiResult carries. Each @JsonField binds its public field to the
 * key named in the annotation, and the mapper classes read and write exactly those keys.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class AuthResult extends ApiResult {
    @JsonField(name = "session")
    public Session session;

    /**
     * Filled from "rsid". It is a separate field from Session.sessionId, which is read from
     * "_session_id".
     */
    @JsonField(name = "rsid")
    public String sessionId;

    /**
     * Session is mapped on its own rather than through ApiResult, so its mapper drops keys it does
     * not list.
     */
    @JsonObject
    public static class Session {
        @JsonField(name = "creds_type")
        public String credsType;

        @JsonField(name = "creds_uid")
        public String credsUid;

        @JsonField(name = "firstname")
        public String firstName;

        @JsonField(name = "foreign_user")
        public Integer foreignUser;

        @JsonField(name = "lastname")
        public String lastName;

        @JsonField(name = "login")
        public String login;

        @JsonField(name = "login_ip")
        public String loginIp;

        /**
         * The boxed Long and Integer types let a missing or null value stay null instead of
         * defaulting to zero.
         */
        @JsonField(name = "login_time")
        public Long loginTime;

        @JsonField(name = "name")
        public String name;

        @JsonField(name = "provider")
        public String provider;

        @JsonField(name = "rkey")
        public String rkey;

        @JsonField(name = "_session_id")
        public String sessionId;

        @JsonField(name = "time")
        public Long time;

        @JsonField(name = "ttd")
        public Long ttd;

        @JsonField(name = "ttl")
        public Long ttl;
    }
}
