package com.example.mohebasetoolsandroidapplication.tools.net.rest;

import org.springframework.web.client.RestClientException;

/**
 * Исключение, которое генерируется при неудачной попытке получить данные (е.г. по сети или с устройства).
 * Вполне вероятно, что данное исключение будет обернуто более уточняющим исключением
 */
public class RestMethodAccessErrorException extends RuntimeException {

    /**
     * Конструктор, генерирующий данное исключение.
     * @param cause Причина исключения.
     */
    public RestMethodAccessErrorException(Throwable cause) {
        super(cause);
    }

    /**
     * Wraps a Spring REST client failure with a message of its own. The client exception becomes
     * the cause.
     */
    public RestMethodAccessErrorException(String s, RestClientException e) {
        super(s, e);
    }
}
