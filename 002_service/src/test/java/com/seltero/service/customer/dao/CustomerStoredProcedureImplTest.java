/*
 * Drives CustomerStoredProcedureImpl.search over mocked JDBC objects and checks that one call
 * frees both the request CLOB it created and the reply CLOB it read.
 */
package com.seltero.service.customer.dao;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.seltero.service.customer.controllers.model.SearchRequest;

import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

/**
 * The CLOBs of each call are temporary in the CIH database, and stay on a pooled connection until
 * they are freed.
 */
class CustomerStoredProcedureImplTest {

	@Test
	void searchFreesItsRequestAndReplyClobs() throws Exception {
		// An empty customers list in the reply's shape, so parsing succeeds and the method leaves
		// through its normal path before the frees are checked.
		String reply = "{\"customers\":[]}";
		Clob inputClob = mock(Clob.class);
		Clob outputClob = mock(Clob.class);
		// The reply length is stubbed because search reads the whole CLOB with getSubString(1,
		// length).
		when(outputClob.length()).thenReturn((long) reply.length());
		when(outputClob.getSubString(anyLong(), anyInt())).thenReturn(reply);
		CallableStatement callableStatement = mock(CallableStatement.class);
		when(callableStatement.getClob(1)).thenReturn(outputClob);
		Connection connection = mock(Connection.class);
		when(connection.createClob()).thenReturn(inputClob);
		when(connection.prepareCall(anyString())).thenReturn(callableStatement);
		DataSource dataSource = mock(DataSource.class);
		when(dataSource.getConnection()).thenReturn(connection);

		SearchRequest searchRequest = new SearchRequest();
		// One field is enough for the JSON request; the rest are sent as nulls.
		searchRequest.setPolicyNumber("45411395");
		new CustomerStoredProcedureImpl(dataSource).search(searchRequest);

		verify(inputClob).free();
		verify(outputClob).free();
	}
}
