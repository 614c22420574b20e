/*
 * Checks FileFetcher.getDocumentale against the inherited server. After a login, attachment 1 of
 * contact 10 comes back loaded, with its file name and bytes, while the same attachment asked for
 * contact 11 is reported as not loaded. With only a handshake the call returns null, a toast
 * appears once the main looper runs, and the server never receives cxr.fs.file.get.
 */
package it.isplus.isplus.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.britevo.xmlrpc.data.CXRDataBlock;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class FileFetcherTest extends CoreStandInTest {

	/** The contact card calls it on an io thread. */
	private CXRDataBlock fetch(int id, int assoc) throws Exception {
		// A fresh single-thread executor keeps the fetch off the test's main thread. get() blocks
		// until the result is ready and wraps any exception from the call in an
		// ExecutionException.
		Future<CXRDataBlock> f = Executors.newSingleThreadExecutor().submit(() ->
				FileFetcher.newInstance(RuntimeEnvironment.getApplication()).getDocumentale(id, assoc, "contatto"));
		return f.get();
	}

	@Test
	public void anAttachmentOfAContactIsDownloadedWithItsContent() throws Exception {
		login("demo");
		CXRDataBlock file = fetch(1, 10);
		assertEquals(Boolean.TRUE, file.getBoolean("loaded"));
		assertEquals("preventivo.txt", file.getCXRDataBlob("blob").getFilename());
		assertArrayEquals("Preventivo n. 1 per il contatto 10".getBytes(StandardCharsets.UTF_8), file.getCXRDataBlob("blob").getContent());
		// an attachment of another contact is not given
		assertFalse(fetch(1, 11).getBoolean("loaded"));
	}

	@Test
	public void withoutTheFunctionNothingIsAskedAndTheToastComesOnTheMainThread() throws Exception {
		// Only a handshake, with no login, so the file function is not granted to the client.
		cxr.handshake();
		assertNull(fetch(1, 10));
		// The toast is posted to the main looper, so await has to run that looper before the text
		// can be read.
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Funzione non consentita", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.calls("cxr.fs.file.get"));
	}
}
