/*
 * Writes each LocalDate as one JSON string built with a single shared formatter, which
 * LocalDateDeserializer also reads with.
 */
package com.seltero.service.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Writes a LocalDate as "dd-MMM-yyyy", e.g. "01-Jun-2017", the date-only pattern of
 * LocalDateTimeUtils.
 */
public class LocalDateSerializer extends JsonSerializer<LocalDate> {

	/**
	 * Locale.ENGLISH keeps month names such as "Jun" whatever the default locale is; the field is
	 * package-private so the deserializer can share it.
	 */
	static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);

	@Override
	public void serialize(LocalDate value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
		gen.writeString(value.format(FORMATTER));
	}
}
