package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's client main: what the game shows, a line each.
public final class Main {
	private static final List<String> shown = new ArrayList<>();

	public static void show(String line) {
		shown.add(line);
	}
}
