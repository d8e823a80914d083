/*
 * Static helpers with no shared state that translate between the public models in the external
 * package and the request and response shapes in the internal package, plus the library's profile
 * data. Registration and login inputs are flattened into request objects. These reuse
 * convertBirthday to turn dates into epoch seconds and getOrderId to read optional validation
 * orders. Server results such as email suggestions, account info, phone login results, locations,
 * geo maps and profiles are lifted back into external objects. For profiles,
 * getBirthDateFromString tries parseLong before parseDate, and the phone and email fields are
 * picked by profile type.
 */
package ru.rambler.id.client.converter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ru.rambler.id.client.exception.RamblerIdUnexpectedException;
import ru.rambler.id.client.model.external.ChampionatProfile;
import ru.rambler.id.client.model.external.CurrentLocation;
import ru.rambler.id.client.model.external.EmailAccountInfo;
import ru.rambler.id.client.model.external.EmailSuggestion;
import ru.rambler.id.client.model.external.GeoObject;
import ru.rambler.id.client.model.external.LoginViaPhoneResult;
import ru.rambler.id.client.model.external.PhoneRegisterInfo;
import ru.rambler.id.client.model.external.Profile;
import ru.rambler.id.client.model.external.ProfileType;
import ru.rambler.id.client.model.external.ValidationOrder;
import ru.rambler.id.client.model.external.request.EmailLoginInfo;
import ru.rambler.id.client.model.external.request.ExternalEmailRegisterInfo;
import ru.rambler.id.client.model.external.request.PhoneLoginInfo;
import ru.rambler.id.client.model.external.request.RamblerMailRegisterInfo;
import ru.rambler.id.client.model.internal.request.EmailLoginData;
import ru.rambler.id.client.model.internal.request.ExternalAccountRegisterData;
import ru.rambler.id.client.model.internal.request.ExternalEmailLoginData;
import ru.rambler.id.client.model.internal.request.PhoneLoginData;
import ru.rambler.id.client.model.internal.request.PhoneRegisterData;
import ru.rambler.id.client.model.internal.request.RamblerEmailLoginData;
import ru.rambler.id.client.model.internal.request.RegisterUserData;
import ru.rambler.id.client.model.internal.request.UnconfirmedExternalAccountRegisterData;
import ru.rambler.id.client.model.internal.request.common.ProfileInfo;
import ru.rambler.id.client.model.internal.response.CurrentLocationData;
import ru.rambler.id.client.model.internal.response.result.GetEmailAccountInfoResult;
import ru.rambler.id.client.model.internal.response.result.OrderIdResult;
import ru.rambler.id.client.model.internal.response.result.PhoneLoginResult;
import ru.rambler.id.client.model.internal.response.result.SuggestEmailResult;
import ru.rambler.id.lib.data.ChampionatDetailData;
import ru.rambler.id.lib.data.FullProfileData;
import ru.rambler.id.lib.data.InternalProfileData;

public final class ModelConverter {

    public static final String TAG = "ModelConverter";


    /**
     * Builds the request for registering an external email account. Names, geo id, gender and
     * birthday go into a nested ProfileInfo, while password, validation code and order id sit at
     * the top level. Unlike toUnconfirmedExternalAccountRegisterData, it carries no email. A null
     * birth date or validation order becomes a null field rather than an error.
     */
    public static ExternalAccountRegisterData toExternalAccountRegisterData(ExternalEmailRegisterInfo registerInfo) {
        ExternalAccountRegisterData result = new ExternalAccountRegisterData();
        result.profile = new ProfileInfo();
        result.profile.firstName = registerInfo.getFirstName();
        result.profile.lastName = registerInfo.getLastName();
        result.profile.geoId = registerInfo.getGeoId();
        result.password = registerInfo.getPassword();
        result.profile.gender = registerInfo.getGender();
        result.profile.birthday = convertBirthday(registerInfo.getBirthDate());
        result.rpcOrderValue = registerInfo.getValidationCode();
        result.rpcOrderId = getOrderId(registerInfo.getValidationOrder());
        // The request takes the session flag as an integer, so true becomes 1 and false becomes 0.
        result.createSession = registerInfo.isCreateSession() ? 1 : 0;
        return result;
    }


    /**
     * Each server entry must be a list of exactly two strings, passed in order to EmailSuggestion.
     * For example, an entry ["a", "b"] becomes EmailSuggestion("a", "b"), while entries of any
     * other size are dropped silently, so the result may be shorter than the input.
     */
    public static List<EmailSuggestion> toEmailSuggestList(SuggestEmailResult domains) {
        List<EmailSuggestion> result = new ArrayList<>(domains.emails.size());
        for (List<String> domain : domains.emails) {
            if (domain.size() != 2) {
                continue;
            }

            result.add(new EmailSuggestion(domain.get(0), domain.get(1)));
        }
        return result;
    }

    /**
     * Unlike the external-account request, this one holds every field flat, with no nested
     * ProfileInfo and no geo id. The birthday is in epoch seconds and the order id may be null.
     */
    public static RegisterUserData toRegisterUserData(RamblerMailRegisterInfo registerInfo) {
        RegisterUserData data = new RegisterUserData();
        data.username = registerInfo.getUsername();
        data.domain = registerInfo.getDomain();
        data.password = registerInfo.getPassword();
        data.firstName = registerInfo.getFirstName();
        data.lastName = registerInfo.getLastName();
        data.birthday = convertBirthday(registerInfo.getBirthDate());
        data.gender = registerInfo.getGender();
        data.rpcOrderId = getOrderId(registerInfo.getValidationOrder());
        data.rpcOrderValue = registerInfo.getValidationCode();
        return data;
    }

    public static EmailLoginData toEmailLoginData(EmailLoginInfo loginInfo) {
        EmailLoginData result = new EmailLoginData();
        result.login = loginInfo.getEmail();
        result.password = loginInfo.getPassword();
        return result;
    }

    public static RamblerEmailLoginData toRamblerEmailLoginData(EmailLoginInfo loginInfo) {
        RamblerEmailLoginData result = new RamblerEmailLoginData();
        result.login = loginInfo.getEmail();
        result.password = loginInfo.getPassword();
        return result;
    }

    public static ExternalEmailLoginData toExternalEmailLoginData(EmailLoginInfo loginInfo) {
        ExternalEmailLoginData loginData = new ExternalEmailLoginData();
        loginData.accountId = loginInfo.getEmail().replace("@", "#");
        loginData.password = loginInfo.getPassword();
        return loginData;
    }

    /**
     * Matches the server's type string case-insensitively against the enum names. Any other value,
     * including null, falls back to NON_EMAIL rather than failing.
     */
    public static EmailAccountInfo toEmailAccountInfo(GetEmailAccountInfoResult accountInfoResult) {
        EmailAccountInfo.Type type;
        if (EmailAccountInfo.Type.EXTERNAL.toString().equalsIgnoreCase(accountInfoResult.type)) {
            type = EmailAccountInfo.Type.EXTERNAL;
        } else if (EmailAccountInfo.Type.RAMBLER.toString().equalsIgnoreCase(accountInfoResult.type)) {
            type = EmailAccountInfo.Type.RAMBLER;
        } else {
            type = EmailAccountInfo.Type.NON_EMAIL;
        }

        EmailAccountInfo info = new EmailAccountInfo();
        info.setDomainIsTrusted(accountInfoResult.domainIsTrusted);
        info.setError(accountInfoResult.error);
        info.setExists(accountInfoResult.exists);
        info.setType(type);
        return info;
    }

    /**
     * Passes the SMS code as the order value and carries the rate-limit captcha id and value
     * through as given. Each may be null.
     */
    public static PhoneLoginData toPhoneLoginData(PhoneLoginInfo phoneLoginInfo) {
        PhoneLoginData loginData = new PhoneLoginData();
        loginData.rpcOrderId = getOrderId(phoneLoginInfo.getValidationOrder());
        loginData.rpcOrderValue = phoneLoginInfo.getSmsCode();
        loginData.rateLimitPassId = phoneLoginInfo.getRateLimitCaptchaId();
        loginData.rateLimitPassValue = phoneLoginInfo.getRateLimitCaptchaValue();
        return loginData;
    }

    /**
     * A result with a non-empty variants list yields an unmodifiable list of account variants, and
     * any session id is passed along with it. Without variants, the variant list stays null and a
     * session id is required. If both are missing, RamblerIdUnexpectedException is thrown.
     */
    public static LoginViaPhoneResult toLoginViaPhoneResult(PhoneLoginResult loginResult) {
        List<LoginViaPhoneResult.AccountVariant> variants = null;
        String sessionId = loginResult.sessionId;

        if (loginResult.variants != null && !loginResult.variants.isEmpty()) {
            variants = new ArrayList<>();

            for (PhoneLoginResult.AccountToken token : loginResult.variants) {
                variants.add(new LoginViaPhoneResult.AccountVariant(token.accountName,
                        token.authToken));
            }

            variants = Collections.unmodifiableList(variants);
        } else if (sessionId == null) {
            throw new RamblerIdUnexpectedException("PhoneLoginResult neither contains sessionId nor variants");
        }

        return new LoginViaPhoneResult(sessionId, variants);
    }

    /**
     * Each value in the raw map is itself a map with string keys. "id" must be a numeric string,
     * which is parsed to a long, so "213" becomes 213L and a non-numeric id throws
     * NumberFormatException. "weight" is cast straight to Long. The outer map's keys are ignored,
     * and the output follows the iteration order of the map's values.
     */
    public static List<GeoObject> toGeoObjectList(@NonNull Map parents) {
        List<GeoObject> result = new ArrayList<>(parents.size());
        for (Map parent : (Collection<Map>) parents.values()) {
            GeoObject geoObject = new GeoObject();
            geoObject.setId(Long.parseLong((String) parent.get("id")));
            geoObject.setName((String) parent.get("name"));
            geoObject.setParents((String) parent.get("parents"));
            geoObject.setWeight((Long) parent.get("weight"));
            result.add(geoObject);
        }
        return result;
    }

    @Nullable
    public static Long convertBirthday(Date birthDate) {
        if (birthDate == null) {
            return null;
        }
        return birthDate.getTime() / 1000;
    }

    @Nullable
    public static String getOrderId(ValidationOrder validationOrder) {
        return validationOrder == null ? null : validationOrder.getOrderId();
    }

    /**
     * Copies the four fields straight into the external CurrentLocation, with no null checks of
     * its own.
     */
    public static CurrentLocation toCurrentLocation(CurrentLocationData currentLocation) {
        return new CurrentLocation(currentLocation.timezone, currentLocation.name, currentLocation.type, currentLocation.id);
    }

    /**
     * The phone number becomes the account id, and the profile fields go into a nested
     * ProfileInfo. Unlike email registration, no password, geo id or session flag is set.
     */
    public static PhoneRegisterData toPhoneRegisterData(PhoneRegisterInfo phoneRegisterInfo) {
        PhoneRegisterData registerData = new PhoneRegisterData();
        registerData.profile = new ProfileInfo();
        registerData.accountId = phoneRegisterInfo.getPhone();
        registerData.profile.firstName = phoneRegisterInfo.getFirstName();
        registerData.profile.lastName = phoneRegisterInfo.getLastName();
        registerData.profile.gender = phoneRegisterInfo.getGender();
        registerData.profile.birthday = convertBirthday(phoneRegisterInfo.getBirthDate());
        registerData.rpcOrderId = getOrderId(phoneRegisterInfo.getValidationOrder());
        registerData.rpcOrderValue = phoneRegisterInfo.getValidationCode();
        return registerData;
    }

    public static ValidationOrder toValidationOrder(OrderIdResult idResult) {
        return new ValidationOrder(idResult.orderId, idResult.codeLength, idResult.type, idResult.validFor);
    }

    /**
     * Maps the flat internal profile. The birthday string is parsed by getBirthDateFromString,
     * while phone and email come from getPhoneFromProfile and getEmailFromProfile, so both depend
     * on profileType and are null for a null or UNKNOWN type.
     */
    public static Profile toExternalProfile(InternalProfileData internalProfile) {
        Profile externalProfile = new Profile();
        externalProfile.setFirstName(internalProfile.firstName);
        externalProfile.setLastName(internalProfile.lastName);
        externalProfile.setDisplayName(internalProfile.displayName);
        externalProfile.setGender(internalProfile.gender);
        externalProfile.setBirthDate(getBirthDateFromString(internalProfile.birthday));
        externalProfile.setPhone(getPhoneFromProfile(internalProfile));
        externalProfile.setAvatarUrl(internalProfile.avatar);
        externalProfile.setEmail(getEmailFromProfile(internalProfile));
        externalProfile.setProfileType(internalProfile.profileType);
        return externalProfile;
    }

    /**
     * Each nested section of the full profile may be null. An absent section simply leaves its
     * setters uncalled, so the matching Profile fields keep their defaults and nothing is thrown.
     */
    public static Profile toExternalProfile(FullProfileData fullProfile) {
        Profile externalProfile = new Profile();
        externalProfile.setProfileType(fullProfile.type);
        if (fullProfile.display != null) {
            externalProfile.setDisplayName(fullProfile.display.displayName);
            if (fullProfile.display.avatar != null) {
                externalProfile.setAvatarUrl(fullProfile.display.avatar.url);
            }
        }
        if (fullProfile.info != null) {
            externalProfile.setEmail(fullProfile.info.email);
            if (fullProfile.info.emailsList != null) {
                externalProfile.setEmails(fullProfile.info.emailsList.confirmedEmailsList);
            }
            externalProfile.setPhone(fullProfile.info.ramblerMailPhone);
            externalProfile.setPhones(fullProfile.info.phonesList);
            if (fullProfile.info.chainIdData != null) {
                externalProfile.setChainId(fullProfile.info.chainIdData.getChainId());
                externalProfile.setDefaultId(fullProfile.info.chainIdData.getDefaultId());
            }
            // The account comes from the credentials only when both the session data and the
            // credentials are present.
            if (fullProfile.info.sessionData != null && fullProfile.info.sessionData.credentialsData != null) {
                externalProfile.setAccount(fullProfile.info.sessionData.credentialsData.account);
            } if (fullProfile.info.championatData != null) {
                // The profiles are collected into a HashSet, so entries that ChampionatProfile's
                // equals and hashCode treat as equal collapse into one, and their order is not
                // kept.
                Set<ChampionatProfile> championatProfiles = new HashSet<>();
                for (ChampionatDetailData championat : fullProfile.info.championatData.getChampionatData()) {
                    championatProfiles.add(new ChampionatProfile(championat.accountChampionatId,
                            championat.accountChampionatType, championat.getChampionatCreationTime(), championat.passwordChampionatType, championat.providerChampionat));
                }

                // The default provider and account id are set only when default info is present.
                // Otherwise they stay at their defaults while the set is still stored.
                if (fullProfile.info.championatData.getDefaultInfo() != null) {
                    externalProfile.setDefaultProviderChampionat(fullProfile.info.championatData.getDefaultInfo().getDefaultProvider());
                    externalProfile.setDefaultAccountIdChampionat(fullProfile.info.championatData.getDefaultInfo().getDefaultAccountId());
                }

                externalProfile.setChampionatProfile(championatProfiles);
            }
        }
        if (fullProfile.profile != null) {
            externalProfile.setLastName(fullProfile.profile.lastName);
            externalProfile.setFirstName(fullProfile.profile.firstName);
            externalProfile.setGender(fullProfile.profile.gender);
            externalProfile.setBirthDate(getBirthDateFromString(fullProfile.profile.birthDate));
        }
        return externalProfile;
    }

    @Nullable
    public static String getPhoneFromProfile(InternalProfileData internalProfileData) {
        ProfileType type = internalProfileData.profileType;
        // The null check must come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (type == null || type == ProfileType.UNKNOWN) {
            return null;
        }
        switch (type) {
            case EXTERNAL:
                return internalProfileData.oauthPhone;

            case GENERAL:
                return internalProfileData.phone;

            default:
                return null;
        }
    }
    @Nullable
    public static String getEmailFromProfile(InternalProfileData internalProfileData) {
        ProfileType type = internalProfileData.profileType;
        if (type == null || type == ProfileType.UNKNOWN) {
            return null;
        }
        switch (type) {
            case EXTERNAL:
                return internalProfileData.oauthEmail;

            case GENERAL:
                return internalProfileData.login;

            default:
                return null;
        }
    }

    @Nullable
    public static Date getBirthDateFromString(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            // Either epoch seconds or a yyyy-MM-dd date
            Long asLong = parseLong(value);
            if (asLong != null) {
                // The stored number is in seconds, and Date wants milliseconds, so it is
                // multiplied by 1000.
                return new Date(asLong * 1000);
            } else {
                return parseDate(value);
            }
        }
    }

    @Nullable
    public static Date parseDate(String value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    @Nullable
    public static Long parseLong(String birthday) {
        try {
            return Long.valueOf(birthday);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Fills the same fields as toExternalAccountRegisterData and also sets the email at the top
     * level. The session flag likewise becomes 1 or 0.
     */
    public static UnconfirmedExternalAccountRegisterData toUnconfirmedExternalAccountRegisterData(ExternalEmailRegisterInfo registerInfo) {
        UnconfirmedExternalAccountRegisterData data = new UnconfirmedExternalAccountRegisterData();
        data.profile = new ProfileInfo();
        data.email = registerInfo.getEmail();
        data.profile.firstName = registerInfo.getFirstName();
        data.profile.lastName = registerInfo.getLastName();
        data.profile.geoId = registerInfo.getGeoId();
        data.password = registerInfo.getPassword();
        data.profile.gender = registerInfo.getGender();
        data.profile.birthday = convertBirthday(registerInfo.getBirthDate());
        data.rpcOrderValue = registerInfo.getValidationCode();
        data.rpcOrderId = getOrderId(registerInfo.getValidationOrder());
        data.createSession = registerInfo.isCreateSession() ? 1 : 0;
        return data;
    }
}
