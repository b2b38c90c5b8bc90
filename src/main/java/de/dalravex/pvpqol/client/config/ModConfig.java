package de.dalravex.pvpqol.client.config;

import de.dalravex.pvpqol.client.PvpQolClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's switches, kept as pretty-printed JSON in the config directory. Every switch is on by
 * default.
 */
public final class ModConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	public boolean modEnabled = true;
	public boolean armorHud = true;
	public boolean totemCounter = true;
	public boolean offhandWarning = true;
	public boolean hideTotemParticles = true;
	public boolean hideExplosionParticles = true;
	public boolean hideFireSmoke = true;
	public boolean hideFireOverlay = true;
	public boolean lowFire = true;
	public boolean explosionSounds = true;
	public boolean totemPopSound = true;

	/**
	 * No file gives the defaults, written out; a field missing from the file keeps its default; a
	 * file that can't be read or parsed gives the defaults.
	 */
	public static ModConfig load() {
		Path path = path();
		if (Files.notExists(path)) {
			ModConfig config = new ModConfig();
			config.save();
			return config;
		}
		try (Reader reader = Files.newBufferedReader(path)) {
			ModConfig config = GSON.fromJson(reader, ModConfig.class);
			return config != null ? config : new ModConfig();
		} catch (IOException | JsonParseException exception) {
			return new ModConfig();
		}
	}

	public void save() {
		Path path = path();
		try {
			Files.createDirectories(path.getParent());
			Files.writeString(path, GSON.toJson(this));
		} catch (IOException exception) {
			System.err.println("Could not save " + path + ": " + exception);
		}
	}

	private static Path path() {
		return FabricLoader.getInstance().getConfigDir().resolve(PvpQolClient.MOD_ID + ".json");
	}
}
