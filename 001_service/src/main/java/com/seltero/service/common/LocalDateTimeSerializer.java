/*
 * Writes each LocalDateTime as one JSON string through a shared formatter that
 * LocalDateTimeDeserializer parses with.
 */
package com.seltero.service.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Writes a LocalDateTime as "dd-MMM-yyyy HH:mm:ss", e.g. "01-Jun-2017 10:30:00", the pattern of
 * LocalDateTimeUtils.
 */
public class LocalDateTimeSerializer extends JsonSerializer<LocalDateTime> {

	/**
	 * HH is the 24-hour clock, so 10:30 pm writes as "22:30:00"; Locale.ENGLISH fixes the month
	 * abbreviations, and any fraction of a second is dropped.
	 */
	static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);

	@Override
	public void serialize(LocalDateTime value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
		gen.writeString(value.format(FORMATTER));
	}
}
