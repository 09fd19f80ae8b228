/*
 * Runs PolicyHeaderStoredProc against mocked JDBC objects to check that each search frees both the
 * CLOB it sends and the CLOB it gets back. The same two mock CLOBs serve both calls, so two frees
 * each means one per call.
 */
package com.seltero.service.policy.dao;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.seltero.service.policy.controllers.model.PolicyHeaderRequest;
import com.seltero.service.policy.controllers.model.VehicleHeaderRequest;

import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.util.Collections;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

/**
 * The CLOBs of each call are temporary in the CIH database, and stay on a pooled connection until
 * they are freed.
 */
class PolicyHeaderStoredProcTest {

	@Test
	void bothSearchesFreeTheirRequestAndReplyClobs() throws Exception {
		// An empty header list in the reply's shape, so parsing succeeds and each call reaches its
		// cleanup normally.
		String reply = "{\"policiesHeaders\":[]}";
		Clob inputClob = mock(Clob.class);
		Clob outputClob = mock(Clob.class);
		// length and getSubString are stubbed so that the whole reply can be read back as text.
		when(outputClob.length()).thenReturn((long) reply.length());
		when(outputClob.getSubString(anyLong(), anyInt())).thenReturn(reply);
		CallableStatement callableStatement = mock(CallableStatement.class);
		// Parameter 1 is where the reply CLOB is fetched from.
		when(callableStatement.getClob(1)).thenReturn(outputClob);
		Connection connection = mock(Connection.class);
		when(connection.createClob()).thenReturn(inputClob);
		when(connection.prepareCall(anyString())).thenReturn(callableStatement);
		DataSource dataSource = mock(DataSource.class);
		when(dataSource.getConnection()).thenReturn(connection);

		PolicyHeaderStoredProc storedProc = new PolicyHeaderStoredProc(dataSource);
		storedProc.execute(new VehicleHeaderRequest("TIA", "AB12CDE"));
		storedProc.execute(Collections.singletonList(new PolicyHeaderRequest("TIA", "45411395")));

		verify(inputClob, times(2)).free();
		verify(outputClob, times(2)).free();
	}
}
