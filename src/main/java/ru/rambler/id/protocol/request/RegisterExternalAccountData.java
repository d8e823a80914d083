/*
 * Holds an account id, password, provider token, two order strings, two int flags and an optional
 * nested ProfileInfo on top of ApiRequestData's fields.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

public class RegisterExternalAccountData extends ApiRequestData {
    public String accountId;

    /**
     * This default of 1, like the one below, survives parsing when the key is absent.
     */
    public int encode = 1;

    public int isDefaultAccount = 1;

    public String password;

    public ProfileInfo profile;

    public String provideToken;

    public String rpcOrderId;

    public String rpcOrderValue;

    public static class ProfileInfo {
        public long birthday;

        public String firstName;

        public String gender;

        public String lastName;
    }
}
