/*
 * Tests Proxy and Api.checkLogin. Proxy reads a proxy address and port from a key=value file into
 * the http.proxyHost and http.proxyPort system properties. The login requests go through a proxy
 * pointed at a local Portal that reads a temporary users file. The @After method clears both
 * properties, since they are global to the JVM and would otherwise leak into later tests.
 */
package veltavel.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import portal.Portal;
import veltavel.global.exceptions.ApiExpectionMessage;

/**
 * The proxy settings file, and the portal login reached through a proxy: the portal is the local
 * stand-in, so no outside host is called.
 */
public class ProxyApiTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void clearProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void proxyFromFile() throws Exception {
		File ini = tmp.newFile();
		Files.write(ini.toPath(), "proxy-address=127.0.0.1\nproxy-port=3128\n".getBytes());
		assertTrue(Proxy.setProxyFromFile(ini));
		assertEquals("127.0.0.1", System.getProperty("http.proxyHost"));
		assertEquals("3128", System.getProperty("http.proxyPort"));

		clearProxy();
		// Without proxy-address the file is rejected and no host is set, even though a port is
		// given; the clearProxy call above is what makes the null check meaningful.
		Files.write(ini.toPath(), "proxy-connection-type=http\nproxy-port=3128\n".getBytes());
		assertFalse(Proxy.setProxyFromFile(ini));
		assertNull(System.getProperty("http.proxyHost"));
	}

	@Test
	public void checkLogin() throws Exception {
		File users = tmp.newFile();
		Files.write(users.toPath(), "teacher=secret\nAnna Berg=secret\n".getBytes());
		// The port actually in use is read back through getPort rather than assumed from the 0
		// passed here.
		Portal portal = new Portal(users, 0);
		try {
			Proxy.setProxy("http", "127.0.0.1", "" + portal.getPort());
			assertTrue(Api.checkLogin("teacher", "secret", false));
			assertFalse(Api.checkLogin("teacher", "wrong", false));
			assertTrue(Api.checkLogin("Anna Berg", "secret", false)); // sent encoded
			// An unknown user is not reported as false: checkLogin throws ApiExpectionMessage, and
			// its message names the user.
			try {
				Api.checkLogin("nobody", "secret", false);
				fail();
			} catch (ApiExpectionMessage e) {
				assertEquals("Unknown user: nobody", e.getMessage());
			}
		} finally {
			// The portal is stopped in finally, so a failed assertion does not leave it listening.
			portal.stop();
		}
	}
}
