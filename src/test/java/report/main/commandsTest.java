/*
 * Runs the report plugin on the stub Server and checks what it prints and what it leaves in
 * config.yml and report info.txt under plugins/report player. Each test starts from an emptied
 * folder. The server is only built on the first call to type, so files a test writes beforehand
 * are in place when the plugin is enabled. Standard output is captured in out, and type clears it
 * first, so each call returns only the output of its own lines.
 */
package report.main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

public class commandsTest {
	static final Path folder = Paths.get("plugins/report player");
	static final String header = "Player ---- Player ----- Motive";
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void clean() throws IOException {
		Files.createDirectories(folder);
		// Deletes only the folder's direct entries, so no config or report file survives from an
		// earlier test.
		for (File file : folder.toFile().listFiles()) file.delete();
		System.setOut(new PrintStream(out, true));
	}

	// starts the server once, then returns what these lines print
	String type(String... lines) throws Exception {
		// JUnit makes a new instance for each test, so each test enables the plugin once, on its
		// first call.
		if (server == null) server = new Server();
		out.reset();
		for (String line : lines) server.line(line);
		return out.toString();
	}

	String file(String name) throws IOException { return Files.readString(folder.resolve(name)); }

	void has(String text, String part) { assertTrue(text, text.contains(part)); }

	@Test
	public void startReplacesOutdatedConfigAndUsesItAtOnce() throws Exception {
		Files.writeString(folder.resolve("config.yml"), "config:\n  vers: '2.2'\nmotives:\n  old: 1\n");
		has(type("p1", "p2 /report p1 hack"), "Reporte enviado");
		assertFalse(file("config.yml").contains("old"));
		has(file("config.yml"), "p1: 5");
		assertEquals(header + "\np2 reported p1 for: hack", file("report info.txt"));
	}

	@Test
	public void reportsAddUpUnderThePlayersOwnNameWithCooldown() throws Exception {
		// p2's second report hits the cooldown; 7 is hack's 5 (as in the first test) plus spam,
		// all counted under lowercase p1.
		has(type("p1", "p2 /report P1 hack", "p2 /report p1 insultos", "p3 /report p1 spam"), "p2: \u00a73Espera");
		has(file("config.yml"), "p1: 7");
		assertFalse(file("config.yml").contains("P1"));
		assertEquals(header + "\np2 reported p1 for: hack\np3 reported p1 for: spam", file("report info.txt"));
	}

	@Test
	public void refusals() throws Exception {
		String motives = "p2: \u00a7cmotives:\u00a79hack, spam, insultos";
		has(type("/report p1 hack"), "CONSOLE: \u00a7cEste comando es solo para jugadores");
		has(type("p2 /report p1 hack"), "no se ah encontrado al jugador \u00a7cp1");
		has(type("p1 perm report.cannot", "p2 /report P1 hack"), "no puede ser reportado");
		has(type("p3", "p2 /report p3 robo"), "ese motivo no esta en la lista\n" + motives);
		assertEquals("p2: /report <jugador> <motivo>\n", type("p2 /report"));
		has(type("p2 /report p3"), motives);
		// (?s) lets the dot cross line breaks, so this fails if a p1 or p3 count is written
		// anywhere in the file.
		assertFalse(file("config.yml").matches("(?s).*p[13]:.*"));
		assertEquals(header, file("report info.txt"));
	}

	@Test
	public void playerWriteTakesAnyMotiveAndCountsNothing() throws Exception {
		String config = new String(getClass().getResourceAsStream("/config.yml").readAllBytes());
		Files.writeString(folder.resolve("config.yml"), config.replace("playerwrite: false", "playerwrite: true"));
		type("p1", "p2 /report p1 robo");
		has(file("config.yml"), "p1: 0");
		assertEquals(header + "\np2 reported p1 for: robo", file("report info.txt"));
	}

	@Test
	public void countAtKick2KicksAndPastBanBans() throws Exception {
		type("p1", "a /report p1 hack", "b /report p1 hack");
		assertFalse(server.online.containsKey("p1"));
		// A kicked player leaves online, so p1 is typed again to rejoin before each report.
		has(type("p1", "c /report p1 hack", "p1", "d /report p1 hack", "p1", "e /report p1 hack", "p1"), "p1 kicked: \u00a7cBaneado");
		assertTrue(server.banned.contains("p1"));
		assertFalse(server.online.containsKey("p1"));
	}
}
