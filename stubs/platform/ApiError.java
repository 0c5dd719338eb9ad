/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): failure answer. */
package platform;

/** A failure answer of the platform stand-in: the code and message put into the envelope. */
final class ApiError extends RuntimeException {
    static final int BAD_REQUEST = 400;
    static final int FORBIDDEN = 403;
    static final int LOGIN_EXPIRED = 401;
    static final int NO_ENDPOINT = 404;
    static final int MAINTENANCE = 503;
    static final int SERVER_ERROR = 500;
    static final int ALREADY_REGISTERED = 1004001000;
    static final int WRONG_PASSWORD = 1004001001;
    static final int WRONG_CODE = 1004001002;
    static final int ACCOUNT_NOT_FOUND = 1004001003;
    static final int NOT_TEAM_MEMBER = 1004001004;
    static final int CAPTCHA_REQUIRED = 1004001014;
    static final int CAPTCHA_EXPIRED = 6110;
    static final int CAPTCHA_FAILED = 6111;
    static final int INVALID_REQUEST = 1004001005;
    static final int FP_SIGN_INVALID = 458;
    static final int PHONE_NOT_FOUND = 1005001000;
    static final int GIFT_UNAVAILABLE = 1005001001;
    static final int PHONE_NOT_RUNNING = 1005001002;

    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    static ApiError loginExpired() {
        return new ApiError(LOGIN_EXPIRED, "Login expired, please sign in again");
    }
}
