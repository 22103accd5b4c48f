package com.example.mohebasetoolsandroidapplication.tools.net.rest;

/**
 * Исключение, которое генерируется при неудачной обработке ответа сервера, т.к. получена ошибка на стороне сервера.
 */
public class RestMethodResponseErrorException extends RuntimeException {
    /** Код ошибки. */
    private final int errorCode;
    /** Описание ошибки понятное пользователю. */
    private final String errorText;
    /** Описание ошибки для более точной идентификации проблемы во время разработки. */
    private final String detailText;
    /** Определена ли данная ошибка нами и если да, то все поля с описанием ошибки корректны.  */
    private final boolean isDefinedError;

    /**
     * Конструктор, генерирующий данное исключение.
     *
     * @param errorCode   Код ошибки.
     * @param errorText   Описание ошибки понятное пользователю.
     * @param detailText  Описание ошибки для более точной идентификации проблемы во время разработки.
     * @param tr Цепное исключение.
     */
    public RestMethodResponseErrorException(int errorCode, String errorText, String detailText, Throwable tr) {
        // The chained exception only becomes the cause. The message shown to users comes from
        // errorText instead.
        super(tr);
        this.errorCode = errorCode;
        this.errorText = errorText;
        this.detailText = detailText;

        // isDefinedError is true only when errorText has at least one non-whitespace character. So
        // null, "" or "   " all give false.
        if (errorText != null && errorText.trim().length() > 0) {
            isDefinedError = true;
        } else {
            isDefinedError = false;
        }
    }

    /**
     * Конструктор, генерирующий данное исключение.
     *
     * @param errorCode  Код ошибки.
     * @param errorText  Описание ошибки понятное пользователю.
     * @param detailText Описание ошибки для более точной идентификации проблемы во время разработки.
     */
    public RestMethodResponseErrorException(int errorCode, String errorText, String detailText) {
        // No cause is chained here, so getCause() returns null. Callers only learn about the
        // failure through the three fields.
        this.errorCode = errorCode;
        this.errorText = errorText;
        this.detailText = detailText;

        if (errorText != null && errorText.trim().length() > 0) {
            isDefinedError = true;
        } else {
            isDefinedError = false;
        }
    }

    /**
     * Код ошибки.
     *
     * @return Код ошибки.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Описание ошибки понятное пользователю.
     *
     * @return Описание ошибки понятное пользователю.
     */
    public String getErrorText() {
        return errorText;
    }

    /**
     * Описание ошибки для более точной идентификации проблемы во время разработки.
     *
     * @return Описание ошибки для более точной идентификации проблемы во время разработки.
     */
    public String getDetailText() {
        return detailText;
    }

    /**
     * Определена ли данная ошибка нами и если да, то все поля с описанием ошибки корректны.
     *
     * @return Определена ли данная ошибка нами и если да, то все поля с описанием ошибки корректны.
     */
    public boolean isDefinedError() {
        return isDefinedError;
    }

    /**
     * The class name and the cause are left out. Fields that are null print as the text "null".
     */
    @Override
    public String toString() {
        String message = "ResponseError. isDefinedError = " + isDefinedError
                + ", StatusCode = " + errorCode
                + ", UserMessage = " + errorText
                + ", DetailMessage = " + detailText;
        return message;
    }
}
