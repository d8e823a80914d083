package ru.rambler.id.exception;

/**
 * Rate limit error; secondsToWait may be fractional, and passableByCaptcha tells whether solving a
 * captcha lifts the limit instead of waiting.
 */
public class RateLimitExceedException extends RamblerIdException {

    public final double secondsToWait;
    public final boolean passableByCaptcha;

    public RateLimitExceedException(double secondsToWait, boolean passableByCaptcha) {
        this.secondsToWait = secondsToWait;
        this.passableByCaptcha = passableByCaptcha;
    }

    /**
     * Returns how many seconds to wait
     * @return secondsToWait
     */
    public double getSecondsToWait() {
        return secondsToWait;
    }

    /**
     * Check if exception passable by captcha
     * @return passableByCaptcha
     */
    public boolean isPassableByCaptcha() {
        return passableByCaptcha;
    }
}
