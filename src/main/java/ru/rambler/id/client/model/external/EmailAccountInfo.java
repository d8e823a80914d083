package ru.rambler.id.client.model.external;

/**
 * Mutable bean describing an email, with public fields plus getters and setters: a Type
 * classification, an int trust value, an error string and an existence flag.
 */
public class EmailAccountInfo {

    public enum Type {
        RAMBLER, EXTERNAL, NON_EMAIL
    }

    /**
     * Held as an int rather than a boolean, and no setter limits its range; an unset instance
     * reports 0, with type and error null and exists false.
     */
    public int domainIsTrusted;
    public Type type;
    public String error;
    public boolean exists;

    public int getDomainIsTrusted() {
        return domainIsTrusted;
    }

    public String getError() {
        return error;
    }

    public Type getType() {
        return type;
    }

    public boolean isExists() {
        return exists;
    }

    public void setDomainIsTrusted(int domainIsTrusted) {
        this.domainIsTrusted = domainIsTrusted;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
