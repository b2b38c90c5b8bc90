/*
 * Unlike the game's client entry point, starts the client once, then treats each standard-input
 * line as a command and prints the lines the stubs passed to show.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1058;
import net.minecraft.class_1113;
import net.minecraft.class_1140;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2396;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4603;
import net.minecraft.class_702;
import net.minecraft.class_746;
import net.minecraft.class_776;
import net.minecraft.class_9779;

// Stand-in for Minecraft's client main: starts the game, then runs a command a line from standard input.
public final class Main {
	private static final List<String> shown = new ArrayList<>();
	private static final class_310 client = class_310.method_1551();
	private static boolean started;

	public static void main(String[] args) throws IOException {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			run(line).forEach(System.out::println);
		}
	}

	public static void start() {
		if (!started) {
			started = true;
			client.start();
		}
	}

	public static void show(String line) {
		shown.add(line);
	}

	/** Runs one command and returns the lines it printed. */
	public static List<String> run(String command) {
		// Clears the lines collected by show so each command returns only its own output; any
		// RuntimeException becomes one "cannot" line instead.
		shown.clear();
		String[] words = command.trim().split("\\s+");
		class_746 player = client.field_1724;
		try {
			switch (words[0]) {
				case "equip" -> player.equipment.put(class_1304.values()[List.of("head", "chest", "legs", "feet", "offhand").indexOf(words[1])],
					new class_1799(find(class_1802.class, words[2], "item"), 1,
						words.length > 4 ? Integer.parseInt(words[3]) : 0, words.length > 4 ? Integer.parseInt(words[4]) : 0));
				case "give" -> {
					List<class_1799> main = player.method_31548().method_67533();
					main.set(main.indexOf(class_1799.field_8037), new class_1799(find(class_1802.class, words[1], "item"), Integer.parseInt(words[2]), 0, 0));
				}
				case "arm" -> player.mainArm = words[1].equals("left") ? class_1306.field_6182 : class_1306.field_6183;
				case "leave" -> client.field_1724 = null;
				case "join" -> client.field_1724 = new class_746();
				case "press" -> KeyBindingHelper.KEYS.stream().filter(key -> key.translationKey.equals(words[1])).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("unknown key " + words[1])).press();
				case "tick" -> ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
				case "hud" -> HudElementRegistry.ELEMENTS.forEach(element -> element.render(new class_332(), new class_9779() { }));
				case "screen" -> {
					if (client.field_1755 == null) {
						show("screen: none");
					} else {
						client.field_1755.method_25394(new class_332(), 0, 0, 0.0F);
					}
				}
				case "click" -> client.field_1755.buttons.get(Integer.parseInt(words[1]) - 1).press();
				case "esc" -> client.field_1755.method_25419();
				case "block" -> new class_776().method_3355(new class_2680(find(class_2246.class, words[1], "block")), new class_2338(),
					null, new class_4587(), null, true, List.of());
				case "sound" -> new class_1140().play(new class_1113(identifier(words[1]), Float.parseFloat(words[2])));
				case "particle" -> {
					class_2396<?> type = find(class_2398.class, words[1], "particle");
					show("particle " + type + (new class_702().method_3056(type, 0, 0, 0, 0, 0, 0) == null ? " hidden" : " added"));
				}
				case "burn" -> class_4603.method_23070(new class_4587(), null, new class_1058());
				default -> show("unknown command " + command);
			}
		} catch (RuntimeException exception) {
			show("cannot " + command + ": " + exception.getMessage());
		}
		return new ArrayList<>(shown);
	}

	private static class_2960 identifier(String id) {
		// An id without a colon gets the minecraft namespace, so "stone" splits into "minecraft"
		// and "stone"; the split limit of 2 keeps any further colons in the path.
		String[] parts = (id.contains(":") ? id : "minecraft:" + id).split(":", 2);
		return class_2960.method_60655(parts[0], parts[1]);
	}

	/** The public static field of holder with the given id; "minecraft:" may be left out. */
	@SuppressWarnings("unchecked")
	private static <T> T find(Class<?> holder, String id, String kind) {
		String wanted = identifier(id).toString();
		try {
			for (Field field : holder.getFields()) {
				Object value = field.get(null);
				if (value.toString().equals(wanted)) {
					return (T) value;
				}
			}
		} catch (IllegalAccessException exception) {
			throw new IllegalStateException(exception);
		}
		throw new IllegalArgumentException("unknown " + kind + " " + id);
	}
}
