/*
 * Spring error handler that treats 4xx, 5xx and unreadable statuses as errors. It then turns every
 * such reply into a RestMethodResponseErrorException, marking it as defined only when the JSON
 * body yields a message.
 */
package com.lordator.android.rest;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.ResponseErrorHandler;

public class RestMethodResponseErrorHandler implements ResponseErrorHandler {
	@Override
	public boolean hasError(ClientHttpResponse response) {
		
		boolean hasError = true;
		HttpStatus httpStatus;
		// Status codes that cannot be mapped make getStatusCode throw; such replies are treated as
		// errors.
		try {
			httpStatus = response.getStatusCode();
		} catch (Exception e) {
			return hasError;
		}
		HttpStatus.Series httpStatusSeries = httpStatus.series();
		hasError = (httpStatusSeries == HttpStatus.Series.CLIENT_ERROR) || (httpStatusSeries == HttpStatus.Series.SERVER_ERROR);
		return hasError;
	}

	@Override
	public void handleError(ClientHttpResponse response) throws IOException {
		try {
			MediaType responseMediaType = response.getHeaders().getContentType();

			// Without a charset parameter the body is decoded as UTF-8. A missing Content-Type
			// header fails here with a runtime exception, which the generic branch below wraps.
			Charset charset = responseMediaType.getCharSet() != null ? responseMediaType.getCharSet() : Charset.forName("UTF-8");
			InputStreamReader reader = new InputStreamReader(response.getBody(), charset);
			String bodyString = convertReaderToString(reader);

			// A JSON type with parameters, such as application/json;charset=UTF-8, still counts as
			// compatible.
			if (!responseMediaType.isCompatibleWith(MediaType.APPLICATION_JSON)) {
				String detailMessage = "Undefined error response. Response body = \"" + bodyString + "\"";
				throw new RestMethodResponseErrorException(response.getRawStatusCode(), null, detailMessage);
			}

			throwDefinedResponseError(response.getRawStatusCode(), bodyString);
		} catch (RestMethodResponseErrorException e) {
			throw e;
		} catch (RuntimeException e) {
			String detailMessage = "Undefined error response. Error handling fail.";
			throw new RestMethodResponseErrorException(response.getRawStatusCode(), null, detailMessage, e);
		} catch (Exception e) {
			throw (IOException) e;
		}
	}
	
	/**
	 * Always throws. An empty body makes Gson return null, so the result is a defined-detail error
	 * with null errorText, which isDefinedError reports as false.
	 */
	private void throwDefinedResponseError(int errorCode, String bodyString) {
		String errorMsg = null;
		try {
			Gson gson = new Gson();
			ErrorResponse errorResponse = gson.fromJson(bodyString, ErrorResponse.class);
			errorMsg = errorResponse != null ? errorResponse.getMessage() : null;
			String detailMessage = "Defined error response.";
			throw new RestMethodResponseErrorException(errorCode, errorMsg, detailMessage);
		} catch (JsonSyntaxException e) {
			String detailMessage = "Undefined error response. JSON parse error. Response body = \"" + bodyString + "\"";
			throw new RestMethodResponseErrorException(errorCode, null, detailMessage, e);
		}
	}
	
	private String convertReaderToString(InputStreamReader reader) throws IOException {
		StringBuilder strBuilder = new StringBuilder();
		char[] buffer = new char[1024];
		int readCount = 0;
		// Reads 1024-character chunks until read returns -1; a 2500-character body arrives as
		// 1024, 1024 and 452.
		while ((readCount = reader.read(buffer)) >= 0) {
			strBuilder.append(buffer, 0, readCount);
		}
		return strBuilder.toString();
	}

	public String convertToString(InputStreamReader reader) throws IOException {
		return convertReaderToString(reader);
	}
}
