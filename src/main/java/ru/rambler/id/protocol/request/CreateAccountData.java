/*
 * Request payload for creating an account within a session. The four-argument constructor sets the
 * password type to plain and both flags to true. onPreSerialize checks that providerToken,
 * accountId and password are neither null nor empty.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.checks.Preconditions;
import ru.rambler.id.checks.Strings;
import ru.rambler.id.lib.protocol.converter.PasswordEncryptionTypeEnum;

public class CreateAccountData extends SessionData {

    public String accountId;

    public boolean encode;

    public boolean isDefaultAccount;

    public String password;

    public PasswordEncryptionTypeEnum passwordType;

    public String providerToken;

    /**
     * Leaves encode and isDefaultAccount false and passwordType null.
     */
    public CreateAccountData() {
    }

    public CreateAccountData(String sessionId, String accountId, String password, String providerToken) {
        super(sessionId);
        this.accountId = accountId;
        this.password = password;
        this.providerToken = providerToken;
        // These defaults differ from the no-argument constructor, so payloads built this way
        // serialize encode and is_default_account from true.
        passwordType = PasswordEncryptionTypeEnum.PLAIN;
        encode = true;
        isDefaultAccount = true;
    }

    @Override
    public void onPreSerialize() {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(providerToken), "Provider token must not be empty");
        Preconditions.checkArgument(!Strings.isNullOrEmpty(accountId), "Account ID must not be empty");
        Preconditions.checkArgument(!Strings.isNullOrEmpty(password), "Password must not be empty");
    }
}
