/*
 * Reads a JSON string into a LocalDateTime using the formatter owned by LocalDateTimeSerializer,
 * keeping both directions on one pattern.
 */
package com.seltero.service.common;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.LocalDateTime;

/**
 * Reads a LocalDateTime written as "dd-MMM-yyyy HH:mm:ss", the form LocalDateTimeSerializer writes.
 */
public class LocalDateTimeDeserializer extends JsonDeserializer<LocalDateTime> {

	@Override
	public LocalDateTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
		// Seconds are required: "01-Jun-2017 10:30" fails with DateTimeParseException.
		return LocalDateTime.parse(p.getValueAsString(), LocalDateTimeSerializer.FORMATTER);
	}
}
