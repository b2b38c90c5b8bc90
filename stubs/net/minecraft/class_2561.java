package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's Text: a translation is looked up in the loaded English strings, or shows its key.
public class class_2561 {
	public static final Map<String, String> LANGUAGE = new HashMap<>();

	protected String string;

	class_2561(String string) {
		this.string = string;
	}

	public static class_5250 method_43471(String key) {
		return new class_5250(LANGUAGE.getOrDefault(key, key));
	}

	public static class_5250 method_43470(String string) {
		return new class_5250(string);
	}

	public class_5250 method_27661() {
		return new class_5250(string);
	}

	@Override
	public String toString() {
		return string;
	}
}
