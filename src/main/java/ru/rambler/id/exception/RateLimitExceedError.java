package ru.rambler.id.exception;

/**
 * Rate limit error: the seconds to wait (may be fractional), and whether solving a captcha lifts
 * the limit instead.
 */
public class RateLimitExceedError extends RamblerIdError {

    private final double secondsToWait;
    private final boolean passableByCaptcha;

    /**
     * The message is always the same text. Callers pass only the error number, the wait in seconds
     * (e.g. 1.5) and the captcha flag.
     */
    public RateLimitExceedError(int errno, double secondsToWait, boolean passableByCaptcha) {
        super("Rate limit exceeded", errno);
        this.secondsToWait = secondsToWait;
        this.passableByCaptcha = passableByCaptcha;
    }

    public double getSecondsToWait() {
        return secondsToWait;
    }

    public boolean isPassableByCaptcha() {
        return passableByCaptcha;
    }
}
