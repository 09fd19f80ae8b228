/*
 * Turns a JSON string back into a LocalDate using the formatter LocalDateSerializer owns, so one
 * pattern governs both directions.
 */
package com.seltero.service.common;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.LocalDate;

/**
 * Reads a LocalDate written as "dd-MMM-yyyy", the form LocalDateSerializer writes.
 */
public class LocalDateDeserializer extends JsonDeserializer<LocalDate> {

	@Override
	public LocalDate deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
		// Text that does not fit the pattern, such as "2017-06-01", throws DateTimeParseException.
		return LocalDate.parse(p.getValueAsString(), LocalDateSerializer.FORMATTER);
	}
}
