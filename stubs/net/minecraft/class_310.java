/*
 * Holds one client with a fixed 640 by 360 scaled window; start loads each mod's English strings,
 * then runs the client entry points, and method_1507 inits a new screen at that size and shows its
 * simple class name.
 */
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;

// Stand-in for Minecraft's MinecraftClient: the player, HUD, open screen and text renderer of the stand-in game.
public class class_310 {
	/** The window's scaled size. */
	public static final int WIDTH = 640;
	public static final int HEIGHT = 360;
	private static final class_310 INSTANCE = new class_310();

	public class_746 field_1724 = new class_746();
	public final class_329 field_1705 = new class_329();
	public class_437 field_1755;
	public final class_327 field_1772 = new class_327();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	/** Loads each mod's English strings, then calls every client entry point, as Fabric does. */
	public void start() {
		for (JsonObject mod : FabricLoader.getInstance().mods) {
			String path = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
			try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
				if (in != null) {
					JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
						.entrySet().forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
				}
			} catch (IOException exception) {
				throw new UncheckedIOException(exception);
			}
		}
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.init(this, WIDTH, HEIGHT);
		}
		Main.show("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
	}
}
