package ru.rambler.id.util;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import java.util.Arrays;
import java.util.List;

import ru.rambler.id.R;
import ru.rambler.id.client.exception.AccountCreationException;

/**
 * Android account manager wrapper.
 */
public class RamblerIdAccountManager {

    /**
     * Key under which the token is stored as account user data; changing it makes tokens saved
     * earlier unreadable.
     */
    public static final String USER_DATA_TOKEN = "rambler_id_token";

    public final AccountManager accountManager;
    public final String accountType;

    public RamblerIdAccountManager(@NonNull Context context) {
        // The application context is used so this wrapper never keeps an Activity alive.
        Context appContext = context.getApplicationContext();
        accountManager = AccountManager.get(appContext);
        accountType = appContext.getString(R.string.rambler_id_account_type);
    }

    /**
     * Returns user account that attached to Android account manager.
     * @param userName user name, that placed to account manager.
     * @return account object, that represents user account.
     * @throws AccountCreationException throws if cannot create an account.
     */
    @NonNull
    public Account addAccount(@NonNull String userName) throws AccountCreationException {
        Account account = new Account(userName, accountType);
        // add account silently
        boolean accountAdded = accountManager.addAccountExplicitly(account, null, null);
        // addAccountExplicitly returns false when the account already exists, among other cases,
        // so the existing one is looked up by name before failing.
        if (!accountAdded) {
            account = getAccount(userName);
            if (account == null) {
                throw new AccountCreationException();
            }
        }
        return account;
    }

    /**
     * Returns user account that attached to Android account manager.
     * @param userName user name, that placed to account manager.
     * @return account object, that represents user account.
     */
    @Nullable
    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    public Account getAccount(@NonNull String userName) {
        Account result = null;
        List<Account> userAccounts = getAccounts();
        for (Account account : userAccounts) {
            // Only accounts of this app's account type are searched; the first account with an
            // equal name is returned.
            if (userName.equals(account.name)) {
                result = account;
                break;
            }
        }
        return result;
    }

    /**
     * Returns Rambler.id token.
     * @param account user account, that owns token.
     * @return a preliminary state token defined for method param.
     */
    @Nullable
    public String getAccountToken(@NonNull Account account) {
        return accountManager.getUserData(account, USER_DATA_TOKEN);
    }

    /**
     * Returns a list of all available User accounts.
     *
     * @return a list of accounts. May be
     * empty but never {@code null}.
     */
    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    @NonNull
    public List<Account> getAccounts() {
        // Wraps the platform array in a fixed-size list, so add and remove throw.
        return Arrays.asList(accountManager.getAccountsByType(accountType));
    }

    /**
     * Attach Rambler.id token to account.
     * @param account user account, that owns token.
     * @param token Rambler.id preliminary state token (authToken).
     */
    public void setAccountToken(@NonNull Account account, @Nullable String token) {
        // Passing null as the token clears the stored value.
        accountManager.setUserData(account, USER_DATA_TOKEN, token);
    }

    /**
     * Returns Rambler.id token.
     * @param userName user name, that placed to account manager.
     * @return a preliminary state token defined for method param.
     */
    @Nullable
    public String getAccountToken(@NonNull String userName) {
        Account account = getAccount(userName);
        if (account == null) {
            return null;
        }
        return getAccountToken(account);
    }
}
