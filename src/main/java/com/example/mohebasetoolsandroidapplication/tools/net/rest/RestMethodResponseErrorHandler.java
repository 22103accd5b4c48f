package com.example.mohebasetoolsandroidapplication.tools.net.rest;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.ResponseErrorHandler;

/**
 * Класс, который производит разбор ошибки полученной в ответе сервера и генерирует разные исключения на основе что
 * было получено: корректно определенная ошибка, или текст, отличный от нашего формата ошибки, или код ответа не
 * является ошибочным.
 */
public class RestMethodResponseErrorHandler implements ResponseErrorHandler {

    /**
     * Определяет является ли ответ ошибочным.
     *
     * @param response Полученный ответ.
     * @return  true = ответо является ошибочным
     */
    @Override
    public boolean hasError(ClientHttpResponse response) {
        HttpStatus status;
        boolean error = true;
        try {
            status = response.getStatusCode();
        }
        catch (Exception e)
        {
            // If the status cannot be read, the response counts as an error, so handleError still
            // runs.
            return error;
        }

        // Only 4xx and 5xx count as errors. 1xx, 2xx and 3xx responses go back to the caller
        // unhandled.
        if (status.series() == HttpStatus.Series.CLIENT_ERROR || status.series() == HttpStatus.Series.SERVER_ERROR) {
            error = true;
        }
        else {
            error = false;
        }

        return error;
    }

    /**
     * Анализ ошибки и генерация более пониятного исключения.
     *
     * @param response Полученный ответ.
     * @throws IOException
     */
    @Override
    public void handleError(ClientHttpResponse response) throws IOException {

        try {
            MediaType type = response.getHeaders().getContentType();
            InputStreamReader reader =
                    new InputStreamReader(response.getBody(),
                            type.getCharSet() != null ? type.getCharSet() : Charset.forName("UTF-8"));
            // The body is read before the media type check so that its text can go into detailText
            // on either path.
            String body = convertReaderToString(reader);

            if (!type.isCompatibleWith(MediaType.APPLICATION_JSON)) {
                String detailText =
                        "Undefined error response. Response body = \"" + body + "\"";
                // errorText is null here, so isDefinedError is false for any body that is not
                // JSON.
                throw new RestMethodResponseErrorException(response.getRawStatusCode(), null, detailText);
            } else {
                throwDefinedResponseError(response.getRawStatusCode(), body);
            }
        } catch (RestMethodResponseErrorException e) {
            // RestMethodResponseErrorException is itself a RuntimeException. Without this rethrow,
            // the next catch would wrap it a second time and lose its errorText.
            throw e;
        } catch (RuntimeException e) {
            // Any other runtime failure while reading or parsing, such as a missing Content-Type,
            // becomes an undefined error with that failure as its cause.
            String detailText = "Undefined error response. Error handling fail.";
            throw new RestMethodResponseErrorException(response.getRawStatusCode(), null, detailText, e);
        }
        catch (Exception e)
        {
            String detailText = "Undefined error response. Error handling fail.";
            throw new RestMethodResponseErrorException(response.getRawStatusCode(), null, detailText, e);
        }
    }

    /**
     * Генерация исключения с самой подробной информацией об ошибке. Т.е. такое исключение генерируется если мы
     * понимаем что было получено при ошибочном ответе и можем распарсить ответ что бы выдернуть информфацию о причине
     * ошибки.
     *
     * @param statusCode Код ответа.
     * @param body       Тело ответа.
     */
    private void throwDefinedResponseError(int statusCode, String body) {
        try {
            Gson gson = new Gson();
            // Gson returns null for an empty body. The message then stays null and isDefinedError
            // is false, even though detailText says "Defined".
            ErrorResponse errorResponse = gson.fromJson(body, ErrorResponse.class);

            String message;
            if (errorResponse != null) {
                message = errorResponse.getMessage();
            } else {
                message = null;
            }

            String detailText = "Defined error response.";
            // This method never returns normally. Every path ends in a thrown
            // RestMethodResponseErrorException.
            throw new RestMethodResponseErrorException(statusCode, message, detailText);
        } catch (JsonSyntaxException e) {
            String detailText =
                    "Undefined error response. JSON parse error. Response body = \"" + body + "\"";
            throw new RestMethodResponseErrorException(statusCode, null, detailText, e);
        }
    }

    /**
     * Конвертирование из потока в строку.
     *
     * @param reader Поток из которого нужно получить строки.
     * @return Строка, полученная из потока.
     * @throws IOException
     */
    private String convertReaderToString(InputStreamReader reader) throws IOException {
        // Reads in 1024-char chunks until read() returns -1. The reader is not closed here.
        StringBuilder sb = new StringBuilder();
        int readCount;
        final int bufferSize = 1024;
        final char[] buffer = new char[bufferSize];
        while (true) {
            readCount = reader.read(buffer);
            if (readCount < 0) {
                break;
            }
            sb.append(buffer, 0, readCount);
        }
        return sb.toString();
    }

    public String convertToString(InputStreamReader reader) throws IOException{
        return convertReaderToString(reader);
    }
}
