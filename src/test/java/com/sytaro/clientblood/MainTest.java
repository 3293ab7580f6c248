/*
 * Runs the whole plugin end to end on the stub server. run feeds console lines to Bukkit.main and
 * returns everything printed, and each assertion compares that exact text. clean deletes
 * players.yml and config.yml before and after every test, so no saved state carries over from one
 * test to the next.
 */
package com.sytaro.clientblood;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	static final File DATA = new File("plugins/PerPlayerBlood"), PLAYERS = new File(DATA, "players.yml");

	/**
	 * System.in and System.out are replaced for the whole JVM and are not restored afterwards.
	 */
	static String run(String lines, String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(args);
		return out.toString("UTF-8");
	}

	@Before
	@After
	public void clean() {
		PLAYERS.delete();
		new File(DATA, "config.yml").delete();
	}

	@Test
	public void enable() throws Exception {
		// Without ProtocolLib only the warning is printed; the blood line gets no reply because
		// the plugin is never enabled.
		assertEquals("******** PerPlayerBlood needs ProtocolLib for work! ********", run("blood\n", "1.8", "--no-protocollib"));
		assertEquals("[PerPlayerBlood] has been enabled!A <- §cBlood off.\n", run("join A\nop A\nhit A\nas A blood\n", "1.9"));
		// The content "[" is not valid YAML, and joining must still work; the check below expects
		// the file to stay one byte long.
		Files.write(PLAYERS.toPath(), "[".getBytes());
		run("join A\n", "1.8");
		assertEquals(1, PLAYERS.length());
	}

	@Test
	public void joinAndBloodOn18() throws Exception {
		assertEquals("[PerPlayerBlood] Loading for 1.8x (1.8)[PerPlayerBlood] has been enabled!B <- §cNo permission.\n"
				+ "A <- §cBlood off.\n§cOnly players in-game can use this command!\n",
				run("join A\njoin B\nop A\nas B blood\nas A blood\nblood\n", "1.8"));
		assertEquals(true, Main.getMain().playersBlood.containsValue(false));
		// split("!")[1] drops the start-up text, which ends with "enabled!".
		assertEquals("B <- STEP_SOUND 152 at 0 64 0\nA <- §aBlood on.\nB <- §cBlood off.\n",
				run("join A\njoin B\nop A\nop B\nhit B\nas A blood\nas B blood\n", "1.8").split("!")[1]);
	}

	@Test
	public void bloodOn17() throws Exception {
		// A joins with protocol 5 at 1.5, 70, -2.5, which floors to block 1, 70, -3; A receives
		// four packets with data 55, and B receives one with data 152.
		String in = "join A 5 1.5 70 -2.5\njoin B\nfall A\nhit A\n", a = "A <- WORLD_EVENT {0=2001, 1=55, 2=1, 3=70, 4=-3} {0=false}\n";
		assertEquals(a + a + a + a + "B <- WORLD_EVENT {0=2001, 1=152, 2=1, 3=70, 4=-3} {}\n", run(in, "1.7").split("!")[1]);
		assertEquals(true, PLAYERS.length() > 3);
		File config = new File(DATA, "config.yml");
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath())).replace("false", "true").getBytes());
		// Once every false in the config is turned to true, the same input must give 15 output
		// lines.
		assertEquals(15, run(in, "1.7").split("\n").length);
	}
}
