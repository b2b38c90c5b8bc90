/*
 * Checks ModConfig.load against config/pvpqol.json in the working directory: with no file it gives
 * all-on defaults and writes the file; a file naming one field keeps defaults for the rest; a
 * truncated file falls back to defaults.
 */
package de.dalravex.pvpqol.client.config;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** J13; a saved change read back is in PvpQolGameTest. */
class ModConfigTest {
	private static final Path FILE = Path.of("config", "pvpqol.json");

	@Test
	void noFileGivesTheDefaultsWrittenOut() throws IOException {
		Files.deleteIfExists(FILE);
		ModConfig config = ModConfig.load();
		assertTrue(config.modEnabled && config.lowFire && config.totemPopSound);
		assertTrue(Files.exists(FILE));
	}

	@Test
	void aMissingFieldKeepsItsDefaultAndAnUnparsableFileGivesTheDefaults() throws IOException {
		Files.createDirectories(FILE.getParent());
		Files.writeString(FILE, "{\"armorHud\": false}");
		ModConfig partial = ModConfig.load();
		assertFalse(partial.armorHud);
		assertTrue(partial.lowFire);

		// The truncated JSON fails to parse, so load returns a fresh default config.
		Files.writeString(FILE, "{\"armorHud\": fals");
		assertTrue(ModConfig.load().armorHud);
	}
}
